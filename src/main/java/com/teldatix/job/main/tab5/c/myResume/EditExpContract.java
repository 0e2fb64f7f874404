/*
 * Defines what the experience editors and their presenter exchange. The view supplies a lifecycle
 * transformer for requests and receives three results: one loaded entry, a success signal after
 * saving, and a category list tagged with its parent id. The presenter offers loading, saving as
 * add or update, and the category lookup.
 */
package com.teldatix.job.main.tab5.c.myResume;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ExperienceEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the experience editors (EditWork/EditEducation/EditCertificateActivity) and
 * EditExpPresenter.
 */
public interface EditExpContract {
    public interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Receives the entry requested by user_get_data_exp(id, type).
         */
        void user_get_data_exp(ExperienceEntity entity);

        /**
         * Success of both an add and an update.
         */
        void user_add_data_exp();

        /**
         * categoryId is the parent id the list was requested for; list is null on failure.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, String categoryId);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void user_get_data_exp(String id, String type);

        public abstract void position_get_list_subcategory(String categoryId);

        /**
         * The parameters after type follow the same order as EditExpModel.addExp. The update
         * method takes the same list with the entry id in front.
         */
        public abstract void user_add_data_exp(String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major);

        public abstract void user_update_data_exp(String id, String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major);
    }
}
