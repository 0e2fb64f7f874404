package com.meizu.cloud.pushsdk.handler;

/**
 * Stand-in for the Meizu push SDK: a pushed notification (no content is read by the app).
 */
public class MzPushMessage {
}
