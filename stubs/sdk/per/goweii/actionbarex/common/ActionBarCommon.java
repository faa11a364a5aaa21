package per.goweii.actionbarex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for ActionBarEx's ActionBarCommon (com.github.goweii:ActionBarEx, served by no registry here): a title
 * bar with a back icon and a text on the left, the title in the middle, and an action text and an icon on the right.
 * The screens name the right-hand text by its use (action, menu, search, right button); the right icon is the message
 * centre's bell, shown once a screen asks for it.
 */
public class ActionBarCommon extends LinearLayout {
    private final ImageView leftIconView;
    private final TextView leftTextView;
    private final TextView titleTextView;
    private final TextView actionTextView;
    private final ImageView rightIconView;

    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIconView = new ImageView(context);
        leftIconView.setImageResource(android.R.drawable.ic_menu_revert);
        addView(leftIconView);
        leftTextView = new TextView(context);
        addView(leftTextView);
        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionTextView = new TextView(context);
        addView(actionTextView);
        rightIconView = new ImageView(context);
        addView(rightIconView);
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

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getRightTextView() {
        return actionTextView;
    }

    public TextView getMenuView() {
        return actionTextView;
    }

    public ImageView getActionMsgCenter() {
        rightIconView.setImageResource(android.R.drawable.ic_popup_reminder);
        return rightIconView;
    }

    public void setOnRightTextClickListener(OnActionBarChildClickListener listener) {
        setOnActionClickListener(listener);
    }

    public void setOnMenuClickListener(OnActionBarChildClickListener listener) {
        setOnActionClickListener(listener);
    }

    public void setOnSearchClickListener(OnActionBarChildClickListener listener) {
        setOnActionClickListener(listener);
    }

    public void setOnRightButtonClickListener(OnActionBarChildClickListener listener) {
        setOnActionClickListener(listener);
    }

    public void setOnRightIconClickListener(OnActionBarChildClickListener listener) {
        getActionMsgCenter().setOnClickListener(listener::onClick);
    }
}
