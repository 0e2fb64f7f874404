package com.qiniu.droid.rtc.h;

import android.content.Context;

/**
 * Stand-in for internal helpers of the Qiniu RTC SDK, used by com.qiniu.droid.rtc.b.aa: the
 * beauty filter's resource folder and whether the device is a low-end one. The stand-in has no
 * filter resources.
 */
public class i {
    public static boolean a(Context context) {
        return false;
    }

    public static String c(Context context) {
        return "";
    }
}
