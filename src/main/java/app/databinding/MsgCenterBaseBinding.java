/*
 * Stores final references to a screen's action bar, list, tab row and tips text. The constructor
 * sets each one once from the views that MsgCenterBinding finds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class MsgCenterBaseBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tipsView;

    /**
     * The views arrive in the order actionBar, recyclerView, tabLayout, tipsView, and each is
     * stored unchecked in its field.
     */
    public MsgCenterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBar, RecyclerView recyclerView, TabLayout tabLayout
        , TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tipsView = tipsView;
    }

}
