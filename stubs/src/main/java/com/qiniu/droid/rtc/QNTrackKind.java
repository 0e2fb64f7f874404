package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: the kind of a published track.
 */
public enum QNTrackKind {
    AUDIO,
    VIDEO
}
