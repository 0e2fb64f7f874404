/*
 * Declares the two sides of the resume screen's MVP pair. View lists the callbacks that receive
 * results, and Presenter lists one request method per server call, each taking plain strings. The
 * presenter answers each request by calling the View method of the same name, so the two lists
 * stay in step name for name.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeShowEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ResumeBContract {

    interface View extends BaseView{

        /**
         * Receives one page of resumes, filled by the presenter with ResumeBEntity items; when the
         * request fails the presenter calls getError instead.
         */
        void Company_get_list_resume(BaseListEntity result);

        /**
         * Receives the subcategory list, or null when either the request or its result code fails.
         */
        void position_get_list_subcategory(List<CategoryEntity> result);

        /**
         * 获取面试信息
         * @param result
         */
        void resume_show_interview(ResumeShowEntity result);

        /**
         * 面试 微邀请
         */
        void resume_create_data();

        /**
         * 修改 意向度  备注信息
         */
        void company_update_data_resume();

        /**
         * 删除简历
         */
        void company_delete_data_resume();

        /**
         * 职位信息
         * @param result
         */
        void Position_get_list(BaseListEntity result);

        /**
         * 录用 离职
         */
        void staff_update_data();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<ResumeBContract.View> {
        public abstract void Company_get_list_resume(String position, String status, String type, String pageNo);
        public abstract void position_get_list_subcategory(String id);
        public abstract void resume_show_interview(String id);
        /**
         * Store_id is passed on to the model, which sends it under the key waveID.
         */
        public abstract void resume_create_data( String resumeId,  String interview_time,  String interview_contact_address,  String Store_id);
        /**
         * nextStatus is sent under the key isRegister, and the two contact values are sent as
         * linkMan and linkPhone.
         */
        public abstract void company_update_data_resume(String status, String nextStatus, String id, String interview_time, String interview_contact_address, String interview_contact_people, String interview_contact_phone, String phone, String userId);
        public abstract void company_delete_data_resume(String Id);
        public abstract void Position_get_list(String pageNo);
        public abstract void staff_update_data(String quitReson, String status, String resumeId);

    }
}
