package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the JPush client SDK's message receiver: a real BroadcastReceiver whose callbacks
 * do nothing unless overridden. onReceive hands a broadcast to a callback the way the push host
 * would:
 * <ul>
 * <li>action "cn.jpush.android.intent.RECEIVE_MESSAGE" with a CustomMessage (Serializable) in the
 * extra "message" → onMessage(context, message);</li>
 * <li>action "cn.jpush.android.intent.NOTIFICATION_OPENED" with a NotificationMessage
 * (Serializable) in the extra "message" → onNotifyMessageOpened(context, message).</li>
 * </ul>
 * Other broadcasts are ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Serializable message = intent.getSerializableExtra("message");
        if ("cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())
                && message instanceof CustomMessage) {
            onMessage(context, (CustomMessage) message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())
                && message instanceof NotificationMessage) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
