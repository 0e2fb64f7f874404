package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: told which camera is in use after a switch.
 */
public interface QNCameraSwitchResultCallback {
    void onCameraSwitchDone(boolean isFrontCamera);
}
