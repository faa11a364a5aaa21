/*
 * Throttles view clicks to one per 200 ms, then sends guests to the SMS login screen and passes
 * non-guest clicks to onThrottledClick.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import app.base.AppGlobals;

import com.dravoza.bosunmall.module.account.LoginBySmsActivity;

import java.util.Calendar;

/**
 * 带时间限制经过登陆验证点击空间
 */
public abstract class LoginRequiredClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        long margin = 200;
        if (currentTime - lastClickTime > margin) {
            // The time is recorded before the guest check, so a click that opens the login screen
            // also blocks clicks for the next 200 ms.
            lastClickTime = currentTime;

            if (AppGlobals.isGuest()){
                // 跳转到登陆页面
                v.getContext().startActivity(new Intent(v.getContext(), LoginBySmsActivity.class));
            }
            else {
                onThrottledClick(v);
            }
        }
    }

    public abstract void onThrottledClick(View v);
}
