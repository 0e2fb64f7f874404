package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the JPush client SDK: a custom (in-app) message. extra is a JSON object string.
 * Serializable, so it can travel as an Intent extra (see JPushMessageReceiver).
 */
public class CustomMessage implements Serializable {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
