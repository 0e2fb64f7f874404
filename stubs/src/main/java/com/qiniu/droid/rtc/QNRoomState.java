package com.qiniu.droid.rtc;

/**
 * Stand-in for the Qiniu RTC SDK: the state of an engine's room connection.
 */
public enum QNRoomState {
    IDLE,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    RECONNECTED
}
