/*
 * Runs the payment-records request and routes each response by its code. Code "9" sends the user
 * to log in. Code "0" is parsed with Gson into a PaymentRecordsEntity and handed to the view. Any
 * other code shows the response message as a toast. Transport errors reach an empty onError, so
 * the view gets no callback for them.
 */
package com.teldatix.job.main.tab5.c.myInsurance.paymentRecords;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PaymentRecordsEntity;
import com.teldatix.job.utils.ToastUtil;

public class PaymentRecordsPresenter extends PaymentRecordsContract.Presenter {

    private PaymentRecordsModel model = new PaymentRecordsModel();
    private Context context;

    public PaymentRecordsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void insurancepolicy_get_payment_records(String id) {
        // mView must be attached when this runs, because its bindLifecycle transformer is read
        // before the request starts.
        model.insurancepolicy_get_payment_records(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login check runs before the view check, so a code "9" redirects to login
                // even after the view has detached.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(response).equals("0")) {
                        // Only the data part of the response, extracted by getData, is parsed into
                        // the entity.
                        PaymentRecordsEntity data = new Gson().fromJson(getData(response), PaymentRecordsEntity.class);
                        mView.insurancepolicy_get_payment_records(data);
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
