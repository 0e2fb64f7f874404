package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: call statistics (the stand-in engine sends none).
 */
public class QNStatisticsReport {
}
