/*
 * Declares the view and presenter for a company evaluation screen: the presenter requests posting
 * a comment, loading comment categories, loading comment-form data and uploading a file, and each
 * request has a matching view callback for its result.
 */
package com.teldatix.job.main.tab2.postDetails;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.EvaluateEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface CompanyEvaluateContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Takes no arguments, so it only signals that a comment was added.
         */
        void company_add_data_comment();

        void company_get_comment_category(BaseListEntity entitys);

        void company_add_comment_show(EvaluateEntity entity);

        void files_upload(UploadEntity entity);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void company_add_data_comment(String companyUserID, String commentID, String content, String user_token, String sort, String pickFileName);

        public abstract void company_get_comment_category();

        public abstract void company_add_comment_show(String companyUserID, String commentID);

        public abstract void files_upload(String filename);
    }
}
