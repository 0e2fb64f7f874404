package com.meizu.cloud.pushsdk.notification;

/**
 * Stand-in for the Meizu push SDK: the notification style of pushed notifications (no content is read by the app).
 */
public class PushNotificationBuilder {
}
