package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: the capture and encoding settings of an engine.
 */
public class QNRTCSetting {
    CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.FRONT;
    QNVideoFormat previewFormat;
    QNVideoFormat encodeFormat;
    int videoBitrate;
    boolean maintainResolution;
    boolean defaultAudioRouteToSpeakerphone;

    public QNRTCSetting setCameraID(CAMERA_FACING_ID cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public QNRTCSetting setVideoPreviewFormat(QNVideoFormat format) {
        this.previewFormat = format;
        return this;
    }

    public QNRTCSetting setVideoEncodeFormat(QNVideoFormat format) {
        this.encodeFormat = format;
        return this;
    }

    public QNRTCSetting setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
        return this;
    }

    public QNRTCSetting setMaintainResolution(boolean maintainResolution) {
        this.maintainResolution = maintainResolution;
        return this;
    }

    public QNRTCSetting setDefaultAudioRouteToSpeakerphone(boolean speakerphone) {
        this.defaultAudioRouteToSpeakerphone = speakerphone;
        return this;
    }

    public enum CAMERA_FACING_ID {
        BACK,
        FRONT
    }
}
