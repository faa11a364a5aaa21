/*
 * Holds the views of a login form as final fields: the action bar, account and password inputs,
 * agreement checkbox, confirm button, option list and labels. It also has two view-model slots.
 * The constructor stores each view once and then copies six of them into second fields, so each
 * pair refers to the same view object and either name reaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.LoginViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class LoginBaseBinding extends ViewDataBinding
{
  public final ActionBarCommon actionBar;

  public final Button btnConfirm;

  public final CheckBox cbAgree;

  public final ConstraintLayout clForm;

  public final EditText etAccount;

  public final EditText etPassword;

  public final RecyclerView lOptions;

  public final TextView tvAccount;

  public final TextView tvAgree;

  public final TextView tvRegister;

  public final TextView tvTitle;

  public final View vDivider;

  /**
   * The constructor sets neither view-model field, so both start null.
   */
  public LoginViewModel viewModel;

  public LoginViewModel mViewModel;

  public final Button confirmButton;
  /**
   * These six are set from the same parameters as btnConfirm, cbAgree, clForm, etAccount,
   * etPassword and tvAgree.
   */
  public final CheckBox agreeCheck;
  public final ConstraintLayout formLayout;
  public final EditText accountEdit;
  public final EditText passwordEdit;
  /**
   * hintText is the same view as tvAgree, not a separate text view.
   */
  public final TextView hintText;

  /**
   * Twelve views arrive in this order. Several share a type, such as the four TextViews, so a
   * swapped argument compiles and binds the wrong view.
   */
  public LoginBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,ActionBarCommon actionBar,Button btnConfirm,CheckBox cbAgree,ConstraintLayout clForm,EditText etAccount,EditText etPassword,RecyclerView lOptions,TextView tvAccount,TextView tvAgree,TextView tvRegister,TextView tvTitle,View vDivider)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.actionBar=actionBar;
    this.btnConfirm=btnConfirm;
    this.cbAgree=cbAgree;
    this.clForm=clForm;
    this.etAccount=etAccount;
    this.etPassword=etPassword;
    this.lOptions=lOptions;
    this.tvAccount=tvAccount;
    this.tvAgree=tvAgree;
    this.tvRegister=tvRegister;
    this.tvTitle=tvTitle;
    this.vDivider=vDivider;
    this.confirmButton=btnConfirm;
    this.agreeCheck=cbAgree;
    this.formLayout=clForm;
    this.accountEdit=etAccount;
    this.passwordEdit=etPassword;
    this.hintText=tvAgree;
  }
}
