/*
 * Pairs the view and presenter for the password change: the presenter takes the three entered
 * strings, and the view offers a success callback plus a lifecycle transformer for requests.
 */
package com.teldatix.job.main.tab5.setting.changePassword;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface ChangePasswordContract {
    public interface View extends BaseView{
        void update_password();
        <T> ObservableTransformer<T, T> bindLifecycle();
    }
    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void update_password(String oldPassword, String password, String rePassword);
    }
}
