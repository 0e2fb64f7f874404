/*
 * Receives JPush callbacks through JPushMessageReceiver. Custom messages go to
 * processCustomMessage, which reads the message extra JSON into a jPushEntity. An rtype of 100 is
 * treated as a call request whose user ids are written to static fields in Constants and passed to
 * MainActivity.onRequestCall; any other rtype goes to MainActivity.openActivity, and both
 * MainActivity calls happen only while MainActivity.instence is set. Notification opens parse the
 * notification extras in a similar way, onCommandResult logs a vendor push token, and the
 * remaining callbacks only log or call the superclass.
 */
package com.teldatix.job.server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.teldatix.job.App;
import com.teldatix.job.Constants;
import com.teldatix.job.MainActivity;
import com.teldatix.job.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承JPushMessageReceiver， 重写各种方法以集成各种功能
 */


public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPUSH";

    /**
     * Public no-argument constructor, the form Android uses to create receiver instances.
     */
    public PushMessageReceiver() {
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        this.processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        // The Throwable catch swallows any failure in this handler, so nothing from a malformed
        // payload leaves the callback.
        try {
            String extras = notificationMessage.notificationExtras;

            // TextUtils.isEmpty covers both null and empty extras, and either skips parsing
            // entirely.
            if (!TextUtils.isEmpty(extras)) {
                jPushEntity ent = new jPushEntity();
                try {
                    JSONObject ex = new JSONObject(extras);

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
                } catch (JSONException e1) {
                    // After a parse error, execution still reaches the rtype check below with
                    // whatever fields were set.
                    ToastUtil.showShortToast(e1.getMessage());
                }

                if (ent.getRtype().equals("1")) {
                    ;
                } else if (ent.getRtype().equals("2")) {
                    ;
                }
            }
        } catch (Throwable e1) {
            ;
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // Holds the action extra of the tapped button; null is tested first so the equals calls
        // below never run on null.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
        } else if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("onCommandResult", "[onCommandResult] " + cmdMessage);
        // Only command 10000 with a non-null extra bundle is inspected; any other command result
        // is just logged.
        if (cmdMessage != null && cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
            String token = cmdMessage.extra.getString("token");
            String platform;
            // getInt returns 0 for a missing platform key, which lands in default as unkown, as
            // does 7; for example code 8 maps to FCM.
            switch (cmdMessage.extra.getInt("platform")) {
                case 1:
                    platform = "小米";
                    break;
                case 2:
                    platform = "华为";
                    break;
                case 3:
                    platform = "魅族";
                    break;
                case 4:
                    platform = "OPPO";
                    break;
                case 5:
                    platform = "VIVO";
                    break;
                case 6:
                    platform = "ASUS";
                    break;
                case 7:
                default:
                    platform = "unkown";
                    break;
                case 8:
                    platform = "FCM";
            }

            Log.e("onCommandResult", "获取到 " + platform + " 的token:" + token);
        }

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // These four result callbacks add nothing to the superclass behaviour.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
        String content = customMessage.message;
        String jPushExtra = customMessage.extra;
        jPushEntity ent = new jPushEntity();

        try {
            // Fields are copied only when their key is present and not JSON null; a parse error is
            // reported through ToastUtil and the dispatch below still runs on a partly filled
            // entity.
            JSONObject ex = new JSONObject(jPushExtra);

            if (!ex.isNull("rtype")) {
                ent.setRtype(ex.getString("rtype"));
            }

            if (!ex.isNull("token")) {
                ent.setToken(ex.getString("token"));
            }
            if (!ex.isNull("send_user_id")) {
                ent.setSend_user_id(ex.getString("send_user_id"));
            }
            if (!ex.isNull("head_logo")) {
                ent.setHead_logo(ex.getString("head_logo"));
            }
            if (!ex.isNull("nickname")) {
                ent.setNickname(ex.getString("nickname"));
            }
            if (!ex.isNull("receive_user_id")) {
                ent.setReceive_user_id(ex.getString("receive_user_id"));
            }
            if (!ex.isNull("contents")) {
                ent.setContents(ex.getString("contents"));
            }
            if (!ex.isNull("message_type")) {
                ent.setMessage_type(ex.getString("message_type"));
            }

        } catch (JSONException e) {
            ToastUtil.showShortToast(e.getMessage());
        }

        Log.e(TAG, "收到的消息类型--" + ent.getRtype());
        // TextUtils.equals is null-safe, so a message without rtype goes to the else branch
        // instead of throwing.
        if (TextUtils.equals(ent.getRtype(), "100")) {
            // Each id must be a numeric string: Integer.valueOf and parseInt throw
            // NumberFormatException on null or non-numeric text, and nothing here catches it.
            int user_id = Integer.valueOf(App.getUser_id());
            int send_user_id = Integer.parseInt(ent.getSend_user_id());
            int receive_user_id = Integer.parseInt(ent.getReceive_user_id());
            String message_type = ent.getMessage_type();
            // The sender's id doubles as the room id. isInitiator is true only when this user sent
            // the request: sender 7 with current user 7 gives true, with current user 9 gives
            // false.
            Constants.roomId = send_user_id;
            Constants.isInitiator = send_user_id == user_id;
            Constants.send_user_id = send_user_id;
            Constants.receive_user_id = receive_user_id;
            Constants.message_type = message_type;
            // The Constants values are written whether or not MainActivity is live; only the
            // onRequestCall hand-off depends on it.
            if (MainActivity.instence != null) {
                MainActivity.instence.onRequestCall(send_user_id, user_id, receive_user_id, ent.getNickname(), ent.getHead_logo(), message_type);
            }

        } else {
            if (MainActivity.instence != null) {
                // Every rtype other than 100, including null, is handed to openActivity unchanged.
                MainActivity.instence.openActivity(ent.getRtype());
            }

        }
    }
}
