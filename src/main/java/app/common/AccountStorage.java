/*
 * Persists account and app-state values in Android SharedPreferences through static calls that
 * take a Context each time, so no instance or setup order is needed. The typed put and get helpers
 * open the named preferences file in private mode and write with apply. The named accessors fix
 * the file and key: most use the "common_info" file, while the download id lives in its own
 * "download_info" file. Several later methods are aliases that forward to an earlier setter or
 * getter, so both names read and write the same key.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountStorage {
  /**
   * Name of the preferences file that holds every user-state key below; renaming it leaves values
   * saved under the old name unreachable.
   */
  private static final String USER_INFO = "common_info";

  private static final String FIRST_USE = "common_is_first_use";
  private static final String CLEAR_WEBVIEW_CACHE = "common_is_clear_webview_cache";
  private static final String DEVICE_UNIQUE_ID = "common_device_unique_id";
  private static final String TOKEN = "common_token";
  private static final String HISTORY_USERNAME = "common_history_username";
  private static final String IS_GUEST = "common_is_guest";
  private static final String SEARCH_HISTORY = "common_search_history";
  private static final String OPEN_ID = "common_open_id";

  /**
   * Writes only when context, file and key are all non-null; otherwise the call is silently
   * ignored. apply updates the in-memory preferences at once and writes to disk in the background,
   * so a following getString sees the new value. Writing a null value removes the key, so the
   * matching getter then returns its default.
   */
  public static void putString(Context context, String file, String key, String value) {
    if (context != null && file != null && key != null) {
      SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE)
          .edit();
      editor.putString(key, value);
      editor.apply();
    }
  }

  /**
   * Returns the stored value, or def when the key is absent. When context, file or key is null it
   * returns an empty string instead of def, so a getter whose default is null can still yield "".
   */
  public static String getString(Context context, String file, String key, String def) {
    if (context != null && file != null && key != null) {
      SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
      return preferences.getString(key, def);
    }

    return "";
  }

  /**
   * Uses the same null guard and background apply as putString, for booleans.
   */
  public static void putBoolean(Context context, String file, String key, boolean value) {
    if (context != null && file != null && key != null) {
      SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE)
          .edit();
      editor.putBoolean(key, value);
      editor.apply();
    }
  }

  /**
   * Unlike getString, the null-argument path returns def, so isFirstUse answers true when context
   * is null.
   */
  public static boolean getBoolean(Context context, String file, String key,
      boolean def) {
    if (context != null && file != null && key != null) {
      SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
      return preferences.getBoolean(key, def);
    }

    return def;
  }

  /**
   * Stores the value as a primitive long, under the same null guard as the other writers.
   */
  public static void putLong(Context context, String file, String key, Long value) {
    if (context != null && file != null && key != null) {
      SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE)
          .edit();
      editor.putLong(key, value);
      editor.apply();
    }
  }

  /**
   * Returns the boxed stored value, or def when the key is absent or any argument is null.
   */
  public static Long getLong(Context context, String file, String key, Long def) {
    if (context != null && file != null && key != null) {
      SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
      return preferences.getLong(key, def);
    }

    return def;
  }

  /**
   * Kept in a separate "download_info" file rather than the user file; getDownloadId reads 0 when
   * nothing was saved.
   */
  public static void setDownloadId(Context context, long id) {
    putLong(context, "download_info", "download_id", id);
  }

  public static Long getDownloadId(Context context) {
    return getLong(context, "download_info", "download_id", 0L);
  }

  public static void setFirstUse(Context context, boolean value){
    putBoolean(context, USER_INFO, FIRST_USE, value);
  }

  /**
   * Defaults to true, so a fresh install counts as first use until setFirstUse(false) is called.
   */
  public static boolean isFirstUse(Context context){
    return getBoolean(context, USER_INFO, FIRST_USE, true);
  }

  public static void setClearWebviewCache(Context context, boolean value){
    putBoolean(context, USER_INFO, CLEAR_WEBVIEW_CACHE, value);
  }

  /**
   * Defaults to false when nothing has been stored.
   */
  public static boolean isClearWebviewCache(Context context){
    return getBoolean(context, USER_INFO, CLEAR_WEBVIEW_CACHE, false);
  }

  public static void setDeviceUniqueId(Context context, String value){
    putString(context, USER_INFO, DEVICE_UNIQUE_ID, value);
  }

  public static String getDeviceUniqueId(Context context){
    // Null when never saved, but an empty string if context is null, following getString.
    return getString(context, USER_INFO, DEVICE_UNIQUE_ID, null);
  }

  public static void setToken(Context context, String value){
    putString(context, USER_INFO, TOKEN, value);
  }

  public static String getToken(Context context){
    return getString(context, USER_INFO, TOKEN, null);
  }

  public static void setHistoryUsername(Context context, String value){
    putString(context, USER_INFO, HISTORY_USERNAME, value);
  }

  public static String getHistoryUsername(Context context){
    return getString(context, USER_INFO, HISTORY_USERNAME, "");
  }

  public static void setGuest(Context context, boolean value){
    putBoolean(context, USER_INFO, IS_GUEST, value);
  }

  /**
   * Defaults to true, so with nothing stored the user is treated as a guest.
   */
  public static boolean isGuest(Context context){
    return getBoolean(context, USER_INFO, IS_GUEST, true);
  }

  public static void setSearchHistory(Context context, String value){
    putString(context, USER_INFO, SEARCH_HISTORY, value);
  }

  public static String getSearchHistory(Context context){
    // Returns an empty string, not null, when nothing was saved.
    return getString(context, USER_INFO, SEARCH_HISTORY, "");
  }

  /**
   * 保存搜索历史（逗号分隔的关键词）
   */
  public static void saveSearchHistory(Context context, String value){
    setSearchHistory(context, value);
  }

  /**
   * This method and saveToken, setAuthToken, saveDeviceId, setPhone, setAccount, setCacheCleared
   * and saveDownloadId are aliases that forward to the setters above and share their keys.
   */
  public static void setFirstLaunch(Context context, boolean value){
    setFirstUse(context, value);
  }

  public static void saveToken(Context context, String value){
    setToken(context, value);
  }

  public static void setAuthToken(Context context, String value){
    setToken(context, value);
  }

  /**
   * Reads the open id with a null default; this class defines no setter for OPEN_ID.
   */
  public static String getOpenId(Context context){
    return getString(context, USER_INFO, OPEN_ID, null);
  }

  public static void saveDeviceId(Context context, String value){
    setDeviceUniqueId(context, value);
  }

  public static String getDeviceId(Context context){
    return getDeviceUniqueId(context);
  }

  /**
   * 登录所用的手机号，即历史用户名
   */
  public static void setPhone(Context context, String value){
    setHistoryUsername(context, value);
  }

  public static String getPhone(Context context){
    return getHistoryUsername(context);
  }

  /**
   * Writes the same key as setPhone, so whichever of the two is called last wins.
   */
  public static void setAccount(Context context, String value){
    setHistoryUsername(context, value);
  }

  /**
   * 退出登录：回到游客状态，清除登录凭证
   */
  public static void setLoggedOut(Context context, boolean value){
    // The guest flag is written first. Only when value is true is the token also cleared by
    // writing null, which removes the key so getToken returns null; passing false changes the
    // guest flag and leaves the token untouched.
    setGuest(context, value);
    if (value) {
      setToken(context, null);
    }
  }

  public static void setCacheCleared(Context context, boolean value){
    setClearWebviewCache(context, value);
  }

  public static void saveDownloadId(Context context, long id){
    setDownloadId(context, id);
  }
}
