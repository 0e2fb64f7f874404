/*
 * Runs the two requests through GrantGeneralizeModel and turns each response string into view
 * calls. Both handlers check codes in the same order. Code "9" sends the user to login and stops,
 * code "0" with a view still attached goes to the view, and any other code shows the response
 * message as a toast. Transport errors reach onError, which does nothing here, so no view method
 * is called for them.
 */
package com.teldatix.job.main.tab5.b.generalize.grantGeneralize;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GrantGeneralizeEntity;
import com.teldatix.job.utils.ToastUtil;

public class GrantGeneralizePresenter extends GrantGeneralizeContract.Presenter {
    private GrantGeneralizeModel model;
    private Context context;

    /**
     * One model per presenter; the stored context is passed into every subscription.
     */
    public GrantGeneralizePresenter(Context context) {
        model = new GrantGeneralizeModel();
        this.context = context;
    }

    @Override
    public void balance_details_get_data(String position_id) {
        // mView.bindLifecycle() is called when the request starts, so a view must be attached by
        // then.
        model.balance_details_get_data(context, position_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The login check comes before the mView null check, so it runs even after the
                // view has gone.
                if (getCode(result).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(result).equals("0")) {
                    // Only the data part of the response is parsed into GrantGeneralizeEntity.
                    GrantGeneralizeEntity entity = new Gson().fromJson(getData(result), GrantGeneralizeEntity.class);
                    mView.balance_details_get_data(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void balance_details_create_data(String position_id, String tradepassword,String amount) {
        model.balance_details_create_data(context,position_id, tradepassword,amount, mView.bindLifecycle(), new
                ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (getCode(result).equals("9")) {
                            App.gologin();
                            return;
                        }
                        // Success carries no payload; the view only confirms and closes.
                        if (mView != null && getCode(result).equals("0")) {
                            mView.balance_details_create_data();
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
