/*
 * Lists the user's orders under five tabs, each backed by its own network request. The starting
 * tab comes from a "pos" extra, or else from a string resource id that the caller passes and tabOf
 * maps to a tab. refreshList reads the selected tab, picks the matching request and adapter filter
 * type, and is called on start, on pull-to-refresh and on every tab change.
 */
package com.dravoza.bosunmall.module.order;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.service.bean.s2c.OrderResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.NetCenter;
import com.wanshiruyi.zhshop.R;

import app.base.AppGlobals;
import app.databinding.GoodsListBinding;
import app.order.OrderListAdapter;
import net.melsatia.NetResponseObserver;

/**
 * 我的订单：全部、待付款、待发货、待收货、已完成
 */
public class OrderActivity extends BaseActivity {

  /**
   * TAB_TITLES and FILTER_TYPES are both indexed by tab position, so they must keep the same
   * length and order. Tabs 2 and 3 share filter type 2.
   */
  public static final String[] TAB_TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};
  // 各标签对应的列表过滤类型，见 OrderListAdapter.setFilterType
  public static final int[] FILTER_TYPES = {0, 1, 2, 2, 3};

  public GoodsListBinding binding;
  public OrderListAdapter adapter;

  @Override
  public void onInit(Bundle savedInstanceState) {
    // An explicit "pos" wins. Without it the resource id is mapped, and without either the default
    // all-orders id gives tab 0.
    int pos = getIntent().getIntExtra("pos", tabOf(getIntent().getIntExtra("tab_res_id", R.string.order_tab_all)));

    binding = bindLayout(R.layout.activity_order);
    adapter = new OrderListAdapter(this);
    binding.goodsList.setAdapter(adapter);
    binding.refreshLayout.setOnRefreshListener(layout -> refreshList());

    for (String title : TAB_TITLES) {
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
    }
    // The tab is selected before the listener is added, so this first selection triggers no load;
    // onStart does the first load.
    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(pos));
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        refreshList();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();

    refreshList();
  }

  // 我的页面的入口（全部、待付款、待收货、待评价）对应的标签
  private int tabOf(int tabResId) {
    // Maps the entry's label resource to a tab index. For example, the to-review entry opens tab
    // 4, the completed tab, and any unknown id gives 0.
    if (tabResId == R.string.order_tab_to_pay) {
      return 1;
    } else if (tabResId == R.string.order_tab_to_receive) {
      return 3;
    } else if (tabResId == R.string.order_tab_to_review) {
      return 4;
    }
    return 0;
  }

  /**
   * 刷新当前标签的订单列表
   */
  public void refreshList() {
    NetCenter netCenter = AppGlobals.getApplication().getNetCenter();
    int pos = binding.tabLayout.getSelectedTabPosition();
    Observable<OrderResponse> orders;
    // Tab 0 takes the default branch and loads all orders.
    switch (pos) {
      case 1:
        orders = netCenter.getUnpaidOrders();
        break;
      case 2:
        orders = netCenter.getUndeliveredOrders();
        break;
      case 3:
        orders = netCenter.getUnreceivedOrders();
        break;
      case 4:
        orders = netCenter.getCompletedOrders();
        break;
      default:
        orders = netCenter.getAllOrders();
    }
    // The filter type changes at once, while the list data changes only when the response arrives.
    adapter.setFilterType(FILTER_TYPES[pos]);
    orders.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<OrderResponse>() {
          @Override
          public void onFailure(int code, String message) {
            // The refresh indicator is stopped on both outcomes so pull-to-refresh does not stay
            // spinning.
            binding.refreshLayout.finishRefresh();
            showMessage(message);
          }

          @Override
          public void onSuccess(OrderResponse data) {
            binding.refreshLayout.finishRefresh();
            adapter.setDataList(data.getData());
          }
        });
  }
}
