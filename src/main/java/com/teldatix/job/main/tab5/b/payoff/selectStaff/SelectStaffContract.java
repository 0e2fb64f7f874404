/*
 * Pairs the staff-list fragment with its presenter. The presenter takes the state, the search text
 * and the page number as strings, and reports back through the view's staff_get_list or its error
 * callback.
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SelectStaffContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void staff_get_list(BaseListEntity data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void staff_get_list(String state, String searchKey,String pageNo);

    }
}
