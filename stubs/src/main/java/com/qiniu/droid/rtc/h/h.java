package com.qiniu.droid.rtc.h;

/**
 * Stand-in for an internal check of the Qiniu RTC SDK, used by com.qiniu.droid.rtc.b.aa: whether
 * the built-in beauty filter is used. The stand-in has no filter, so the answer is always no.
 */
public class h {
    public static boolean a(boolean wanted) {
        return false;
    }
}
