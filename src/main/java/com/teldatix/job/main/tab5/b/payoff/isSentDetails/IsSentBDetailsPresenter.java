/*
 * Fetches one wage record through IsSentBDetailsModel and hands the parsed PayOffBEntity to the
 * view.
 */
package com.teldatix.job.main.tab5.b.payoff.isSentDetails;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.utils.ToastUtil;

public class IsSentBDetailsPresenter extends IsSentBDetailsContract.Presenter {

    private Context context;
    private IsSentBDetailsModel model = new IsSentBDetailsModel<>();

    public IsSentBDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void wages_get_data(String id) {
        model.wages_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Response code "9" calls App.gologin() and stops, before the view is even
                // checked.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                // Only code "0" with an attached view is parsed. Any other code, or code "0" after
                // the view is gone, shows the response message as a toast instead.
                if (mView != null && getCode(response).equals("0")) {
                    // Gson maps only the data part of the response onto PayOffBEntity.
                    PayOffBEntity entity = new Gson().fromJson(getData(response), PayOffBEntity.class);
                    mView.wages_get_data(entity);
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
