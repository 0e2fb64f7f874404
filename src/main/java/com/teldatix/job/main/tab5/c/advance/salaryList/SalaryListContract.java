/*
 * Defines the two sides of the advance-salary list screen: the activity asks the presenter for a
 * page, and the presenter answers through the view's method of the same name or through getError.
 */
package com.teldatix.job.main.tab5.c.advance.salaryList;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SalaryListContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void wages_get_advance_list(BaseListEntity entity);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The model sends position_uuid as the user_id parameter and pageno as page_no.
         */
        public abstract void wages_get_advance_list( String position_uuid,String pageno);
    }

}
