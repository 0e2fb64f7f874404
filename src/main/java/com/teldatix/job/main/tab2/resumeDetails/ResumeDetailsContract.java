/*
 * Declares the view and presenter halves of the resume details screen. The presenter starts four
 * requests: load a resume, update its status and interview data, submit interview details for a
 * job, and fetch a page of positions. The view receives each result through the method of the same
 * name.
 */
package com.teldatix.job.main.tab2.resumeDetails;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.ResumeDetailsEntity;

import io.reactivex.ObservableTransformer;

public interface ResumeDetailsContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void company_get_data_resume(ResumeDetailsEntity entity);

        void company_update_data_resume();

        void resume_add_data_jobApply();

        void Position_get_list(BaseListEntity entityBaseListEntity);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void company_get_data_resume(String id, String userId);

        public abstract void company_update_data_resume(String status, String isRegister, String id, String interviewTime, String interviewAddr, String linkMan, String linkPhone, String phone, String userId);

        public abstract void resume_add_data_jobApply(String interviewAddr, String interviewTime, String jobID, String userId, String linkPhone, String linkMan);

        public abstract void Position_get_list(String pageNo);

    }
}
