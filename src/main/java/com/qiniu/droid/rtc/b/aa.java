package com.qiniu.droid.rtc.b;

import android.content.Context;
import android.opengl.GLES20;

import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNCaptureVideoCallback;
import com.qiniu.droid.rtc.QNFourCC;

import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.Logging;
import org.webrtc.NV21Buffer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * VideoSink that hands camera frames to the capture callback and, when e is set, swaps texture
 * frames for the output written by e into h_2.
 */
public class aa implements VideoSink {
    private int f;
    private int g;

    private final Context a;

    private QNCaptureVideoCallback c;

    private com.qiniu.droid.beauty.b e;

    /**
     * Set once by c(); after that, every frame is dropped.
     */
    private boolean b = false;

    /**
     * Guards c so that callback calls cannot overlap with replacing or clearing it.
     */
    private final Object d = new Object();

    private QNBeautySetting i_2;

    private GlTextureFrameBuffer h_2 = new GlTextureFrameBuffer(GLES20.GL_RGBA);

    /**
     * Volatile because it is written by the caller of a(QNBeautySetting) and read on the frame
     * thread.
     */
    private volatile boolean j = false;

    public aa(Context context) {
        this.a = context;
    }

    public void a(QNBeautySetting beautySetting) {
        Logging.d("RTCVideoProcessor", "setBeautySetting()");
        this.i_2 = beautySetting;
        this.j = true;
    }

    public void a() {
        if (com.qiniu.droid.rtc.h.h.a(true)) {
            Logging.i("RTCVideoProcessor", "using the built-in fb");
            e = new com.qiniu.droid.beauty.b();
        }
        if (e != null) {
            e.a();
            e.a(a.getApplicationContext(), com.qiniu.droid.rtc.h.i.c(a), 0);
            e.a(!com.qiniu.droid.rtc.h.i.a(a));
            GLES20.glGetError();
        }
        synchronized (d) {
            if (c != null) {
                c.onCaptureStarted();
            }
        }
    }

    public void b() {
        synchronized (d) {
            if (c != null) {
                c.onCaptureStopped();
            }
        }
        if (e != null) {
            e.a();
            GLES20.glGetError();
        }
        h_2.release();
        f = 0;
        g = 0;
    }

    public void a(QNCaptureVideoCallback callback) {
        Logging.d("RTCVideoProcessor", "setCameraVideoCallback()");
        synchronized (d) {
            this.c = callback;
        }
    }

    public void c() {
        Logging.d("RTCVideoProcessor", "dispose()");
        // A second dispose is a no-op.
        if (b) {
            return;
        }
        b = true;
        synchronized (d) {
            c = null;
        }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        if (b) {
            return;
        }
        if (videoFrame.isForCallback()) {
            synchronized (d) {
                if (c != null) {
                    // Callback frames must carry an NV21Buffer, or this cast throws.
                    NV21Buffer javaI420Buffer = (NV21Buffer) videoFrame.getBuffer();
                    c.onPreviewFrame(javaI420Buffer.getData(),
                            javaI420Buffer.getWidth(), javaI420Buffer.getHeight(),
                            videoFrame.getRotation(), QNFourCC.FOURCC_NV21, videoFrame.getTimestampNs());
                }
            }
        } else if (videoFrame.getBuffer() instanceof VideoFrame.TextureBuffer) {
            if (e == null && c == null) {
                return;
            }
            a(videoFrame);
        }
    }

    private void a(VideoFrame frame) {
        VideoFrame.TextureBuffer buffer = (VideoFrame.TextureBuffer) frame.getBuffer();
        int width = buffer.getWidth();
        int height = buffer.getHeight();
        int textureId = buffer.getTextureId();
        long timestampNs = frame.getTimestampNs();
        if (e != null) {
            // Pending beauty settings are applied here, on the rendering thread.
            if (j) {
                j = false;
                b(i_2);
            }
            // A size change resizes h_2 and re-runs e.b once. For example, going from 640x480 to
            // 1280x720 triggers one resize, and later 1280x720 frames skip it.
            if (f != width || g != height) {
                f = width;
                g = height;
                h_2.setSize(f, g);
                e.b(a.getApplicationContext(), f, g);
                Logging.d("RTCVideoProcessor", "texture for beauty " + h_2.getTextureId());
            }
            int beautyTextureId = h_2.getTextureId();
            // A texture id of 0 means no output texture, so the frame passes through unchanged.
            if (beautyTextureId != 0) {
                e.b(textureId, width, height, beautyTextureId);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glGetError();
                // The buffer is changed in place, so onRenderingFrame receives the processed RGB
                // texture.
                buffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                buffer.setTextureId(beautyTextureId);
            }
        }
        // The unlocked check skips the lock when there is no callback. It is checked again under
        // the lock because c() may clear it meanwhile.
        if (c != null) {
            synchronized (d) {
                if (c != null) {
                    c.onRenderingFrame(buffer, timestampNs);
                }
            }
        }
    }

    private void b(QNBeautySetting setting) {
        float whiten = 0.0f;
        float redden = 0.0f;
        float smooth = 0.0f;
        // A null or disabled setting sends 0 for all three values.
        if (setting != null && setting.isEnabled()) {
            whiten = setting.getWhiten();
            // Whiten is clamped at 1.0 and then halved, so 1.4 becomes 0.5 and 0.6 becomes 0.3.
            // Negative values are not clamped.
            whiten = (whiten > 1.0f) ? 1.0f : whiten;
            whiten /= 2.0f;
            redden = setting.getRedden();
            smooth = setting.getBeautyLevel();
        }
        e.b(whiten);
        e.c(redden);
        e.a(smooth);
    }
}
