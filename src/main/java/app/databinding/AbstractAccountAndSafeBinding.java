/*
 * Holds the account-and-safety layout's action bar, root constraint layout and tips text for a
 * mapping subclass. The constructor forwards the component, root and field count to
 * ViewDataBinding and stores the three views as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractAccountAndSafeBinding extends ViewDataBinding {
    public final ActionBarCommon actionBarEx;

    public final ConstraintLayout clRoot;

    public final TextView tvTips;

    public AbstractAccountAndSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionBarCommon actionBarEx, ConstraintLayout clRoot, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarEx = actionBarEx;
        this.clRoot = clRoot;
        this.tvTips = tvTips;
    }
}
