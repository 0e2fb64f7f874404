/*
 * Pairs the transaction list page with its presenter: the presenter takes the list request, and
 * the view receives the parsed page and supplies the lifecycle transformer for the request.
 */
package com.teldatix.job.main.tab5.c.recommend;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * 描述：我的金额模块
 */
public interface RecommendContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        //推广明细
        void purse_get_list(BaseListEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void purse_get_list(String type, String style, String pageno);
    }
}
