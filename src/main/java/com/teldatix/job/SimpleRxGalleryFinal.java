/*
 * Gives one shared instance through which activity results are forwarded for image picking;
 * callers reach it only through get(), since the constructor is private.
 */
package com.teldatix.job;

import android.content.Intent;

/**
 * 图片选择结果的转发入口。本类没有发起过选择时，收到的结果不作处理
 */
public class SimpleRxGalleryFinal {
    private static SimpleRxGalleryFinal sInstance;

    private SimpleRxGalleryFinal() {
    }

    /**
     * Lazily creates the instance; synchronized on the class so two threads cannot both create
     * one.
     */
    public static synchronized SimpleRxGalleryFinal get() {
        if (sInstance == null) {
            sInstance = new SimpleRxGalleryFinal();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
