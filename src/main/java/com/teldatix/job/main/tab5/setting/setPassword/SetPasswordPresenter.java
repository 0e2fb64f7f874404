/*
 * Connects the password screen to its model. It reads account data and submits password changes,
 * and it reads the raw string replies with the inherited getCode, getData and getMessage helpers.
 */
package com.teldatix.job.main.tab5.setting.setPassword;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.utils.ToastUtil;

public class SetPasswordPresenter extends SetPasswordContract.Presenter {

    private Context context;
    private SetPasswordModel model;

    public SetPasswordPresenter(Context context) {
        model = new SetPasswordModel();
        this.context = context;
    }
    @Override
    public void wages_get_advance_data(String userID) {
        model.wages_get_advance_data(context, userID, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {

                if (mView != null) {
                    // Only a code "0" reply is parsed. Gson maps the part returned by getData onto
                    // SalaryListEntity before the view sets the row visibility.
                    if (getCode(s).equals("0")) {
                        Gson gson = new Gson();
                        SalaryListEntity entity = gson.fromJson(getData(s), SalaryListEntity.class);
                        mView.wages_get_advance_data(entity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void update_data_tradepassword(String tradePasswordOld, String tradePassword, String tradeRepassword) {

        model.update_data_tradepassword(context, tradePasswordOld, tradePassword, tradeRepassword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Code 9 sends the user to login before the view is checked. Any other non-zero
                // code shows the server's message as a toast.
                if (getCode(s).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    mView.update_data_tradepassword();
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
