/*
 * Upload observer with a progress hook, called with the bytes written so far and the body's total
 * length.
 */
package com.teldatix.job.base;

import io.reactivex.observers.DisposableObserver;

/**
 * 上传观察者，UploadFileRequestBody 报告进度
 */
public abstract class FileUploadObserver<T> extends DisposableObserver<T> {
    public abstract void onProgressChange(long bytesWritten, long contentLength);
}
