/*
 * Forwards a view click to onThrottledClick only if more than 200 ms have passed since the last
 * forwarded one; lastClickTime starts at 0, so the first click passes.
 */
package app.ui.click;

import android.view.View;

import java.util.Calendar;

/**
 * 带时间限制点击空间
 */
public abstract class DebouncedViewClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long margin = 200;
        if (currentTime - lastClickTime > margin) {
            lastClickTime = currentTime;
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
