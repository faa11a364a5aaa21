/*
 * Shows the about screen with the current version name and a menu list, and asks the server
 * whether a newer build exists. A silent check runs once the enter animation finishes and writes
 * its outcome into the first menu item. Tapping the "新版本检测" row runs the same check again, showing
 * dialogs or messages instead. The result branches on needUpdate, needCheckVersion and the
 * server's version code, and the update dialog can start an APK download from the returned URL,
 * with dismissal blocked when the update is forced.
 */
package com.dravoza.bosunmall.module.setting;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.databinding.AboutUsBindingBase;
import app.ui.settings.SettingMenuAdapter;
import app.mine.settings.VersionCheckViewModel;
import app.util.AppVersionUtil;
import app.util.DownloadHelper;
import app.base.AppGlobals;

import com.trello.rxlifecycle3.android.ActivityEvent;
import app.widget.recycler.decoration.ListItemDecoration;

import com.dravoza.bosunmall.service.bean.s2c.CheckUpdateResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.melsatia.NetResponseObserver;

import java.util.List;
import java.util.Locale;

/**
 * 关于我们
 */
public class SettingOfAboutUsActivity extends BaseActivity {

    public AboutUsBindingBase binding;
    public SettingMenuAdapter adapter;
    public VersionCheckViewModel versionViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = bindLayout(R.layout.activity_setting_about_us);

        adapter = new SettingMenuAdapter(this);
        // Clicks go to onClick, which matches the tapped row by its text.
        adapter.setClickListener(this::onClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListItemDecoration(getResources().getColor(R.color.GrayF4), 1, 1));

        versionViewModel = new ViewModelProvider(this).get(VersionCheckViewModel.class);
        // Item 0 of the list emitted here is the row that checkVersion rewrites in silent mode.
        versionViewModel.getInfoItems().observe(this, l -> updateAdapter(l));

        // The version name is read from the installed package and shown after the "当前版本号:" prefix.
        binding.title.setText(String.format(Locale.CHINESE, "当前版本号:%s", AppVersionUtil.getVersionName(this)));
    }

    private void updateAdapter(List list) {
        adapter.setDataList(list);
    }

    /**
     * Only the exact text "新版本检测" starts a check; every other row is ignored.
     */
    public void onClick(View v) {
        String text = ((TextView) v).getText().toString();
        if ("新版本检测".equals(text)) {
            checkVersion(false);
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        checkVersion(true);
    }

    /**
     * With itemOnly true, the outcome is written into view-model item 0 and adapter position 0 is
     * refreshed; with false, a dialog or message is shown. A null response or null update data
     * changes nothing in either mode.
     */
    public final void checkVersion(boolean itemOnly) {
        int version = AppVersionUtil.getVersionCode(this);
        AppGlobals.getApplication().getNetCenter()
                .checkUpdate(version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<CheckUpdateResponse>() {
                    @Override
                    public void onSuccess(CheckUpdateResponse data) {
                        if (null != data && null != data.getUpdateData()) {
                            CheckUpdateResponse.UpdateData ret = data.getUpdateData();

                            // needUpdate false means up to date, whatever the other fields say.
                            if(! ret.isNeedUpdate()) {
                                if(! itemOnly) {
                                    showLatestVersion( "您使用的版本已是最新的~");
                                }else{
                                    versionViewModel.getItem(0).setValue("已是最新版本");
                                    getAdapter().notifyItemChanged(0);
                                }
                                return;
                            }

                            String versionName = "最新版本: "+ ret.getVersionName();
                            // When needCheckVersion is set, the local code decides: local 12 and
                            // server 13 offer the update, while server 12 counts as latest, though
                            // item mode still shows "最新版本: " plus the server name. When it is not
                            // set, the server's needUpdate alone leads to the offer.
                            if( ret.isNeedCheckVersion()) {
                                int newVersion = ret.getVer();
                                if (version < newVersion) {
                                    if(! itemOnly) {
                                        showUpdateDialogFor( versionName, ret.getLog(), ret.getAppUrl(), ret.isForce());
                                    }else{
                                        versionViewModel.getItem(0).setValue(versionName);
                                        getAdapter().notifyItemChanged(0);
                                    }
                                }else{
                                    if(! itemOnly) {
                                        showLatestVersionMessage("您使用的版本已是最新的~");
                                    }else{
                                        versionViewModel.getItem(0).setValue(versionName);
                                        getAdapter().notifyItemChanged(0);
                                    }
                                }
                            }else{
                                if(! itemOnly) {
                                    showUpdateDialogFor(versionName, ret.getLog(), ret.getAppUrl(), ret.isForce());
                                }else{
                                    versionViewModel.getItem(0).setValue(versionName);
                                    getAdapter().notifyItemChanged(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        // Failures are shown as a message even during the silent check.
                        showCheckError(errMessage);
                    }
                });
    }

    private SettingMenuAdapter getAdapter() {
        return adapter;
    }

    /**
     * The message is versionName followed directly by log, with no separator. The positive button
     * starts the download. A forced update gets no negative button and cannot be cancelled with
     * back or an outside tap.
     */
    public final void showUpdateDialog(String versionName, String log, String appUrl, boolean forced) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("检测到新版本");
        builder.setMessage(versionName + log);
        builder.setPositiveButton("立即升级", (dialog, which) -> startDownload(appUrl, dialog, which));
        builder.setCancelable(!forced);
        if(! forced) {
            builder.setNegativeButton("暂不升级", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private void showLatestVersion(String errMessage) {
        showError(errMessage);
    }

    private void showUpdateDialogFor(String versionName, String log, String appUrl, boolean force) {
        showUpdateDialog(versionName, log, appUrl, force);
    }

    private void showLatestVersionMessage(String errMessage) {
        showError(errMessage);
    }

    private void showCheckError(String errMessage) {
        showError(errMessage);
    }

    /**
     * Hands appUrl to DownloadHelper with null as the third argument; the dialog and button index
     * are not used.
     */
    private void startDownload(String appUrl, DialogInterface dialog, int which) {
        DownloadHelper.downloadApk(this, appUrl, null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
