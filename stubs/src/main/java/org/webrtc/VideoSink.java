package org.webrtc;

/**
 * Stand-in for the WebRTC fork shipped with the Qiniu RTC SDK: receives video frames.
 */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
