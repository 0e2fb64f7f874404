/*
 * Links the select-people screen to its presenter. The view receives a parsed resume page and
 * supplies a lifecycle transformer; the presenter requests a page using four string parameters.
 */
package com.teldatix.job.main.tab5.b.generalize.selectPeople;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SelectPeopleContract {
    interface View extends BaseView {
        void Company_get_list_resume(BaseListEntity entity);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void Company_get_list_resume(String position, String status, String type, String pageno);
    }
}
