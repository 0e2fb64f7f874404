/*
 * Loads each banner image with Glide and centre-crops it. The placeholder resource given to the
 * constructor is shown both while loading and if loading fails, and path goes to Glide unchanged.
 */
package com.teldatix.job.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用 Glide 加载
 */
public class GlideBannerLoader extends ImageLoader {
    private int mPlaceholder;

    public GlideBannerLoader(int placeholder) {
        mPlaceholder = placeholder;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(mPlaceholder).error(mPlaceholder).centerCrop())
                .into(imageView);
    }
}
