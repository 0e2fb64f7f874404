/*
 * Forwards the email request to ElectronicModel with the view's lifecycle transformer and handles
 * the reply string. Code "9" sends the user to login, and code "0" tells the view it succeeded.
 * Any other code shows the server message as a toast.
 */
package com.teldatix.job.main.tab5.c.myInsurance.electronic;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.ToastUtil;

public class ElectronicPresenter extends ElectronicContract.Presenter {

    private ElectronicModel model = new ElectronicModel();
    private Context context;

    public ElectronicPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void insurancepolicy_get_policy_email(String id, String email) {
        // mView.bindLifecycle() is called before any null check, so the view must be attached when
        // the request starts.
        model.insurancepolicy_get_policy_email(context, id, email, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // This screen takes "9" as the login signal, whereas the repay presenter uses "2";
                // the check runs even after the view is gone.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }

                if (null != mView && getCode(response).equals("0")) {
                    mView.insurancepolicy_get_policy_email();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
