/*
 * Declares the requests of the second-hand publish/edit presenter and the View callbacks named
 * after them. The category list and the label list both arrive as a BaseListEntity of
 * CategoryEntity. Create and update report success only, with no data.
 */
package com.teldatix.job.main.tab1.secondHand.addSecondHand;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.SecondhandDetailsEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links the second-hand publish/edit screen and its presenter.
 */
public interface AddSecondHandContract {
    public interface View extends BaseView {
        void secondhand_create_data();

        void files_upload(UploadEntity data);

        /**
         * Receives the result of secondhand_get_category. The label result has the same type but
         * goes to the separate callback below, so the two lists are told apart only by which
         * method is called.
         */
        void secondhand_get_category(BaseListEntity<CategoryEntity> result);

        void secondhand_get_lable(BaseListEntity<CategoryEntity> result);

        void secondhand_get_second_data(SecondhandDetailsEntity data);

        void secondhand_update_second_data();

        void files_upload_video(UploadEntity data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * Takes twelve positional String fields, price and freight included.
         * secondhand_update_second_data takes an id followed by the same twelve fields in the same
         * order.
         */
        public abstract void secondhand_create_data(String title, String contents, String picUrl, String videoPic, String videoUrl, String price, String orderPrice, String freight, String isFree, String typeId, String address, String label);

        public abstract void files_upload(String fileContents);

        public abstract void secondhand_get_category();

        public abstract void secondhand_get_lable();

        public abstract void secondhand_get_second_data(String id);

        public abstract void secondhand_update_second_data(String id, String title, String contents, String picUrl, String videoPic, String videoUrl, String price, String orderPrice, String freight, String isFree, String typeId, String address, String label);

        public abstract void files_upload_video(String fileContents, String fileContentsImage);
    }
}
