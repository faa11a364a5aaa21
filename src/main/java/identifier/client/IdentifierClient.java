/*
 * Reads a device identifier from a system content provider and caches it after the first lookup
 * that returns a value. getIdentifier queries only while nothing is cached and the provider
 * resolves, and it registers a change observer on the identifier's URI the first time it queries.
 * notifyChanged re-queries and replaces the cached value. Both run synchronized on the single
 * shared instance, so a lookup and a refresh do not interleave.
 */
package identifier.client;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 通过厂商（vivo）标识服务的 ContentProvider 取设备标识，标识变化时由 IdentifierObserver 通知刷新；
 * 设备上没有该服务时不支持
 */
public class IdentifierClient {
    public static final String AUTHORITY = "com.vivo.vms.IdProvider";
    public static final String KEY_OAID = "OAID";
    public static final int ID_OAID = 0;

    private static IdentifierClient instance;

    public final Context context;
    public String identifier;
    /** 标识变化的监听，只注册一次 */
    private IdentifierObserver observer;

    private IdentifierClient(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierClient(context);
        }
        return instance;
    }

    public boolean isSupported() {
        return context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
    }

    public synchronized String getIdentifier() {
        // A null result is not cached, so every call queries again until a value turns up; on a
        // device without the provider this returns null each time.
        if (identifier == null && isSupported()) {
            identifier = query(KEY_OAID);
            // The null check stops retries from registering a second observer on the same URI.
            if (observer == null) {
                observer = new IdentifierObserver(this, ID_OAID, KEY_OAID);
                context.getContentResolver().registerContentObserver(uri(KEY_OAID), false, observer);
            }
        }
        return identifier;
    }

    public synchronized void notifyChanged(int id, String key) {
        // Replaces the cache with whatever the query returns, null included.
        identifier = query(key);
    }

    private Uri uri(String key) {
        return Uri.parse("content://" + AUTHORITY + "/IdentifierId/" + key);
    }

    private String query(String key) {
        try (Cursor cursor = context.getContentResolver().query(uri(key), null, null, null, null)) {
            // Reads the "value" column of the first row; a null cursor or an empty result gives
            // null, and try-with-resources closes any cursor it got.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("value")) : null;
        }
    }
}
