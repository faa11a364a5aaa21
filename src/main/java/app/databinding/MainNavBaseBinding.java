/*
 * Holds four views of a main screen as final fields set once by the constructor: a root container,
 * a web view, a fragment host and a bottom navigation view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBaseBinding extends ViewDataBinding {
    public final ConstraintLayout mContainer;
    public final androidx.fragment.app.FragmentContainerView mNavHost;
    public final com.google.android.material.bottomnavigation.BottomNavigationView mNavView;
    public final android.webkit.WebView mBulletinBoard;

    public MainNavBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView bulletinBoard
        , ConstraintLayout container
        , FragmentContainerView navHost
        , BottomNavigationView navView
    ) {
        // The parameters come in a different order from the fields; MainNavBinding passes slot 1
        // first, then slots 0, 2 and 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBulletinBoard = bulletinBoard;
        this.mContainer = container;
        this.mNavHost = navHost;
        this.mNavView = navView;
    }
}
