package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: a video size and frame rate.
 */
public class QNVideoFormat {
    final int width;
    final int height;
    final int fps;

    public QNVideoFormat(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }
}
