/*
 * Connects a login form to a LoginViewModel in both directions. Three LiveData values (phone hint,
 * phone number and SMS code) flow into the account and password EditTexts, and two
 * InverseBindingListeners write user edits back into phoneNumber and smsCode. mDirtyFlags keeps
 * one bit per source. setViewModel, the LiveData change handlers and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the bits in one locked step, then updates
 * only the views whose bits are set. The constructor calls invalidateAll so the first pass
 * registers observers and attaches the text watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.wanshiruyi.zhshop.R;

import app.account.login.LoginViewModel;
import per.goweii.actionbarex.common.ActionBarCommon;

public class SmsLoginBinding extends SmsLoginBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;

    // Pushes the edited phone number back into the view model.
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SmsLoginBinding.this.mAccountInput);
            LoginViewModel viewModel = SmsLoginBinding.this.mViewModel;
            // If the model or its phoneNumber LiveData is null, the edit is dropped. Once that
            // LiveData is observed, setValue reaches onChangeViewModelPhoneNumber, which sets bit
            // 2, so the next pass writes the same text back into the account field.
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.phoneNumber;
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };

    // Pushes the edited verification code back into the view model.
    public InverseBindingListener verificationCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SmsLoginBinding.this.mPasswordInput);
            LoginViewModel viewModel = SmsLoginBinding.this.mViewModel;
            // Follows the same path as usernameListener, but reads the password field and writes
            // smsCode, whose change sets bit 4.
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.smsCode;
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };
    /**
     * Holds the bits set since the last pass. After construction it is 16 from invalidateAll, not
     * the -1 the constructor writes first.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the root and the two EditTexts, which are found by tag rather than id,
        // so the ids here start at 3 and mapBindings is asked for 15 slots.
        sViewsWithIds.put(R.id.action_bar_ex, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.ll_user_name, 6);
        sViewsWithIds.put(R.id.ll_password, 7);
        sViewsWithIds.put(R.id.tv_verification_code, 8);
        sViewsWithIds.put(R.id.cb_agreement, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.tv_title1, 12);
        sViewsWithIds.put(R.id.tv_title2, 13);
        sViewsWithIds.put(R.id.rv_other_login_container, 14);
    }

    public SmsLoginBinding(DataBindingComponent $bindingComponent, View $root) {
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 15, sIncludes, sViewsWithIds));
    }

    public SmsLoginBinding(DataBindingComponent $bindingComponent, View $root, Object[] $bindings) {
        // localFieldCount is 3, one for each observed LiveData slot 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Slot 10, R.id.tv_agreement, is passed as
        // textView3, and slot 5, R.id.tv_subtitle, as tvAgreement.
        super($bindingComponent, $root, 3, (ActionBarCommon) $bindings[3], (CheckBox) $bindings[9], (ConstraintLayout) $bindings[0], (EditText) $bindings[1], (EditText) $bindings[2], (LinearLayout) $bindings[7], (LinearLayout) $bindings[6], (RecyclerView) $bindings[14], (TextView) $bindings[10], (Button) $bindings[11], (TextView) $bindings[5], (TextView) $bindings[4], (TextView) $bindings[12], (TextView) $bindings[13], (TextView) $bindings[8]);
        this.mDirtyFlags = -1;
        // Clears the tags on the three views found by tag, so the markers used for mapping do not
        // stay on them.
        this.mRootLayout.setTag(null);
        this.mAccountInput.setTag(null);
        this.mPasswordInput.setTag(null);
        setRootTag($root);
        // Sets the flags to 16, which replaces the -1 above and forces a full first pass.
        invalidateAll();
    }

    // Dirty bits: 1 phone hint, 2 phone number, 4 sms code, 8 view model, 16 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.mViewModel;
        String phoneHint;
        String phoneNumber;
        String smsCode;
        // Every mask includes 8 (view model) and 16 (full rebind), so either bit reloads all three
        // values. For example, setViewModel leaves the flags at 8: 8 & 0x19, 8 & 0x1a and 8 & 0x1c
        // are all nonzero, so hint, number and code are re-registered and read, while 8 & 0x10 is
        // zero and the text watchers stay as they are.
        if ((0x1fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData hintData = viewModel != null ? viewModel.phoneHint : null;
                // Points LiveData slot 0 at the current model's phoneHint, or drops that
                // observation when the model is null, so a replaced model no longer drives this
                // field.
                updateLiveDataRegistration(0, hintData);
                if (hintData != null) {
                    phoneHint = (String) hintData.getValue();
                } else {
                    phoneHint = null;
                }
            } else {
                // Left null when its bit is clear; the matching view update below is skipped too,
                // so this null is never written to a view.
                phoneHint = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData numberData = viewModel != null ? viewModel.phoneNumber : null;
                updateLiveDataRegistration(1, numberData);
                if (numberData != null) {
                    phoneNumber = (String) numberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData codeData = viewModel != null ? viewModel.smsCode : null;
                updateLiveDataRegistration(2, codeData);
                if (codeData != null) {
                    smsCode = (String) codeData.getValue();
                } else {
                    smsCode = null;
                }
            } else {
                smsCode = null;
            }
        } else {
            smsCode = null;
            phoneHint = null;
            phoneNumber = null;
        }
        // A phone-number change alone leaves the flags at 2. Since 2 & 0x19 is zero, the hint is
        // left alone and only the account field's text is set.
        if ((0x19L & dirtyFlags) != 0) {
            this.mAccountInput.setHint(phoneHint);
        }
        if ((0x1aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mAccountInput, phoneNumber);
        }
        // Only bit 16 attaches the watchers, so they are set on the pass after invalidateAll and
        // not again when only the model or a value changes.
        if ((0x10L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mAccountInput, null, null, null, this.usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.mPasswordInput, null, null, null, this.verificationCodeListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mPasswordInput, smsCode);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is enough on its own because every mask in executeBindings includes it.
            // Replacing the flags instead of ORing loses nothing, since 16 forces every update.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the hint, 1 for the
        // number and 2 for the code. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneHint((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumber((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSmsCode((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, which is the same id setViewModel reports through
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 8, so the pass it schedules reads the new model.
     * notifyPropertyChanged(1) tells property listeners that the variable changed.
     */
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Each of the three handlers sets its own bit (1, 2 or 4) only when fieldId is 0, and returns
     * true to report that a rebind is needed. Any other fieldId returns false and leaves the flags
     * unchanged.
     */
    public final boolean onChangeViewModelPhoneHint(MutableLiveData<String> PhoneHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPhoneNumber(MutableLiveData<String> PhoneNumber, int fieldId) {
        // Bit 2 alone re-reads phoneNumber and resets the account field's text, leaving the hint
        // and the password field untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSmsCode(MutableLiveData<String> SmsCode, int fieldId) {
        // Bit 4 alone re-reads smsCode and updates only the password field.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
