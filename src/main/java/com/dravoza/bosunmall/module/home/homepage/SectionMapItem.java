/*
 * A FrameLayout that inflates its section-map layout into itself on construction, so it can be
 * declared directly in XML with attributes.
 */
package com.dravoza.bosunmall.module.home.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.wanshiruyi.zhshop.R;

public class SectionMapItem extends FrameLayout {

    public SectionMapItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_section_map_item, this);
    }
}
