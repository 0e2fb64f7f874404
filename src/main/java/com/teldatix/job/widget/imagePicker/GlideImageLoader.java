package com.teldatix.job.widget.imagePicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads picker images with Glide. The path may be a local file or a URL of an image that was
 * uploaded earlier.
 */
public class GlideImageLoader implements ImagePicker.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
        // Grid cells pass their size and are filled; the preview passes 0 and shows the whole image.
        RequestOptions options;
        if (width > 0 && height > 0) {
            options = new RequestOptions().centerCrop().override(width, height);
        } else {
            options = new RequestOptions().fitCenter();
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
