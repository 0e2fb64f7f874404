/*
 * Connects the insurance list view to MyInsuranceModel. Each view request is forwarded with the
 * view's lifecycle transformer, and the raw string reply is checked by its code before the view is
 * called. Code "0" is success. For the list, code "2" calls App.gologin, and other codes or
 * failures map to getError numbers.
 */
package com.teldatix.job.main.tab5.c.myInsurance;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.MyInsuranceEntity;
import com.teldatix.job.utils.ToastUtil;

public class MyInsurancePresenter extends MyInsuranceContract.Presenter {

    private Context context;
    private MyInsuranceModel model;

    public MyInsurancePresenter(Context context) {
        model = new MyInsuranceModel();
        this.context = context;
    }

    @Override
    public void insurancepolicy_get_list(String status, String page_no) {
        model.insurancepolicy_get_list(context, status, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // This check runs before the null test on mView, so App.gologin is still called
                // after the view has detached.
                if (getCode(result).equals("2")){
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(result).equals("0")) {
                        // The anonymous TypeToken keeps the generic element type, so getObject can
                        // build MyInsuranceEntity items inside the list wrapper.
                        BaseListEntity baseEntity = getObject(result, new TypeToken<BaseListEntity<MyInsuranceEntity>>() {
                        }.getType());
                        mView.insurancepolicy_get_list(baseEntity);
                    } else {
                        mView.getError(2);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A reply that cannot be parsed reports 2, the same as a non-zero code; any
                    // other failure reports 1.
                    if(e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void insurancepolicy_cancel_insure_order(String id) {
        model.insurancepolicy_cancel_insure_order(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Only a "0" code with an attached view reports the cancellation; every other case
                // toasts the reply's message.
                if (mView != null && getCode(result).equals("0")) {
                    mView.insurancepolicy_cancel_insure_order();
                }else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
