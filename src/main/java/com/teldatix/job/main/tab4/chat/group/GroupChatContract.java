/*
 * Declares the group chat screen's presenter and view pair: the presenter starts group data, image
 * upload and voice upload requests, and the view receives each result through the method of the
 * same name, while bindLifecycle supplies the transformer that ties each request to the view's
 * lifecycle.
 */
package com.teldatix.job.main.tab4.chat.group;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface GroupChatContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void group_get_data(String id);
        public abstract void files_upload(String file_contents,int w,int h);
        public abstract void upload_vox(String file_contents);
    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void group_get_data(TeamEntity result);
        void files_upload(UploadEntity result,int w,int h);
        void upload_vox(UploadEntity result);
    }
}
