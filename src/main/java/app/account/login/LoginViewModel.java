/*
 * Holds the login form's state as LiveData fields, defaulting to empty text, a preset phone hint,
 * the agreement checked and the button enabled. onAgreementToggled copies a view's selected flag
 * into agreementChecked, and setListener stores one screen callback.
 */
package app.account.login;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.view.View;

import app.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {

    /**
     * Declares no methods, so an implementer only marks itself as a callback that setListener can
     * store.
     */
    public interface LoginViewModelListener {

    }

    public LoginViewModelListener listener;

    public MutableLiveData<String> phoneNumber = new MutableLiveData<>("");
    public MutableLiveData<String> phoneHint = new MutableLiveData<>("请输入手机号码");
    public MutableLiveData<String> getSmsCode() {
        return smsCode;
    }

    public MutableLiveData<String> password = new MutableLiveData<>("");

    public MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> getAgreementChecked() {
        return agreementChecked;
    }

    public MutableLiveData<String> smsCode = new MutableLiveData<>("");

    public MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> getButtonEnabled() { return buttonEnabled; }


    public LoginViewModel(Application application) {
        super(application);
    }

    public void setListener(LoginViewModelListener listener) {
        this.listener = listener;
    }

    /**
     * Copies whatever selection state the view holds when called rather than flipping the stored
     * value, so the two stay equal only if the view's state is already updated.
     */
    public void onAgreementToggled(View v) {
        agreementChecked.setValue(v.isSelected());
    }
}
