/*
 * Adapts an RxJava Observer to an ObserverResponseListener, optionally pairing the subscription
 * with a loading dialog driven by ProgressDialogHandler messages. onSubscribe stores the
 * Disposable and posts SHOW. onComplete or onError posts DISMISS and drops the handler, so at most
 * one DISMISS is sent. A user cancel on the dialog comes back through onCancelProgress, which
 * disposes the stored subscription. onError passes the error on, then picks a short toast from the
 * exception type.
 */
package com.teldatix.job.base;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.teldatix.job.utils.LogUtils;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * des:观察者基类，处理各种错误，加载
 **/

public class ProgressObserver<T> implements Observer<T>, ProgressCancelListener {
    private static final String TAG = "ProgressObserver____ ";
    private ObserverResponseListener listener;
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Set in onSubscribe before SHOW is posted, so the dialog that can trigger onCancelProgress
     * only appears once this is set.
     */
    private Disposable d;

    /**
     * With show false no handler is made, so every show and dismiss call becomes a no-op and
     * cancel and title are unused.
     */
    public ProgressObserver(Context context, ObserverResponseListener listener, boolean show, boolean cancel, String title) {
        this.listener = listener;
        if (show)
            mProgressDialogHandler = new ProgressDialogHandler(context, this, cancel, title);
    }


    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
        LogUtils.e(TAG, "onSubscribe: ");
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        LogUtils.e(TAG, "onError: " + e);
        // The listener gets the error before any toast. Checks run in order, so for example an
        // UnknownHostException gets "请打开网络", and a JsonSyntaxException matches an empty branch and
        // shows no toast.
        listener.onError(e);
        if (e instanceof UnknownHostException) {
            ToastUtil.showShortToast("请打开网络");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showShortToast("请求超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShortToast("连接失败");
        } else if (e instanceof HttpException) {
            ToastUtil.showShortToast("请求超时");
        } else if (e instanceof JsonSyntaxException) {
        } else {
            ToastUtil.showShortToast("请求失败");
        }
    }


    @Override
    public void onComplete() {
        dismissProgressDialog();
        LogUtils.e(TAG, "onComplete: ");
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Nulling after posting means a later onError or onComplete finds no handler and posts
            // nothing more.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onCancelProgress() {
        //取消时同时取消这个订阅
        LogUtils.e(TAG, "requestCancel: ");
        // The check skips dispose when the subscription is already disposed.
        if (!d.isDisposed()) {
            d.dispose();
        }
    }

}
