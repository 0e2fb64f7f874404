/*
 * Turns the view's two requests into model calls and maps each string response through getCode:
 * "0" becomes the matching view callback, and anything else becomes a toast with getMessage. Both
 * calls read mView.bindLifecycle() when the request is made, so a view must be attached first.
 */
package com.teldatix.job.main.user.findpass;

import android.content.Context;

import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.main.user.login.LoginModel;
import com.teldatix.job.utils.ToastUtil;

/**
 * The SMS code goes through the login screen's model; the reset through FindPassModel. Any code
 * other than "0" shows the server's message.
 */
public class FindPassPresenter extends FindPassContract.Presenter {
    private Context context;
    /**
     * Reused for its send_sms request, the same one the login screen makes; this presenter passes
     * an empty string as its third argument.
     */
    private LoginModel loginModel = new LoginModel();
    private FindPassModel model = new FindPassModel();

    public FindPassPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void send_sms(String phone) {
        loginModel.send_sms(context, phone, "", mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The view can be gone by the time the response arrives; in that case the else
                // branch shows the server's message instead of calling back.
                if (mView != null && getCode(s).equals("0")) {
                    mView.send_sms();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void forget_data_password(String phone, String code, String password, String repassword) {
        // No account number is asked for: the phone and its code identify the user.
        model.forget_data_password(context, "", phone, code, password, repassword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.forget_data_password();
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
