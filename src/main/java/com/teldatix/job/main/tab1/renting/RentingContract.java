/*
 * Declares the requests the rental list presenter makes and the View callbacks that receive their
 * results. Each request is paired with a View method of the same name.
 */
package com.teldatix.job.main.tab1.renting;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the rental list screen and its presenter.
 */
public interface RentingContract {
    public interface View extends BaseView {
        void renting_get_list(BaseListEntity entity);

        void renting_get_lable(BaseListEntity entity);

        void position_get_list_subcategory(List<CategoryEntity> list, int listType);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * Every filter, the coordinates and the page number travel as Strings. Only the order of
         * these fifteen parameters tells them apart, so callers must keep it exactly.
         */
        public abstract void renting_get_list(String modes, String layout, String lrental, String rrental, String rental, String province, String city, String area, String type, String label, String renvont, String lat, String lng, String searchkey, String page_no);

        public abstract void renting_get_lable();

        public abstract void position_get_list_subcategory(String id, int listType);
    }
}
