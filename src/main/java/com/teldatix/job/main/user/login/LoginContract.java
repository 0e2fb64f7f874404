/*
 * Pairs each presenter request with the view callback of the same name: do_login, send_sms and
 * company_get_list_username go out through Presenter, and their successful results come back
 * through View. View also supplies the lifecycle transformer used for every request.
 */
package com.teldatix.job.main.user.login;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.UserEntity;

import io.reactivex.ObservableTransformer;

/**
 * @ClassName: LoginContract
 * @PackAge: com.teldatix.job.main.user.login
 */
public interface LoginContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void do_login(UserEntity userEntity);

        void send_sms();

        void company_get_list_username(BaseListEntity baseListEntity);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Parameters are account or phone, password, SMS code, then user type; the activity passes
         * the credential not used by the current mode as an empty string.
         */
        abstract public void do_login(String userId, String password, String Code, String userType);

        abstract public void send_sms(String phone, String sms_type);

        abstract public void company_get_list_username(String phone);
    }
}
