/*
 * Holds the views of a swipeable list screen as final fields, set once by the constructor. These
 * are an action bar, a SwipeRecyclerView, and a text shown for the empty state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SwipeListBaseBinding extends ViewDataBinding {

    public final ActionBarCommon actionBar;

    public final TextView emptyTipsText;

    public final SwipeRecyclerView swipeRecyclerView;


    /**
     * Subclasses pass the action bar, then the swipe list, then the empty-tips text.
     */
    public SwipeListBaseBinding(Object $component, View $root, int $localFieldCount, ActionBarCommon actionBar2, SwipeRecyclerView swipeRecyclerView2, TextView emptyTipsText2) {
        super($component, $root, $localFieldCount);
        this.actionBar = actionBar2;
        this.swipeRecyclerView = swipeRecyclerView2;
        this.emptyTipsText = emptyTipsText2;
    }
}
