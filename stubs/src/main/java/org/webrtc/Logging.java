package org.webrtc;

import android.util.Log;

/**
 * Stand-in for the WebRTC fork shipped with the Qiniu RTC SDK: its log helper, writing to
 * android.util.Log.
 */
public class Logging {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
