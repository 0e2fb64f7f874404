/*
 * Callback pair that ProgressObserver forwards a request's result or error to.
 */
package com.teldatix.job.base;

/**
 * 请求结果回调，由 ProgressObserver 转发
 */
public interface ObserverResponseListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
