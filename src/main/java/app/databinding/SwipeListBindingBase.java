/*
 * Abstract base that keeps, as final fields, the action bar, swipe recycler view and text view
 * that a subclass constructor passes in, and hands the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SwipeListBindingBase extends ViewDataBinding {
    public final ActionBarCommon actionBar;
    public final SwipeRecyclerView recyclerView;
    public final TextView title;

    /**
     * The three views are stored exactly as given, and nothing here checks them for null.
     */
    public SwipeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon actionBar,
                                SwipeRecyclerView recyclerView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
