/*
 * Defines the view and presenter of the sold-orders list: the presenter requests one page by
 * status and page number as strings, and the view receives the parsed page or an error code, with
 * bindLifecycle tying the request to the view's lifecycle.
 */
package com.teldatix.job.main.tab5.c.mySellout;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MySelloutContract {

    interface View extends BaseView {
        void sellout_get_list(BaseListEntity entity);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void sellout_get_list(String status,String pageno);
    }
}
