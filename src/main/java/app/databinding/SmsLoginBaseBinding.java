/*
 * Keeps final references to a form's views: an action bar, account and password EditTexts, an
 * agreement CheckBox, a confirm Button, a list of other login options, and several TextViews and
 * layouts. It also holds the LoginViewModel the form shows. The constructor stores each view under
 * one name, then sets eight second names that point to the same views; SmsLoginBinding works
 * through the second names. mViewModel is the one non-final field and is set by setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.LoginViewModel;
import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SmsLoginBaseBinding extends ViewDataBinding {
    public final per.goweii.actionbarex.common.ActionBarCommon actionBarEx;
    public final android.widget.Button confirmButton;
    public final android.widget.CheckBox agreeCheck;
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    public final android.widget.EditText accountEdit;
    public final android.widget.EditText passwordEdit;
    public final LinearLayout otherLoginContainer;
    public final LinearLayout linearLayout;
    public final RecyclerView rvOtherLoginContainer;
    public final TextView textView3;
    public final android.widget.TextView tvAgreement;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTab;
    public final android.widget.TextView tvForgot;
    /**
     * May be null; SmsLoginBinding's listeners and binding pass check it before reading any
     * LiveData.
     */
    public LoginViewModel mViewModel;
    /**
     * These are second names for views stored above; for example, mAccountInput is accountEdit and
     * mLoginButton is confirmButton, so either name reaches the same view.
     */
    public final ConstraintLayout mRootLayout;
    public final EditText mAccountInput;
    public final EditText mPasswordInput;
    public final TextView mFooterText;
    public final Button mLoginButton;
    public final CheckBox mAgreeCheck;
    public final RecyclerView mOtherLoginList;
    public final TextView mAgreementText;

    /**
     * The parameter order differs from the field order: confirmButton comes after textView3 rather
     * than second, so callers must follow this list.
     */
    public SmsLoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBarEx
        , CheckBox agreeCheck
        , ConstraintLayout formLayout
        , EditText accountEdit
        , EditText passwordEdit
        , LinearLayout otherLoginContainer
        , LinearLayout linearLayout
        , RecyclerView rvOtherLoginContainer
        , TextView textView3
        , Button confirmButton
        , TextView tvAgreement
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvTab
        , TextView tvForgot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarEx = actionBarEx;
        this.confirmButton = confirmButton;
        this.agreeCheck = agreeCheck;
        this.formLayout = formLayout;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.otherLoginContainer = otherLoginContainer;
        this.linearLayout = linearLayout;
        this.rvOtherLoginContainer = rvOtherLoginContainer;
        this.textView3 = textView3;
        this.tvAgreement = tvAgreement;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvTab = tvTab;
        this.tvForgot = tvForgot;
        // Go by these assignments when finding a view: mRootLayout is formLayout, mFooterText is
        // tvForgot and mAgreementText is textView3.
        this.mRootLayout = formLayout;
        this.mAccountInput = accountEdit;
        this.mPasswordInput = passwordEdit;
        this.mFooterText = tvForgot;
        this.mLoginButton = confirmButton;
        this.mAgreeCheck = agreeCheck;
        this.mOtherLoginList = rvOtherLoginContainer;
        this.mAgreementText = textView3;
    }

    /**
     * SmsLoginBinding's version stores the model, marks it dirty and requests a rebind so the form
     * shows the model's values.
     */
    public abstract void setViewModel(LoginViewModel viewModel);
}
