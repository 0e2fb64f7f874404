/*
 * Turns the screen's requests into model calls and the raw string replies into entities for the
 * view. Each method passes the view's lifecycle transformer and a listener. The listener reads the
 * reply code with getCode and, for "0", parses getData with Gson into SalaryListEntity or
 * BalanceEntity, then calls the view method of the same name. Failure handling differs per
 * request: the advance list sends code "9" to login, update and ID card show the server message,
 * and wage data ignores other codes.
 */
package com.teldatix.job.main.tab5.c.advance;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.utils.ToastUtil;

public class AdvancePresenter extends AdvanceContract.Presenter {
    /**
     * A single model instance, created with the presenter, serves all four requests.
     */
    private AdvanceModel model = new AdvanceModel();
    private Context context;
    public AdvancePresenter(Context context) {
        this.context = context;
    }
    @Override
    public void wages_get_advance_data(String user_id) {
        // mView.bindLifecycle() is called as the request starts, so a view must be attached at
        // that moment. Inside onNext, mView is tested again before use.
        model.wages_get_advance_data(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The code "9" check runs before the mView test, so App.gologin is called even if
                // the screen has gone. Only this request handles that code.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(response).equals("0")) {
                    SalaryListEntity entity = new Gson().fromJson(getData(response), SalaryListEntity.class);
                    mView.wages_get_advance_data(entity);
                }
            }
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void wages_update_advance_data(String mode, String tradepassword, String amount, String bankAccount, String bankID, String serviceAmount, String name, String companyUserID) {
        model.wages_update_advance_data(context, mode, tradepassword, amount, bankAccount, bankID, serviceAmount, name, companyUserID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Otherwise the server's text from getMessage is shown as a short toast.
                if (mView != null && getCode(response).equals("0")) {
                    SalaryListEntity entity = new Gson().fromJson(getData(response), SalaryListEntity.class);
                    mView.wages_update_advance_data(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void wages_get_wagas_data() {
        model.wages_get_wagas_data(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Replies whose code is not "0" are ignored here, so the amount and the buttons
                // keep their previous state.
                if (mView != null && getCode(response).equals("0")) {
                    SalaryListEntity entity = new Gson().fromJson(getData(response), SalaryListEntity.class);
                    mView.wages_get_wagas_data(entity);
                }
            }
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
    @Override
    public void user_get_idcard() {
        model.user_get_idcard(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Same pattern as the update request, but the reply is parsed into BalanceEntity,
                // whose status the activity stores.
                if (mView != null && getCode(response).equals("0")) {
                    BalanceEntity entity = new Gson().fromJson(getData(response), BalanceEntity.class);
                    mView.user_get_idcard(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

}
