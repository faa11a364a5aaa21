/*
 * Binds an address-editing screen to a view model. It pushes five LiveData values from the view
 * model into views, and copies text typed into three EditTexts back into three of those LiveData.
 * All coordination runs through the mDirtyFlags bit mask: setViewModel, invalidateAll and the
 * onChangeViewModel* handlers set bits under the object lock, then executeBindings takes and
 * clears the mask. For each bit group that is set, executeBindings re-registers the observer on
 * that LiveData and updates only the views tied to it. The three InverseBindingListener fields are
 * attached as after-text-changed watchers only on a full rebind (bit 0x40).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

/**
 * View references such as phoneLayout, nameInput, phoneInput, addressInput and regionText are
 * inherited; this class receives them in its constructor and adds the root layout, the dirty-flag
 * bookkeeping and the view-model wiring.
 */
public class AddressEditBindingImpl extends AddressEditBindingBase  {

    /**
     * Null, so no included layouts are mapped into the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 17 of the bindings array that mapBindings fills. Slots 0 to 5
     * hold the root and the five bound views, which are found by tag instead of by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_ex, 6);
        sViewsWithIds.put(R.id.ll_section1, 7);
        sViewsWithIds.put(R.id.cl_name, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_mobile, 10);
        sViewsWithIds.put(R.id.tv_area, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.ll_section2, 13);
        sViewsWithIds.put(R.id.cl_default, 14);
        sViewsWithIds.put(R.id.ctv_default, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
        sViewsWithIds.put(R.id.tv_confirm, 17);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 covers slot indices 0 to 17. Each index matches a cast in the next
        // constructor; for example, slot 6 is the view with id action_bar_ex and becomes the
        // ActionBarCommon argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AddressEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 is the number of LiveData observer slots (0 to 4). These are
        // the ids that updateLiveDataRegistration and onFieldChange use. The argument order must
        // follow the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 5
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.CheckedTextView) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags by which mapBindings located these views, once they have been captured.
        this.phoneLayout.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        // Slot 0 is the layout's root. It is held in this class rather than in the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.regionText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 matches every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70
                // and 0x40 itself). The next pass therefore rereads all values and attaches the
                // text watchers. Assigning rather than OR-ing loses nothing, because 0x40 already
                // covers every other bit.
                mDirtyFlags = 0x40L;
        }
        // Asks the base class to schedule an executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // knows the variable does not belong here.
        if (1 == variableId) {
            setViewModel((com.dravoza.bosunmall.module.address.model.AddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravoza.bosunmall.module.address.model.AddressEditViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the pass triggered by that bit reads
        // the new object.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in all five value masks (0x61 to 0x70). A new view model therefore
            // refreshes every displayed value and moves every observer onto its LiveData. It
            // leaves the text watchers (0x40) untouched.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change listeners under the same id 1 that setVariable uses.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // address, 1 mobile, 2 name, 3 area, 4 isEditMode. Any other slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelArea((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        // Only fieldId 0 is treated as a change. It sets bit 0x1, which matches just the 0x61
        // group, so a new mAddress value refreshes nameInput's text and nothing else. Returning
        // true reports that the binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobile, int fieldId) {
        // Bit 0x2 selects only the 0x62 group, which rewrites phoneInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Bit 0x4 selects only the 0x64 group, which rewrites addressInput's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelArea(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelArea, int fieldId) {
        // Bit 0x8 selects only the 0x68 group, which rewrites regionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        // Bit 0x10 selects only the 0x70 group, which recomputes phoneLayout's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewViewGONEViewViewVISIBLE = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelArea = null;
        java.lang.String viewModelMobile = null;
        java.lang.String viewModelAddress = null;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelMobile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataViewModelArea = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataViewModelIsEditMode = null;
        // The field is read once, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.dravoza.bosunmall.module.address.model.AddressEditViewModel viewModel = this.viewModel;

        // 0x7f is the union of bits 0 to 6. The view-setting blocks below test the same groups, so
        // a zero here means no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 joins the address bit, the view-model bit and the full-rebind bit. For example,
            // after setViewModel, 0x20 & 0x61 is nonzero, so mAddress is reread.
            if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mAddress
                    androidxLifecycleMutableLiveDataViewModelAddress = viewModel.mAddress;
                }
                // The call is made even when the LiveData is null. This keeps slot 0 pointing at
                // whatever the current view model holds, and a null view model leaves
                // viewModelAddress null.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataViewModelAddress);


                if (androidxLifecycleMutableLiveDataViewModelAddress != null) {
                    // read viewModel.mAddress.getValue()
                    viewModelAddress = androidxLifecycleMutableLiveDataViewModelAddress.getValue();
                }
            }
            // Same steps for mMobile in slot 1, selected by mask 0x62.
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mMobile
                    androidxLifecycleMutableLiveDataViewModelMobile = viewModel.mMobile;
                }
                updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataViewModelMobile);


                if (androidxLifecycleMutableLiveDataViewModelMobile != null) {
                    // read viewModel.mMobile.getValue()
                    viewModelMobile = androidxLifecycleMutableLiveDataViewModelMobile.getValue();
                }
            }
            // Same steps for mName in slot 2, selected by mask 0x64.
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mName
                    androidxLifecycleMutableLiveDataViewModelName = viewModel.mName;
                }
                updateLiveDataRegistration(2, androidxLifecycleMutableLiveDataViewModelName);


                if (androidxLifecycleMutableLiveDataViewModelName != null) {
                    // read viewModel.mName.getValue()
                    viewModelName = androidxLifecycleMutableLiveDataViewModelName.getValue();
                }
            }
            // Same steps for mArea in slot 3, selected by mask 0x68.
            if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mArea
                    androidxLifecycleMutableLiveDataViewModelArea = viewModel.mArea;
                }
                updateLiveDataRegistration(3, androidxLifecycleMutableLiveDataViewModelArea);


                if (androidxLifecycleMutableLiveDataViewModelArea != null) {
                    // read viewModel.mArea.getValue()
                    viewModelArea = androidxLifecycleMutableLiveDataViewModelArea.getValue();
                }
            }
            // Same steps for mIsEditMode in slot 4, selected by mask 0x70. Its Boolean also
            // decides a visibility.
            if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mIsEditMode
                    androidxLifecycleMutableLiveDataViewModelIsEditMode = viewModel.mIsEditMode;
                }
                updateLiveDataRegistration(4, androidxLifecycleMutableLiveDataViewModelIsEditMode);


                // A null LiveData leaves the Boolean null, and safeUnbox turns null into false. A
                // missing view model or missing value therefore yields View.GONE, just as false
                // does.
                if (androidxLifecycleMutableLiveDataViewModelIsEditMode != null) {
                    // read viewModel.mIsEditMode.getValue()
                    viewModelIsEditModeGetValue = androidxLifecycleMutableLiveDataViewModelIsEditMode.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mIsEditMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mIsEditMode.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewViewGONEViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // phoneLayout is VISIBLE only when mIsEditMode holds true.
        if ((dirtyFlags & 0x70L) != 0) {

            this.phoneLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEditModeGetValueViewViewGONEViewViewVISIBLE);
        }
        // nameInput displays the value of mAddress (slot 0).
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelAddress);
        }
        // The watchers are attached only when 0x40 is set, that is after invalidateAll. They need
        // no reattaching on setViewModel because each callback reads this.viewModel at the moment
        // of the edit.
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the after-text-changed hook is used. nameInput feeds addressCallback
            // (mAddress), phoneInput feeds mobileCallback (mMobile) and addressInput feeds
            // nameCallback (mName), so each field writes back to the LiveData it displays.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameCallback);
        }
        // phoneInput displays mMobile.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelMobile);
        }
        // addressInput displays mName.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, viewModelName);
        }
        // regionText displays mArea and has no watcher, so its value flows only from the view
        // model to the view.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionText, viewModelArea);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mAddress
        flag 1 (0x2L): viewModel.mMobile
        flag 2 (0x4L): viewModel.mName
        flag 3 (0x8L): viewModel.mArea
        flag 4 (0x10L): viewModel.mIsEditMode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.mIsEditMode.getValue()) is false (View.GONE)
        flag 8 (0x100L): safeUnbox(viewModel.mIsEditMode.getValue()) is true (View.VISIBLE)
    flag mapping end*/
    public androidx.databinding.InverseBindingListener addressCallback = new androidx.databinding.InverseBindingListener() {
        // Runs after nameInput's text changes and copies that text into mAddress.
        @Override
        public void onChange() {
            // Inverse of viewModel.mAddress.getValue()
            //         is viewModel.mAddress.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            com.dravoza.bosunmall.module.address.model.AddressEditViewModel viewModel = AddressEditBindingImpl.this.viewModel;
            // viewModel.mAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mAddress != null
            boolean viewModelAddressJavaLangObjectNull = false;



            // With no view model, or no mAddress LiveData, the typed text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress1 = viewModel.mAddress;

                viewModelAddressJavaLangObjectNull = (viewModelAddress1) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    // Stores the text read from nameInput at the start of this call.
                    viewModelAddress1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mobileCallback = new androidx.databinding.InverseBindingListener() {
        // Runs after phoneInput's text changes and copies that text into mMobile.
        @Override
        public void onChange() {
            // Inverse of viewModel.mMobile.getValue()
            //         is viewModel.mMobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel.mMobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel.mMobile
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;
            // viewModel
            com.dravoza.bosunmall.module.address.model.AddressEditViewModel viewModel = AddressEditBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or no mMobile LiveData, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobile = viewModel.mMobile;

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener nameCallback = new androidx.databinding.InverseBindingListener() {
        // Runs after addressInput's text changes and copies that text into mName.
        @Override
        public void onChange() {
            // Inverse of viewModel.mName.getValue()
            //         is viewModel.mName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // viewModel.mName != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.mName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel
            com.dravoza.bosunmall.module.address.model.AddressEditViewModel viewModel = AddressEditBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or no mName LiveData, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.mName;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
