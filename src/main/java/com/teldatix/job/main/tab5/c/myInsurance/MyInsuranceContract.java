/*
 * Defines what the insurance list page and its presenter exchange. The view receives a page of
 * orders and the result of a cancel, and it supplies a lifecycle transformer for requests. The
 * presenter exposes the list and cancel calls.
 */
package com.teldatix.job.main.tab5.c.myInsurance;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyInsuranceContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        //  获取投保保单列表
        void insurancepolicy_get_list(BaseListEntity entity);

        //  取消保单
        void insurancepolicy_cancel_insure_order();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void insurancepolicy_get_list(String status, String page_number);

        public abstract void insurancepolicy_cancel_insure_order(String insure_order_id);

    }
}
