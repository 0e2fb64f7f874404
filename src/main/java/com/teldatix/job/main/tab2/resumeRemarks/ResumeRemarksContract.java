/*
 * Defines the contract between the remarks screen and its presenter. Each of the four presenter
 * requests has a View callback of the same name that receives the successful result. bindLifecycle
 * lets the presenter get the view's lifecycle transformer for each request.
 */
package com.teldatix.job.main.tab2.resumeRemarks;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.ResumeShowEntity;

import io.reactivex.ObservableTransformer;

/**
 * 功能描述：简历面试情况界面
 */
public interface ResumeRemarksContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void resume_show_interview(String id);

        public abstract void resume_get_list_remark(String id, String state, String pageNo);

        public abstract void resume_create_data(String id, String remarks, String advice, String waveID);

        public abstract void resume_delete_data(String id);
    }

    interface View extends BaseView {
        void resume_show_interview(ResumeShowEntity entity);

        void resume_get_list_remark(BaseListEntity result);

        void resume_create_data();

        void resume_delete_data();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
