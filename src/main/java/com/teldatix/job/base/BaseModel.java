/*
 * Base for models: subscribe starts a request on an io thread and delivers its results on the main
 * thread to a ProgressObserver built from the listener and dialog settings.
 */
package com.teldatix.job.base;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model 基类：在 io 线程请求，主线程回调
 */
public class BaseModel {

    /**
     * @param isDialog   是否显示加载框
     * @param cancelable 加载框是否可取消
     * @param title      加载框文字
     */
    @SuppressWarnings("unchecked")
    public void subscribe(Context context, Observable observable, ObserverResponseListener listener,
                          ObservableTransformer transformer, boolean isDialog, boolean cancelable, String title) {
        // unsubscribeOn keeps disposal, which can cancel the network call, off the main thread as
        // well.
        Observable temp = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The transformer, typically a lifecycle binding, is applied last so it wraps the whole
        // chain; null means the request is not tied to any lifecycle.
        if (transformer != null) {
            temp = temp.compose(transformer);
        }
        // The observer gets the dialog flags and listener; the subscription is not returned, so a
        // caller can end it only through the transformer.
        temp.subscribe(new ProgressObserver(context, listener, isDialog, cancelable, title));
    }
}
