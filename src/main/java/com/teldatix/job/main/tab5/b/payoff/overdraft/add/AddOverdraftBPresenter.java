/*
 * Bridges AddOverdraftBActivity and AddOverdraftBModel: each method starts a request bound to
 * mView.bindLifecycle(), so a view must be attached, then checks the reply code. "9" calls
 * App.gologin(), and "0" parses getData(s) with Gson and hands the entity to the view. Other codes
 * are ignored for the load but shown as a toast for the create request. Transport failures reach
 * onError, which does nothing in either method.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.add;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.utils.ToastUtil;

public class AddOverdraftBPresenter extends AddOverdraftBContract.Presenter {

    private AddOverdraftBModel model = new AddOverdraftBModel();
    private Context context;
    public AddOverdraftBPresenter(Context mContext) {
        this.context=mContext;
    }

    @Override
    public void wages_get_advance_data(String user_id) {
        model.wages_get_advance_data(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    // If Gson returns null here, the view leaves its labels and fee rate as they
                    // are.
                    SalaryListEntity salaryListEntity = new Gson().fromJson(getData(s), SalaryListEntity.class);
                    mView.wages_get_advance_data(salaryListEntity);

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void wages_create_advance_data(String user_id, String mode, String amount, String serviceAmount, String password) {

        model.wages_create_advance_data(context, user_id, mode, amount, serviceAmount,password,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    PayEntity payEntity = new Gson().fromJson(getData(s), PayEntity.class);
                    mView.wages_create_advance_data(payEntity);

                }else {
                    // Covers non-zero codes other than "9", and also a detached view, so the
                    // server message shows even after the screen has gone.
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
