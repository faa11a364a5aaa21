/*
 * Binds the phone-binding form to a LoginViewModel. The first edit field shows and writes back
 * viewModel.phoneNumber, the second shows and writes back viewModel.smsCode, and the first field's
 * hint follows viewModel.phoneHint. State lives in the mDirtyFlags bitmask: 0x1 means phoneNumber
 * changed, 0x2 smsCode, 0x4 phoneHint, 0x8 a new view model, and 0x10 a full rebind. setViewModel,
 * LiveData callbacks arriving through onFieldChange, and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears the bits and updates only the views whose mask
 * matches. Typing flows the other way, through the two InverseBindingListener fields, into the
 * same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.account.login.LoginViewModel;
import com.wanshiruyi.zhshop.R;

public class BindPhoneBinding extends AbstractBindPhoneBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 7 are listed here. Slots 0 to 2 are the root layout and the two edit fields,
     * which the constructor unpacks and whose tags it clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar_ex, 3);
        sViewsWithIds.put(R.id.ll_user_name, 4);
        sViewsWithIds.put(R.id.ll_password, 5);
        sViewsWithIds.put(R.id.tv_verification_code, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }

    public BindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and causes another rebind, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> phoneNumberViewModelPhoneNumber = null;
        java.lang.String phoneHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> phoneHintViewModelPhoneHint = null;
        java.lang.String phoneNumberViewModelPhoneNumberPhoneNumberGetValue = null;
        LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> phoneNumberViewModelSmsCode = null;
        java.lang.String phoneNumberViewModelSmsCodeGetValue = null;

        // 0x1f covers all five bits. Example: setViewModel leaves only 0x8, which lies inside
        // 0x19, 0x1a and 0x1c, so all three LiveData values are re-read. Because 0x8 & 0x10 is 0,
        // the text watchers are not installed again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 together, so phoneNumber is re-read on a full rebind, on a
            // new view model, or when phoneNumber itself changes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        phoneNumberViewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    // This runs even when the view model is null. It swaps the observer in slot 0
                    // to the current LiveData, or drops it for null, so later phoneNumber changes
                    // reach onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, phoneNumberViewModelPhoneNumber);


                    if (phoneNumberViewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        phoneNumberViewModelPhoneNumberPhoneNumberGetValue = phoneNumberViewModelPhoneNumber.getValue();
                    }
            }
            // 0x1a is 0x10, 0x8 and 0x2: the same rule for smsCode in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCode
                        phoneNumberViewModelSmsCode = viewModel.smsCode;
                    }
                    updateLiveDataRegistration(1, phoneNumberViewModelSmsCode);


                    if (phoneNumberViewModelSmsCode != null) {
                        // read viewModel.smsCode.getValue()
                        phoneNumberViewModelSmsCodeGetValue = phoneNumberViewModelSmsCode.getValue();
                    }
            }
            // 0x1c is 0x10, 0x8 and 0x4: the same rule for phoneHint in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneHint
                        phoneHintViewModelPhoneHint = viewModel.phoneHint;
                    }
                    updateLiveDataRegistration(2, phoneHintViewModelPhoneHint);


                    if (phoneHintViewModelPhoneHint != null) {
                        // read viewModel.phoneHint.getValue()
                        phoneHintGetValue = phoneHintViewModelPhoneHint.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null value, from a missing view model or LiveData, clears the hint.
            this.userNameEdit.setHint(phoneHintGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter leaves the view alone when the text is unchanged, so the echo of the
            // user's own typing does not reset the field or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdit, phoneNumberViewModelPhoneNumberPhoneNumberGetValue);
        }
        // This runs only on a full rebind, after construction or invalidateAll, so the watchers
        // are attached once and not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, phoneNumberViewModelSmsCodeGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x10 left by markAllDirty before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            // This overwrites the flags instead of OR-ing them. 0x10 lies inside every mask, so
            // the next pass re-reads everything and installs the watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the view-model variable. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 phoneNumber, 1 smsCode,
        // 2 phoneHint. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Only fieldId 0, which is what a LiveData change reports, marks the bit. OR-ing keeps any
        // bits already pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSmsCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x8 makes the next pass re-read and re-register all three LiveData values
            // from the new model. notifyPropertyChanged(1) informs the binding's property
            // listeners that variable 1 changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public BindPhoneBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // 3 local fields give the registration slots 0 to 2 used in executeBindings. Slot 5
        // (ll_password) becomes passwordGroup and slot 4 becomes userNameGroup, in the parent's
        // parameter order.
        super(bindingComponent, root, 3
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // These three views are taken from slots 0 to 2, and their tags are cleared once they have
        // been captured.
        this.formLayout.setTag(null);
        this.userNameEdit.setTag(null);
        this.passwordEdit.setTag(null);
        // Stores this binding on the root view so it can be found from there later.
        setRootTag(root);
        // Replaces the field's initial -1L with 0x10 and schedules the first full pass, which also
        // attaches the text watchers.
        markAllDirty();
    }
    public long mDirtyFlags = -1L;

        /**
         * Called by the watcher after the first field's text changes. It copies the text into
         * viewModel.phoneNumber and does nothing when the model or its LiveData is null. The
         * LiveData change then comes back through slot 0 and setText, which ignores unchanged
         * text.
         */
        public InverseBindingListener userNameEditTextAttrChanged = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewModel.phoneNumber.getValue()
                    //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEdit);
                    // viewModel
                    LoginViewModel viewModel = mViewModel;
                    // viewModel.phoneNumber
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber = null;
                    // viewModel != null
                    boolean ViewModelJavaLangObjectNull = false;
                    // viewModel.phoneNumber != null
                    boolean ViewModelPhoneNumberJavaLangObjectNull = false;



                    ViewModelJavaLangObjectNull = (viewModel != null);
                    if (ViewModelJavaLangObjectNull) {

                        ViewModelPhoneNumber = viewModel.phoneNumber;

                        ViewModelPhoneNumberJavaLangObjectNull = (ViewModelPhoneNumber != null);
                        if (ViewModelPhoneNumberJavaLangObjectNull) {

                            ViewModelPhoneNumber.setValue((callbackArg_0));
                        }
                    }
                }
        };
        /**
         * Same flow for the second field: its text goes into viewModel.smsCode, and a null model
         * or LiveData makes it a no-op.
         */
        public InverseBindingListener passwordEditTextAttrChanged = new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewModel.smsCode.getValue()
                    //         is viewModel.smsCode.setValue((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
                    // viewModel.smsCode
                    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsCode = null;
                    // viewModel != null
                    boolean ViewModelJavaLangObjectNull = false;
                    // viewModel.smsCode != null
                    boolean ViewModelSmsCodeJavaLangObjectNull = false;
                    // viewModel
                    LoginViewModel viewModel = mViewModel;



                    ViewModelJavaLangObjectNull = (viewModel != null);
                    if (ViewModelJavaLangObjectNull) {

                        ViewModelSmsCode = viewModel.smsCode;

                        ViewModelSmsCodeJavaLangObjectNull = (ViewModelSmsCode != null);
                        if (ViewModelSmsCodeJavaLangObjectNull) {

                            ViewModelSmsCode.setValue((callbackArg_0));
                        }
                    }
                }
        };

    @Override
    public void invalidateAll() {
        // Delegates so that invalidateAll gives the same full rebind, watchers included.
        markAllDirty();
    }
}
