/*
 * Declares the view and presenter pair for paying again for an order. The view receives the parsed
 * detail and payment entities and supplies the lifecycle transformer that the presenter hands to
 * each request.
 */
package com.teldatix.job.main.tab5.c.myBuy.againPay;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CreateOrderEntity;
import com.teldatix.job.entity.PayEntity;

import io.reactivex.ObservableTransformer;

public interface AgainPayContract {

    interface  View extends BaseView{

        void order_create_detail_data(CreateOrderEntity createOrderEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();

        void order_repay_order(PayEntity payEntity);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void order_create_detail_data(String secondhand_id);

        public abstract void order_repay_order(String id, String is_balance,String pay_type,String tradepassword);
    }
}
