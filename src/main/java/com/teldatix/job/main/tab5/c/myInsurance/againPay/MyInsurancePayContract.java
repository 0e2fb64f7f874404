/*
 * Ties the repay screen to its presenter: the presenter sends one repay request with the order id,
 * repay flag, balance flag, pay type and trade password, and the view gets the PayEntity reply.
 */
package com.teldatix.job.main.tab5.c.myInsurance.againPay;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PayEntity;

import io.reactivex.ObservableTransformer;

public interface MyInsurancePayContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void orderinsure_repay_order(PayEntity data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void orderinsure_repay_order(String id,String is_again,String is_balance,String pay_type,String tradepassword);
    }
}
