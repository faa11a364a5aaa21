/*
 * Forwards action bar child clicks to onThrottledClick unless they come within 200 ms of the last
 * forwarded click.
 */
package app.ui.click;

import android.view.View;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

import java.util.Calendar;

/**
 * 带时间限制空间
 */
public abstract class DebouncedClickListener implements OnActionBarChildClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long margin = 200;
        // With clicks at 1000 and 1150 ms, the second is dropped and does not move the window.
        if (currentTime - lastClickTime > margin) {
            lastClickTime = currentTime;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
