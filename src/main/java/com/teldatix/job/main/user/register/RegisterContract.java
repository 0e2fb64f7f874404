/*
 * Defines the registration view and presenter as a pair. The presenter receives raw form strings
 * and starts the server calls, and the view receives the parsed UserEntity results or a bare
 * success signal. bindLifecycle lets the presenter tie each request to the view's lifecycle.
 */
package com.teldatix.job.main.user.register;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UserEntity;

import io.reactivex.ObservableTransformer;

public interface RegisterContract {

    interface View extends BaseView {
        void replace_username(UserEntity data);

        void do_register(UserEntity data);

        void send_sms();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<RegisterContract.View> {
        public abstract void replace_username(String user_type);

        /**
         * All ten parameters are Strings, so implementations must keep this exact order; swapped
         * arguments still compile.
         */
        public abstract void do_register(String companyName, String inviteUser, String nickname, String userType, String phone, String username, String password, String inviteAgent, String inviteUsername, String code);

        public abstract void send_sms(String phone,String smsType);
    }
}
