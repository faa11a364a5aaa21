package com.dravoza.bosunmall.module.setting;

import a.c.k.AlertDialog;
import a.i.e.d.ResourcesCompat;
import a.r.ViewModelProvider;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.databinding.HomeCardBinding;
import app.ui.settings.CacheSettingAdapter;
import app.mine.settings.SettingsViewModel;
import app.ui.click.DebouncedViewClickListener;
import app.base.AppGlobals;
import lib.shop.base.storage.AccountStorage;
import lib.shop.base.storage.CacheCleaner;

import b.d.a.Glide;
import b.d.a.n.r.d.k_2;
import b.d.a.r.RequestOptions;
import b.q.a.e.ActivityEvent;
import b.s.b.m.ListItemDecoration;

import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;

import d.a.a0.Schedulers;
import d.a.t.b.AndroidSchedulers;

import net.melsatia.NetResponseObserver;

import java.util.List;

/**
 * 设置Activity
 */
public class SettingActivity extends BaseActivity {

    public SettingsViewModel viewModel;
    public CacheSettingAdapter adapter;
    public HomeCardBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (HomeCardBinding) bindLayout(R.layout.activity_setting);
        adapter = new CacheSettingAdapter(this);
        adapter.setClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onMenuClick(v);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListItemDecoration(getResources().getColor(R.color.GrayF4), 1, 1));

        viewModel = new ViewModelProvider(this).a(SettingsViewModel.class);
        viewModel.getMenuTitles().h(this, s -> updateMenuList(s));
        viewModel.loadMenuItems();

        String name = getIntent().getStringExtra("username");
        binding.subtitleView.setOnClickListener(v -> onLogout(v));
        binding.moreView.setText((null == name ? "" : name));

        binding.titleView.setOnClickListener(this::openUserProfile);

        String avatar = getIntent().getStringExtra("avatar");
        if (null != avatar) {
            if (avatar.equals("0") || avatar.equals("1")) {
                int resId;
                if (avatar.equals("0")) {
                    resId = R.drawable.ic_svg_default_avatar_female;
                } else {
                    resId = R.drawable.ic_svg_default_avatar_male;
                }
                binding.iconView.setTag(resId);
                Drawable d = ResourcesCompat.b(getResources(), resId, null);
                binding.iconView.setImageDrawable(d);
            } else {
                binding.iconView.setTag(null);
                Glide.w(this).t(avatar).a(RequestOptions.n0(new k_2())).z0(binding.iconView);
            }
        }
    }

    public final void updateMenuList(List<String> strings) {
        adapter.setDataList(strings);
    }

    private void openUserProfile(View v) {
        Intent it = new Intent(this, UserProfileActivity.class);
        startActivityForResult(it, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK && null != data) {
            String sex = data.getStringExtra("sex");
            if (null != sex && null != binding.iconView.getTag()) {
                int resId;
                if (sex.equals("女")) {
                    resId = R.drawable.ic_svg_default_avatar_female;
                } else {
                    resId = R.drawable.ic_svg_default_avatar_male;
                }
                Drawable d = ResourcesCompat.b(getResources(), resId, null);
                binding.iconView.setImageDrawable(d);
            }
        }
    }

    public void onLogout(View v) {
        AppGlobals.getApplication().getNetCenter()
                .logout()
                .J(Schedulers.b())
                .A(AndroidSchedulers.a())
                .l(bindUntilEvent(ActivityEvent.DESTROY))
                .f(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        doLogout();
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showError(errMessage);
                    }
                });
    }

    public void doLogout() {
        new AlertDialog.Builder(this)
                .n("提示")
                .g("是否退出账号？")
                .l("确定", (dialog, which) -> logout(dialog, which))
                .i("取消", (dialog, which) -> dialog.dismiss())
                .p();
    }

    private void logout(DialogInterface dialog, int which) {
        AppGlobals.setBuildType("");
        AppGlobals.setDebugMode(true);
        AppGlobals.setUserId(null);

        AccountStorage.setAccount(getApplicationContext(), "");
        AccountStorage.setLoggedOut(AppGlobals.getApplication(), true);

        Intent it = new Intent("Main");
        it.putExtra("action", "logout");
        sendBroadcast(it);

        showToast("退出成功");
        finish();
        dialog.dismiss();
    }

    public void onMenuClick(View v) {
        String title = ((TextView) v).getText().toString();
        switch (title) {
            case "关于我们":
                startActivity(new Intent(this, SettingOfAboutUsActivity.class));
                break;
            case "账户与安全":
                startActivity(new Intent(this, AccountAndSafeActivity.class));
                break;
            case "服务协议":
                openServiceAgreement();
                break;
            case "地址管理":
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case "隐私政策":
                openPrivacyPolicy();
                break;
            case "清理缓存":
                new AlertDialog.Builder(this)
                        .g("确定清除本地缓存吗?")
                        .i("取消", (dialog, which) -> {})
                        .l("确定", (dialog, which) -> clearCache(dialog, which))
                        .p();
                break;
        }
    }

    private void clearCache(DialogInterface dialog, int which) {
        CacheCleaner.clear(this);
        AccountStorage.setCacheCleared(this, true);

        adapter.notifyDataSetChanged();
    }

    public final void openServiceAgreement() {
        AppGlobals.getApplication().getNetCenter()
                .getPolicyOfService()
                .J(Schedulers.b())
                .A(AndroidSchedulers.a())
                .l(bindUntilEvent(ActivityEvent.DESTROY))
                .f(new NetResponseObserver<GetUrlDataResponse>() {
                    @Override
                    public void onSuccess(GetUrlDataResponse data) {
                        Intent it = new Intent(SettingActivity.this, BrowserActivity.class);
                        it.putExtra("title", "服务协议");
                        it.putExtra("address", data.getUrlData().getUrl());
                        it.putExtra("show_exit_dialog", false);
                        startActivity(it);
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showError(errMessage);
                    }
                });
    }

    public final void openPrivacyPolicy() {
        AppGlobals.getApplication().getNetCenter()
                .getPolicyOfPrivacy()
                .J(Schedulers.b())
                .A(AndroidSchedulers.a())
                .l(bindUntilEvent(ActivityEvent.DESTROY))
                .f(new NetResponseObserver<GetUrlDataResponse>() {
                    @Override
                    public void onSuccess(GetUrlDataResponse data) {
                        Intent it = new Intent(SettingActivity.this, BrowserActivity.class);
                        it.putExtra("title", "隐私政策");
                        it.putExtra("address", data.getUrlData().getUrl());
                        it.putExtra("show_exit_dialog", false);
                        startActivity(it);
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showError(errMessage);
                    }
                });
    }
}
