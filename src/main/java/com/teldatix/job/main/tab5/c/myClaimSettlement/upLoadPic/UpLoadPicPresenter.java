/*
 * Forwards each claim request to UpLoadPicModel with the view's lifecycle transformer and maps the
 * response to view callbacks. An upload goes to files_upload on code 0. Otherwise getError
 * receives 2 for a non-zero server code and 1 for a failed request. A submission whose code is "0"
 * calls settlementclaim_create_data, and any other code shows the server message.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement.upLoadPic;

import android.content.Context;

import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class UpLoadPicPresenter extends UpLoadPicContract.Presenter {

    private Context context;
    private UpLoadPicModel model;

    public UpLoadPicPresenter(Context context) {

        model = new UpLoadPicModel();
        this.context = context;
    }

    @Override
    public void files_upload(String file_contents) {
        // mView is dereferenced here without a check, so a view must be attached when the request
        // starts; the callbacks check it again because mView can be null by the time a response
        // arrives.
        model.files_upload(context, file_contents, mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<UploadEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UploadEntity> entity) {
                        if (mView != null) {
                            // A response with a code other than 0 shows the server message
                            // and reports an error, which ends the upload batch.
                            if (entity.getCode() == 0) {
                                mView.files_upload(entity.getData());
                            } else {
                                ToastUtil.showShortToast(entity.getMessage());
                                mView.getError(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.getError(1);
                        }
                    }
                });
    }

    @Override
    public void settlementclaim_create_data(String order_id, String insure_id, String case_img, String case_explain, String invoice_img, String invoice_explain) {
        model.settlementclaim_create_data(context, order_id, insure_id, case_img, case_explain, invoice_img, invoice_explain, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // The response arrives as a raw string, so getCode and getMessage pull the
                        // code and message out of it, and success means the code text equals "0".
                        if (mView != null && getCode(s).equals("0")) {
                            mView.settlementclaim_create_data();
                        } else {
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
