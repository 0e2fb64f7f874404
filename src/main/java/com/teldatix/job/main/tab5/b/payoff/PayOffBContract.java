/*
 * Pairs the wage-list view and presenter. The presenter's wages_get_list takes keyword, status and
 * page number as strings, the view's wages_get_list receives the parsed page, and bindLifecycle
 * supplies the transformer for the request.
 */
package com.teldatix.job.main.tab5.b.payoff;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface PayOffBContract {
    /**
     * 接口回调事件
     */
    public interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void wages_get_list(BaseListEntity entity); //发工资列表

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void wages_get_list(String keyword, String status, String pageNo); //发工资列表

    }
}
