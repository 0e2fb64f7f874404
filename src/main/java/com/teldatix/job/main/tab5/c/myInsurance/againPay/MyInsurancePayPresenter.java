/*
 * Sends a repay request for an insurance order through MyInsurancePayModel and reacts to the reply
 * string. A reply with code "2" sends the user to login. Code "0" parses the data part into a
 * PayEntity and hands it to the view, while any other code shows the server message as a short
 * toast.
 */
package com.teldatix.job.main.tab5.c.myInsurance.againPay;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.utils.ToastUtil;

public class MyInsurancePayPresenter extends MyInsurancePayContract.Presenter {

    private MyInsurancePayModel model = new MyInsurancePayModel();
    private Context context;

    public MyInsurancePayPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void orderinsure_repay_order(String order_id, String pay_method, String price, String flag, String body_type) {
        // mView.bindLifecycle() is called directly here, so the view must be attached when the
        // request starts; only the reply handling checks mView for null.
        model.orderinsure_repay_order(context, order_id, pay_method, price, flag, body_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {

                // The login check comes before the mView null test, so it still runs after the
                // view has gone.
                if (getCode(response).equals("2")) {
                    App.gologin();
                    return;
                }

                if (null != mView && getCode(response).equals("0")) {
                    PayEntity paymentDoublepayEntity = new Gson().fromJson(getData(response), PayEntity.class);
                    mView.orderinsure_repay_order(paymentDoublepayEntity);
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
