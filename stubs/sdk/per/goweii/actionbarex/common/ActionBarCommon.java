package per.goweii.actionbarex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for ActionBarEx's ActionBarCommon (com.github.goweii:ActionBarEx, served by no registry here): a title
 * bar with a back icon on the left, the title in the middle and an action text on the right.
 */
public class ActionBarCommon extends LinearLayout {
    private final ImageView leftIconView;
    private final TextView titleTextView;
    private final TextView actionTextView;

    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIconView = new ImageView(context);
        leftIconView.setImageResource(android.R.drawable.ic_menu_revert);
        addView(leftIconView);
        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionTextView = new TextView(context);
        addView(actionTextView);
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    public TextView getTitleView() {
        return titleTextView;
    }

    public void setOnLeftIconClickListener(OnActionBarChildClickListener listener) {
        leftIconView.setOnClickListener(listener::onClick);
    }

    public void setOnActionClickListener(OnActionBarChildClickListener listener) {
        actionTextView.setOnClickListener(listener::onClick);
    }
}
