/*
 * Declares the requests of the rental publish/edit presenter and the View callbacks that receive
 * their results, paired by name. Creating and updating report success with no data. The two
 * uploads, the detail request and the label request hand back entities.
 */
package com.teldatix.job.main.tab1.renting.addrenting;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.RentingDetailsEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links the rental publish/edit screen and its presenter.
 */
public interface AddRentingContract {
    public interface View extends BaseView {
        void renting_create_data();

        void files_upload(UploadEntity entity);

        void renting_get_lable(BaseListEntity entity);

        void renting_get_data(RentingDetailsEntity entity);

        void renting_update_renting_data();

        void files_upload_video(UploadEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * Takes nineteen positional String fields. renting_update_renting_data takes an id and
         * then these same fields in the same order, so any change to one list must be made in the
         * other too.
         */
        public abstract void renting_create_data(String title, String contents, String pic_url, String video_pic, String video_url, String rental_type, String province, String city, String area, String address, String lat, String lng, String position, String layout, String built_up, String renovation, String rental, String check_time, String label);

        public abstract void files_upload(String file_contents);

        public abstract void renting_get_lable();

        public abstract void renting_get_data(String id);

        public abstract void renting_update_renting_data(String id, String title, String contents, String pic_url, String video_pic, String video_url, String rental_type, String province, String city, String area, String address, String lat, String lng, String position, String layout, String built_up, String renovation, String rental, String check_time, String label);

        /**
         * Takes the video content plus an image content. Its result arrives through
         * View.files_upload_video as an UploadEntity.
         */
        public abstract void files_upload_video(String file_contents, String file_contents_image);
    }
}
