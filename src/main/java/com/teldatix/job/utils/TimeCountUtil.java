package com.teldatix.job.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时：倒计时期间按钮不可点，结束后恢复
 */
public class TimeCountUtil extends CountDownTimer {
    private Activity mActivity;
    private Button mButton;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        mActivity = activity;
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mButton.setClickable(false);
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mButton.setText("重新获取验证码");
        mButton.setClickable(true);
        mButton.setEnabled(true);
    }
}
