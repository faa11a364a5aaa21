/*
 * A FrameLayout that inflates its recommend-item layout into itself on construction, so it can be
 * declared directly in XML with attributes.
 */
package com.dravoza.bosunmall.module.home.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.wanshiruyi.zhshop.R;

public class RecommendListItem extends FrameLayout {

    public RecommendListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_recommend, this);
    }
}
