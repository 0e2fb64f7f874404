package com.teldatix.job.main.tab1.insurance.payInsurance;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.PayInsuranceEntity;

import io.reactivex.ObservableTransformer;

/**
 * <pre>
 * desc   : 购买保险
 * </pre>
 */
public interface PayInsuranceContract {

    //view只需要关注接口返回的结果，所以只需要是网络返回的数据就可以了(实体类)
    interface View extends BaseView {

        /**
         * 会员确认订单计算
         */
        void orderinsure_create_detail_data(PayInsuranceEntity mData);

        /**
         * 确认订单，并支付
         */
        void orderinsure_pay_order(PayEntity mData);


        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    //Presenter继承BasePresenter<泛型为具体的View接口>
    abstract class Presenter extends BasePresenter<PayInsuranceContract.View> {

        /*
         * 会员确认订单计算
         */
        public abstract void orderinsure_create_detail_data(String insure_id, String is_social, String pay_method);


        /**
         * 确认订单，并支付
         */
        public abstract void orderinsure_pay_order(String insure_id, String is_social, String pay_method, String is_balance, String pay_type, String tradepassword);

    }
}
