package org.webrtc;

/**
 * Stand-in for the WebRTC fork shipped with the Qiniu RTC SDK: an offscreen GL texture. No GL
 * context exists here, so no texture is made: getTextureId() is 0 ("no output texture").
 */
public class GlTextureFrameBuffer {
    private final int pixelFormat;
    private int width;
    private int height;

    public GlTextureFrameBuffer(int pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getTextureId() {
        return 0;
    }

    public void release() {
        width = 0;
        height = 0;
    }
}
