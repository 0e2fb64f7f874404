package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: a track a user publishes in a room.
 */
public class QNTrackInfo {
    final String trackId;
    final String userId;
    final QNTrackKind kind;
    boolean muted;

    QNTrackInfo(String userId, QNTrackKind kind, boolean muted) {
        this.trackId = userId + "-" + kind.name().toLowerCase();
        this.userId = userId;
        this.kind = kind;
        this.muted = muted;
    }

    public QNTrackKind getTrackKind() {
        return kind;
    }

    @Override
    public String toString() {
        return "QNTrackInfo{trackId='" + trackId + "', kind=" + kind + ", muted=" + muted + "}";
    }
}
