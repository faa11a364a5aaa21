/*
 * Keeps the two favorite toggles of the goods detail screen in step with the view model: their
 * checked state follows the view model's isFavorite LiveData, and a click on either calls
 * updateCollectStatus. Three bits in mDirtyFlags record what changed: 0x1 when the LiveData emits,
 * 0x2 when setViewModel installs a view model, and 0x4 on full invalidation. setViewModel,
 * onFieldChange and invalidateAll only set bits and ask for a rebind. executeBindings later takes
 * and clears the bits under the same lock and touches only the toggles whose inputs changed; the
 * other views are only located and passed to GoodsDetailBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.wanshiruyi.zhshop.R;

/**
 * Built either from a root view, mapping the views itself, or from an already mapped array.
 */
public class GoodsDetailBindingImpl extends GoodsDetailBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the 59-entry bindings array; slots 0 to 2 have no entry, so
     * mapBindings finds the root layout and the two favorite toggles by their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_goods_information, 3);
        sViewsWithIds.put(R.id.cl_header1, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_market_price, 6);
        sViewsWithIds.put(R.id.tv_sell_number, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_subtitle, 9);
        sViewsWithIds.put(R.id.cl_header2, 10);
        sViewsWithIds.put(R.id.ll_header_info, 11);
        sViewsWithIds.put(R.id.cl_groupon_info, 12);
        sViewsWithIds.put(R.id.iv_groupon_icon, 13);
        sViewsWithIds.put(R.id.tv_groupon_retail_price, 14);
        sViewsWithIds.put(R.id.tv_groupon_market_price, 15);
        sViewsWithIds.put(R.id.tv_groupon_time, 16);
        sViewsWithIds.put(R.id.tv_groupon_time_tips, 17);
        sViewsWithIds.put(R.id.ll_groupon_time_group, 18);
        sViewsWithIds.put(R.id.tv_groupon_time_day, 19);
        sViewsWithIds.put(R.id.tv_groupon_time_hour, 20);
        sViewsWithIds.put(R.id.tv_groupon_time_sep1, 21);
        sViewsWithIds.put(R.id.tv_groupon_time_minute, 22);
        sViewsWithIds.put(R.id.tv_groupon_time_sep2, 23);
        sViewsWithIds.put(R.id.tv_groupon_time_second, 24);
        sViewsWithIds.put(R.id.cl_seckill_info, 25);
        sViewsWithIds.put(R.id.iv_seckill_icon, 26);
        sViewsWithIds.put(R.id.tv_seckill_retail_price, 27);
        sViewsWithIds.put(R.id.tv_seckill_market_price, 28);
        sViewsWithIds.put(R.id.cl_seckill_time, 29);
        sViewsWithIds.put(R.id.tv_seckill_time_tips, 30);
        sViewsWithIds.put(R.id.ll_seckill_time_group, 31);
        sViewsWithIds.put(R.id.tv_seckill_time_day, 32);
        sViewsWithIds.put(R.id.tv_seckill_time_hour, 33);
        sViewsWithIds.put(R.id.tv_seckill_time_sep1, 34);
        sViewsWithIds.put(R.id.tv_seckill_time_minute, 35);
        sViewsWithIds.put(R.id.tv_seckill_time_sep2, 36);
        sViewsWithIds.put(R.id.tv_seckill_time_second, 37);
        sViewsWithIds.put(R.id.tv_header2_title, 38);
        sViewsWithIds.put(R.id.cl_tips, 39);
        sViewsWithIds.put(R.id.textView4, 40);
        sViewsWithIds.put(R.id.tv_tips, 41);
        sViewsWithIds.put(R.id.cl_selected, 42);
        sViewsWithIds.put(R.id.textView5, 43);
        sViewsWithIds.put(R.id.tv_selected, 44);
        sViewsWithIds.put(R.id.ll_preview, 45);
        sViewsWithIds.put(R.id.iv_mini_preview1, 46);
        sViewsWithIds.put(R.id.iv_mini_preview2, 47);
        sViewsWithIds.put(R.id.iv_mini_preview3, 48);
        sViewsWithIds.put(R.id.iv_mini_preview_brief, 49);
        sViewsWithIds.put(R.id.guess_your_like_title, 50);
        sViewsWithIds.put(R.id.rv_extra_info, 51);
        sViewsWithIds.put(R.id.rv_extra_info2, 52);
        sViewsWithIds.put(R.id.wv_goods_brief, 53);
        sViewsWithIds.put(R.id.action_bar_ex, 54);
        sViewsWithIds.put(R.id.linearLayout, 55);
        sViewsWithIds.put(R.id.tv_cart, 56);
        sViewsWithIds.put(R.id.tv_add_cart, 57);
        sViewsWithIds.put(R.id.tv_buy, 58);
    }
    /**
     * Click listener cached across passes: it is created on the first pass that has a non-null
     * view model and reused afterwards, with setValue only swapping its target.
     */
    public app.databinding.GoodsDetailBindingImpl.FavoriteClickListener mViewModelUpdateCollectStatusAndroidViewViewOnClickListener;

    public GoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 59 is the array length, one more than the highest slot, 58, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    public GoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the single observable slot, index 0, used for the isFavorite LiveData; each
        // cast must match the view type at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[54]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[53]
            );
        // These three views were found by tag rather than by id, and their tags are reset to null
        // once they are mapped.
        this.layout.setTag(null);
        this.rbFavorite1.setTag(null);
        this.rbFavorite2.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x4, and the
        // first executeBindings runs every block to give the toggles their initial state and
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending 0x1 or 0x2 is dropped, which loses
                // nothing because 0x4 already passes both the 0x7 and the 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several flag changes in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 of a full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false to report that this layout has no such
        // variable.
        if (1 == variableId) {
            setViewModel((com.dravoza.bosunmall.module.goods.GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.dravoza.bosunmall.module.goods.GoodsDetailViewModel ViewModel) {
        // Stored before the flag is set, so the rebind requested below reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass both re-read isFavorite and rebuild the click listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings, so the object here is the isFavorite LiveData.
                return onChangeIsFavorite((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsFavorite(MutableLiveData<java.lang.Boolean> IsFavorite, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1, and returning true is what leads the
        // base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFavorite = null;
        app.databinding.GoodsDetailBindingImpl.FavoriteClickListener viewModelUpdateCollectStatusAndroidViewViewOnClickListener = null;
        // Read once, so both blocks work with the same view model even if setViewModel runs during
        // the pass.
        com.dravoza.bosunmall.module.goods.GoodsDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsFavoriteGetValue = null;
        boolean isChecked = false;

        // Any of the three bits re-reads isFavorite. Example: after a LiveData emission only 0x1
        // is set; 0x1 & 0x7 is nonzero, so this block runs, while 0x1 & 0x6 is zero, so the
        // listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getIsFavorite()
                    viewModelIsFavorite = viewModel.getIsFavorite();
                }
                // Points slot 0 at the current LiveData so its later emissions reach
                // onFieldChange; when the view model is null, null is passed and the slot is
                // cleared.
                updateLiveDataRegistration(0, viewModelIsFavorite);


                // A null LiveData and a null value both become false through safeUnbox, so in
                // either case the toggles show unchecked.
                if (viewModelIsFavorite != null) {
                    // read viewModel.getIsFavorite().getValue()
                    viewModelIsFavoriteGetValue = viewModelIsFavorite.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsFavorite().getValue())
                isChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavoriteGetValue);
        }
        // The listener depends only on the view model itself, so it is rebuilt for 0x2 or 0x4 but
        // not for 0x1.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model the local stays null, and both toggles lose their click
                // listener below.
                if (viewModel != null) {
                    // read viewModel::updateCollectStatus
                    viewModelUpdateCollectStatusAndroidViewViewOnClickListener = (((mViewModelUpdateCollectStatusAndroidViewViewOnClickListener == null) ? (mViewModelUpdateCollectStatusAndroidViewViewOnClickListener = new app.databinding.GoodsDetailBindingImpl.FavoriteClickListener()) : mViewModelUpdateCollectStatusAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Uses the same mask as the read above, so both toggles always get the value just
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rbFavorite1.setChecked(isChecked);
            this.rbFavorite2.setChecked(isChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both toggles share one listener instance, which is null when there is no view model.
            this.rbFavorite1.setOnClickListener(viewModelUpdateCollectStatusAndroidViewViewOnClickListener);
            this.rbFavorite2.setOnClickListener(viewModelUpdateCollectStatusAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; executeBindings replaces it through setValue
         * whenever the listener block runs.
         */
        public com.dravoza.bosunmall.module.goods.GoodsDetailViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise, and executeBindings passes
         * that result straight to setOnClickListener.
         */
        public FavoriteClickListener setValue(com.dravoza.bosunmall.module.goods.GoodsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, so the view model can tell which toggle was pressed.
            this.value.updateCollectStatus(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFavorite
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
