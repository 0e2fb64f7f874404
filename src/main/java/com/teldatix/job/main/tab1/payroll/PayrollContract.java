/*
 * Pairs the view and presenter contracts for the payroll list. The presenter takes a page number
 * as a string and delivers the parsed page back to the view.
 */
package com.teldatix.job.main.tab1.payroll;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * View接口、Presenter接口
 */
public interface PayrollContract {

    interface View extends BaseView {
        /**
         * 使用RxLifecycle防止RxJava内存泄漏
         */
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * 工资单记录
         * @param response
         */
        void wages_get_list_roll(BaseListEntity response);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 工资单记录
         * @param npatge         页号
         */
        public abstract void wages_get_list_roll(String npatge);

    }
}
