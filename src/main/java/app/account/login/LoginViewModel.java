package app.account.login;

import a.r.o;

import android.app.Application;
import android.view.View;

import app.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {

    public interface LoginViewModelListener {

    }

    public LoginViewModelListener listener;

    public o<String> phoneNumber = new o<>("");
    public o<String> phoneHint = new o<>("请输入手机号码");
    public o<String> getSmsCode() {
        return smsCode;
    }

    public o<String> password = new o<>("");

    public o<Boolean> agreementChecked = new o<>(true);
    public o<Boolean> getAgreementChecked() {
        return agreementChecked;
    }

    public o<String> smsCode = new o<>("");

    public o<Boolean> buttonEnabled = new o<>(true);
    public o<Boolean> getButtonEnabled() { return buttonEnabled; }


    public LoginViewModel(Application application) {
        super(application);
    }

    public void setListener(LoginViewModelListener listener) {
        this.listener = listener;
    }

    public void onAgreementToggled(View v) {
        agreementChecked.o(v.isSelected());
    }
}
