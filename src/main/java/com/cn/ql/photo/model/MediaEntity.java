/*
 * Serializable holder for one image path, read by BigImageFragment through getLocalPath.
 */
package com.cn.ql.photo.model;

import java.io.Serializable;

/** 一张图片, localPath 可为本地路径或网址 */
public class MediaEntity implements Serializable {
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
