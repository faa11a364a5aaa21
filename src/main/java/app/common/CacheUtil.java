/*
 * Adds up, recursively, the bytes of every file under the app's internal and external cache
 * directories and formats the total as a human-readable size for the given context.
 */
package app.common;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 缓存大小（内部与外部缓存目录）
 */
public class CacheUtil {

    public static String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    /**
     * A null directory, for example when external storage is unavailable, counts as 0; listFiles
     * returns null for a plain file, so that file's own length is counted.
     */
    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
