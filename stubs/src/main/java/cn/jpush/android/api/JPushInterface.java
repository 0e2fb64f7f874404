package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the JPush client SDK's entry point. There is no push service: init does nothing,
 * and setAlias answers its callback with success (code 0, the alias, no tags) on the main thread.
 */
public class JPushInterface {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, Collections.<String>emptySet());
            }
        });
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
    }
}
