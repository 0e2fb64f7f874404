/*
 * Pairs the advance-record view, which receives a parsed list page and supplies a lifecycle
 * transformer, with a presenter that requests one page for a search key. Both key and page are
 * passed as strings.
 */
package com.teldatix.job.main.tab5.b.advanceRecord;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface AdvanceRecordContract {

    interface View extends BaseView {
        void wages_get_list_advance_company(BaseListEntity baseListEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void wages_get_list_advance_company(String s,String pageNo);

    }
}
