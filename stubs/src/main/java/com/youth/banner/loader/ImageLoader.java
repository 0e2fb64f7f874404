/*
 * Stand-in for the youth Banner library (com.youth.banner 1.x), which no registry serves. Written
 * from the app's callers: the base of the app's GlideBannerLoader, which draws one banner image
 * into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * @param path one entry of the list given to Banner.setImages
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
