/*
 * Declares the calls between the two company-edit screens and their presenter; each presenter
 * method pairs by name with a view callback. company_get_data loads the company, and the two
 * update methods save either phone, email and address or the full profile, every field as a
 * string. position_get_list_subcategory fetches child categories for a parent id, and the two
 * upload methods send an image or file, or a video with an image.
 */
package com.teldatix.job.main.tab5.b.edit;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.CompanyEntity;
import com.teldatix.job.entity.UploadEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the two company-edit screens (EditCompanyOneActivity, EditCompanyTwoActivity) and
 * EditCompanyPresenter.
 */
public interface EditCompanyContract {
    public interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void company_get_data(CompanyEntity entity);

        /**
         * The callback carries no data back, only the call itself.
         */
        void company_update_data_phone();

        void company_update_data();

        /**
         * id is the parent id the list was requested for.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, String id);

        /**
         * Carries the same position and isImage as the presenter's files_upload, so a view can
         * match the result to the upload it started.
         */
        void files_upload(int position, UploadEntity entity, boolean isImage);

        void files_upload_video(UploadEntity entity);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void company_get_data();

        public abstract void company_update_data_phone(String company_phone, String company_email, String company_address);

        public abstract void company_update_data(String zhiwei_one, String zhiwei_two, String zhiwei_three, String company_yingye_dian, String company_yingye_image, String company_industry, String company_number, String company_requirement, String company_logo, String company_type, String company_name, String company_head, String company_manage, String company_realcode, String company_branch1, String company_branch2, String company_branch3, String company_video, String company_num, String company_content, String company_child1, String company_child2, String company_spots, String company_area, String career_id, String guimo, String true_address, String count_type);

        public abstract void position_get_list_subcategory(String parent_id);

        public abstract void files_upload(int position, String imgPath, boolean isImage);

        /**
         * Takes a video path together with an image path; its result arrives in files_upload_video
         * with no position.
         */
        public abstract void files_upload_video(String videoPath, String imgPath);
    }
}
