/*
 * Pairs the screen with its presenter. The presenter takes a position id to load details, or an
 * id, trade password and amount to create a payment, and reports back through the view's matching
 * methods.
 */
package com.teldatix.job.main.tab5.b.generalize.grantGeneralize;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.GrantGeneralizeEntity;

import io.reactivex.ObservableTransformer;

public interface GrantGeneralizeContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        // 余额支付之详情
        void balance_details_get_data(GrantGeneralizeEntity entity);
        // 余额支付之创建
        void balance_details_create_data();
    }

    abstract class Presenter extends BasePresenter<View> {
        // 余额支付之详情
        public abstract void balance_details_get_data(String position_id);
        // 余额支付之创建
        public abstract void balance_details_create_data(String position_id,String tradepassword,String amount);
    }
}
