/*
 * Binds the user-centre layout to a MineViewModel, copying five LiveData<String> labels into five
 * text views. mapBindings gathers 49 slots; setVariable with id 1 or setViewModel stores the
 * model, and each label is watched in observed slot 0 to 4 through updateLiveDataRegistration. All
 * state sits in one bitmask, mDirtyFlags, guarded by synchronized(this): label changes set bits
 * 0x1 to 0x10, a new model sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears
 * the mask, then re-reads and writes only the labels whose own bit, the model bit or the
 * invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.viewmodel.MineViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class UserCenterBinding extends AbstractUserCenterBinding {
    public static final IncludedLayouts includes = null;

    /**
     * Slots 6 to 48 come from view ids; slots 1 to 5 have no id entry and are filled by
     * mapBindings from view tags, and slot 0 is the root, giving 49 slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.srl_guess_your_like, 6);
        viewsWithIds.put(R.id.nsv_root, 7);
        viewsWithIds.put(R.id.rl_root, 8);
        viewsWithIds.put(R.id.iv_avatar, 9);
        viewsWithIds.put(R.id.ll_coupon, 10);
        viewsWithIds.put(R.id.tv_my_coupons, 11);
        viewsWithIds.put(R.id.ll_favorite, 12);
        viewsWithIds.put(R.id.tv_my_favorites, 13);
        viewsWithIds.put(R.id.ll_tracks, 14);
        viewsWithIds.put(R.id.tv_my_tracks, 15);
        viewsWithIds.put(R.id.tv_order_title, 16);
        viewsWithIds.put(R.id.tv_order_all, 17);
        viewsWithIds.put(R.id.ll_order_to_pay, 18);
        viewsWithIds.put(R.id.tv_to_pay, 19);
        viewsWithIds.put(R.id.tv_to_pay_red_dot, 20);
        viewsWithIds.put(R.id.ll_order_to_ship, 21);
        viewsWithIds.put(R.id.tv_to_ship, 22);
        viewsWithIds.put(R.id.tv_to_ship_red_dot, 23);
        viewsWithIds.put(R.id.ll_order_to_receive, 24);
        viewsWithIds.put(R.id.tv_to_receive, 25);
        viewsWithIds.put(R.id.tv_to_receive_red_dot, 26);
        viewsWithIds.put(R.id.ll_order_competed, 27);
        viewsWithIds.put(R.id.tv_competed, 28);
        viewsWithIds.put(R.id.ll_order_custom_service, 29);
        viewsWithIds.put(R.id.tv_return, 30);
        viewsWithIds.put(R.id.tv_return_red_dot, 31);
        viewsWithIds.put(R.id.tv_service_title, 32);
        viewsWithIds.put(R.id.tv_service_detail, 33);
        viewsWithIds.put(R.id.ll_address, 34);
        viewsWithIds.put(R.id.tv_address, 35);
        viewsWithIds.put(R.id.ll_customer_feedback, 36);
        viewsWithIds.put(R.id.tv_customer_feedback, 37);
        viewsWithIds.put(R.id.ll_customer_service, 38);
        viewsWithIds.put(R.id.tv_customer_service, 39);
        viewsWithIds.put(R.id.ll_task, 40);
        viewsWithIds.put(R.id.tv_task, 41);
        viewsWithIds.put(R.id.ll_game_section, 42);
        viewsWithIds.put(R.id.tv_entertainment_title, 43);
        viewsWithIds.put(R.id.rv_game, 44);
        viewsWithIds.put(R.id.cl_guess_your_like, 45);
        viewsWithIds.put(R.id.tv_guess_your_like_title, 46);
        viewsWithIds.put(R.id.rv_guess_your_like, 47);
        viewsWithIds.put(R.id.action_bar_ex, 48);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings is asked for 49 slots, one above the highest slot 48.
     */
    public UserCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, includes, viewsWithIds));
    }
    

    public UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, one per label LiveData, matching local field ids
        // 0 to 4 in onFieldChange and updateLiveDataRegistration. Arguments follow the superclass
        // parameter order, not slot order, so each cast must stay with its parameter.
        super(bindingComponent, root, 5
            , (ActionBarCommon) bindings[48]
            , (ConstraintLayout) bindings[45]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[42]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[21]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[44]
            , (RecyclerView) bindings[47]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[35]
            , (ImageView) bindings[28]
            , (TextView) bindings[37]
            , (TextView) bindings[39]
            , (TextView) bindings[43]
            , (TextView) bindings[4]
            , (TextView) bindings[46]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (ImageView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[41]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the five text views that executeBindings writes, as was done for the
        // root, once mapping no longer needs them.
        this.tvInfo1.setTag(null);
        this.tvInfo4.setTag(null);
        this.tvInfo7.setTag(null);
        this.tvInfo10.setTag(null);
        this.tvLabel8.setTag(null);
        // Stores this binding on the root, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x40 instead of OR-ing it in; 0x40 is part of every label mask (0x61,
     * 0x62, 0x64, 0x68, 0x70), so one pass refreshes all five labels and covers any label bits
     * that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the view model, and a value of another type for it throws
     * ClassCastException in the cast; any other id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which every label mask contains, so the next pass re-reads all five labels
     * from this model and re-registers their LiveData. notifyPropertyChanged(1) tells property
     * listeners that variable 1 changed, and requestRebind schedules the pass. A null model is
     * accepted, and every label is then written as null.
     */
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change from observed slot 0 to 4 to the matching label handler; slot numbers are
     * those given to updateLiveDataRegistration. A true result means a bit was set and a rebind is
     * needed; any other slot gives false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstLabelChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSecondLabelChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onThirdLabelChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onFourthLabelChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onFifthLabelChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0, the id a whole-value change carries; other ids set nothing
     * and return false.
     */
    public final boolean onFirstLabelChanged(MutableLiveData<String> FirstLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which executeBindings pairs with tvLabel8.
     */
    public final boolean onSecondLabelChanged(MutableLiveData<String> SecondLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which executeBindings pairs with tvInfo10.
     */
    public final boolean onThirdLabelChanged(MutableLiveData<String> ThirdLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, which executeBindings pairs with tvInfo1.
     */
    public final boolean onFourthLabelChanged(MutableLiveData<String> FourthLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x10, which executeBindings pairs with tvInfo7.
     */
    public final boolean onFifthLabelChanged(MutableLiveData<String> FifthLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask inside the lock, so a label change that arrives while views
        // are being written sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstLabelGet = null;
        java.lang.String viewModelFourthLabelGet = null;
        java.lang.String viewModelFifthLabelGet = null;
        java.lang.String viewModelSecondLabelGet = null;
        java.lang.String viewModelThirdLabelGet = null;
        MineViewModel viewModel = mViewModel;
        LiveData<String> viewModelFirstLabel = null;
        LiveData<String> viewModelFourthLabel = null;
        LiveData<String> viewModelFifthLabel = null;
        LiveData<String> viewModelSecondLabel = null;
        LiveData<String> viewModelThirdLabel = null;

        // 0x7f covers all seven bits; with none set there is nothing to read. Each label block
        // below runs when its own bit, the model bit 0x20 or the invalidate bit 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a first-label change alone leaves dirtyFlags at 0x1; 0x1 & 0x61 is non-zero
            // so this block runs, while 0x1 & 0x62 is zero, so the other labels are neither
            // re-read nor re-registered.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.getFirstLabel()
                    viewModelFirstLabel = viewModel != null ? viewModel.getFirstLabel() : null;
                    // Points observed slot 0 at the model's current LiveData so later value
                    // changes reach onFirstLabelChanged; with a null model or LiveData the slot
                    // watches nothing.
                    updateLiveDataRegistration(0, viewModelFirstLabel);


                // A missing model or LiveData leaves the text null, and that null is still written
                // to the view below.
                if (viewModelFirstLabel != null) {
                    // read viewModel.getFirstLabel().getValue()
                    viewModelFirstLabelGet = viewModelFirstLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.getSecondLabel()
                    viewModelSecondLabel = viewModel != null ? viewModel.getSecondLabel() : null;
                    updateLiveDataRegistration(1, viewModelSecondLabel);


                if (viewModelSecondLabel != null) {
                    // read viewModel.getSecondLabel().getValue()
                    viewModelSecondLabelGet = viewModelSecondLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.getThirdLabel()
                    viewModelThirdLabel = viewModel != null ? viewModel.getThirdLabel() : null;
                    updateLiveDataRegistration(2, viewModelThirdLabel);


                if (viewModelThirdLabel != null) {
                    // read viewModel.getThirdLabel().getValue()
                    viewModelThirdLabelGet = viewModelThirdLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.getFourthLabel()
                    viewModelFourthLabel = viewModel != null ? viewModel.getFourthLabel() : null;
                    updateLiveDataRegistration(3, viewModelFourthLabel);


                if (viewModelFourthLabel != null) {
                    // read viewModel.getFourthLabel().getValue()
                    viewModelFourthLabelGet = viewModelFourthLabel.getValue();
                }
            }
            // Example: after setViewModel the mask is 0x20, and 0x20 & 0x70 is non-zero, so the
            // fifth label is read here just like the other four.
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.getFifthLabel()
                    viewModelFifthLabel = viewModel != null ? viewModel.getFifthLabel() : null;
                    updateLiveDataRegistration(4, viewModelFifthLabel);


                if (viewModelFifthLabel != null) {
                    // read viewModel.getFifthLabel().getValue()
                    viewModelFifthLabelGet = viewModelFifthLabel.getValue();
                }
            }
        }
        // The label-to-view pairing is crossed: the fourth label feeds tvInfo1, the first tvInfo4,
        // the fifth tvInfo7, the third tvInfo10 and the second tvLabel8. Each view is written only
        // under the same mask that read its label above.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo1, viewModelFourthLabelGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo4, viewModelFirstLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo7, viewModelFifthLabelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfo10, viewModelThirdLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel8, viewModelSecondLabelGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
