/*
 * Pairs the resume-section screen with its presenter. The presenter's two requests take the
 * section type as a string, and the view receives either the list or a bare deletion signal.
 */
package com.teldatix.job.main.tab5.c.myResume;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.ExperienceEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ExperienceContract {

    interface View extends BaseView {

        void user_get_list_exp(List<ExperienceEntity> array);
        /**
         * Carries no payload, so the view must remember which row it asked to delete.
         */
        void delete_add_data_exp();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void user_get_list_exp(String type);
        public abstract void delete_add_data_exp(String id, String type);

    }
}
