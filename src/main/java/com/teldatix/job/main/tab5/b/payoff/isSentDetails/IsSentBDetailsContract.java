/*
 * Pairs the paid-wage detail screen with its presenter: Presenter.wages_get_data(id) starts the
 * fetch, and the result comes back through View.wages_get_data(entity).
 */
package com.teldatix.job.main.tab5.b.payoff.isSentDetails;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PayOffBEntity;

import io.reactivex.ObservableTransformer;

public interface IsSentBDetailsContract {
    interface View extends BaseView {

        void wages_get_data(PayOffBEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void wages_get_data(String id);

    }
}
