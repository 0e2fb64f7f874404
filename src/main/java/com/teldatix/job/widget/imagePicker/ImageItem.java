package com.teldatix.job.widget.imagePicker;

import java.io.Serializable;

/**
 * One picked image. It travels between the screens as a Serializable extra, so every field must
 * stay serialisable.
 */
public class ImageItem implements Serializable {

    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;         //图片的宽度
    public int height;        //图片的高度
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Two items are the same image when their paths are equal, so a list lookup finds an image
     * picked again from a new query.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return this.path != null && this.path.equalsIgnoreCase(item.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
