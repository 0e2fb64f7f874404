package com.qiniu.droid.rtc.model;

/**
 * Stand-in for the Qiniu RTC SDK: an audio output route (the stand-in engine reports no change).
 */
public class QNAudioDevice {
}
