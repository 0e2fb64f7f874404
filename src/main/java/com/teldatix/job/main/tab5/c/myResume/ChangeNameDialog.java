/*
 * Shows a name-editing dialog filled with a starting name. On submit it passes the edited text to
 * a ClickListener and closes. The dismiss button signals a CancleListener instead. Either listener
 * may be left unset; a null listener is skipped.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.teldatix.job.R;
import com.teldatix.job.utils.ToastUtil;

/**
 * 自定义dialog
 */
public class ChangeNameDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private EditText mEtName;
    private String name;

    public interface ClickListener {
        void onClick(String name);
    }

    public interface CancleListener {
        void onClick();
    }

    private ClickListener mClickListener;
    private CancleListener mCancleListener;

    /**
     * Only stores the starting name; it is written into the text field in init(), after onCreate
     * has inflated the layout.
     */
    public ChangeNameDialog(Context context, String name) {
        super(context, R.style.dialogStyles);
        this.mContext = context;
        this.name = name;
    }

    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public void setCancleListener(CancleListener mCancleListener) {
        this.mCancleListener = mCancleListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_changename);
        init();
    }

    private void init() {
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // only ways out.
        setCancelable(false);

        mEtName = findViewById(R.id.mEtPassword);
        mEtName.setText(name);

        findViewById(R.id.mTvDismiss).setOnClickListener(this);
        findViewById(R.id.mTvSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike the submit branch, this one does not call dismiss(), so the dialog stays open
            // unless something else closes it.
            case R.id.mTvDismiss:
                if (mCancleListener != null) {
                    mCancleListener.onClick();
                }
                break;
            case R.id.mTvSubmit:
                String name = mEtName.getText().toString();
                // An empty entry shows a toast and returns early: the listener is not called and
                // the dialog stays open.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请输入姓名");
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.onClick(name);
                }
                dismiss();
                break;
        }
    }
}
