/*
 * Shows and hides one loading dialog in response to Handler messages. SHOW_PROGRESS_DIALOG builds
 * and shows the dialog if none exists, and DISMISS_PROGRESS_DIALOG dismisses it and clears the
 * reference so a later SHOW builds a fresh one. The dialog is built lazily from the context, title
 * and cancelable flag fixed at construction. When cancelable, a user cancel is passed on to the
 * ProgressCancelListener. The implicit no-argument Handler constructor binds this handler to the
 * Looper of the thread that creates it, so messages are handled on that thread.
 */
package com.teldatix.job.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 带有进度条dialog的handler
 **/

public class ProgressDialogHandler extends Handler {
    private Context context;
    private LoadingDialog mLoadingDialog;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;
    /**
     * Default dialog text for the two shorter constructors; only the four-argument constructor
     * replaces it.
     */
    private String title = "正在加载...";

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;



    /**
     * Leaves the listener null and cancelable false, so the dialog cannot be cancelled and no
     * cancel callback is registered.
     */
    public ProgressDialogHandler(Context context) {
        this.context = context;
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable, String title) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
        this.title = title;
    }

    /**
     * Builds and shows a dialog only when none exists, so a second SHOW while one is up does
     * nothing. The dialog text is taken from the title field.
     */
    private void initProgressDialog() {
        if (mLoadingDialog == null) {

            mLoadingDialog = new LoadingDialog.Builder(context)
                    .setMessage(title)
                    .setCancelable(cancelable)
                    .create();
            // The listener is only read inside this branch, so a handler built with cancelable
            // false never touches mProgressCancelListener.
            if (cancelable) {
                //dialog被取消时通知监听者
                mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });

            }

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }

        }
    }

    private void dismissProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Clearing the reference lets the next SHOW message build a new dialog; a DISMISS that
            // arrives while no dialog exists does nothing.
            mLoadingDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose what is neither constant fall through the switch and are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
