package com.qiniu.droid.rtc;

import org.webrtc.VideoFrame;

/**
 * Stand-in for the Qiniu RTC SDK: receives camera frames (used by com.qiniu.droid.rtc.b.aa).
 */
public interface QNCaptureVideoCallback {
    void onCaptureStarted();

    void onCaptureStopped();

    void onPreviewFrame(byte[] data, int width, int height, int rotation, int fourcc, long timestampNs);

    void onRenderingFrame(VideoFrame.TextureBuffer buffer, long timestampNs);
}
