/*
 * Modal two-button dialog that reports the user's choice through two optional callbacks. The
 * dismiss button runs CancleListener but leaves the dialog open, so that callback must close it if
 * needed. The submit button runs ClickListener and then dismisses the dialog.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.teldatix.job.R;

public class ChangeReportDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ClickListener mClickListener;
    private CancleListener mCancleListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setCancleListener(CancleListener cancleListener) {
        mCancleListener = cancleListener;
    }

    public ChangeReportDialog(Context context) {
        super(context, R.style.dialogStyles);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_report);

        init();
    }

    private void init() {

        // Neither the back key nor a touch outside can cancel the dialog, so the two buttons are
        // the only way out.
        setCancelable(false);

        this.findViewById(R.id.mTvDismiss).setOnClickListener(this);
        this.findViewById(R.id.mTvSubmit).setOnClickListener(this);
    }

    /**
     * Both listeners are checked for null, so the dialog still works when none are set. Only the
     * two button ids are registered with this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvDismiss:
                if (mCancleListener != null) {
                    mCancleListener.onClick();
                }
                break;

            case R.id.mTvSubmit:
                if (mClickListener != null) {
                    mClickListener.onClick();
                }
                dismiss();
                break;
        }
    }

    public interface ClickListener {
        void onClick();
    }

    public interface CancleListener {
        void onClick();
    }
}
