/*
 * Shows the user's coupons for whichever of three tabs is selected, and reloads on a tab change
 * and on pull to refresh. Every load goes through loadCoupons, which picks the request from the
 * selected position and runs it on an IO thread. It fills the adapter on the main thread only if
 * the same tab is still selected.
 */
package com.dravoza.bosunmall.module.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravoza.bosunmall.service.bean.entity.UserCouponData;
import com.dravoza.bosunmall.service.bean.s2c.GetCouponDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.NetCenter;
import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.wanshiruyi.zhshop.R;

import java.util.List;

import app.base.AppGlobals;
import app.coupon.CouponListAdapter;
import app.databinding.CouponListBaseBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.melsatia.NetResponseObserver;

/**
 * 我的优惠券：可使用 / 已使用 / 已过期 三个标签页，下拉刷新当前标签页
 */
public class MyCouponsActivity extends BaseActivity {
    public CouponListBaseBinding binding;
    public CouponListAdapter adapter;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_mine_coupons);
        binding.actionBar.setOnLeftIconClickListener(v -> finish());
        adapter = new CouponListAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Load-more is turned off, so the list only changes through a full reload.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadCoupons());

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("可使用"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已使用"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已过期"));
        // The listener is added after the tabs, so the selection TabLayout makes when the first
        // tab is added triggers no load; the explicit call below loads that first tab once.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadCoupons();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadCoupons();
    }

    /**
     * 加载当前标签页的优惠券
     */
    public void loadCoupons() {
        NetCenter netCenter = AppGlobals.getApplication().getNetCenter();
        int tab = binding.tabLayout.getSelectedTabPosition();
        // Position 0 requests unused coupons and 1 used coupons; any other value, including -1
        // when nothing is selected, requests expired ones.
        Observable<GetCouponDataResponse> request = tab == 0 ? netCenter.getUnusedCoupons()
                : tab == 1 ? netCenter.getUsedCoupons() : netCenter.getExpiredCoupons();
        // The request is disposed when the activity is destroyed so callbacks never touch
        // destroyed views, and doFinally stops the refresh spinner after success, failure or
        // disposal.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doFinally(binding.refreshLayout::finishRefresh)
                .subscribe(new NetResponseObserver<GetCouponDataResponse>() {
                    @Override
                    public void onSuccess(GetCouponDataResponse response) {
                        // A late response for a tab the user has left is dropped. For example, a
                        // request for tab 1 that returns after the user switched to tab 2 compares
                        // 1 with 2 and is ignored.
                        if (tab != binding.tabLayout.getSelectedTabPosition()) {
                            return;
                        }
                        List<UserCouponData> dataList = response.getData();
                        adapter.setDataList(dataList);
                        // The empty tip follows the adapter's count after the update, so an empty
                        // list shows it.
                        binding.emptyTipsText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        showMessage(errorMsg);
                    }
                });
    }
}
