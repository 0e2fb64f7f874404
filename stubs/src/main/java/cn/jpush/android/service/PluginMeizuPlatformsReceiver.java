package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.CustomMessage;

/**
 * Stand-in for the JPush client SDK's Meizu channel plugin: a Meizu push receiver. A JPush custom
 * message that came over the Meizu channel (onMessage, the JSON text {"message": ..., "extra":
 * {...}}) is handed on to the app's JPush receiver as JPush does: the broadcast
 * "cn.jpush.android.intent.RECEIVE_MESSAGE" with a CustomMessage (see JPushMessageReceiver).
 * The other callbacks do nothing.
 */
public class PluginMeizuPlatformsReceiver extends MzPushMessageReceiver {
    @Override
    public void onMessage(Context context, String message) {
        CustomMessage m = new CustomMessage();
        try {
            JSONObject json = new JSONObject(message);
            m.message = json.optString("message");
            m.extra = json.has("extra") ? json.get("extra").toString() : "{}";
        } catch (JSONException e) {
            return;
        }
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(context.getPackageName()).putExtra("message", m));
    }
}
