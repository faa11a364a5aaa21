/*
 * Shows the settings screen: a menu list whose titles come from the view model, the user's name
 * and avatar taken from the launching intent, and a logout entry. Menu taps are matched by their
 * visible text and either start another screen, fetch a policy URL and open it in the browser
 * activity, or clear the cache after confirmation. The avatar view's tag records whether a bundled
 * default drawable is shown, so onActivityResult can swap that default when the profile screen
 * returns a changed sex. Logout runs a confirmation dialog and a network call, then clears the
 * global session, broadcasts to the main screen and finishes.
 */
package com.dravoza.bosunmall.module.setting;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.databinding.UserInfoBaseBinding;
import app.ui.settings.CacheSettingAdapter;
import app.mine.settings.SettingsViewModel;
import app.ui.click.DebouncedViewClickListener;
import app.base.AppGlobals;
import app.common.AccountStorage;
import lib.shop.base.storage.CacheCleaner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import app.widget.recycler.decoration.ListItemDecoration;

import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.melsatia.NetResponseObserver;

import java.util.List;

/**
 * 设置Activity
 */
public class SettingActivity extends BaseActivity {

    /**
     * Publishes the menu titles as LiveData; each emission replaces the whole adapter list.
     */
    public SettingsViewModel viewModel;
    public CacheSettingAdapter adapter;
    public UserInfoBaseBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first, because every later line reads views through binding.
        binding = bindLayout(R.layout.activity_setting);
        adapter = new CacheSettingAdapter(this);
        // Row clicks reach onMenuClick through the debounced listener's onThrottledClick;
        // onMenuClick reads the tapped view's text.
        adapter.setClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onMenuClick(v);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListItemDecoration(getResources().getColor(R.color.GrayF4), 1, 1));

        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // The observer is registered before loadMenuItems so that the first list posted reaches
        // the adapter.
        viewModel.getMenuTitles().observe(this, s -> updateMenuList(s));
        viewModel.loadMenuItems();

        // A missing "username" extra shows as empty text rather than "null".
        String name = getIntent().getStringExtra("username");
        // The subtitle opens the logout confirmation and the title opens the profile screen for a
        // result.
        binding.subtitleView.setOnClickListener(v -> confirmLogout());
        binding.moreView.setText((null == name ? "" : name));

        binding.titleView.setOnClickListener(this::openUserProfile);

        String avatar = getIntent().getStringExtra("avatar");
        // With no "avatar" extra, the icon view and its tag are left as the layout defines them.
        if (null != avatar) {
            // "0" selects the bundled female drawable and "1" the male one; any other value is
            // loaded by Glide as an image address, cropped to a circle.
            if (avatar.equals("0") || avatar.equals("1")) {
                int resId;
                if (avatar.equals("0")) {
                    resId = R.drawable.ic_svg_default_avatar_female;
                } else {
                    resId = R.drawable.ic_svg_default_avatar_male;
                }
                // A non-null tag marks a default drawable, and a null tag marks a loaded picture;
                // onActivityResult only replaces the image when the tag is set.
                binding.iconView.setTag(resId);
                Drawable d = ResourcesCompat.getDrawable(getResources(), resId, null);
                binding.iconView.setImageDrawable(d);
            } else {
                binding.iconView.setTag(null);
                Glide.with(this).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.iconView);
            }
        }
    }

    public final void updateMenuList(List<String> strings) {
        adapter.setDataList(strings);
    }

    private void openUserProfile(View v) {
        Intent it = new Intent(this, UserProfileActivity.class);
        // 999 is the request code that onActivityResult checks for.
        startActivityForResult(it, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UserProfileActivity sets RESULT_OK with a "sex" extra every time its items update, so
        // any return from it normally passes this check.
        if (requestCode == 999 && resultCode == RESULT_OK && null != data) {
            String sex = data.getStringExtra("sex");
            // Only a default drawable follows the returned sex: "女" picks female and any other
            // label, such as "男", picks male. The tag is not rewritten, so it stays non-null.
            if (null != sex && null != binding.iconView.getTag()) {
                int resId;
                if (sex.equals("女")) {
                    resId = R.drawable.ic_svg_default_avatar_female;
                } else {
                    resId = R.drawable.ic_svg_default_avatar_male;
                }
                Drawable d = ResourcesCompat.getDrawable(getResources(), resId, null);
                binding.iconView.setImageDrawable(d);
            }
        }
    }

    /**
     * Calls the server on the io scheduler, delivers on the main thread and is dropped at DESTROY.
     * Local session state is cleared only on success; on failure the message is shown and the user
     * stays signed in. The View argument is not read, and confirmLogout passes null.
     */
    public void onLogout(View v) {
        AppGlobals.getApplication().getNetCenter()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        logout();
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showError(errMessage);
                    }
                });
    }

    public void confirmLogout() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否退出账号？")
                .setPositiveButton("确定", (dialog, which) -> onLogout(null))
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Clears the token and user id and sets guest mode, then persists an empty account and the
     * logged-out flag before notifying other screens and closing this one.
     */
    private void logout() {
        AppGlobals.setToken(null);
        AppGlobals.setGuest(true);
        AppGlobals.setUserId(null);

        AccountStorage.setAccount(getApplicationContext(), "");
        AccountStorage.setLoggedOut(AppGlobals.getApplication(), true);

        // Implicit broadcast with the action "Main"; receivers for that action get "action" =
        // "logout".
        Intent it = new Intent("Main");
        it.putExtra("action", "logout");
        sendBroadcast(it);

        showToast("退出成功");
        finish();
    }

    /**
     * Dispatch depends on the tapped view being a TextView whose text exactly matches one of these
     * titles; any other text does nothing.
     */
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
                // The negative button's empty lambda leaves only the dialog's own dismissal.
                new AlertDialog.Builder(this)
                        .setMessage("确定清除本地缓存吗?")
                        .setNegativeButton("取消", (dialog, which) -> {})
                        .setPositiveButton("确定", (dialog, which) -> clearCache(dialog, which))
                        .show();
                break;
        }
    }

    /**
     * Clears cached storage, records the cleared flag, then redraws every row so any values shown
     * are bound again.
     */
    private void clearCache(DialogInterface dialog, int which) {
        CacheCleaner.clear(this);
        AccountStorage.setCacheCleared(this, true);

        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the service-agreement URL and opens it in BrowserActivity with a fixed title and
     * show_exit_dialog false; a failure shows the server message. openPrivacyPolicy follows the
     * same flow with the privacy endpoint.
     */
    public final void openServiceAgreement() {
        AppGlobals.getApplication().getNetCenter()
                .getPolicyOfService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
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
