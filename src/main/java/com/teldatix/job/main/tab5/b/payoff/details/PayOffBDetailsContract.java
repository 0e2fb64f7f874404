/*
 * Pairs each Presenter request with the View callback of the same name, which receives the parsed
 * entity when the request succeeds. bindLifecycle supplies the transformer the presenter attaches
 * to each request.
 */
package com.teldatix.job.main.tab5.b.payoff.details;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.PayOffBEntity;

import io.reactivex.ObservableTransformer;

public interface PayOffBDetailsContract {
    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void wages_get_data(PayOffBEntity entity);

        void user_is_set_tradepassword(BalanceEntity entity);

        void wages_create_data(PayEntity entity);
    }

    abstract class Presenter extends BasePresenter<PayOffBDetailsContract.View> {

        public abstract void wages_get_data(String id);

        public abstract void user_is_set_tradepassword();

        /**
         * Every argument is a String; the activity passes payment_mode as "1" and the amount as a
         * Double string.
         */
        public abstract void wages_create_data(String payment_mode, String id, String tradepassword, String month, String amount);
    }

}
