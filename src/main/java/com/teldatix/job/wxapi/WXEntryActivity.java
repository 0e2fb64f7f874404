/*
 * Entry activity that inherits all behaviour from the social SDK's callback activity.
 */
package com.teldatix.job.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
