/*
 * Serializable image list passed to BigImageFragment as its data argument. It starts empty, and
 * setImages may set it to null.
 */
package com.cn.ql.photo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaFolder implements Serializable {
    private List<MediaEntity> images = new ArrayList<>();

    public List<MediaEntity> getImages() {
        return images;
    }

    public void setImages(List<MediaEntity> images) {
        this.images = images;
    }
}
