/*
 * Shows the user's collected items in a swipeable list and reloads them from the network each time
 * the activity starts. Each row's right swipe menu has a delete button that sends an update
 * request for the row's target id. The list in that response then replaces the adapter's data,
 * just as the initial load does. Both paths show `binding.title` only when the list is empty.
 * Tapping a row first requests the goods detail and opens `GoodsDetailActivity` only if that
 * request succeeds. Every request runs on the io scheduler, delivers on the main thread and is
 * disposed when the activity is destroyed.
 */
package com.dravoza.bosunmall.module.favorite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.AppGlobals;
import app.databinding.SwipeListBindingBase;
import app.favorites.ui.FavoritesAdapter;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.CollectItem;
import com.dravoza.bosunmall.service.bean.s2c.GetCollectListResponse;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.UpdateCollectStatusResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.wanshiruyi.zhshop.R;

import java.util.List;

public class FavoriteActivity extends BaseActivity {

    /**
     * Assigned in initView; the network callbacks and menu handlers all write to it, so they rely
     * on initView having run first.
     */
    public SwipeListBindingBase binding;
    public FavoritesAdapter adapter;

    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // The button width comes from the dp_96 dimension resource, already converted to pixels.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_96);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackground(R.drawable.selector_misc_delete)
                .setImage(R.drawable.ic_action_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Only the right menu gets an item and leftMenu stays empty, which is why onMenuItemClick
        // acts only on RIGHT_DIRECTION.
        rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
    }

    /**
     * Method reference adapting createSwipeMenu to the library's creator interface; the library
     * calls it to build the menus for each item.
     */
    public final SwipeMenuCreator menuCreator = this::createSwipeMenu;

    private void onMenuItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu(); // 关闭被点击的菜单

        int direction = menuBridge.getDirection();
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) { // 右侧菜单
            // adapterPosition is used directly as an index into the adapter's data list, so it
            // must line up with the list's order.
            CollectItem collectItem = adapter.getDataList().get(adapterPosition);
            removeFavorite(collectItem.getTargetId());
        }
    }

    /**
     * Forwards the library callback to onMenuItemClick.
     */
    public final OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            onMenuItemClick(menuBridge, adapterPosition);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_mine_favourites);

        adapter = new FavoritesAdapter(this);

        // The creator and menu listener are set before setAdapter below, because the swipe library
        // rejects a menu creator once an adapter has been set.
        binding.recyclerView.setSwipeMenuCreator(menuCreator); // 侧滑菜单创建器。
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider drawn in the GrayE7 color, 1 px wide and 1 px high.
        binding.recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.GrayE7), 1, 1));
        binding.recyclerView.setOnItemMenuClickListener(menuItemClickListener); // 侧滑菜单点击监听。
        binding.recyclerView.setOnItemClickListener((view, position) -> {
            // 不处理，条目点击交给适配器。
        });
        binding.recyclerView.setAdapter(adapter);

        // The adapter hands back the clicked view; openGoodsDetail reads the row position from
        // that view's tag.
        adapter.setOnItemClickListener(this::openGoodsDetail);

        binding.actionBar.getLeftIconView().setOnClickListener(this::onBackClick);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart rather than initView, so the list is fetched again each time the
        // activity comes back to the foreground, for example after returning from the detail
        // screen.
        AppGlobals.getApplication().getNetCenter().getCollectList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetCollectListResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        showLoadError(msg);
                    }

                    @Override
                    public void onSuccess(GetCollectListResponse response) {
                        List<CollectItem> dataList = response.getData();
                        adapter.setDataList(dataList);
                        // The title view is visible only for an empty list; this assumes getData
                        // never returns null.
                        binding.title.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Sends the id with the fixed arguments 0 and 1; the response carries the whole refreshed
     * list, which replaces the adapter data instead of removing one row locally.
     */
    public final void updateCollectStatus(Long skuId) {
        AppGlobals.getApplication().getNetCenter().updateCollect(
                skuId,
                0,
                1
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<UpdateCollectStatusResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        showUpdateError(msg);
                    }

                    @Override
                    public void onSuccess(UpdateCollectStatusResponse response) {
                        List<CollectItem> dataList = response.getData().getCollectItemList();
                        adapter.setDataList(dataList);
                        binding.title.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 删除指定收藏项。
     *
     * @param skuId 收藏项ID。
     */
    private void removeFavorite(Long skuId) {
        // Receives the row's target id from onMenuItemClick and relies on the update response to
        // refresh the list.
        updateCollectStatus(skuId);
    }

    /**
     * Update failures and load failures both end in showMessage, but through separate methods.
     */
    private void showUpdateError(String msg) {
        showMessage(msg);
    }

    private void showLoadError(String msg) {
        showMessage(msg);
    }

    private void openGoodsDetail(View view) {
        // The tag must be an Integer holding the row position; a view without one makes the
        // unboxing cast throw.
        int position = (int) view.getTag();
        CollectItem item = adapter.getDataList().get(position);
        long skuId = item.getTargetId();
        // The detail request only checks that the goods can still be loaded; its response body is
        // not used.
        AppGlobals.getApplication().getNetCenter().getGoodsDetailData(skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GoodsDetailResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure that carries code 200 shows the fixed goods-invalid toast,
                        // while any other code shows the server's message.
                        if (code == 200) {
                            ToastUtils.showShortToast(FavoriteActivity.this, "当前商品已失效~");
                        } else {
                            ToastUtils.showShortToast(FavoriteActivity.this, msg);
                        }
                    }

                    @Override
                    public void onSuccess(GoodsDetailResponse response) {
                        Intent detailIntent = new Intent(FavoriteActivity.this, GoodsDetailActivity.class);
                        // Only the id is passed to the detail screen under the "sku_id" key.
                        detailIntent.putExtra("sku_id", skuId);
                        startActivity(detailIntent);
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }
}
