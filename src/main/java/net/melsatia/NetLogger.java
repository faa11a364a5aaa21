/*
 * Sends OkHttp log lines to logcat at info level and splits any message longer than 4000
 * characters into chunks.
 */
package net.melsatia;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (message.length() > 4000) {
            // 按4000字符分段输出，标签后缀为分段起始位置
            for (int start = 0; start < message.length(); start += 4000) {
                int max = start + 4000;
                if (max < message.length()) {
                    Log.i("NetLogger" + start, message.substring(start, max));
                } else {
                    Log.i("NetLogger" + start, message.substring(start));
                }
            }
        } else {
            Log.i("NetLogger", message);
        }
    }
}
