/*
 * Declares the paired calls between SaleBuyFragment and its presenter for the user's second-hand
 * posts. Each Presenter request has a View callback of the same name that carries its reply, and
 * page numbers and ids are passed as strings.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SaleBuyContract {
    interface View extends BaseView {
        <T>ObservableTransformer<T,T> bindLifecycle();

        void secondhand_get_second_list(BaseListEntity listEntity);

        void secondhand_delete_second_data();

        void secondhand_update_time_data();
    }
    abstract class Presenter extends BasePresenter<SaleBuyContract.View> {
        public abstract void secondhand_get_second_list(final String pageno);

        public abstract void secondhand_delete_second_data(final String id);

        public abstract void secondhand_update_time_data(final String id);
    }
}
