/*
 * Reads an asset file into bytes, decodes it as UTF-8 and parses it into a JsonObject with one
 * shared Gson instance. Read and parse failures are caught and logged or printed, and the caller
 * gets null instead of an exception.
 */
package app.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static Gson gson = new Gson();

    public static AssetManager getAssets(Context context) {
        return context.getResources().getAssets();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Input is trimmed first, and null or empty input becomes "", which Gson parses to
            // null. Malformed JSON is logged and also yields null.
            return gson.fromJson(trimOrEmpty(json), clazz);
        } catch (Exception e) {
            Logger.e("FileUtils", "getContent error message is " + e.getMessage());
        }
        return null;
    }
    public static String trimOrEmpty(String content) {
        return TextUtils.isEmpty(content) ? "" : content.trim();
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams. On an
     * IOException the partial data is dropped and null is returned.
     */
    public static byte[] readStream(InputStream inputStream) {
        byte[] buffer = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
            byte[] b = new byte[1024];
            int n;
            while ((n = inputStream.read(b)) >= 0) {
                outputStream.write(b, 0, n);
            }
            buffer = outputStream.toByteArray();
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    public static JsonObject readAssetJson(Context context, String fileName) {
        try {
            InputStream inputStream = getAssets(context).open(fileName);
            String result = new String(readStream(inputStream), StandardCharsets.UTF_8);
            // Returns null if the asset cannot be opened or the text is not a JSON object.
            return fromJson(result, JsonObject.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

   }
