/*
 * Pairs the job-post screen with its presenter. The presenter declares three requests: the data
 * needed for a new post, the subcategories of an id, and an existing position by id. The view
 * declares a callback of the same name for each, plus bindLifecycle, which returns an RxJava
 * transformer.
 */
package com.teldatix.job.main.tab3;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.JobPostEntity;
import com.teldatix.job.entity.PositionShowEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface JobPostContract {
    interface View extends BaseView {
        void position_add_data_show(PositionShowEntity positionShowEntity);

        /**
         * whichField has the same type as in the presenter's request of the same name, so one
         * callback can serve requests made for different fields.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, int whichField);

        void position_get_data_position(JobPostEntity jobPostEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<JobPostContract.View> {
        public abstract void position_add_data_show();

        public abstract void position_get_list_subcategory(String id, int whichField);

        public abstract void position_get_data_position(String id);
    }
}
