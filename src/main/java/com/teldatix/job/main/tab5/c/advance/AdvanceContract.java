/*
 * Pairs the advance screen's view callbacks with the presenter's request methods. Each presenter
 * call starts one server request and, on success, hands a parsed entity to the view method of the
 * same name.
 */
package com.teldatix.job.main.tab5.c.advance;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.SalaryListEntity;

import io.reactivex.ObservableTransformer;

public interface AdvanceContract {
    /**
     * View side of the pairing. bindLifecycle must supply the transformer that the presenter
     * attaches to every request.
     */
    interface View extends BaseView {
        void wages_get_advance_data(SalaryListEntity entity);

        void wages_update_advance_data(SalaryListEntity entity);

        void wages_get_wagas_data(SalaryListEntity entity);

        void user_get_idcard(BalanceEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void wages_get_advance_data(String user_id);

        /**
         * All withdrawal fields, amounts included, are passed to the model as strings.
         */
        public abstract void wages_update_advance_data(String mode, String tradepassword, String amount, String bankAccount, String bankID, String serviceAmount, String name, String companyUserID);

        public abstract void wages_get_wagas_data();

        public abstract void user_get_idcard();
    }
}
