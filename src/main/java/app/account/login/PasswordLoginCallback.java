/*
 * Wraps a password-login activity as a LoginViewModel listener, kept in a final field set by the
 * constructor.
 */
package app.account.login;

import com.dravoza.bosunmall.module.account.LoginByPasswordActivity;

public final class PasswordLoginCallback implements LoginViewModel.LoginViewModelListener {
    public PasswordLoginCallback(LoginByPasswordActivity activity) {
        this.activity = activity;
    }
    public final LoginByPasswordActivity activity;
}
