/*
 * Defines the contract between the complaint screen and its presenter. Each Presenter method sends
 * a request, and its result returns through the View method with the same name, for example
 * files_upload(String) answered by files_upload(UploadEntity).
 */
package com.teldatix.job.main.tab2.resumeComplaint;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeRemarksEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ResumeComplaintContract {

    /**
     * Implemented by the activity, which receives each response and supplies bindLifecycle for the
     * presenter's streams.
     */
    interface View extends BaseView{
        <T> ObservableTransformer<T, T> bindLifecycle();

        void position_get_list_subcategory(List<CategoryEntity> list);
        void category_get_goodfaithcategory(BaseListEntity list);
        void files_upload(UploadEntity entity);
        void user_add_data_complaint();
        void user_show_complaint(ResumeRemarksEntity entity);
    }

    /**
     * The activity builds a concrete subclass in createPresenter.
     */
    abstract class Presenter extends BasePresenter<View>{

        public abstract void position_get_list_subcategory();
        public abstract void category_get_goodfaithcategory();
        public abstract void files_upload(String imgstring);
        /**
         * Pictures arrive as a single string of upload URLs separated by ";", or empty when there
         * are none.
         */
        public abstract void user_add_data_complaint(String resumeId,String orderNo,String categoryId,String title, String content ,String pictures);
        public abstract void user_show_complaint(String id);
    }

}
