/*
 * Shows the current user's browsing records in a swipe list and lets the user delete one record or
 * clear them all. initView builds the binding and adapter, wires the swipe menu creator and click
 * listener, then starts observing records, so the binding and adapter exist before any callback
 * reads them. Each observed list goes through updateEmptyState, which fills the adapter or shows
 * the tips view. Single deletes come from the right-side swipe menu item, and the clear-all path
 * asks for confirmation through the action bar menu first.
 */
package com.dravoza.bosunmall.module.tracks;

import androidx.core.content.ContextCompat;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.AppGlobals;
import app.databinding.SwipeListBinding;
import app.mine.tracks.TracksAdapter;
import app.ui.click.DebouncedClickListener;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyTracksActivity extends BaseActivity {

    /**
     * Assigned in initView; the swipe, dialog and observer callbacks all dereference it, so none
     * may run before initView.
     */
    public SwipeListBinding binding;

    /**
     * Created in initView; the menu creator and click listener read view types and records from it
     * by adapter position.
     */
    public TracksAdapter adapter;

    /**
     * 侧滑菜单构造器
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> buildDeleteMenu(leftMenu, rightMenu, position);

    // 菜单的点击事件
    public OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed before acting, so the row slides back whichever side was tapped.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();

            // 方向为 -1 时删除该条记录
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // Looks up the record at the tapped adapter position and deletes it on an io
                // thread; nothing is shown to the user and the adapter is not changed here.
                AppGlobals.getInstance().deleteRecord(adapter.getData(position))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = setContentBinding(R.layout.activity_mine_tracks);

        adapter = new TracksAdapter(this);

        // The swipe library expects the menu creator and item listener to be set before
        // setAdapter, which is why these calls come first.
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setOnItemMenuClickListener(swipeMenuItemClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider one pixel wide and high in the GrayE7 colour between rows.
        binding.recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.GrayE7),1,1));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        binding.actionBar.setOnMenuClickListener(new DebouncedClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The negative button has an empty handler, so it only dismisses the dialog.
                new AlertDialog.Builder(MyTracksActivity.this)
                    .setMessage("确认要清空吗？清空后将永久无法找回，请谨慎操作。")
                    .setPositiveButton("确认", (dialog, which) -> {
                        clearAll(dialog, which);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .show();
            }

            private void clearAll(DialogInterface dialog, int which) {
                // Clears on an io thread and handles the result on the main thread; binding until
                // DESTROY drops the result if the activity is gone, so the toast shows only on
                // completion while it is alive.
                AppGlobals.getInstance().clearRecords()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            MyTracksActivity.this.showToast("清空成功");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
            }
        });

        // Runs last because the observer callback touches the binding and adapter set up above.
        loadBrowsingRecords();
    }

    public final void loadBrowsingRecords() {
        // The observer is tied to this activity's lifecycle and calls updateEmptyState on each
        // list it receives.
        AppGlobals.getInstance().getRecords(AppGlobals.getCurrentUserId())
            .observe(this, list -> {
                updateEmptyState(list);
            });
    }

    /**
     * The list must be non-null because isEmpty is called on it; an empty list disables the clear
     * menu, shows the tips view and hands the adapter null instead of the empty list.
     */
    private void updateEmptyState(List list) {
        binding.actionBar.getMenuView().setEnabled(!list.isEmpty());
        binding.tipsView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (!list.isEmpty()) {
            adapter.setDataList(list);
        } else {
            adapter.setDataList(null);
        }
    }

    private void buildDeleteMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
        int viewType = adapter.getItemViewType(position);
        // Sticky header rows get no menu; view types are compared with layout ids, so the adapter
        // uses layout ids as its view types.
        if (viewType == R.layout.item_mine_tracks_sticky) return;

        // Width 192 is in pixels; height matches the row.
        swipeRightMenu.addMenuItem(new SwipeMenuItem(this)
            .setBackground(R.drawable.selector_misc_delete)
            .setImage(R.drawable.ic_action_delete)
            .setText("删除")
            .setTextColor(Color.WHITE)
            .setWidth(192)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
