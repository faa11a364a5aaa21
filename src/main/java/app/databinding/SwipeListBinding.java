/*
 * Holds three view references (an action bar, a SwipeRecyclerView and a TextView), which a
 * subclass constructor passes in and which are stored unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SwipeListBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final TextView tipsView;

    public SwipeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBar, SwipeRecyclerView recyclerView, TextView tipsView
        ) {
        // The local field count goes straight to ViewDataBinding; SwipeListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.tipsView = tipsView;
    }

}
