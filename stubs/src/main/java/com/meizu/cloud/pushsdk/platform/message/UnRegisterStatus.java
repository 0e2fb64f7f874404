package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for the Meizu push SDK: the result of unregistering (no content is read by the app).
 */
public class UnRegisterStatus {
}
