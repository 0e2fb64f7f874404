/*
 * Handles a tap on a push notification. It shows an empty TextView, reads a JSON payload from the
 * launching intent's data URI or, if that is empty, from its JMessageExtra extra, and parses
 * msg_id, rom_type, title, content and n_extras. It reports the open to JPush, then either starts
 * MainActivity with the payload's rtype or, when MainActivity is already live and an rtype was
 * found, passes that rtype to its openActivity, and finishes. With no payload, nothing is parsed,
 * reported or routed.
 */
package com.teldatix.job.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.teldatix.job.App;
import com.teldatix.job.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于接收点击通知栏事件的对应的Activity
 */


public class OpenClickActivity extends Activity {
    private static final String TAG = "JPUSH1";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mTextView = new TextView(this);
        this.setContentView(this.mTextView);
        this.handleOpenClick();
    }

    private void handleOpenClick() {
        // Stays empty when the intent has neither a data URI nor the extra, which skips everything
        // below.
        String data = "";
        Log.d(TAG, "用户点击打开了通知");
        if (this.getIntent().getData() != null) {
            data = this.getIntent().getData().toString();
        }

        // The extras bundle is read only when the URI gave nothing and the bundle exists, so a
        // non-empty data URI always wins.
        if (TextUtils.isEmpty(data) && this.getIntent().getExtras() != null) {
            data = this.getIntent().getExtras().getString("JMessageExtra");
        }

        Log.e(TAG, "msg content is " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                String msgId = json.optString("msg_id");
                // optInt yields 0 for a missing or non-numeric rom_type, which getPushSDKName
                // reports as jpush; this byte is what reportNotificationOpened receives below.
                byte platform = (byte) json.optInt("rom_type");
                String title = json.optString("n_title");
                String content = json.optString("n_content");
                String extras = json.optString("n_extras");
                StringBuilder sb = new StringBuilder();
                sb.append("msgId:").append(String.valueOf(msgId)).append("\n");
                sb.append("title:").append(String.valueOf(title)).append("\n");
                sb.append("content:").append(String.valueOf(content)).append("\n");
                sb.append("extras:").append(String.valueOf(extras)).append("\n");
                sb.append("platform:").append(this.getPushSDKName(platform));
                jPushEntity bean = new jPushEntity();
                // optString returns "" for a missing n_extras, and new JSONObject("") throws. In
                // that case no rtype is read, but the open is still reported and routed.
                JSONObject ex = null;
                try {
                    ex = new JSONObject(extras);
                } catch (JSONException e2) {
                    Log.e(TAG, "parse notification extras error");
                }

                if (ex != null && !ex.isNull("rtype")) {
                    bean.setRtype(ex.getString("rtype"));
                }

                Log.e("JPUSH1", "消息类型 Rtype==" + bean.getRtype());
                // Reported before routing, whatever rtype was found.
                JPushInterface.reportNotificationOpened(this, msgId, platform);
                // With no live MainActivity, it is started in a new task through the application
                // context, with the rtype for it to open. A running app without an rtype stays as
                // it is.
                if (MainActivity.instence == null) {
                    Log.e(TAG, "打开主页");
                    Intent i = new Intent(App.getContext(), MainActivity.class).putExtra("rtype", bean.getRtype());
                    // NEW_TASK is needed because the start goes through the application context,
                    // not this activity; CLEAR_TOP removes activities above an existing
                    // MainActivity in that task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    App.getContext().startActivity(i);

                } else if (bean.getRtype() != null) {
                    MainActivity.instence.openActivity(bean.getRtype());
                }
                // Reached after a successful parse. On a JSON error the catch closes the activity.
                this.finish();
            } catch (JSONException e1) {
                Log.e(TAG, "parse notification error");
                this.finish();
            }
        }

    }

    /**
     * Maps the rom_type code to a label; for example 3 gives meizu. Codes without a case, such as
     * 5, 6, 7 or negatives, keep the jpush default.
     */
    private String getPushSDKName(byte platform) {
        String name = "jpush";
        switch (platform) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 8:
                name = "fcm";
        }

        return name;
    }
}
