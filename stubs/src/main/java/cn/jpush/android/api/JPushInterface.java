package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

/**
 * Stand-in for the JPush client SDK's entry point. init does nothing, and setAlias answers its
 * callback with success (code 0, the alias, no tags) on the main thread. The push connection: once
 * an alias is set, the pushes the server (the system property api.host) keeps for the alias are
 * pulled from api.host/push/&lt;alias&gt; (a JSON array of {"message", "extra"}) every 300 ms, and each
 * is handed to the app's receivers as the push host does: the broadcast
 * "cn.jpush.android.intent.RECEIVE_MESSAGE" with a CustomMessage (see JPushMessageReceiver).
 */
public class JPushInterface {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static volatile Context sContext;
    private static volatile String sAlias;
    private static Thread sConnection;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        sContext = context.getApplicationContext();
        sAlias = alias;
        if (sConnection == null && System.getProperty("api.host") != null) {
            sConnection = new Thread(new Runnable() {
                @Override
                public void run() {
                    receive();
                }
            }, "jpush");
            sConnection.setDaemon(true);
            sConnection.start();
        }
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

    private static void receive() {
        while (true) {
            try {
                Thread.sleep(300);
                JSONArray pushes;
                try (InputStream in = new URL(System.getProperty("api.host") + "/push/" + sAlias).openStream();
                     Scanner s = new Scanner(in, "UTF-8")) {
                    pushes = new JSONArray(s.useDelimiter("\\A").next());
                }
                for (int i = 0; i < pushes.length(); i++) {
                    JSONObject push = pushes.getJSONObject(i);
                    final CustomMessage m = new CustomMessage();
                    m.message = push.optString("message");
                    m.extra = push.get("extra").toString();
                    final Context context = sContext;
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                                    .setPackage(context.getPackageName()).putExtra("message", m));
                        }
                    });
                }
            } catch (Exception e) {
                // the server is not reachable now: the next pull tries again
            }
        }
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
    }
}
