/*
 * Asks the model for a page and turns each string response into view callbacks by its code. Code
 * "9" sends the user to login. Code "0" is parsed into a BaseListEntity of StationMessageEntity
 * and delivered. Any other code reports error 2. On failure, a JsonSyntaxException reports 2 and
 * anything else reports 1.
 */
package com.teldatix.job.main.tab1.payroll;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.StationMessageEntity;

public class PayrollPresenter extends PayrollContract.Presenter {
    private Context context;
    private PayrollModel model;

    public PayrollPresenter(Context context) {
        this.model = new PayrollModel();
        this.context = context;
    }

    @Override
    public void wages_get_list_roll(String npatge) {
        // bindLifecycle is called on mView without a null check, so a view must be attached when a
        // page is requested.
        model.wages_get_list_roll(context, npatge, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The code "9" check comes before the mView null check, so the login redirect
                // happens even if the view has been detached.
                if (getCode(response).equals("9")) {
                    //用户失效 去登录页
                    App.gologin();
                } else if (mView != null && getCode(response).equals("0")) {
                    BaseListEntity entity = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<StationMessageEntity>>() {
                    }.getType());
                    mView.wages_get_list_roll(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                 // A response that cannot be parsed as JSON is reported like a bad result code
                 // (2), not like a request failure (1).
                 if(e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });

    }

}
