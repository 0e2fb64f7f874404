/*
 * Drives the identity-verification screen. Each method forwards to AttestationModel with the
 * view's lifecycle transformer and a listener that checks the server's response code before
 * calling back into the view. Upload results arrive as a typed BaseEntity with an integer code.
 * The two certification results arrive as raw JSON strings read through getCode, getMessage and
 * getData. mView must be attached before any method is called, because bindLifecycle is read from
 * it as the request starts.
 */
package com.teldatix.job.main.tab1.renting.attestation;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.AttestationEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class AttestationPresenter extends AttestationContract.Presenter {
    private Context context;
    /**
     * This is the raw model type, so the listeners' generic types are not checked against the
     * transformer.
     */
    private AttestationModel model = new AttestationModel();

    public AttestationPresenter(Context context) {
        this.context = context;
    }

    /**
     * picType is final so the asynchronous listener can hand it back together with the upload
     * result.
     */
    @Override
    public void files_upload(String file_contents, final int picType) {
        model.files_upload(context, file_contents, mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<UploadEntity>>() {
                    @Override
                    public void onNext(final BaseEntity<UploadEntity> response) {
                        // The view may have detached while the upload was running; in that case
                        // the result is dropped.
                        if (mView == null) return;
                        // Code 0 marks success. Any other code is ignored, with no toast and no
                        // view callback.
                        if (response.getCode() == 0) {
                            mView.files_upload(response.getData(), picType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void user_get_certification(String realName, String sex, String idCard, String idcardPic,
                                       String idcardPic1, String idcardPic2) {
        model.user_get_certification(context, realName, sex, idCard, idcardPic, idcardPic1,
                idcardPic2, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(final String response) {
                        // Success needs both an attached view and code "0". Every other case,
                        // including a successful code with a detached view, shows the server
                        // message as a short toast.
                        if (mView != null && getCode(response).equals("0")) {
                            mView.user_get_certification();
                        } else {
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void user_get_certification_data() {
        model.user_get_certification_data(context, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(final String response) {
                        // Code "9" sends the user to login before the view is checked, so the
                        // redirect happens even if the screen is gone.
                        if (getCode(response).equals("9")) {
                            App.gologin();
                            return;
                        }
                        if (mView != null && getCode(response).equals("0")) {
                            // Only the data part of the response is parsed, into
                            // AttestationEntity, using a new Gson instance for each response.
                            AttestationEntity attestationEntity =
                                    new Gson().fromJson(getData(response), AttestationEntity.class);
                            mView.user_get_certification_data(attestationEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
