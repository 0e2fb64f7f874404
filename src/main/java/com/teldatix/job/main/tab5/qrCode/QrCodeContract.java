package com.teldatix.job.main.tab5.qrCode;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Links the invite QR-code screen and its presenter.
 */
public interface QrCodeContract {
    public interface View extends BaseView {
        /**
         * qrCode is the image URL of the user's invite QR code.
         */
        void members_invite_qrcode(String qrCode);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void members_invite_qrcode();
    }
}
