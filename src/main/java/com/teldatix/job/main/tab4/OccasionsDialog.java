/*
 * Shows a dialog in the dialogStyles theme with the remaining time, passed in as video_time and
 * labelled in seconds, plus a pay button. The button forwards to the listener set through
 * setToPayTimeClickListener with which = -1, the value of DialogInterface.BUTTON_POSITIVE, so that
 * listener has to be set before the button is pressed.
 */
package com.teldatix.job.main.tab4;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;

public class OccasionsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String video_time;
    private TextView mTvResidue;
    private DialogInterface.OnClickListener toPayTimeClickListener;


    public OccasionsDialog(Context context, String video_time) {
        super(context, R.style.dialogStyles);
        this.context = context;
        this.video_time=video_time;
    }

    public void setToPayTimeClickListener(DialogInterface.OnClickListener toPayTimeClickListener) {
        this.toPayTimeClickListener = toPayTimeClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_occasions);

        mTvResidue = findViewById(R.id.mTvResidue);
        // video_time is shown exactly as given, with no formatting, between the label and the
        // seconds unit.
        mTvResidue.setText("剩余时长："+video_time+"秒");

        initListener();
    }


    private void initListener() {
        findViewById(R.id.mBtnPay).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mBtnPay:
                toPayTimeClickListener.onClick(OccasionsDialog.this, -1);
                break;
        }

    }

}
