package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: pixel format codes of preview frames.
 */
public class QNFourCC {
    /** 'N' 'V' '2' '1', little-endian. */
    public static final int FOURCC_NV21 = 0x3132564E;
}
