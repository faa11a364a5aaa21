/*
 * A FrameLayout that inflates its daily-deals layout into itself on construction, so it can be
 * declared directly in XML with attributes.
 */
package com.dravoza.bosunmall.module.home.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.wanshiruyi.zhshop.R;

public class DailyDealsItem extends FrameLayout {
    public DailyDealsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_daily_deals_item, this);
    }
}
