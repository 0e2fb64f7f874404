/*
 * Connects the identity-verification screen to its presenter. The presenter can start an image
 * upload, submit a verification, or fetch stored verification data, and each success is reported
 * through the matching View callback. bindLifecycle supplies the transformer that the presenter
 * passes into every request.
 */
package com.teldatix.job.main.tab1.renting.attestation;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.AttestationEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface AttestationContract {

    public interface View extends BaseView {
        /**
         * picType comes back unchanged from the upload request, so the screen can match each
         * result to the upload that started it.
         */
        void files_upload(UploadEntity uploadEntity, int picType);

        void user_get_certification();

        void user_get_certification_data(AttestationEntity attestationEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void files_upload(String file_contents, int picType);

        public abstract void user_get_certification(String realName, String sex, String idCard,
                                                    String idcardPic, String idcardPic1,
                                                    String idcardPic2);

        public abstract void user_get_certification_data();
    }

}
