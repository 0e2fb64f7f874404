/*
 * Pairs the insurance list screen with its presenter: the presenter requests a page, and the view
 * receives the parsed list.
 */
package com.teldatix.job.main.tab1.insurance;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * 保险
 */
public interface InsuranceContract {
    /**
     * bindLifecycle supplies the transformer that the presenter passes down to the model's
     * request.
     */
    interface View extends BaseView {
        /******************* 界面操作 ******************/
        void insure_get_list(BaseListEntity result);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * Takes the page number as a string, because it is sent unchanged as a request parameter.
     */
    abstract class Presenter extends BasePresenter<View> {
        /******************* 网络请求 ******************/
        public abstract void insure_get_list(String pageno);
    }
}
