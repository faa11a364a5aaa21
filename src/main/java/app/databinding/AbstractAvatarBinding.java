/*
 * Abstract base for the avatar screen binding. It holds final references to the action bar, root
 * layout, avatar image and its group, menu list and change-avatar text. A concrete subclass
 * supplies each view from its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractAvatarBinding extends ViewDataBinding {
    public final ActionBarCommon actionBar;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarImage;
    public final LinearLayout avatarGroup;
    public final RecyclerView menuList;
    public final TextView changeAvatarText;

    public AbstractAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionBarCommon actionBar, ConstraintLayout rootLayout, ImageView avatarImage,
            LinearLayout avatarGroup, RecyclerView menuList, TextView changeAvatarText) {
        // The binding component, root view and local field count go to ViewDataBinding. The views
        // are stored as given, so a subclass must pass them in exactly this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.avatarGroup = avatarGroup;
        this.menuList = menuList;
        this.changeAvatarText = changeAvatarText;
    }
}
