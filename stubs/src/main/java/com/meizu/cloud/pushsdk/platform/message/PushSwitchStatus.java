package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for the Meizu push SDK: the on/off state of push (no content is read by the app).
 */
public class PushSwitchStatus {
}
