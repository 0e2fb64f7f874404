/*
 * Pairs the claim picture presenter with its view. The presenter starts a file upload or a claim
 * submission. The view gets the upload result, a no-argument callback when the submission
 * succeeds, and a lifecycle transformer to bind the requests.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface UpLoadPicContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void files_upload(String file_contents);
        public abstract void settlementclaim_create_data(String order_id,String insure_id,String case_img,String case_explain,String invoice_img,String invoice_explain);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void files_upload(UploadEntity entity);
        void settlementclaim_create_data();
    }
}
