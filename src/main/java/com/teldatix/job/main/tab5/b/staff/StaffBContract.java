/*
 * Lists what the staff list screen and its presenter provide each other: loading a page of staff
 * for a status, deleting and updating a staff member, and loading subcategories by type. The
 * presenter fills these from server replies and the view receives the results.
 */
package com.teldatix.job.main.tab5.b.staff;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface StaffBContract {
    interface View extends BaseView {
        /**
         * Provides the transformer a presenter passes to its model so requests follow the view's
         * lifecycle.
         */
        public <T> ObservableTransformer<T, T> bindLifecycle();

        public void staff_get_list(BaseListEntity staffBListEntity);
        public void staff_delete_data();
        public void staff_update_data();
        public void position_get_list_subcategory(List<CategoryEntity> lists);
    }

    public abstract class Presenter extends BasePresenter<View> {
        /**
         * state, page and pageSize are all sent as strings rather than numbers.
         */
        public abstract void staff_get_list(String state,String page,String pageSize);
        public abstract void staff_delete_data(String id);
        public abstract void staff_update_data(String quitReson,String status,String id);
        public abstract void position_get_list_subcategory(String type);
    }

}
