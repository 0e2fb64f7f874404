package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the JPush client SDK: a notification. notificationExtras is a JSON object string.
 * Serializable, so it can travel as an Intent extra (see JPushMessageReceiver).
 */
public class NotificationMessage implements Serializable {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
