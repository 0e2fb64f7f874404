package org.webrtc;

/**
 * Stand-in for the WebRTC fork shipped with the Qiniu RTC SDK: one video frame. The fork adds
 * isForCallback() (frames meant for the capture callback carry an NV21Buffer) and lets a texture
 * buffer's type and texture id be changed in place.
 */
public class VideoFrame {
    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;
    private final boolean forCallback;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs, boolean forCallback) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
        this.forCallback = forCallback;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public boolean isForCallback() {
        return forCallback;
    }

    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    public interface TextureBuffer extends Buffer {
        int getTextureId();

        void setType(Type type);

        void setTextureId(int textureId);

        enum Type {
            OES,
            RGB
        }
    }
}
