/*
 * Reads this app's own version name and version code from the package manager and falls back to
 * defaults on failure.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersionUtil {

    public static String getVersionName(Context mContext) {
        String versionName = "";

        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // A null or empty name comes back as an empty string, and any lookup error also leaves
            // the empty string.
            if (versionName == null || versionName.length() <= 0)
                return "";
        } catch (Exception e) {
        }

        return versionName;
    }

    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            // Stays 0 if the lookup throws.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }
}
