/*
 * Empties the app's internal and external cache directories by walking each tree depth-first,
 * keeping the two top directories. A null directory, such as an unavailable external cache, is
 * skipped.
 */
package lib.shop.base.storage;

import android.content.Context;

import java.io.File;

/**
 * 清理应用缓存（内部与外部缓存目录）
 */
public class CacheCleaner {

    public static void clear(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static void delete(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Empties a child before deleting it, because File.delete fails on a non-empty
                // directory.
                delete(child);
                child.delete();
            }
        }
    }
}
