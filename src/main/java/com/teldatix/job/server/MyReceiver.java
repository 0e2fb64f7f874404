/*
 * Receives JPush broadcasts, logs each one with its extras expanded by printBundle, and branches
 * on the intent action. Registration, rich-push callback and connection-change actions are only
 * logged. Custom-message and notification-received actions both go to processCustomMessage, which
 * reads the alert text and the JSON in the EXTRA key into a jPushEntity only while
 * MainActivity.instence is set. A notification-opened action parses selected EXTRA fields into
 * local strings and switches on rtype, and unknown actions are logged as unhandled.
 */
package com.teldatix.job.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.teldatix.job.MainActivity;
import com.teldatix.job.utils.ToastUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPUSH";

    /**
     * Dispatches JPush broadcasts by action string. The outer catch logs every exception, so a
     * failure in any branch ends handling of that broadcast without a crash.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The constant-first equals keeps a null action from throwing; such an intent falls
            // through to the unhandled branch.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the key is absent, so a missing id is logged as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Notification arrival takes the same path as a custom message, so both fill a
                // jPushEntity from the same bundle keys.
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
//点击消息后的操作
                Log.e("mmmmmm","点击消息");
                String jPushExtra = bundle.getString("cn.jpush.android.EXTRA");
                // Defaults to an empty string rather than null, because a switch on a null String
                // throws NullPointerException; with no rtype key the switch matches no case.
                String rtype="";
                try {
                    JSONObject ex = new JSONObject(jPushExtra);
                    // isNull is true both for a missing key and for an explicit JSON null, so
                    // either leaves the field at its empty default.
                    if (!ex.isNull("rtype")) {
                        rtype=ex.getString("rtype");
                    }
                    String to_user_id="";
                    if (!ex.isNull("to_user_id")) {
                        to_user_id=ex.getString("to_user_id");
                    }
                    String to_nick_name="";
                    if (!ex.isNull("to_nick_name")) {
                        to_nick_name=ex.getString("to_nick_name");
                    }
                    String to_user_head="";
                    if (!ex.isNull("to_user_head")) {
                        to_user_head=ex.getString("to_user_head");
                    }
                    String lamp_num="";
                    if (!ex.isNull("lamp_num")) {
                        lamp_num=ex.getString("lamp_num");
                    }
                    switch (rtype) {
                        case "1":

                            break;
                        case "2":
                            break;
                        case "3":

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent, so a broadcast without the flag is
                // logged as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key. The notification id and the connection flag are read
        // with typed getters, and EXTRA is expanded into one line per JSON field, e.g.
        // {"rtype":"1"} gives "key:cn.jpush.android.EXTRA, value: [rtype - 1]". Every other key is
        // printed through Bundle.get and string concatenation.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line; continue skips the JSON parse and moves
                // to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA is logged and adds no lines, but keys after it are still
                    // printed.
                    Logger.e(TAG, "Get message extra JSON error!");

                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // Nothing is parsed unless MainActivity.instence is non-null; otherwise the message is
        // dropped here.
        if (MainActivity.instence != null) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String jPushExtra = bundle.getString("cn.jpush.android.EXTRA");
            jPushEntity ent = new jPushEntity();
            // Content is the alert text from the bundle; the other fields come from the EXTRA
            // JSON, each set only when present and not JSON null.
            ent.setContent(content);
            try {
                JSONObject ex = new JSONObject(jPushExtra);
                if (!ex.isNull("rtype")) {
                    ent.setRtype(ex.getString("rtype"));
                }
                if (!ex.isNull("title")) {
                    ent.setTitle(ex.getString("title"));
                }
                if (!ex.isNull("msg_id")) {
                    ent.setMsg_id(ex.getString("msg_id"));
                }
                if (!ex.isNull("url")) {
                    ent.setUrl(ex.getString("url"));
                }
            } catch (JSONException e) {
                // A parse error is reported through ToastUtil; fields set before the failing read
                // stay on the entity.
                ToastUtil.showShortToast(e.getMessage());
            }
        }
    }
}
