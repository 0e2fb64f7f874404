/*
 * Non-cancelable dialog that asks for an email address and reports the choice through two optional
 * callbacks. The layout and button wiring are set up in onCreate, so the views exist only once the
 * dialog has been shown. The dismiss button runs the cancel callback and then closes. The submit
 * button reads the text field; when it is empty it shows a toast and stays open, otherwise it
 * passes the text to the click callback and closes.
 */
package com.teldatix.job.main.tab5.c.myInsurance.electronic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.teldatix.job.R;
import com.teldatix.job.utils.ToastUtil;

public class DownloadDialog extends Dialog implements View.OnClickListener {

    private ClickListener mClickListener;

    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    private CancleListener mCancleListener;

    public void setCancleListener(CancleListener mCancleListener) {
        this.mCancleListener = mCancleListener;
    }

    private EditText mEtEmail;
    /**
     * Holds the text from the last submit tap; it starts empty and is overwritten on every tap.
     */
    private String email = "";
    private Context mContext;

    public DownloadDialog(Context context) {
        super(context, R.style.dialogStyles);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        init();
    }

    private void init() {
        // The back key and taps outside cannot close the dialog, so only the two buttons end it.
        setCancelable(false);
        mEtEmail = findViewById(R.id.mEtEmail);
        findViewById(R.id.mTvDismiss).setOnClickListener(this);
        findViewById(R.id.mTvSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvDismiss:
                if (null != mCancleListener) {
                    mCancleListener.onClick();
                }
                dismiss();
                break;
            case R.id.mTvSubmit:
                email = mEtEmail.getText().toString();
                // TextUtils.isEmpty rejects only a zero-length string, so whitespace-only input is
                // passed on.
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.showShortToast("请输入电子邮箱地址");
                    // Returning instead of breaking skips the dismiss below, so the user can
                    // correct the address.
                    return;
                }


                if (null != mClickListener) {
                    mClickListener.onClick(email);
                }
                // Runs after the callback, so a callback that already dismissed the dialog, as
                // ElectronicActivity's does, leads to a second dismiss call.
                dismiss();
                break;
        }
    }

    public interface ClickListener {
        void onClick(String email);
    }

    public interface CancleListener {
        void onClick();
    }

}
