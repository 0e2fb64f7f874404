/*
 * Defines how this screen's view and presenter talk to each other. The view receives save success
 * and the result of each upload together with its slot type, and supplies the lifecycle
 * transformer. The presenter accepts the save request and the upload request for each slot.
 */
package com.teldatix.job.main.user.register.perfect.updataIdcard;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface UpdataIdcardContract {
    interface View extends BaseView {
        void user_data_my_info();

        void files_upload(UploadEntity data, int picType);

        public  <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void user_data_my_info(String idcardPic, String idcardPic1, String idcardPic2);

        public abstract void files_upload(String fileContents, int picType);
    }

}
