/*
 * Pairs the checkout view with its presenter. Each presenter request, for order details by item id
 * and for order payment, has a view callback of the same name that receives the parsed
 * CreateOrderEntity or PayEntity.
 */
package com.teldatix.job.main.tab1.secondHand.createOrder;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CreateOrderEntity;
import com.teldatix.job.entity.PayEntity;

import io.reactivex.ObservableTransformer;

public interface CreateOrderContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        //订单详情
        void order_create_detail_data(CreateOrderEntity entity);
        //订单支付
        void order_pay_order(PayEntity entity);
    }

    abstract class Presenter extends BasePresenter<CreateOrderContract.View> {

        //订单详情
        public abstract void order_create_detail_data(String secondhandId);
        //订单支付
        public abstract void order_pay_order(String secondhandId, String address_id, String is_balance, String pay_type, String password);
    }
}
