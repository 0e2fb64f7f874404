/*
 * Declares the two roles for the friend chat screen. The presenter loads member data and uploads
 * images and voice, and reports each result back through the matching view method.
 */
package com.teldatix.job.main.tab4.chat.friend;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface FriendChatContract {

    interface View extends BaseView {

        void resume_get_data_members(FriendDataEntity data, boolean isLoadMore);

        void upload_image(UploadEntity entity, int sendImgMsgKey, int position);

        void upload_vox(UploadEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void resume_get_data_members(String uid, boolean isLoadMore);

        /**
         * Takes position before sendImgMsgKey, while the view's upload_image receives the two in
         * the reverse order.
         */
        public abstract void upload_image(String imgPath, int position, int sendImgMsgKey);

        public abstract void upload_vox(String sendVoiceMsg);
    }
}
