/*
 * Holds the about-us layout's action bar, title text and recycler list for a subclass that maps
 * them. The constructor forwards the component, root and local field count to ViewDataBinding,
 * then stores the views exactly as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AboutUsBindingBase extends ViewDataBinding {
    public final ActionBarCommon actionBar;
    public final TextView title;
    public final RecyclerView recyclerView;

    public AboutUsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ActionBarCommon actionBar,
                               TextView title, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.title = title;
        this.recyclerView = recyclerView;
    }
}
