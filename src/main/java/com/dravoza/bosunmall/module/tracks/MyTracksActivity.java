package com.dravoza.bosunmall.module.tracks;

import androidx.core.content.ContextCompat;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyTracksActivity extends BaseActivity {

    public SwipeListBinding binding;

    public TracksAdapter adapter;

    /**
     * 侧滑菜单构造器
     */
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> buildDeleteMenu(leftMenu, rightMenu, position);

    // 菜单的点击事件
    public OnItemMenuClickListener swipeMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.a();

            int direction = menuBridge.b();

            menuBridge.c();

            // 方向为 -1 时删除该条记录
            if (direction == -1) {
                AppGlobals.getInstance().deleteRecord(adapter.getData(position))
                    .j(Schedulers.b())
                    .h();
            }
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (SwipeListBinding) setContentBinding(R.layout.activity_mine_tracks);

        adapter = new TracksAdapter(this);

        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setOnItemMenuClickListener(swipeMenuItemClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.b(this, R.color.GrayE7),1,1));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        binding.actionBar.setOnMenuClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                new AlertDialog.Builder(MyTracksActivity.this)
                    .g("确认要清空吗？清空后将永久无法找回，请谨慎操作。")
                    .l("确认", (dialog, which) -> {
                        clearAll(dialog, which);
                    })
                    .i("取消", (dialog, which) -> {

                    })
                    .p();
            }

            private void clearAll(DialogInterface dialog, int which) {
                AppGlobals.getInstance().clearRecords()
                    .j(Schedulers.b())
                    .g(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(b.q.a.e.a_2.DESTROY))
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

        loadBrowsingRecords();
    }

    public final void loadBrowsingRecords() {
        AppGlobals.getInstance().getRecords(AppGlobals.getCurrentUserId())
            .observe(this, list -> {
                updateEmptyState(list);
            });
    }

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
        if (viewType == R.layout.item_mine_tracks_sticky) return;

        swipeRightMenu.a(new SwipeMenuItem(this)
            .k(R.drawable.selector_misc_delete)
            .n(R.drawable.ic_action_delete)
            .p("删除")
            .q(Color.WHITE)
            .r(192)
            .m(Color.WHITE));
    }
}
