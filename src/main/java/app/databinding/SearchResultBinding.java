/*
 * Binds the search result layout to a SearchResultViewModel. setViewModel, or setVariable with id
 * 1, stores the model, and executeBindings reads its keyword LiveData to show or hide one view and
 * set the keyword text. mDirtyFlags uses bit 0x1 for a keyword change, 0x2 for a new view model
 * and 0x4 for a full invalidation; any of these makes executeBindings observe the keyword again
 * and refresh both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dravoza.bosunmall.module.search.model.SearchResultViewModel;
import com.wanshiruyi.zhshop.R;

public class SearchResultBinding extends SearchResultBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 2 are left out of this table. The highest listed slot is 10, which is why
        // mapBindings is asked for 11 entries.
        sViewsWithIds.put(R.id.action_bar_ex, 3);
        sViewsWithIds.put(R.id.tv_search_view, 4);
        sViewsWithIds.put(R.id.iv_search_history_delete, 5);
        sViewsWithIds.put(R.id.tv_keyword, 6);
        sViewsWithIds.put(R.id.filter_bar, 7);
        sViewsWithIds.put(R.id.srl_search_result, 8);
        sViewsWithIds.put(R.id.rv_search_result_container, 9);
        sViewsWithIds.put(R.id.tv_no_data_tips, 10);
    }
    // views
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed local field, index 0, which holds the
        // keyword LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        this.mTvSearchHistoryContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTvKeyword.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, which is enough for the 0x7 test in executeBindings to update
        // both views on the first pass.
        markDirtyAndRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model, and any other id returns false. The cast throws
        // ClassCastException if another type is passed.
        if (1 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        com.dravoza.bosunmall.module.search.model.SearchResultViewModel viewModel = mViewModel;
        boolean keywordIsNullJavaLangObjectNullGetValue = false;
        java.lang.String viewModelGetKeywordGetValue = null;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // update then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelGetKeywordGetValue2 = null;

        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetKeyword = null;
        int keywordIsNullJavaLangObjectNullGONEKeywordIsNullJavaLangObjectNullVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // With a null view model the keyword stays null, the registration below drops any
                // earlier observer, and the container is hidden.
                viewModelGetKeyword = viewModel.getKeyword();
            }
            // Registering under local field 0 routes later LiveData changes to onFieldChange case
            // 0, which sets the 0x1 bit.
            updateLiveDataRegistration(0, viewModelGetKeyword);

            if (viewModelGetKeyword != null) {
                viewModelGetKeywordGetValue2 = viewModelGetKeyword.getValue();
            }
            viewModelGetKeywordGetValue = viewModelGetKeywordGetValue2;


            keywordIsNullJavaLangObjectNullGetValue = (viewModelGetKeywordGetValue) == (null);
            // The 0x8 and 0x10 bits only record, in the local copy, which branch of the null test
            // was taken. The view updates below test the 0x7 bits.
            if((dirtyFlags & 0x7L) != 0) {
                if(keywordIsNullJavaLangObjectNullGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A null keyword gives GONE and any non-null one gives VISIBLE. For example, a keyword
            // of "shoe" shows the container and puts "shoe" in the keyword text.
            keywordIsNullJavaLangObjectNullGONEKeywordIsNullJavaLangObjectNullVISIBLE = keywordIsNullJavaLangObjectNullGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mTvSearchHistoryContainer.setVisibility(keywordIsNullJavaLangObjectNullGONEKeywordIsNullJavaLangObjectNullVISIBLE);
            TextViewBindingAdapter.setText(this.mTvKeyword, viewModelGetKeywordGetValue);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    public final boolean onChangeKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is 0x1 set and true
        // returned, which lets the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x2 makes the next executeBindings rerun the keyword path even when the keyword
     * itself did not change. notifyPropertyChanged(1) informs listeners of variable id 1.
     */
    public void setViewModel(SearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
