/*
 * Pairs the punch-card presenter with its view. The presenter sends a punch or a work-status
 * query, and the view receives each result as a PunchCardEntity and supplies the transformer
 * applied to each request.
 */
package com.teldatix.job.main.tab3.punchCard;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PunchCardEntity;

import io.reactivex.ObservableTransformer;

public interface PunchCardContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void attendance_create_data(String type,String address, String lng, String lat);
        public abstract void attendance_get_data_isWork();
    }

    interface View extends BaseView {
        public void attendance_create_data(PunchCardEntity entity);
        public void attendance_get_data_isWork(PunchCardEntity entity);

        public <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
