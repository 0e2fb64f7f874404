/*
 * Declares the add-advance screen's view and presenter: the presenter issues the load and create
 * requests, and the view supplies bindLifecycle for them and receives the parsed SalaryListEntity
 * or PayEntity.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.add;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.SalaryListEntity;

import io.reactivex.ObservableTransformer;

public interface AddOverdraftBContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void wages_get_advance_data(SalaryListEntity salaryListEntity);
        void wages_create_advance_data(PayEntity payEntity);


    }

    abstract class Presenter extends BasePresenter<AddOverdraftBContract.View> {

        public abstract void wages_get_advance_data(String user_id);
        /**
         * mode carries the activity's pay_type and password carries the trade password.
         */
        public abstract void wages_create_advance_data(String user_id, String mode, String amount, String serviceAmount, String password);

    }
}
