/*
 * Declares the add, update and upload requests of job publishing step 2, and the View callbacks
 * named after them. Add and update report success with no data, while the two uploads return an
 * UploadEntity. JobPostTwoPresenter hands each model call the view's bindLifecycle transformer.
 */
package com.teldatix.job.main.tab3;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links step 2 of publishing or editing a job (JobPostTwoActivity) and JobPostTwoPresenter.
 */
public interface JobPostTwoContract {
    public interface View extends BaseView {
        void position_add_data_position();

        void position_update_data_position();

        /**
         * getType and isImg are handed back unchanged from the request.
         */
        void files_upload(int getType, UploadEntity entity, boolean isImg);

        /**
         * JobPostTwoPresenter calls this with null when the upload is rejected or the request
         * fails, so implementations must handle a null entity.
         */
        void files_upload_video(UploadEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * Every job field is a positional String, from jobNo to salaryPicUrl, with the image and
         * video URLs last. position_update_data_position takes an id first and then this same list
         * in the same order. JobPostTwoPresenter passes both lists straight to the model.
         */
        public abstract void position_add_data_position(String jobNo, String title, String recommendOffer, String recommendOfferLimit, String rewardOfferAmount, String rewardOfferAmount2, String rewardOfferAmountUnit, String rewardOfferAmountRule, String type, String categoryID, String subCategoryID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String monSalary1, String monSalary2, String salaryUnit, String age1, String age2, String sex, String professional, String subProfessional, String major_desc, String hiringNum, String linkMan, String linkPhone, String eduRequest, String workExp, String disabilities, String jobTreatment, String jobDescriptions, String jobRequirement, String jobInterviewProcess, String jobReporting, String picUrl, String videoUrl, String coverPicUrl, String accPicUrl, String foodPicUrl, String salaryPicUrl);

        public abstract void position_update_data_position(String id, String jobNo, String title, String recommendOffer, String recommendOfferLimit, String rewardOfferAmount, String rewardOfferAmount2, String rewardOfferAmountUnit, String rewardOfferAmountRule, String type, String categoryID, String subCategoryID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String monSalary1, String monSalary2, String salaryUnit, String age1, String age2, String sex, String professional, String subProfessional, String major_desc, String hiringNum, String linkMan, String linkPhone, String eduRequest, String workExp, String disabilities, String jobTreatment, String jobDescriptions, String jobRequirement, String jobInterviewProcess, String jobReporting, String picUrl, String videoUrl, String coverPicUrl, String accPicUrl, String foodPicUrl, String salaryPicUrl);

        /**
         * JobPostTwoPresenter does not send getType or isImg to the model. It only keeps them so
         * it can pass them back to View.files_upload.
         */
        public abstract void files_upload(int getType, String file_contents, boolean isImg);

        public abstract void files_upload_video(String file_contents, String file_contents_image);
    }
}
