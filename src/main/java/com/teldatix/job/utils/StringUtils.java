package com.teldatix.job.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 字符串工具：请求签名、MD5、Base64
 */
public class StringUtils {

    /**
     * 参数按名称排序后拼成 name=value&name=value
     */
    public static String getSing(List<NameValuePair> params) {
        List<NameValuePair> list = new ArrayList<>();
        if (params != null) {
            list.addAll(params);
        }
        Collections.sort(list, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair o1, NameValuePair o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("&");
            }
            String value = list.get(i).getValue();
            sb.append(list.get(i).getName()).append("=").append(value == null ? "" : value);
        }
        return sb.toString();
    }

    /**
     * 32 位小写 MD5
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 文件内容转 Base64（不换行）
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < buffer.length && (read = inputStream.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += read;
            }
            return Base64.encodeToString(buffer, 0, offset, Base64.NO_WRAP);
        } finally {
            inputStream.close();
        }
    }
}
