/*
 * Main screen that swaps a single fragment in a container as the bottom navigation changes, and
 * listens for an internal "Main" broadcast. Every selection goes through showTab, which builds a
 * new fragment with createTab and replaces the current one. The receiver is registered in onInit
 * and unregistered in onDestroy, and it can either restart the app or switch back to the home
 * item.
 */
package com.dravoza.bosunmall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravoza.bosunmall.module.home.cart.CartFragment;
import com.dravoza.bosunmall.module.home.category.CategoryFragment;
import com.dravoza.bosunmall.module.home.homepage.HomeFragment;
import com.dravoza.bosunmall.module.home.mine.MineFragment;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.app.BaseApplication;
import com.wanshiruyi.zhshop.R;

import app.databinding.MainNavBinding;

/**
 * 主页面：底部导航切换首页、分类、购物车、我的四个标签页
 */
public class BosunMallMainActivity extends BaseActivity {
    public MainNavBinding binding;
    public final MainActionReceiver mainActionReceiver = new MainActionReceiver();

    @Override
    protected void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_main);
        // showTab always returns true, so the navigation view marks the tapped item as selected.
        binding.mNavView.setOnItemSelectedListener(item -> showTab(item.getItemId()));
        // After recreation the fragment manager restores the shown tab, so the first replace is
        // skipped to avoid creating it twice.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_home);
        }
        IntentFilter filter = new IntentFilter("Main");
        // From API 33 the flag keeps the receiver unexported to other apps, since older releases
        // lack that overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainActionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mainActionReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mainActionReceiver);
        super.onDestroy();
    }

    /**
     * 显示底部导航某一项对应的标签页
     */
    public boolean showTab(int itemId) {
        Fragment tab = createTab(itemId);
        if (tab != null) {
            // Each call builds a new fragment, so the replaced tab's state is dropped; commit()
            // applies the change later rather than at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, tab).commit();
        }
        return true;
    }

    public Fragment createTab(int itemId) {
        if (itemId == R.id.navigation_home) {
            return new HomeFragment();
        } else if (itemId == R.id.navigation_category) {
            return new CategoryFragment();
        } else if (itemId == R.id.navigation_cart) {
            return new CartFragment();
        } else if (itemId == R.id.navigation_mine) {
            return new MineFragment();
        }
        // An unknown id yields null, and showTab then leaves the current tab in place.
        return null;
    }

    /**
     * 广播 "Main"：action=logout 重新启动应用，action=home 回到首页
     */
    public class MainActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");
            if ("logout".equals(action)) {
                BaseApplication.reInitApp();
            } else if ("home".equals(action)) {
                // Selecting the item in code goes through the listener set in onInit, which shows
                // the home tab.
                binding.mNavView.setSelectedItemId(R.id.navigation_home);
            }
        }
    }
}
