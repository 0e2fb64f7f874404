/*
 * Holds in-flight disposables in one CompositeDisposable reached through a lazily created single
 * instance.
 */
package com.teldatix.job.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 保存进行中的请求；结束的由 remove 移除
 */
public class RxApiManager {
    private static RxApiManager sInstance;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public static synchronized RxApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new RxApiManager();
        }
        return sInstance;
    }

    public void add(Disposable disposable) {
        // Null is ignored.
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }

    public void remove(Disposable disposable) {
        // CompositeDisposable.remove disposes the item as well; a disposable not in the set is
        // left as is.
        mDisposables.remove(disposable);
    }
}
