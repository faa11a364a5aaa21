/*
 * Keeps a random identifier for each install in two places: AccountStorage and a file under a
 * cache/devices directory. getDeviceId prefers the file copy when both storage permissions are
 * granted and otherwise uses the AccountStorage copy. It generates a new UUID only when neither
 * yields one, and then writes that UUID to both. getDeviceIdFile picks the directory for both
 * reading and saving, so the file's location depends on the permissions and storage state at the
 * time of each call.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import androidx.core.content.ContextCompat;

import app.common.AccountStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdUtil {

    private static final String DEVICE_FILE_NAME = ".DEVICES_rz3CeC0";



    public static String getDeviceId(Context context) {
        //有读写本地文件权限时，优先读取文件里保存的uuid
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,  Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String deviceId
                    = readDeviceId(context);

            // An empty or unreadable file falls through to AccountStorage.
            if (deviceId != null && !deviceId.isEmpty()) return deviceId;
        }

        String deviceId = AccountStorage.getDeviceId(context);
        if (deviceId == null || deviceId.isEmpty()) {
            // A new UUID is created only when AccountStorage has none. It is saved to both stores
            // so later reads through either path agree.
            deviceId = UUID.randomUUID().toString();
            AccountStorage.saveDeviceId(context, deviceId);
            saveDeviceId(context, deviceId);
        }

        return deviceId;
    }

    public static File getDeviceIdFile(Context context) {
        File deviceFileDirectory;
        // External storage is used only when both permissions are granted and the media is
        // mounted; otherwise the app's internal files directory is used. Returns null if the
        // directory cannot be created.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,  Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deviceFileDirectory = new File(Environment.getExternalStorageDirectory(), "cache/devices");
        } else {
            deviceFileDirectory = new File(context.getFilesDir(), "cache/devices");
        }
        if (!deviceFileDirectory.exists()) {
            if (!deviceFileDirectory.mkdirs()) {
                return null;
            }
        }
        return new File(deviceFileDirectory, DEVICE_FILE_NAME);
    }

    public static String readDeviceId(Context context) {
        File idFile = getDeviceIdFile(context);
        if (idFile == null) return null;
        StringBuilder result = new StringBuilder();
        try {
            FileInputStream in = new FileInputStream(idFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            int readChar;
            // Reads the whole file as UTF-8, one char at a time; an empty file gives an empty
            // string.
            while ((readChar = reader.read()) > -1) {
                result.append((char)readChar);
            }
            reader.close();
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveDeviceId(Context context, String deviceId) {
        File idFile = getDeviceIdFile(context);
        if (idFile == null) return;
        try {
            // Overwrites any existing file with the new identifier.
            FileOutputStream out = new FileOutputStream(idFile);
            Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
            writer.write(deviceId);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
