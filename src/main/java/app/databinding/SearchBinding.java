/*
 * Two-way binds the search field's text to the view model's keyword LiveData: executeBindings
 * pushes the keyword into searchEdit, and searchEdittextandroidTextAttrChanged writes what the
 * user types back into the keyword. dirtyFlags uses three bits: 0x1 when the keyword emits, 0x2
 * when setViewModel runs, and 4 set by markDirty for a full pass. Setters and change callbacks
 * only set bits and request a rebind, and executeBindings consumes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.module.search.model.SearchViewModel;
import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class SearchBinding extends SearchBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes=null;

  /**
   * Filled in the static block below; slots 0 and 1, the root and the search field, have no entry
   * and are found by tag.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but markDirty at the end of the constructor replaces this with 4.
   */
  public long dirtyFlags=-1;

  /**
   * Root view from slot 0, kept here because the superclass constructor receives only slots 1 to
   * 9.
   */
  public final ConstraintLayout rootLayout;

  // writes the edited text back into the view model's keyword
  public InverseBindingListener searchEdittextandroidTextAttrChanged=new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      // Reads the field's current text as a String.
      String textValue=TextViewBindingAdapter.getTextString(searchEdit);
      // localize variables for thread safety
      SearchViewModel viewModel=SearchBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull=false;
      // viewModel.getKeyword()
      MutableLiveData<String> viewModelKeyword=null;
      // Without a view model or a keyword LiveData the typed text goes nowhere, and only the field
      // itself shows it.
      viewModelJavaLangObjectNull=(viewModel)!=(null);
      if(viewModelJavaLangObjectNull)
      {
        viewModelKeyword=viewModel.getKeyword();
        {
          boolean viewModelKeywordJavaLangObjectNull=false;
          viewModelKeywordJavaLangObjectNull=(viewModelKeyword)!=(null);
          if(viewModelKeywordJavaLangObjectNull)
          {
            // The emission sets 0x1 through onKeywordChanged, and the following setText finds the
            // text unchanged, so it does not reset the field or loop back here.
            viewModelKeyword.setValue(textValue);
          }
        }
      }
    }
  };

  static
  {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar_ex,2);
    sViewsWithIds.put(R.id.cl_search_history,3);
    sViewsWithIds.put(R.id.tv_search_history_title,4);
    sViewsWithIds.put(R.id.tv_search_history_clear_button,5);
    sViewsWithIds.put(R.id.tv_search_history_grid_view,6);
    sViewsWithIds.put(R.id.cl_search_discover,7);
    sViewsWithIds.put(R.id.tv_search_discover_title,8);
    sViewsWithIds.put(R.id.tv_search_discovery_grid_view,9);
  }

  public SearchBinding(DataBindingComponent bindingComponent, View root)
  {
    // 10 slots: 0 for the root, 1 for the search field, and 2 to 9 from sViewsWithIds.
    this(bindingComponent,root,mapBindings(bindingComponent,root,10,sIncludes,sViewsWithIds));
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags=0;
    synchronized(this)
    {
      // Snapshot and reset under the lock, so changes arriving during the pass are kept for the
      // next one.
      dirtyFlags=this.dirtyFlags;
      this.dirtyFlags=0;
    }
    // localize variables for thread safety
    SearchViewModel viewModel=this.viewModel;
    // viewModel.getKeyword()
    MutableLiveData<String> viewModelKeyword=null;
    String viewModelKeywordGet=null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull=false;

    // Any bit re-reads the keyword, and with a null view model null is registered, which releases
    // any LiveData observed before.
    if((dirtyFlags&0x7L)!=0)
    {
      viewModelJavaLangObjectNull=(viewModel)!=(null);

      if(viewModelJavaLangObjectNull)
      {
        // read viewModel.getKeyword()
        viewModelKeyword=viewModel.getKeyword();
      }
      updateLiveDataRegistration(0,viewModelKeyword);

      if(viewModelKeyword!=null)
      {
        // read the current keyword
        viewModelKeywordGet=viewModelKeyword.getValue();
      }
    }
    // Refreshed whenever the keyword was re-read; a null keyword leaves the field empty.
    if((dirtyFlags&0x7L)!=0)
    {
      TextViewBindingAdapter.setText(this.searchEdit,viewModelKeywordGet);
    }
    // The watcher object never changes, so it is attached only on a full pass, that is the first
    // pass after construction and any pass after invalidateAll.
    if((dirtyFlags&0x4L)!=0)
    {
      TextViewBindingAdapter.setTextWatcher(this.searchEdit,null,null,null,searchEdittextandroidTextAttrChanged);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      // Any set bit counts as pending.
      if(dirtyFlags!=0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId,Object object,int fieldId)
  {
    switch(localFieldId){
    case 0 :
      // Slot 0 holds the keyword LiveData registered in executeBindings.
      return onKeywordChanged((MutableLiveData<String>)object,fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId,Object variable)
  {
    boolean variableSet=true;
    // Id 1 is the view model, the same id setViewModel reports; any other id returns false.
    if(1==variableId)
    {
      setViewModel((SearchViewModel)variable);
    }
    else
    {
      variableSet=false;
    }
    return variableSet;
  }

  public void markDirty()
  {
    synchronized(this)
    {
      // Assigns rather than ORs: 4 passes every mask in executeBindings, so pending 0x1 or 0x2
      // need not be kept.
      dirtyFlags=4;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll()
  {
    // Same effect as markDirty, which the constructor also calls.
    markDirty();
  }

  public final boolean onKeywordChanged(MutableLiveData<String> ViewModelKeyword,int fieldId)
  {
    // Only fieldId 0 counts as a change, and returning true leads to a rebind.
    if(fieldId==0)
    {
      synchronized(this)
      {
        dirtyFlags|=0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(SearchViewModel ViewModel)
  {
    this.viewModel=ViewModel;
    synchronized(this)
    {
      // 0x2 re-reads the keyword from the new view model but does not reattach the text watcher,
      // which needs 4.
      dirtyFlags|=0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public SearchBinding(DataBindingComponent bindingComponent,View root, Object[] bindings)
  {
    // localFieldCount 1 reserves slot 0 for the keyword, and slot 1 is passed on as the EditText
    // that both setText and the inverse listener use.
    super(bindingComponent,root,1,(ActionBarCommon)bindings[2],(ConstraintLayout)bindings[7],(ConstraintLayout)bindings[3],(EditText)bindings[1],(TextView)bindings[8],(RecyclerView)bindings[9],(ImageView)bindings[5],(RecyclerView)bindings[6],(TextView)bindings[4]);
    this.searchEdit.setTag(null);
    // The root view's tag is cleared once it is mapped, like the search field's above.
    rootLayout=(ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializers, so dirtyFlags ends at 4 and the first pass both shows the
    // keyword and attaches the watcher.
    markDirty();
  }
}
