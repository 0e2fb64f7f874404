/*
 * Defines the calls between the trade-password screen and its presenter. The presenter fetches
 * account data and submits the password change, and the view receives the resulting entity or a
 * success notice and supplies bindLifecycle.
 */
package com.teldatix.job.main.tab5.setting.setPassword;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.SalaryListEntity;

import io.reactivex.ObservableTransformer;

public interface SetPasswordContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void update_data_tradepassword();

        void wages_get_advance_data(SalaryListEntity datalist);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void wages_get_advance_data(String userID);

        public abstract void update_data_tradepassword(String tradePasswordOld, String tradePassword, String tradeRepassword);
    }

}
