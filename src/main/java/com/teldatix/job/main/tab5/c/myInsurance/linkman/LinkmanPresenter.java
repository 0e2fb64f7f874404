/*
 * Sits between the emergency-contact view and LinkmanModel. Each view request is forwarded to the
 * model with the view's lifecycle transformer, and the string response is judged by its code. Code
 * "9" sends the user to login, and code "0" delivers the result to the view. Any other code is
 * shown as a toast only for the load and ignored for the submit. Neither onError does anything
 * here.
 */
package com.teldatix.job.main.tab5.c.myInsurance.linkman;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.LinkmanEntity;
import com.teldatix.job.utils.ToastUtil;

public class LinkmanPresenter extends LinkmanContract.Presenter {
    private LinkmanModel model;
    private Context context;

    public LinkmanPresenter(Context context) {
        this.model = new LinkmanModel();
        this.context = context;
    }

    @Override
    public void insurancepolicy_get_emergency_contact(String id, String name, String phone, String type, String selected) {
        // mView.bindLifecycle() is called when the request starts, so the view must already be
        // attached at this point.
        model.insurancepolicy_get_emergency_contact(context, id, name, phone, type, selected, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login redirect is checked before mView, so it happens even if the view has
                // been detached.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        mView.insurancepolicy_get_emergency_contact();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void insurancepolicy_get_data(String id) {
        model.insurancepolicy_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        // The data part of the response is parsed with Gson into a LinkmanEntity.
                        // A null result is still passed on, and the activity ignores it.
                        LinkmanEntity data = new Gson().fromJson(getData(response), LinkmanEntity.class);
                        mView.insurancepolicy_get_data(data);
                    } else {
                        ToastUtil.showShortToast(getMessage(response));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
