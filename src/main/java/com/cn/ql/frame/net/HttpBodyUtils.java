/*
 * Builds OkHttp request bodies for multipart parts. Text is sent as UTF-8 plain text, with null
 * becoming an empty string, and files are sent as raw octet streams.
 */
package com.cn.ql.frame.net;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * multipart 请求体
 */
public class HttpBodyUtils {

    public static RequestBody getTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text == null ? "" : text);
    }

    public static RequestBody getFileBody(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    /**
     * 带文件名的 PartMap 键:name="key"; filename="文件名"
     */
    public static String getFileKey(String key, File file) {
        // For example, key "img" and file a.jpg give img"; filename="a.jpg. Once PartMap wraps the
        // key in quotes, this reads name="img"; filename="a.jpg".
        return key + "\"; filename=\"" + file.getName();
    }
}
