/*
 * Wraps an SMS-login activity as a LoginViewModel listener, kept in a final field fixed at
 * construction.
 */
package app.account.login;

import com.dravoza.bosunmall.module.account.LoginBySmsActivity;

public final class SmsLoginCallback implements LoginViewModel.LoginViewModelListener {

    public SmsLoginCallback(LoginBySmsActivity activity) {
        this.activity = activity;
    }
    public final LoginBySmsActivity activity;
}
