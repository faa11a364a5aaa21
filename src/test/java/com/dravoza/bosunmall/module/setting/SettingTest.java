/*
 * Each test signs in a member whose ShopBackend.User record the app's requests change in place, so
 * the tests read that record after waiting on AppHost.waitFor conditions. Screens are built with
 * Robolectric and driven by tapping rows found by their title text. ShadowLooper.idleMainLooper
 * runs UI work the taps post. Dialogs are reached through ShadowDialog's latest dialog, so a
 * helper that expects a new one compares against the dialog shown before its tap. The update tests
 * pair ShadowDownloadManager with a real fetch from the local server and a download-complete
 * broadcast.
 */
package com.dravoza.bosunmall.module.setting;

import static com.dravoza.bosunmall.AppHost.rowTitled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import app.common.AccountStorage;
import backend.ShopBackend;

/** Settings: the menu and its header, clearing the cache, the profile, and checking for an update. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTest {
    /**
     * The signed-in member's record; edits made in the profile screen are checked on it, e.g. nick
     * becomes 小红.
     */
    ShopBackend.User user;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
        // The nick matches the username extra openSettings passes, so the header, the profile row
        // and this record all start at 小明.
        user.nick = "小明";
    }

    /** the Mine tab's settings icon: it passes the nickname and the avatar (here the default one of a man) */
    SettingActivity openSettings() {
        Intent intent = new Intent(host.app, SettingActivity.class).putExtra("username", "小明").putExtra("avatar", "1");
        // setup() takes the activity through create, start, resume and visible, so its views and
        // list exist on return.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /** taps a menu row; a user's taps are further apart than the screens' 200 ms debounce */
    static void tapRow(RecyclerView list, int titleId, String title) throws InterruptedException {
        Thread.sleep(250);
        // Some rows carry their own click listener and others only on the title view, so the tap
        // falls back to the view with id titleId.
        View row = rowTitled(list, titleId, title);
        (row.hasOnClickListeners() ? row : row.findViewById(titleId)).performClick();
    }

    static String settingValue(RecyclerView list, String title) {
        // On settings rows tv_tips holds the label and tv_title the value, e.g. "清理缓存" and "可释放…".
        return ((TextView) rowTitled(list, R.id.tv_tips, title).findViewById(R.id.tv_title)).getText().toString();
    }

    static String profileValue(UserProfileActivity profile, String title) {
        // Profile rows are the other way round: the label is in tv_title and the value in
        // tv_value.
        return ((TextView) rowTitled(profile.binding.menuList, R.id.tv_title, title).findViewById(R.id.tv_value))
                .getText().toString();
    }

    /**
     * Works only for androidx AlertDialogs; a platform dialog fails the cast. Idling afterwards
     * runs the work the positive button posts.
     */
    static void confirm(android.app.Dialog dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theMenuListsItsRowsAndTheHeaderShowsTheUser() {
        SettingActivity activity = openSettings();
        // Lets the RecyclerView lay out its rows before they are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView menu = activity.binding.recyclerView;
        List<String> rows = new ArrayList<>();
        // Only laid-out children are counted, so the expected list is the rows on screen.
        for (int i = 0; i < menu.getChildCount(); i++) {
            rows.add(((TextView) menu.getChildAt(i).findViewById(R.id.tv_tips)).getText().toString());
        }
        assertEquals(Arrays.asList("账户与安全", "地址管理", "清理缓存", "服务协议", "隐私政策", "关于我们"), rows);
        assertEquals("小明", activity.binding.moreView.getText().toString());
        // The header's icon view carries the id of the drawable it shows as its tag.
        assertEquals(R.drawable.ic_svg_default_avatar_male, activity.binding.iconView.getTag());
    }

    /** the files in the app's cache folders (internal and external) */
    List<File> cachedFiles() throws IOException {
        List<File> files = new ArrayList<>();
        for (File dir : new File[]{host.app.getCacheDir(), host.app.getExternalCacheDir()}) {
            // Files.walk also yields the folders themselves, hence the regular-file filter;
            // try-with-resources closes the open directory handles.
            try (Stream<Path> paths = Files.walk(dir.toPath())) {
                paths.filter(Files::isRegularFile).forEach(path -> files.add(path.toFile()));
            }
        }
        return files;
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheRowShowsTheNewSize() throws Exception {
        // The file sits in a subfolder, so both the size shown and the clearing must recurse into
        // folders.
        File cached = new File(host.app.getCacheDir(), "images/cached.bin");
        cached.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = openSettings();
        RecyclerView menu = activity.binding.recyclerView;
        // The expected size sums every cached file rather than assuming 2048, so files the app
        // caches by itself are counted too.
        long size = 0;
        for (File file : cachedFiles()) {
            size += file.length();
        }
        assertEquals("可释放" + Formatter.formatFileSize(host.app, size), settingValue(menu, "清理缓存"));

        tapRow(menu, R.id.tv_tips, "清理缓存");
        confirm(ShadowDialog.getLatestDialog());

        // Comparing with an empty list names any leftover files when the test fails.
        assertEquals(new ArrayList<File>(), cachedFiles());
        // The row is refreshed after clearing, so it shows the formatted size of 0 bytes.
        assertEquals("可释放" + Formatter.formatFileSize(host.app, 0), settingValue(menu, "清理缓存"));
    }

    UserProfileActivity openProfile() throws InterruptedException {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The phone row reads 未绑定 only once the profile has been filled from the backend, so that
        // is the cue that loading is done.
        AppHost.waitFor(() -> "未绑定".equals(profileValue(profile, "手机号码")));
        return profile;
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null when there is
     * none.
     */
    static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void editNickname(UserProfileActivity profile, String nickname) throws InterruptedException {
        tapRow(profile.binding.menuList, R.id.tv_title, "用户昵称");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The input is searched for through the whole dialog window rather than looked up by id.
        editTextIn(dialog.getWindow().getDecorView()).setText(nickname);
        // The toast count is taken before confirming, so waiting for a new toast covers both 修改成功
        // and a refusal such as 昵称不能为空.
        int toasts = ShadowToast.shownToastCount();
        confirm(dialog);
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts); // 修改成功, or why not
    }

    @Test
    public void editedNicknameGenderAndBirthdayAreSavedAndShownOnReturn() throws Exception {
        SettingActivity activity = openSettings();
        activity.binding.titleView.performClick(); // 编辑资料
        // The started intent is kept so the profile's result can be delivered back against the
        // same request.
        Intent profileIntent = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch the started activity, so the profile screen is built
        // separately.
        UserProfileActivity profile = openProfile();
        assertEquals("小明", profileValue(profile, "用户昵称"));
        assertEquals("男", profileValue(profile, "性别"));

        editNickname(profile, "小红");
        AppHost.waitFor(() -> "小红".equals(user.nick));

        tapRow(profile.binding.menuList, R.id.tv_title, "性别");
        // Item 1 of the gender list is 女, which the app saves as sex 0.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 女
        AppHost.waitFor(() -> user.sex == 0);

        tapRow(profile.binding.menuList, R.id.tv_title, "生日");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the saved birthday is
        // "1990-05-20".
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> "1990-05-20".equals(user.birthday));

        // back in Settings the default avatar follows the new gender
        profile.onBackPressed();
        // Hands the profile's result code and intent back to Settings, which then picks the
        // default avatar for the new gender.
        shadowOf(activity).receiveResult(profileIntent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertEquals(R.drawable.ic_svg_default_avatar_female,
                shadowOf(activity.binding.iconView.getDrawable()).getCreatedFromResId());

        // and the profile, opened again, shows what the stand-in keeps
        UserProfileActivity again = openProfile();
        assertEquals("小红", profileValue(again, "用户昵称"));
        assertEquals("女", profileValue(again, "性别"));
        assertEquals("1990-05-20", profileValue(again, "生日"));
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        UserProfileActivity profile = openProfile();
        editNickname(profile, "");

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves both the backend record and the row as they were.
        assertEquals("小明", user.nick);
        assertEquals("小明", profileValue(profile, "用户昵称"));
    }

    SettingOfAboutUsActivity openAboutUs() {
        SettingActivity activity = openSettings();
        // No sleep here: this is the first tap on a newly built screen.
        rowTitled(activity.binding.recyclerView, R.id.tv_tips, "关于我们").findViewById(R.id.tv_tips).performClick();
        // Builds the About Us screen from the intent Settings started.
        return Robolectric.buildActivity(SettingOfAboutUsActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
    }

    androidx.appcompat.app.AlertDialog checkForUpdate(SettingOfAboutUsActivity about) throws InterruptedException {
        // Remembering the dialog shown before the tap lets the wait see a new one even after an
        // earlier check left a dialog behind.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        tapRow(about.binding.recyclerView, R.id.tv_tips, "新版本检测");
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * the device's download service, as the system has it, with an earlier download in its list (Robolectric numbers
     * downloads from 0, the platform's provider numbers them by row, from 1)
     */
    void installDownloadService() {
        // This earlier request takes the first id, 0, so the app's own downloads are numbered from
        // 1, as on a device.
        host.app.getSystemService(DownloadManager.class)
                .enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:18080/earlier.bin")));
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        // Registers the downloads provider package and sets its enabled state, which is what the
        // app can query about the service.
        shadowOf(host.app.getPackageManager()).installPackage(downloads);
        host.app.getPackageManager().setApplicationEnabledSetting(downloads.packageName,
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0);
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() throws Exception {
        installDownloadService();
        // an earlier download of the update that failed: it is fetched again, not installed
        DownloadManager.Request failed = new DownloadManager.Request(Uri.parse("http://127.0.0.1:18080/apk/ZHMall-1.1.0.apk"));
        // The failed download's id is saved as if the app had started it, so the check meets a
        // failed earlier attempt.
        AccountStorage.saveDownloadId(host.app, host.app.getSystemService(DownloadManager.class).enqueue(failed));
        shadowOf(failed).setStatus(DownloadManager.STATUS_FAILED);
        SettingOfAboutUsActivity about = openAboutUs();
        assertEquals("当前版本号:1.0.0", about.binding.title.getText().toString());

        androidx.appcompat.app.AlertDialog dialog = checkForUpdate(about);
        assertEquals("最新版本: 1.1.0\n1. 修复已知问题",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 立即升级

        ShadowDownloadManager downloads = shadowOf(host.app.getSystemService(DownloadManager.class));
        // Three requests: earlier.bin, the failed attempt and the new download of the update.
        AppHost.waitFor(() -> downloads.getRequestCount() == 3);
        // The app has replaced the saved id with that of its new download.
        long id = AccountStorage.getDownloadId(host.app);
        DownloadManager.Request request = downloads.getRequest(id); // the download the app keeps
        assertEquals("http://127.0.0.1:18080/apk/ZHMall-1.1.0.apk", shadowOf(request).getUri().toString());
        // the system fetches the APK from the address the stand-in gave, then reports the download complete
        File apk = new File(shadowOf(request).getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream();
             OutputStream out = new FileOutputStream(apk)) {
            in.transferTo(out);
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast is limited to the app's package and carries the id, which the app matches
        // against its saved download.
        host.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(host.app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();

        Intent install = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the APK through the app's FileProvider, not as a file path.
        assertEquals("content://com.wanshiruyi.zhshop.fileProvider/download/ZHMall.apk", install.getData().toString());
        assertEquals("ZHMall 1.1.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

        // upgrading again installs the downloaded APK without a new download
        checkForUpdate(about).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        assertEquals(install.getData(), shadowOf(host.app).getNextStartedActivity().getData());
        // The count staying at 3 shows the second upgrade enqueued nothing and reused the
        // downloaded APK.
        assertEquals(3, downloads.getRequestCount());
    }

    @Test
    public void withNoNewerVersionTheCheckSaysItIsTheLatest() throws Exception {
        // Without a release entry the backend offers no newer version.
        backend.data.remove("release");
        SettingOfAboutUsActivity about = openAboutUs();
        // Robolectric does not call this by itself, so the test signals the end of the enter
        // animation that starts the automatic check.
        about.onEnterAnimationComplete();  // the screen has come in: it checks by itself
        AppHost.waitFor(() -> "已是最新版本".equals(settingValue(about.binding.recyclerView, "新版本检测")));
        tapRow(about.binding.recyclerView, R.id.tv_tips, "新版本检测");
        AppHost.waitFor(() -> "您使用的版本已是最新的~".equals(ShadowToast.getTextOfLatestToast()));
        // With no newer version the tap only toasts; no dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpdateCannotBePostponed() throws Exception {
        // Marks the offered release as forced, so the dialog hides the postpone button.
        backend.data.getAsJsonObject("release").addProperty("force", true);
        androidx.appcompat.app.AlertDialog dialog = checkForUpdate(openAboutUs());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
