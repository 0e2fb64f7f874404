/*
 * Declares the overdraft screen's two request/callback pairs. wages_get_advance_list(user_id,
 * page_no) answers through wages_get_advance_list(BaseListEntity), and
 * wages_get_advance_data(user_id) answers through wages_get_advance_data(SalaryListEntity).
 * bindLifecycle supplies the transformer that both requests use.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.SalaryListEntity;

import io.reactivex.ObservableTransformer;

public interface OverdraftBContract {
    interface View extends BaseView {

        void wages_get_advance_list(BaseListEntity entity);

        void wages_get_advance_data(SalaryListEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void wages_get_advance_list(String user_id, String page_no);

        public abstract void wages_get_advance_data(String user_id);

    }
}
