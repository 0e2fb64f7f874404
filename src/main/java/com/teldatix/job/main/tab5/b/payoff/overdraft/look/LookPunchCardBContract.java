/*
 * Pairs the screen's view callbacks with its presenter requests. The presenter takes the user id,
 * month filter and page as strings. The view receives the parsed list page or header entity, and
 * it also supplies the lifecycle transformer attached to each request.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.look;

import android.support.annotation.NonNull;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.SalaryListEntity;

import io.reactivex.ObservableTransformer;

public interface LookPunchCardBContract {
    interface View extends BaseView {
        //打卡记录列表数据
        void attendance_get_list(BaseListEntity entity);
        
        //预支工资数据
        void wages_get_advance_data(SalaryListEntity entity);

        @NonNull
        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<LookPunchCardBContract.View> {
        public abstract void attendance_get_list(String user_id, String date_time, String page_no);

        public abstract void wages_get_advance_data(String user_id);
    }
}
