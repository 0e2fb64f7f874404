/*
 * Pairs the staff-details screen with its presenter: the presenter declares one request for each
 * server call, and the view declares a callback of the same name for each result, plus a lifecycle
 * transformer for the presenter's subscriptions.
 */
package com.teldatix.job.main.tab5.b.staff.details;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.StaffBEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface StaffBDetailsContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void staff_get_data(String id);

        public abstract void staff_delete_data(String id);

        /**
         * quitReson is a comma-separated list of reason ids, or empty when only the status
         * changes.
         */
        public abstract void staff_update_data(String quitReson, String status, String id);

        public abstract void position_get_list_subcategory(String category);
    }

    interface View extends BaseView {
        void staff_get_data(StaffBEntity info);

        void staff_delete_data();

        void staff_update_data();

        void position_get_list_subcategory(List<CategoryEntity> list);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
