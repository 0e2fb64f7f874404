/*
 * Stand-in for the youth Banner library (com.youth.banner 1.x), which no registry serves. Written
 * from the app's callers: the click callback of a banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index into the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
