/*
 * Pairs the talents list view with its presenter: the presenter requests a page by status and page
 * number, and the view receives the parsed list and supplies a lifecycle transformer.
 */
package com.teldatix.job.main.tab5.c.talents;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface TalentsContract {
    interface View extends BaseView {
        void Recommend_get_list(BaseListEntity mEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void Recommend_get_list(String state, String pageno);
    }
}
