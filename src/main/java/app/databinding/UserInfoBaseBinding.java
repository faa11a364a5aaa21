/*
 * Abstract binding base for a user info screen. It holds an action bar, header and footer layouts,
 * an icon, a recycler view and three text views as final fields that the subclass constructor sets
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.settings.SettingsViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
    /**
     * The constructor sets neither SettingsViewModel field, so each stays null until it is
     * assigned on its own.
     */
    public SettingsViewModel mPagerAdapter;
    public SettingsViewModel pagerAdapter;
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView moreView;

    public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBar, ConstraintLayout headerLayout, ConstraintLayout footerLayout
        , ImageView iconView, RecyclerView recyclerView, TextView titleView, TextView subtitleView
        , TextView moreView) {
        // Each view argument is stored one to one in its matching field, in the declared order.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.moreView = moreView;
    }
}
