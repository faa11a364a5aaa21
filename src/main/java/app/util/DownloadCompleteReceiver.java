/*
 * Starts installing an APK when a finished download matches the id stored in AccountStorage.
 */
package app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.AccountStorage;

/**
 * 下载完成广播：本应用记下的安装包下载完成后进入安装
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // A missing extra gives the default of -1, which fails the positive check, and ids from
        // any other download are ignored.
        if (downloadId > 0 && downloadId == AccountStorage.getDownloadId(context)) {
            DownloadHelper.installApk(context, downloadId, null);
        }
    }
}
