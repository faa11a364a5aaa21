/*
 * Shows the user's shipping addresses in a swipe list and, when opened from the cashier or ticket
 * page, hands an address back to the caller through result codes and intent extras. The list is
 * fetched on each onStart and redrawn by showAddressList, which in cashier mode also sets a result
 * saying whether the cashier's selected address still exists. Swiping a row shows set-default and
 * delete actions on the right; both call the network and then refresh the list. Tapping a row
 * returns it at once for the ticket page, or first submits it to the server for the cashier page.
 */
package com.dravoza.bosunmall.module.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.BorderItemDecoration;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.bosunmall.service.bean.s2c.AddressDefaultResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressListResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import app.databinding.SwipeListBaseBinding;
import app.address.AddressAdapter;
import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;

import java.util.List;

/**
 * 地址列表
 */
public class AddressActivity extends BaseActivity {

  public AddressAdapter adapter;

  public SwipeListBaseBinding binding;

  /**
   * The value "ticket" is also handled, by onAddressSelected; null or any other value makes row
   * taps do nothing.
   */
  public String fromWhere; // "cashier" 表示是从收银台跳转来的，需要选中地址后要进行回传
  public int selectedAddressId; // 收银台当前选中的地址ID，-1 表示未选中
  
  @Override
  public void onInit(Bundle savedInstanceState) {
    // Both extras are read before any list load, because showAddressList uses them to pick the
    // cashier result.
    fromWhere = getIntent().getStringExtra("from_where");
    selectedAddressId = getIntent().getIntExtra("address_id", -1);

    adapter = new AddressAdapter(this);
    adapter.setOnItemClickListener(this::onAddressSelected);

    binding = bindLayout(R.layout.activity_address);
    binding.actionBar.setOnActionClickListener(this::openAddressEditor);

    // The creator runs once per row, so each row's menu can depend on that row's default flag.
    binding.swipeRecyclerView.setSwipeMenuCreator(menuCreator);
    binding.swipeRecyclerView.setOnItemMenuClickListener(menuItemClickListener);

    binding.swipeRecyclerView.addItemDecoration(new BorderItemDecoration(Color.TRANSPARENT, 10, 10));
    binding.swipeRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Loading here, not only in onInit, refreshes the list each time this screen comes back to the
    // foreground, for example after the editor opened by openAddressEditor finishes.
    loadAddressList();
  }

  /**
   * 刷新地址列表
   */
  public final void loadAddressList() {
    // The request runs on the io scheduler, its callbacks run on the main thread, and the
    // subscription is disposed at DESTROY so no callback reaches a destroyed screen.
    AppGlobals.getApplication()
        .getNetCenter()
        .getAddressList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<AddressListResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(AddressListResponse data) {
            showAddressList(data.getData());
          }
        });
  }

  /**
   * 更新地址列表
   */
  public final void showAddressList(List<AddressItem> list) {
    adapter.setData(list);

    binding.emptyTipsText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    
    // In cashier mode a result is set on every refresh but the screen is not finished, so the
    // caller gets whichever result was set last when the user leaves.
    if ( fromWhere != null && fromWhere.equals("cashier") ) {  // 从收银台进入
        if ( list.size() == 0 ) {
            selectedAddressId = -1;  // 发现地址被删光，清空地址
            setResult(10001);   // 没有地址
            return;
        } 
        
        if ( selectedAddressId == -1 ) {
            setResult(10004);   // 有地址，但是没有选中状态
            return;
        }
        
        AddressItem addrItem = null;
        
        // Linear search of the adapter rows for the cashier's address id; if that address was
        // deleted, addrItem stays null and code 10004 is set below.
        for ( int i = 0; i < adapter.getItemCount(); i ++ ) {
            if ( selectedAddressId == adapter.getData(i).getUserAddressId() ) {
                addrItem = adapter.getData(i);
                break;
            }
        }
        
        if ( addrItem != null ) {
            Intent intent = new Intent();
            intent.putExtra("address_id", addrItem.getUserAddressId());  
            intent.putExtra("consignee", addrItem.getConsignee());  // 收货人
            intent.putExtra("mobile", addrItem.getMobile());  // 手机
            // Region text and detail line are joined by one space, e.g. region "A B C" and detail
            // "Room 1" give "A B C Room 1".
            intent.putExtra("address", addrItem.getAddressFull() + " " + addrItem.getAddress());  // 地址
        
            // 10003 means the selected address is still in the list and carries its current
            // details; the screen stays open.
            setResult(10003, intent);
        }

        if ( addrItem == null ) {
            setResult(10004);   // 有地址，但是没有选中状态
        }
    }
  }

  // 滑动菜单构造
  public SwipeMenuCreator menuCreator = (leftMenu, rightMenu, position) -> buildSwipeMenu(leftMenu, rightMenu, position);
  /**
   * Menu items are matched by index, which buildSwipeMenu keeps fixed: 0 is set-default and 1 is
   * delete.
   */
  public OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
      // 先关闭菜单
      menuBridge.closeMenu();

      int direction = menuBridge.getDirection(); // 左侧还是右侧菜单
      int menuPosition = menuBridge.getPosition(); // RecyclerView 的 Item 中的菜单索引

      // Only the right menu gets items, so left-side clicks fall through with no action.
      if (direction == SwipeRecyclerView.RIGHT_DIRECTION) { // 右侧菜单
        AddressItem item = adapter.getData(adapterPosition);
        switch (menuPosition) {
          case 0:
            // 设为默认地址
            AppGlobals.getApplication()
                .getNetCenter()
                .setDefaultAddress(item.getUserAddressId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<AddressDefaultResponse>() {
                  @Override
                  public void onFailure(int code, String message) {
                    showMessage(message);
                  }

                  @Override
                  public void onSuccess(AddressDefaultResponse data) {
                    // Setting a default returns no list, so the whole list is fetched again to
                    // show the new flag and rebuild the menus.
                    loadAddressList();
                  }
                });
            break;
          case 1:
            // 删除
            AppGlobals.getApplication()
                .getNetCenter()
                .removeAddress(item.getUserAddressId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<AddressListResponse>() {
                  @Override
                  public void onFailure(int code, String message) {
                    showMessage(message);
                  }

                  @Override
                  public void onSuccess(AddressListResponse data) {
                    // Remove returns the remaining list, shown directly; in cashier mode this
                    // recomputes the result, e.g. deleting the selected address gives 10004, or
                    // 10001 when none remain.
                    showAddressList(data.getData());
                  }
                });
            break;
        }
      }

    }
  };
  /**
   * The set-default item is always added but has width 0 on the row already marked default, which
   * hides it while keeping delete at index 1. A null row gets the full 288-wide item.
   */
  private void buildSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
    AddressItem addressItem = adapter.getData(position);

    // 1. 在右侧添加一个菜单。
    SwipeMenuItem setDefaultItem = new SwipeMenuItem(this).setBackground(R.drawable.selector_misc_favorite)
        .setText("设为默认")
        .setTextColor(Color.WHITE)
        .setWidth(addressItem != null && addressItem.getIsDefault()
            ? 0
            : 288)
        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    rightMenu.addMenuItem(setDefaultItem);

    SwipeMenuItem deleteItem = new SwipeMenuItem(this).setBackground(R.drawable.selector_misc_delete)
        .setText("删除")
        .setTextColor(Color.WHITE)
        .setWidth(288)
        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    rightMenu.addMenuItem(deleteItem);
  }

  // 打开添加地址编辑器
  private void openAddressEditor(View v) {
    Intent intent = new Intent(this, AddressEditorActivity.class);
    startActivity(intent);
  }

  // 从收银台或 ticket 页进入时，回传所选地址
  private void onAddressSelected(View v) {
      // Taps do nothing unless fromWhere is exactly "cashier" or "ticket".
      if ( null == fromWhere || ( !fromWhere.equals("cashier") && !fromWhere.equals("ticket") ) )
          return;

      // The clicked view's tag is cast to Integer and used as the adapter position, so this
      // handler needs an Integer tag on the view.
      Integer position = (Integer) v.getTag();
      AddressItem addressItem = adapter.getData(position);
      int addressID = addressItem.getUserAddressId();

      // The ticket page gets the detail line without the region text, with RESULT_OK, and no
      // server call is made.
      if ( fromWhere.equals("ticket") ) {
        Intent intent = new Intent();
        intent.putExtra("address_id", addressID);  // 填充地址ID、收货人、手机号
        intent.putExtra("consignee", adapter.getData(position).getConsignee());
        intent.putExtra("mobile", adapter.getData(position).getMobile());
        intent.putExtra("address", adapter.getData(position).getAddress());

        setResult(Activity.RESULT_OK, intent);
        finish();

        return;
      }
      
      // For the cashier the choice is submitted first; a result is returned only after the server
      // confirms.
      this.updateCashierAddress(addressID);
  }
    
  
  /*
   * 提交收银台地址修改
   */
  public final void updateCashierAddress( int addressID ) {
      // On success the address echoed in the checkout response, not the tapped row, fills the
      // extras returned with code 10002 before finishing; on failure the screen stays open with a
      // message.
      AppGlobals.getApplication().getNetCenter()
          .updateCashierAddress(addressID)   
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new NetResponseObserver<CheckOutResponse>() {
              
            @Override
            public void onFailure(int code, String message) {
              showMessage(message);
            }

            @Override
            public void onSuccess(CheckOutResponse data) {
      
                CheckOutResponse.DefaultAddress addressItem = data.getCheckOutData().getInbox();
                                    
                Intent intent = new Intent();
                intent.putExtra("address_id", addressItem.getAddressId());
                intent.putExtra("consignee", addressItem.getConsignee());
                intent.putExtra("mobile", addressItem.getMobile());
                intent.putExtra("address", addressItem.getAddress());

                setResult(10002, intent);
                finish();
            }
      });
  }
  
}
