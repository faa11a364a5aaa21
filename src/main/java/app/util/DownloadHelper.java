/*
 * Downloads an APK through the system DownloadManager and launches the installer for it. When the
 * download provider is disabled, it instead opens the link in an app the user chooses. downloadApk
 * stores the id of the enqueued download in AccountStorage, and a later call reuses that id and
 * installs at once if the download already succeeded. installApk resolves the file through
 * getDownloadUri and uriToFile and compares its MD5 when it can; on a mismatch it removes the
 * download and resets the stored id to 0. The fixed file name in the app's external downloads
 * directory links the enqueued download to the URI built on Android N and above.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.base.AppGlobals;
import app.common.AccountStorage;
import app.common.FileMd5Util;

import com.wanshiruyi.zhshop.R;

import java.io.File;

public class DownloadHelper {

    public static final DownloadManager downloadManager = null;

    public static boolean isDownloadEnabled(Context context) {

        return isDownloadProviderEnabled(context);
    }

    public static boolean isDownloadProviderEnabled(Context context) {
        int state;


        try {
            // Looks up the enabled state of the system download provider package. Any lookup
            // failure, such as the package being absent, counts as disabled.
            state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        // Only the three disabled states count as off; the default and enabled states count as on.
        return (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
    }

    /**
     * 下载Apk uri 并提示安装，如果不存在机型不支持DownloadManager则以浏览器打开该uri
     *
     * @param context 上下文
     * @param uri     下载Apk地址
     */
    public static void downloadApk(final Context context, final String uri, final String md5) {
        // Runs on a new thread, so the provider check, the cursor query and the enqueue all happen
        // away from the caller's thread.
        new Thread() {
            public void run() {
                if (!isDownloadEnabled(context)) {
                    // DownloadManager is disable
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    context.startActivity(Intent.createChooser(intent, "请选择下载器"));
                } else {
                    // DownloadManager is enable
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                    long downloadId = AccountStorage.getDownloadId(context);
                    // A stored value of 0 means no download; it is also written after an MD5
                    // mismatch.
                    if (downloadId > 0) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        Cursor cursor = downloadManager.query(query);
                        // Counts as downloaded only when the row exists and its status is
                        // successful. Pending, running or failed downloads fall through, and a new
                        // request is enqueued.
                        boolean downloaded = cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                        cursor.close();
                        if (downloaded) {
                            // download is complete
                            installApk(context, downloadId, md5);
                            return;
                        }
                    }

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
                    request.setTitle(context.getString(R.string.app_name));
                    request.setDescription("正在下载");
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.allowScanningByMediaScanner();
                    request.setVisibleInDownloadsUi(true);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // This destination must match the file name and directory that getDownloadUri
                    // builds on Android N and above.
                    request.setDestinationInExternalFilesDir(context
                            , Environment.DIRECTORY_DOWNLOADS, "ZHMall.apk");

                    // Stores the new id in place of any earlier one.
                    AccountStorage.saveDownloadId(context, downloadManager.enqueue(request));
                }


            }
        }.start();


    }

    /**
     * 从描述的标识符指定的下载的内容的能够打开的文件。
     *
     * @param downloadId The identifier for the desired download.
     * @return An opaque URI that can be used to open the file.
     */

    public static Uri getDownloadUri(Context context, long downloadId) {
        Uri uri;
        int code = Build.VERSION.SDK_INT;
        // Below M the URI comes from DownloadManager, and from M up to N it is a file URI built
        // from the row's local URI. From N a FileProvider content URI is needed to share the file
        // with the installer, and its authority must match a declared provider.
        if (code < Build.VERSION_CODES.M) {
            // By calling this method with the ID received from enqueue(Request),
            // your application can open the downloaded file for reading.
            uri = getDownloadManager(AppGlobals.getContext()).getUriForDownloadedFile(downloadId);
        } else if (code < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(getDownloadedFile(downloadId));
        } else {
            uri = FileProvider.getUriForFile(context
                    , context.getPackageName() + ".fileProvider"
                    , new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                            , "ZHMall.apk"));
        }
        return uri;
    }


    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()))
            return new File(uri.getPath());
        if ("content".equals(uri.getScheme())) {
            if (context == null) {
                return null;
            }
            // For content URIs the data column is read; when the cursor has no row, the URI's
            // encoded path is used as the file path.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            String filePath = uri.getEncodedPath();
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
            return new File(filePath);
        }
        return null;
    }


    /**
     * 安装Apk
     *
     * @param context    上下文
     * @param downloadId downloadId
     * @param md5        md5值
     */
    public static void installApk(Context context, long downloadId, String md5) {


        Uri uri = getDownloadUri(context, downloadId);

        File file = uriToFile(null, uri);

        // The check runs only when a file was resolved and an expected MD5 was given; otherwise
        // installation goes ahead without it.
        if (file != null && md5 != null) {
            String fileMd5 = FileMd5Util.getFileMd5(file);
            if (!fileMd5.equals(md5)) {
                // file is unValid
                DownloadManager downloadManager
                        = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                // Removing the download and storing 0 makes the next downloadApk call enqueue a
                // fresh download instead of reusing this one.
                downloadManager.remove(downloadId);
                AccountStorage.saveDownloadId(context, 0);
                return;
            }
        }


        // DownloadManager is enable
        Intent install = new Intent();
        // The read grant lets the installer open a content URI, and NEW_TASK is needed because the
        // context may not be an Activity.
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * 获取下载完成的文件
     *
     * @param downloadId downloadId
     * @return File
     */
    public static File getDownloadedFile(long downloadId) {
        File file = null;
        DownloadManager.Query query = new DownloadManager.Query();
        try (Cursor cursor = getDownloadManager(AppGlobals.getContext()).query(query.setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                // The local URI column holds the downloaded file's URI, and its path becomes the
                // File. No row or an empty value gives null.
                String url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (!TextUtils.isEmpty(url)) {
                    file = new File(Uri.parse(url).getPath());
                    return file;
                }
            }
        }
        return null;
    }


    public static DownloadManager getDownloadManager(Context context) {
        // The static field is declared null, so this returns the system DownloadManager looked up
        // from the given context.
        return downloadManager == null ? (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE) : downloadManager;
    }

}
