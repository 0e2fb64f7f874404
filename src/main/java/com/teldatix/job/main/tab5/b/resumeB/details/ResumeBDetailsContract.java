/*
 * Declares the contract between view and presenter for resume details: a View interface extending
 * BaseView with callbacks, and an abstract Presenter tied to that View through BasePresenter. Each
 * Presenter request, taking string arguments that include a resume_id, has a View method of the
 * same name. Only Company_get_data_resume and resume_show_interview receive an entity.
 */
package com.teldatix.job.main.tab5.b.resumeB.details;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.ResumeBDetailsEntity;
import com.teldatix.job.entity.ResumeShowEntity;

import io.reactivex.ObservableTransformer;

public interface ResumeBDetailsContract {

    interface View extends BaseView {

        void Company_get_data_resume(ResumeBDetailsEntity entity);

        void company_delete_data_resume();

        void company_update_data_resume();

        void resume_show_interview(ResumeShowEntity entity);

        void staff_update_data();

        void resume_create_data();

        void resume_delete_data();
        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void Company_get_data_resume(String resume_id);

        public abstract void company_delete_data_resume(String resume_id);

        /**
         * Takes nine strings positionally, so swapping two of them, such as users_id and
         * admin_users_id, still compiles.
         */
        public abstract void company_update_data_resume(String type, String resume_id, String yaopin, String yijian, String remark, String shops_id, String users_id, String admin_users_id , String token);

        public abstract void resume_show_interview(String resume_id);

        public abstract void staff_update_data(String resume_id, String users_id, String status);

        public abstract void resume_create_data(String resume_id,String name, String mobile, String address );

        public abstract void resume_delete_data(String resume_id);

    }
}
