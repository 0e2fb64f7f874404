package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for the Meizu push SDK: the result of registering (no content is read by the app).
 */
public class RegisterStatus {
}
