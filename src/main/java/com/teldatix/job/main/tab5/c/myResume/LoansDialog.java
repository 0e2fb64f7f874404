/*
 * Shows a notice after the resume's visibility has been switched. Its two text lines depend on
 * vstatus: "1" gives the opened wording, and any other value gives the closed wording. Its only
 * button passes the dialog and BUTTON_POSITIVE to a listener set beforehand.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;

public class LoansDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Must be non-null, since onCreate calls equals on it.
     */
    private String vstatus;

    private TextView mTvTitle1;
    private TextView mTvTitle2;

    private DialogInterface.OnClickListener knowButtonClickListener;

    public LoansDialog(Context context, String vstatus) {
        super(context, R.style.dialogStyles);
        this.context = context;
        this.vstatus = vstatus;
    }

    /**
     * 设置按钮监听接口方法
     */
    public void setKnowButtonClickListener(DialogInterface.OnClickListener knowButtonClickListener) {
        // Must be set before the button is pressed, because onClick calls it without a null check.
        this.knowButtonClickListener = knowButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loans);
        mTvTitle1 = (TextView) findViewById(R.id.mTvTitle1);
        mTvTitle2 = (TextView) findViewById(R.id.mTvTitle2);

        mTvTitle1.setText(vstatus.equals("1") ? "开启简历状态更新成功" : "关闭简历状态更新成功");
        mTvTitle2.setText(vstatus.equals("1") ? "现在您的简历可以被查看了" : "现在您的简历将不会显示");

        initListener();
    }

    private void initListener() {
        findViewById(R.id.mBtnKnow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnKnow:
                // The dialog does not dismiss itself here; closing it is left to the listener.
                knowButtonClickListener.onClick(LoansDialog.this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }

}
