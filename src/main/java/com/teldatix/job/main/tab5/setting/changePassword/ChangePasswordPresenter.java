/*
 * Runs the password change through ChangePasswordModel and maps the reply code from getCode. "9"
 * sends the user to login, "0" reports success to the view, and any other code shows the reply's
 * message as a toast.
 */
package com.teldatix.job.main.tab5.setting.changePassword;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.ToastUtil;

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter {
    private Context context;
    private ChangePasswordModel model = new ChangePasswordModel();

    public ChangePasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void update_password(String oldpassword, String password, String repassword) {
        // mView is dereferenced here without a check, so a view must be attached before this is
        // called.
        model.update_password(context, oldpassword, password, repassword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The "9" check runs before the mView null check, so it still acts when the view
                // has been detached.
                if (getCode(result).equals("9")) {
                    App.gologin();
                    return;
                }

                if (mView != null && getCode(result).equals("0")) {
                    mView.update_password();
                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
