/*
 * Callback run when the user cancels the loading dialog.
 */
package com.teldatix.job.base;

/**
 * 加载框被取消时的回调
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
