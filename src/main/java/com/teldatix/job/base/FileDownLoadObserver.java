/*
 * Observer for file downloads: BaseApi.downloadFile calls saveFile on an io thread to write the
 * response body to disk, then the File arrives here. onNext hands it to onDownLoadSuccess and
 * onError to onDownLoadFail, and both the error and completion paths remove the observer from
 * RxApiManager. onProgress is called for every chunk written.
 */
package com.teldatix.job.base;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;

/**
 * 文件下载观察者：saveFile 在 io 线程写文件并报告进度，结果回到主线程
 */
public abstract class FileDownLoadObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
        // CompositeDisposable.remove also disposes the observer, ending it once the download has
        // finished or failed.
        RxApiManager.getInstance().remove(this);
    }

    @Override
    public void onComplete() {
        RxApiManager.getInstance().remove(this);
    }

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    /**
     * @param progress 百分比
     * @param total    文件总长度
     */
    public abstract void onProgress(int progress, long total);

    /**
     * Streams the body to destFileName in 2048-byte chunks, creating the directory first if
     * needed, and returns the written file. A failing read or write throws out of the method after
     * the finally block has closed the streams.
     */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[2048];
        int len;
        try {
            is = responseBody.byteStream();
            // contentLength is -1 when the length is unknown, which keeps the progress at 0 below.
            final long total = responseBody.contentLength();
            long sum = 0;
            // "/sdcard/" is the device's link to the primary external storage: resolved to it
            File dir = destFileDir.startsWith("/sdcard/")
                    ? new File(Environment.getExternalStorageDirectory(), destFileDir.substring(8)) : new File(destFileDir);
            // A path starting with "/sdcard/" has those 8 characters cut off, so
            // "/sdcard/Download" becomes "Download" under the external storage directory.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Percent from bytes so far: 2048 of 10000 bytes gives 2048 * 100 / 10000 = 20;
                // sum is a long, so the product does not overflow for large files.
                onProgress(total > 0 ? (int) (sum * 100 / total) : 0, total);
            }
            fos.flush();
            return file;
        } finally {
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }
}
