/*
 * Loads local images and turns bitmaps or raw files into Base64 text. It returns null or ""
 * instead of throwing when the input is missing or cannot be read.
 */
package com.teldatix.job.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片工具：读取本地图片、转 Base64（不换行，无前缀）
 */
public class BitmapUtils {

    /**
     * 读取本地图片，文件不存在时返回 null
     */
    public static Bitmap getDiskBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        // decodeFile can still return null for a file that exists but is not a decodable image.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 图片压成 JPEG 后转 Base64，bitmap 为 null 时返回 ""
     */
    public static String getImageBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 90 out of 100; JPEG has no alpha channel, so transparent areas are lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 文件内容转 Base64，读取失败返回 ""
     */
    public static String fileToBase64(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Reads the whole file into memory in 8192-byte chunks before encoding, so memory use
            // grows with the file size.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An empty file also yields "", the same result as a missing file or a read failure.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", "fileToBase64: " + e);
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
