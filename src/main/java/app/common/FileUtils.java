package app.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import b.h.a.e_2;
import b.j.b.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static f_2 gson = new f_2();

    public static AssetManager getAssets2(Context context) {
        return context.getResources().getAssets();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.i(trimOrEmpty(json), clazz);
        } catch (Exception e) {
            e_2.d("FileUtils", "getContent error message is " + e.getMessage());
        }
        return null;
    }
    public static String trimOrEmpty(String content) {
        return TextUtils.isEmpty(content) ? "" : content.trim();
    }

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


    public static b.j.b.o readAssetJson(Context context, String fileName) {
        try {
            InputStream inputStream = getAssets2(context).open(fileName);
            String result = new String(readStream(inputStream), StandardCharsets.UTF_8);
            return fromJson(result, b.j.b.o.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

   }
