/*
 * Pairs the record screen's view with its presenter. The presenter starts the list and work-status
 * requests, and the view receives the parsed results along with a lifecycle transformer that the
 * presenter attaches to each request.
 */
package com.teldatix.job.main.tab3.record;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PunchCardEntity;

import io.reactivex.ObservableTransformer;

public interface RecordContract {
    interface View extends BaseView {
        void attendance_get_data_isWork(PunchCardEntity entity);

        void attendance_get_list(BaseListEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void attendance_get_data_isWork();

        public abstract void attendance_get_list(String user_id, String date_time, String page_no);


    }
}
