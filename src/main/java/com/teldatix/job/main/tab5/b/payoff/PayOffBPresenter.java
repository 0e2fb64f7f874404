/*
 * Forwards wage-list requests to PayOffBModel and turns each string reply into a view call. A code
 * of "9" sends the user to login, "0" is parsed into a BaseListEntity of PayOffBEntity and
 * delivered, and any other code reports error type 2. Transport failures report type 1 and JSON
 * parse failures type 2, which the views show as the error view and the no-data view.
 */
package com.teldatix.job.main.tab5.b.payoff;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PayOffBEntity;

public class PayOffBPresenter extends PayOffBContract.Presenter {
    private PayOffBModel model;

    private Context context;

    public PayOffBPresenter(Context context) {
        model = new PayOffBModel();

        this.context = context;
    }

    @Override
    public void wages_get_list(String keyword, String status, String pageNo) {
        model.wages_get_list(context, keyword, status, pageNo, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String pResponse) {
                // This check comes before the null check on mView, so the login redirect happens
                // even after the view is gone.
                if (getCode(pResponse).equals("9")) {
                    App.gologin();
                } else {
                    // mView is checked because the reply can arrive after the view has detached.
                    if (mView != null && getCode(pResponse).equals("0")) {
                        BaseListEntity enties = (BaseListEntity) getObject(pResponse, new TypeToken<BaseListEntity<PayOffBEntity>>() {
                        }.getType());
                        mView.wages_get_list(enties);
                    } else if (mView != null) {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable pE) {
                if (mView != null) {
                    if (pE instanceof JsonSyntaxException) {
                        // 数据请求成功，但解析出错
                        mView.getError(2);
                    } else {
                        // 数据请求失败
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
