/*
 * Declares the two sides of the find-password flow. The presenter takes the user's input and
 * issues the requests, and the view receives the success outcomes plus a lifecycle transformer for
 * those requests.
 */
package com.teldatix.job.main.user.findpass;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Links the find-password screen and its presenter. Both view methods are success callbacks.
 */
public interface FindPassContract {
    public interface View extends BaseView {
        void send_sms();

        void forget_data_password();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void send_sms(String phone);

        public abstract void forget_data_password(String phone, String code, String password, String repassword);
    }
}
