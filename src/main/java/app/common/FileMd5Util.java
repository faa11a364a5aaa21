/*
 * Computes MD5 digests as 32-character lowercase hex, either of a string's UTF-8 bytes or of a
 * file read in 8 KB chunks. Both paths get a new MessageDigest from digest() and format the result
 * with hex().
 */
package app.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class FileMd5Util {

    /**
     * @return 字符串 UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String md5(String content) {
        return hex(digest().digest(content.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * @return 文件内容的 MD5，32 位小写十六进制；文件不可读时为 null
     */
    public static String getFileMd5(File file) {
        MessageDigest digest = digest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at end of stream; each chunk feeds only its first
            // n bytes, so stale bytes left in the buffer are never hashed.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
        } catch (IOException e) {
            // A missing or unreadable file, or a failed read, makes the result null instead of a
            // partial digest.
            return null;
        }
        return hex(digest.digest());
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen in practice.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff keeps a negative byte from being sign-extended: byte -1 becomes
            // 255 and prints as "ff", and byte 10 prints as "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
