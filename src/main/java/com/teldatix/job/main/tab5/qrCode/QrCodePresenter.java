/*
 * Requests the invite QR code through QrCodeModel and turns the raw JSON reply into a view call.
 * Code 9 opens login. Code 0 is parsed into a UserEntity to get its QR code. Anything else becomes
 * a toast, and a failed request reports to getError.
 */
package com.teldatix.job.main.tab5.qrCode;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * The invite QR code arrives as the user's data; its qrCode field is the image URL.
 */
public class QrCodePresenter extends QrCodeContract.Presenter {
    private Context context;
    private QrCodeModel model = new QrCodeModel();

    public QrCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void members_invite_qrcode() {
        model.members_invite_qrcode(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Code 9 is checked before mView, so login opens even if the screen has gone.
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    // Only the data part of the reply is parsed, with a new Gson for each reply.
                    UserEntity entity = new Gson().fromJson(getData(s), UserEntity.class);
                    mView.members_invite_qrcode(entity.getQrCode());
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Failures reach the view as error code 1.
                    mView.getError(1);
                }
            }
        });
    }
}
