/*
 * Connects the cart screen's views to a CartViewModel. setViewModel, or setVariable with id 1,
 * stores the model and marks it dirty. LiveData changes come back through onFieldChange, which
 * marks their own bit. executeBindings then reads only the values behind dirty bits and writes
 * them into the views. dirtyFlags is shared state guarded by synchronized(this): writers OR in
 * bits, and executeBindings takes a snapshot and clears it. Bits 0 to 4 belong to the five
 * LiveData fields, which are also local field ids 0 to 4; bit 5 marks the model and bit 6 a full
 * invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import shop.cart.CartViewModel;

public class CartFragmentBindingImpl extends CartFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Views listed here are found by id and take slots 8 to 20. Slots 0 to 7 are tagged views
        // that carry expressions, so 21 slots are needed.
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.cl_root, 10);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_edit_mode_delete, 20);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_amount_title, 18);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.action_bar_ex, 11);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.srl_cart, 8);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.cl_guess_your_like, 13);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.rv_guess_your_like, 15);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_edit_mode_favorite, 19);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.guess_your_like_title, 14);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.action_bar_ex2, 16);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.container, 12);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.cl_cart_tools, 17);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.nsv_root, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView shippingText;

    public CartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot used, 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, viewIdMap));
    }
    public CartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observed LiveData; the count must cover ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[11]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[12]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Slots 0 to 7 were found by their marker tags. Each tag is cleared once its view is
        // stored, which covers the fields set by the base and the two set here.
        this.contentLayout.setTag(null);
        this.bottomBarLayout.setTag(null);
        this.selectAllBox.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shippingText = (android.widget.TextView) bindings[4];
        this.shippingText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        // Runs the first pass; while the model is still null, texts get null, the box gets false
        // and edit mode counts as false.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70 and 0x7f), so this one bit forces every value to be read and every view
                // written.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains from a change not yet written to the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // knows nothing was applied.
        if (1 == variableId) {
            setViewModel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CartViewModel ViewModel) {
        // The model is stored before its bit is set. Bit 0x20 is in all five per-value masks, so
        // the next pass fetches and re-registers all five LiveData objects from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Uses the same id 1 that setVariable accepts, so listeners on this binding learn that the
        // model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration, so 0 is nameText, 1
        // priceText, 2 checked, 3 statusText and 4 editMode. An unknown id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEditMode((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPriceText(MutableLiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is bit 0x2 set and true returned, and
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNameText(MutableLiveData<java.lang.String> ViewModelNameText, int fieldId) {
        // Same pattern as the price handler, with bit 0x1 for nameText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Same pattern, with bit 0x4 for checked.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEditMode(MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // Same pattern, with bit 0x10 for editMode.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusText(MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        // Same pattern, with bit 0x8 for statusText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The locals start at null, false or 0, so a view whose mask matches while the model or
        // its LiveData is null gets null text or an unchecked, false state.
        long dirtyFlags = 0;
        java.lang.String viewModelNameTextValue = null;
        java.lang.String viewModelPriceTextValueConcatTo = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPriceText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChecked = null;
        boolean viewModelCheckedGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEditMode = null;
        boolean viewModelEditModeGet = false;
        java.lang.String shippingTextTextConcatTo = null;
        int viewModelEditModeViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelPriceTextIsZero = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelPriceTextValue = null;
        int viewModelEditModeViewINVISIBLEViewVISIBLE = 0;

        // Copying and clearing the flags under one lock means a change that arrives while views
        // are being written sets a fresh bit and leads to another pass; it is not wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x7f covers bits 0 to 6. If none is set, nothing is read and every write below is
        // skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means nameText changed, the model changed or everything was invalidated; the
            // nameText write at the end uses the same mask.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = mViewModel.getNameText();
                    }
                    // This is called even when the model is null. Registering null on slot 0 drops
                    // the observer on any earlier nameText, and a non-null value is observed so
                    // its changes come back as case 0.
                    updateLiveDataRegistration(0, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.nameText.getValue()
                        viewModelNameTextValue = viewModelNameText.getValue();
                    }
            }
            // The price feeds two views. The price text is the value after a fixed prefix, so
            // "12.5" becomes "¥ 12.5". The shipping text is empty only when the value is exactly
            // "0"; "0.00", any other string and null all get the fixed label.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = mViewModel.getPriceText();
                    }
                    updateLiveDataRegistration(1, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextValue = viewModelPriceText.getValue();
                    }


                    // read ("¥ ") + (viewModel.priceText.getValue())
                    viewModelPriceTextValueConcatTo = ("¥ ") + (viewModelPriceTextValue);


                    // read viewModel.priceText.getValue().equals("0")
                    viewModelPriceTextIsZero = viewModelPriceTextValue != null && viewModelPriceTextValue.equals("0");
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelPriceTextIsZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.priceText.getValue().equals("0") ? "" : "不含运费"
                    shippingTextTextConcatTo = viewModelPriceTextIsZero ? "" : "不含运费";
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = mViewModel.getChecked();
                    }
                    // Slot 2 observes checked. safeUnbox turns a null Boolean into false, so a
                    // missing value leaves the box unchecked.
                    updateLiveDataRegistration(2, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.getValue()
                        viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = mViewModel.getStatusText();
                    }
                    // Slot 3 observes statusText, and its value is passed through as it is.
                    updateLiveDataRegistration(3, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextGet = viewModelStatusText.getValue();
                    }
            }
            // Edit mode drives two panels in opposite ways. True makes contentLayout VISIBLE and
            // bottomBarLayout INVISIBLE; false does the reverse. INVISIBLE keeps each panel's
            // space, so the layout does not shift.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mViewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = mViewModel.getEditMode();
                    }
                    // Slot 4 observes editMode; a null value unboxes to false and counts as normal
                    // mode.
                    updateLiveDataRegistration(4, viewModelEditMode);


                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.getValue()
                        viewModelEditModeGet = ViewDataBinding.safeUnbox(viewModelEditMode.getValue());
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelEditModeGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.editMode.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelEditModeViewINVISIBLEViewVISIBLE = viewModelEditModeGet ? android.view.View.INVISIBLE : android.view.View.VISIBLE;


                    // read viewModel.editMode.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelEditModeViewVISIBLEViewINVISIBLE = viewModelEditModeGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // The writes come after all reads and use the same masks, so a view is touched only when
        // one of its own inputs changed.
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentLayout.setVisibility(viewModelEditModeViewVISIBLEViewINVISIBLE);
            this.bottomBarLayout.setVisibility(viewModelEditModeViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.selectAllBox.setChecked(viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so repeated equal values cause no extra text update.
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.shippingText, shippingTextTextConcatTo);
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextValueConcatTo);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelNameTextValue);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameText
        flag 1 (0x2L): viewModel.priceText
        flag 2 (0x4L): viewModel.checked
        flag 3 (0x8L): viewModel.statusText
        flag 4 (0x10L): viewModel.editMode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): viewModel.editMode.getValue() branches
        flags 11-12 (0x800L, 0x1000L): viewModel.priceText.getValue().equals("0") branches
    flag mapping end*/
}
