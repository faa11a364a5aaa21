/*
 * Binds a login form to a view model. The account and password fields are tied both ways to the
 * view model's phone number and password values, the agreement checkbox takes its checked state
 * and click handler from the view model, and the confirm button's enabled state follows a view
 * model value. Each of six bits in mDirtyFlags marks one changed input: 0x1 agreement checked, 0x2
 * password, 0x4 phone number, 0x8 button enabled, 0x10 view model, 0x20 full rebind. Observer
 * callbacks and setViewModel set these bits, and executeBindings reads and clears them, then
 * updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.login.LoginViewModel;
import com.wanshiruyi.zhshop.R;

public class LoginBinding extends LoginBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 5 to 11 follow the five tagged views at 0 to 4: root layout, account field,
        // password field, agreement checkbox and confirm button, as the constructor's casts show.
        sViewsWithIds.put(R.id.action_bar_ex, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.rv_other_login_container, 11);
    }
    // listeners
    public AgreementClickListener mCheckboxClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in the account field once executeBindings has installed it.
            // It copies the current text into the view model's phone number value, and does
            // nothing while the view model or that value is null.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumber = viewModel.phoneNumber;

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // Setting the value fires the observer in slot 2, which marks bit 0x4. The
                    // next pass writes the same text back through TextViewBindingAdapter.setText,
                    // which leaves the field alone when the text is equal, so the round trip ends
                    // there.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Works like the account listener, but for the password field and the view model's
            // password value; that value is observed in slot 1, which marks bit 0x2.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData slot 0 to 3 registered in executeBindings.
        super(bindingComponent, root, 4
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
        );
        // Clears the tags that mapBindings read on the tagged views; setRootTag then stores this
        // binding on the root.
        this.confirmButton.setTag(null);
        this.agreeCheck.setTag(null);
        this.formLayout.setTag(null);
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 agreement checked, 1
        // password, 2 phone number, 3 button enabled. An unknown slot returns false and sets no
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeAgreedChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePasswordText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAccountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken, as the view model; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets a fresh bit for the next pass and is not lost.
        long dirtyFlags;
        AgreementClickListener androidViewViewOnClickListener = null;
        boolean viewModelAgreedChecked = false;
        boolean viewModelLoginEnabled = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreedChecked1 = null;
        Boolean viewModelAgreedCheckedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoginEnabled1 = null;
        java.lang.String viewModelPasswordGetValue2 = null;
        Boolean viewModelLoginEnabledGetValue = null;
        java.lang.String viewModelPhoneNumberGetValue2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPhoneNumberGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        LoginViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgreedCheckedGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnabledGetValue = false;

        // 0x3f covers all six bits. Each nested mask is one input's own bit plus 0x10 and 0x20,
        // because a new view model or a full rebind affects every input.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setViewModel the flags are 0x10. This block, the password, phone
            // number and button blocks and the click listener block all run, while the text
            // watcher step with mask 0x20 is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelAgreedChecked1 = viewModel.getAgreementChecked();
                }
                // Re-registers slot 0 on the current LiveData. Passing null when there is no view
                // model drops the earlier observer, so an old view model's changes stop reaching
                // this binding.
                updateLiveDataRegistration(0, viewModelAgreedChecked1);


                if (viewModelAgreedChecked1 != null) {
                    viewModelAgreedCheckedGetValue = viewModelAgreedChecked1.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // checkbox is unchecked.
                androidxDatabindingViewDataBindingSafeUnboxViewModelAgreedCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreedCheckedGetValue);
                {
                    viewModelAgreedChecked = androidxDatabindingViewDataBindingSafeUnboxViewModelAgreedCheckedGetValue;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    viewModelPasswordGetValue2 = viewModelPassword.getValue();
                }
                viewModelPasswordGetValue = viewModelPasswordGetValue2;
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {

                        // One listener object is created lazily and then reused, and withViewModel
                        // retargets it on each pass. With a null view model this block is skipped
                        // and the listener stays null, which removes the checkbox's click handler
                        // in the 0x30 step below.
                        if (mCheckboxClickListener == null) {
                            mCheckboxClickListener = new AgreementClickListener();
                        }
                        androidViewViewOnClickListener = mCheckboxClickListener.withViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateLiveDataRegistration(2, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGetValue2 = viewModelPhoneNumber.getValue();
                }
                viewModelPhoneNumberGetValue1 = viewModelPhoneNumberGetValue2;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelLoginEnabled1 = viewModel.getButtonEnabled();
                }
                updateLiveDataRegistration(3, viewModelLoginEnabled1);


                if (viewModelLoginEnabled1 != null) {
                    viewModelLoginEnabledGetValue = viewModelLoginEnabled1.getValue();
                }
                // A null value unboxes to false, so the confirm button stays disabled until the
                // view model supplies true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginEnabledGetValue);
                {
                    viewModelLoginEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModelLoginEnabledGetValue;
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.confirmButton.setEnabled(viewModelLoginEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheck, viewModelAgreedChecked);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.agreeCheck.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.accountEdit, viewModelPhoneNumberGetValue1);
        }
        // Text watchers are installed only on a full rebind (bit 0x20), which comes from the
        // constructor's first pass or from invalidateAll. A view model swap does not re-add them;
        // it does not need to, because the inverse listeners read mViewModel at the moment they
        // run.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Assigns the flags instead of ORing them in. Any pending partial bits are covered
            // anyway, because every mask in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class AgreementClickListener implements android.view.View.OnClickListener {
        public LoginViewModel mViewModel;

        public AgreementClickListener withViewModel(LoginViewModel viewModel) {
            this.mViewModel = viewModel;
            // Returns null for a null view model, so the result can go straight to
            // setOnClickListener and remove the handler.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onAgreementToggled(arg0);
        }
    }
    /**
     * Reached through onFieldChange for slot 0. It marks bit 0x1, so the next pass re-reads the
     * agreement value and updates the checkbox. Only fieldId 0 counts; any other id returns false
     * and sets no bit.
     */
    public final boolean onChangeAgreedChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreedChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: marks 0x8, so the next pass re-reads and sets only the confirm button's enabled
     * state.
     */
    public final boolean onChangeLoginEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: marks 0x4, so the next pass re-reads the phone number and sets the account field's
     * text.
     */
    public final boolean onChangeAccountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: marks 0x2, which refreshes only the password field's text.
     */
    public final boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * ORs in 0x10 so every block that depends on the view model runs. It then notifies listeners
     * of property 1, the id that setVariable uses, and schedules a pass.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }
}
