/*
 * Receives camera frames as a VideoSink and hands them to the capture callback, optionally
 * replacing texture frames with filtered output first. onFrame sends frames flagged for the
 * callback to onPreviewFrame as NV21 data and routes texture frames through processTextureFrame.
 * The setting setter and the rendering thread share beautySetting through the volatile
 * beautySettingChanged flag, and callback is only replaced or invoked under callbackLock. a()
 * prepares the filter and reports capture start, b() reports stop, releases the frame buffer and
 * resets the tracked size, and c() permanently stops all frame handling.
 */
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
 * VideoSink that hands camera frames to the capture callback and, when beautyFilter is set, swaps
 * texture frames for the output written by beautyFilter into beautyFrameBuffer.
 */
public class aa implements VideoSink {
    /**
     * Size beautyFrameBuffer was last set to; b() zeroes it so the first texture frame after a
     * restart takes the resize branch again.
     */
    private int lastWidth;
    private int lastHeight;

    private final Context context;

    private QNCaptureVideoCallback callback;

    /**
     * Only assigned in a(); while null, texture frames pass through unchanged and only reach the
     * callback.
     */
    private com.qiniu.droid.beauty.b beautyFilter;

    /**
     * Set once by c(); from then on onFrame drops every frame.
     */
    private boolean disposed = false;

    /**
     * Guards callback so that its calls cannot overlap with replacing or clearing it.
     */
    private final Object callbackLock = new Object();

    /**
     * Written by the setter thread and read on the rendering thread only after
     * beautySettingChanged has been seen true.
     */
    private QNBeautySetting beautySetting;

    /**
     * Allocated at construction, sized lazily in processTextureFrame and released in b().
     */
    private GlTextureFrameBuffer beautyFrameBuffer = new GlTextureFrameBuffer(GLES20.GL_RGBA);

    private volatile boolean beautySettingChanged = false;

    public aa(Context context) {
        this.context = context;
    }

    /**
     * Only records the setting; it is applied on the next texture frame that has a filter. Two
     * calls before a frame apply only the second setting.
     */
    public void a(QNBeautySetting beautySetting) {
        Logging.d("RTCVideoProcessor", "setBeautySetting()");
        this.beautySetting = beautySetting;
        this.beautySettingChanged = true;
    }

    public void a() {
        if (com.qiniu.droid.rtc.h.h.a(true)) {
            Logging.i("RTCVideoProcessor", "using the built-in fb");
            beautyFilter = new com.qiniu.droid.beauty.b();
        }
        if (beautyFilter != null) {
            beautyFilter.a();
            beautyFilter.a(context.getApplicationContext(), com.qiniu.droid.rtc.h.i.c(context), 0);
            beautyFilter.a(!com.qiniu.droid.rtc.h.i.a(context));
            // Reads and discards the pending GL error flag so errors left by setup do not show up
            // in later checks.
            GLES20.glGetError();
        }
        // Start is reported after filter setup, under the lock so it cannot race with a callback
        // swap.
        synchronized (callbackLock) {
            if (callback != null) {
                callback.onCaptureStarted();
            }
        }
    }

    public void b() {
        synchronized (callbackLock) {
            if (callback != null) {
                callback.onCaptureStopped();
            }
        }
        if (beautyFilter != null) {
            beautyFilter.a();
            GLES20.glGetError();
        }
        // The frame buffer goes but beautyFilter stays, so a later a() reuses it unless a new one
        // is created there.
        beautyFrameBuffer.release();
        lastWidth = 0;
        lastHeight = 0;
    }

    public void a(QNCaptureVideoCallback callback) {
        Logging.d("RTCVideoProcessor", "setCameraVideoCallback()");
        synchronized (callbackLock) {
            this.callback = callback;
        }
    }

    /**
     * Repeated calls return early; filter and frame buffer are not released here, only the
     * callback is dropped.
     */
    public void c() {
        Logging.d("RTCVideoProcessor", "dispose()");
        if (disposed) {
            return;
        }
        disposed = true;
        synchronized (callbackLock) {
            callback = null;
        }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        if (disposed) {
            return;
        }
        if (videoFrame.isForCallback()) {
            synchronized (callbackLock) {
                if (callback != null) {
                    // Callback frames are assumed to carry an NV21Buffer; any other buffer type
                    // makes this cast throw ClassCastException.
                    NV21Buffer nv21Buffer = (NV21Buffer) videoFrame.getBuffer();
                    callback.onPreviewFrame(nv21Buffer.getData(),
                            nv21Buffer.getWidth(), nv21Buffer.getHeight(),
                            videoFrame.getRotation(), QNFourCC.FOURCC_NV21, videoFrame.getTimestampNs());
                }
            }
        } else if (videoFrame.getBuffer() instanceof VideoFrame.TextureBuffer) {
            // Read without the lock only to skip work when nothing would consume the frame;
            // processTextureFrame checks again.
            if (beautyFilter == null && callback == null) {
                return;
            }
            processTextureFrame(videoFrame);
        }
    }

    private void processTextureFrame(VideoFrame frame) {
        VideoFrame.TextureBuffer buffer = (VideoFrame.TextureBuffer) frame.getBuffer();
        int width = buffer.getWidth();
        int height = buffer.getHeight();
        int textureId = buffer.getTextureId();
        long timestampNs = frame.getTimestampNs();
        if (beautyFilter != null) {
            // Pending beauty settings are applied here, on the rendering thread.
            if (beautySettingChanged) {
                beautySettingChanged = false;
                applyBeautySetting(beautySetting);
            }
            // A size change resizes beautyFrameBuffer and re-runs beautyFilter.b once. For example,
            // going from 640x480 to 1280x720 triggers one resize, and later 1280x720 frames skip it.
            if (lastWidth != width || lastHeight != height) {
                lastWidth = width;
                lastHeight = height;
                beautyFrameBuffer.setSize(lastWidth, lastHeight);
                beautyFilter.b(context.getApplicationContext(), lastWidth, lastHeight);
                Logging.d("RTCVideoProcessor", "texture for beauty " + beautyFrameBuffer.getTextureId());
            }
            int beautyTextureId = beautyFrameBuffer.getTextureId();
            // A texture id of 0 leaves the frame as it came in.
            if (beautyTextureId != 0) {
                beautyFilter.b(textureId, width, height, beautyTextureId);
                // Rebinds the default framebuffer so later GL drawing on this thread does not land
                // in a framebuffer left bound.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glGetError();
                // The incoming buffer is changed in place, so the callback and any later sink see
                // the filtered RGB texture instead of the camera texture.
                buffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                buffer.setTextureId(beautyTextureId);
            }
        }
        if (callback != null) {
            synchronized (callbackLock) {
                // Checked again inside the lock because c() or the setter may have cleared
                // callback since the outer check.
                if (callback != null) {
                    callback.onRenderingFrame(buffer, timestampNs);
                }
            }
        }
    }

    /**
     * Disabled or null settings push all three values as 0. Whiten is capped at 1 then halved: 1.6
     * becomes 1.0 then 0.5, and 0.6 becomes 0.3. Redden and smooth are passed on unclamped.
     */
    private void applyBeautySetting(QNBeautySetting setting) {
        float whiten = 0.0f;
        float redden = 0.0f;
        float smooth = 0.0f;
        if (setting != null && setting.isEnabled()) {
            whiten = setting.getWhiten();
            whiten = (whiten > 1.0f) ? 1.0f : whiten;
            whiten /= 2.0f;
            redden = setting.getRedden();
            smooth = setting.getBeautyLevel();
        }
        beautyFilter.b(whiten);
        beautyFilter.c(redden);
        beautyFilter.a(smooth);
    }
}
