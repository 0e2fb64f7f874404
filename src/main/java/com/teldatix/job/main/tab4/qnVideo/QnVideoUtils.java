/*
 * Opens the call screen that matches a call type. init first closes any open CallActivity. It then
 * starts QnVideoActivity for type 5 or QnAudioActivity for type 8, passing the room token, the
 * initiator flag, both user ids, and both nicknames and avatars as intent extras under the keys
 * QnVideoActivity reads. A launch is skipped when that activity's static instance is already set,
 * so a repeated call does not stack a second screen. Any other type only closes CallActivity.
 */
package com.teldatix.job.main.tab4.qnVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.teldatix.job.App;
import com.teldatix.job.main.tab4.videoChat.CallActivity;

//                                                  关于音视频通话的工具
public class QnVideoUtils {
    private static Handler mHandler;
    private static Runnable mRunnable;

    public static void init(Context context,
                            boolean isInitiator,
                            int send_user_id,
                            int receive_user_id,
                            String nickname,
                            String head_logo,
                            String nickname2,
                            String head_logo2,
                            String RoomToken,
                            int type) {
        // The open CallActivity is finished whether or not a call screen is launched afterwards.
        if (CallActivity.mCallActivity != null) {
            CallActivity.mCallActivity.finish();
        }

        if (type == 5) {
            if (QnVideoActivity.mQnVideoActivity == null) {
                Intent intent = new Intent(App.getContext(), QnVideoActivity.class);
                // The intent is built from the application context and started with NEW_TASK,
                // which lets the launch work even when the given context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("roomToken", RoomToken);
                intent.putExtra("isInitiator", isInitiator);
                intent.putExtra("send_user_id", send_user_id);
                intent.putExtra("receive_user_id", receive_user_id);
                intent.putExtra("nickname", nickname);
                intent.putExtra("head_logo", head_logo);
                intent.putExtra("nickname2", nickname2);
                intent.putExtra("head_logo2", head_logo2);
                context.startActivity(intent);
            }
        } else if (type == 8) {
            // This check relies on QnAudioActivity holding a static instance, the same way
            // QnVideoActivity does.
            if (QnAudioActivity.mQnAudioActivity == null) {
                Intent intent = new Intent(App.getContext(), QnAudioActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("roomToken", RoomToken);
                intent.putExtra("isInitiator", isInitiator);
                intent.putExtra("send_user_id", send_user_id);
                intent.putExtra("receive_user_id", receive_user_id);
                intent.putExtra("nickname", nickname);
                intent.putExtra("head_logo", head_logo);
                intent.putExtra("nickname2", nickname2);
                intent.putExtra("head_logo2", head_logo2);
                context.startActivity(intent);
            }
        }
    }
}
