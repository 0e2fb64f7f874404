package cn.jpush.android.service;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

/**
 * Stand-in for the JPush client SDK's Meizu channel plugin: a Meizu push receiver whose callbacks
 * do nothing, since no Meizu channel exists here.
 */
public class PluginMeizuPlatformsReceiver extends MzPushMessageReceiver {
}
