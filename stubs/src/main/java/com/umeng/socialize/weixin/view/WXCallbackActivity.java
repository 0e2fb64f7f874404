package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for the Umeng share SDK's WeChat callback screen: a plain Activity, since no WeChat
 * answer ever arrives here.
 */
public class WXCallbackActivity extends Activity {
}
