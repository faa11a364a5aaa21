/*
 * Hosts the cart screen from activity_cart, then, once started, shows the left icons of both
 * action bars inside the fragment container, which the fragment hides when it builds its view.
 */
package com.dravoza.bosunmall.module.home.cart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CartActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        initView();

    }

    public final void initView() {
        setContentView(R.layout.activity_cart);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done after super.onStart so the fragment's bars already exist; the fragment sets both
        // left icons to GONE, and this makes them visible again in this activity.
        FragmentContainerView containerView = findViewById(R.id.fragment_container_view);
        ActionBarCommon actionBar = containerView.findViewById(R.id.action_bar_ex);
        ActionBarCommon actionBar2 = containerView.findViewById(R.id.action_bar_ex2);
        actionBar.getLeftIconView().setVisibility(View.VISIBLE);
        actionBar2.getLeftIconView().setVisibility(View.VISIBLE);
    }
}
