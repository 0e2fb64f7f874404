/*
 * Relays every overridden Meizu push callback unchanged to one JPush plugin receiver. Meizu
 * registration results, messages, notification arrivals and clicks, subscription statuses and
 * notification-builder updates are therefore handled by the JPush library rather than here, and
 * the class holds no state beyond that delegate.
 */
package com.teldatix.job.server;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.PluginMeizuPlatformsReceiver;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MyMZPushReceiver extends MzPushMessageReceiver {
    /**
     * Created once per receiver instance and shared by all the callbacks below, so each forwarded
     * call reaches the same plugin object that earlier calls on this instance used.
     */
    final PluginMeizuPlatformsReceiver receiver = new PluginMeizuPlatformsReceiver();
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class's own onReceive is not called; the intent goes only to the plugin
        // receiver.
        receiver.onReceive(context, intent);
    }

    @Override
    public void onRegister(Context context, String pushid) {
        // The Meizu push id is handed to the plugin and nothing is stored locally.
        receiver.onRegister(context,pushid);
    }

    @Override
    public void onMessage(Context context, String message) {
        receiver.onMessage(context,message);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        receiver.onNotificationArrived(context, mzPushMessage);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        receiver.onNotificationClicked(context, mzPushMessage);
    }

    @Override
    public void onUnRegister(Context context, boolean success) {
        receiver.onUnRegister(context, success);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        receiver.onPushStatus(context, pushSwitchStatus);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        receiver.onRegisterStatus(context, registerStatus);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        receiver.onUnRegisterStatus(context, unRegisterStatus);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        receiver.onSubTagsStatus(context, subTagsStatus);
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        receiver.onSubAliasStatus(context, subAliasStatus);
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // This callback carries no Context, so only the builder is handed on.
        receiver.onUpdateNotificationBuilder(pushNotificationBuilder);
    }
}
