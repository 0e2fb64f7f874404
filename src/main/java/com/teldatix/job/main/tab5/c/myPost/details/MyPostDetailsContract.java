/*
 * Pairs the details screen with its presenter. The presenter loads a posting by id and hands the
 * parsed entity back through the view method of the same name, using the view's lifecycle
 * transformer.
 */
package com.teldatix.job.main.tab5.c.myPost.details;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.MyPostDetailsEntity;

import io.reactivex.ObservableTransformer;

public interface MyPostDetailsContract {
    interface View extends BaseView {
        void Position_get_data_user(MyPostDetailsEntity entity);
        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void Position_get_data_user(String id);

    }
}
