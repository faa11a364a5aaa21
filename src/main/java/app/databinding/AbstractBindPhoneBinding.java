/*
 * Declares the views of the phone-binding form and the LoginViewModel slot for a concrete binding.
 * The constructor stores each view as passed, and subclasses must implement setViewModel to store
 * the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.login.LoginViewModel;
import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractBindPhoneBinding extends ViewDataBinding {
    public final ActionBarCommon actionBar;
    public final ConstraintLayout formLayout;
    public final EditText userNameEdit;
    public final EditText passwordEdit;
    public final LinearLayout passwordGroup;
    public final LinearLayout userNameGroup;
    public final Button confirmButton;
    public final TextView verificationCodeText;
    /**
     * Read by the subclass's bind pass and inverse listeners. A null value makes those paths skip
     * the model.
     */
    public LoginViewModel mViewModel;

    /**
     * Several parameters share a type, such as the two EditTexts and the two LinearLayouts.
     * Passing them in the wrong order still compiles, so a subclass must keep this exact order.
     */
    public AbstractBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionBarCommon actionBar, ConstraintLayout formLayout, EditText userNameEdit,
            EditText passwordEdit, LinearLayout passwordGroup, LinearLayout userNameGroup,
            Button confirmButton, TextView verificationCodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.formLayout = formLayout;
        this.userNameEdit = userNameEdit;
        this.passwordEdit = passwordEdit;
        this.passwordGroup = passwordGroup;
        this.userNameGroup = userNameGroup;
        this.confirmButton = confirmButton;
        this.verificationCodeText = verificationCodeText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
