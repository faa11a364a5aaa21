/*
 * Holds four view references (an action bar, the root ConstraintLayout, a RecyclerView and a
 * TextView), which a subclass constructor passes in and which are stored unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView addButton;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBar, ConstraintLayout contentLayout, RecyclerView recyclerView
        , TextView addButton) {
        // The local field count goes straight to ViewDataBinding; RecyclerListBindingImpl passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }

}
