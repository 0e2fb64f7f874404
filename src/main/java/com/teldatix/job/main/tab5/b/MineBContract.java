/*
 * Declares the view and presenter contract: the presenter's no-argument company_get_data_index
 * starts a fetch, and the view's overload receives the resulting UserEntity and supplies a
 * lifecycle transformer.
 */
package com.teldatix.job.main.tab5.b;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UserEntity;

import io.reactivex.ObservableTransformer;

/**
 * 我的
 */

public interface MineBContract {
    interface  View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void company_get_data_index(UserEntity mEntity);
    }
    abstract class Presenter extends BasePresenter<MineBContract.View> {
        public abstract void company_get_data_index( );
    }
}
