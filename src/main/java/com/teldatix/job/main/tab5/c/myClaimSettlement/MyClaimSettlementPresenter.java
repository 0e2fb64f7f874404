/*
 * Fetches one page of claims through MyClaimSettlementModel and turns the reply into a call on the
 * fragment. Reply code "2" sends the user to login, "0" is parsed into a list entity and
 * delivered, and any other code becomes error 2. A JSON parse failure also becomes error 2 and any
 * other failure error 1. On a refresh, the fragment shows error 1 as the error view and error 2 as
 * the no-data view.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.MyClaimSettlementEntity;

public class MyClaimSettlementPresenter extends MyClaimSettlementContract.Presenter {
    private MyClaimSettlementModel model;
    private Context context;

    public MyClaimSettlementPresenter(Context context) {
        this.model = new MyClaimSettlementModel();
        this.context = context;
    }

    @Override
    public void settlementclaim_get_list(String status,String pageno) {
        model.settlementclaim_get_list(context,status, pageno,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The login redirect runs even when the view is gone, because it does not use the
                // view.
                if (getCode(result).equals("2")) {
                    App.gologin();
                } else {
                    if (mView != null) {
                        if (getCode(result).equals("0")) {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // MyClaimSettlementEntity objects for the data list.
                            BaseListEntity<MyClaimSettlementEntity> objectList = (BaseListEntity<MyClaimSettlementEntity>) getObject(result,new TypeToken<BaseListEntity<MyClaimSettlementEntity>>(){}.getType());
                            mView.settlementclaim_get_list(objectList);
                        } else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

}
