/*
 * Connects the advance-salary view to the model and turns each raw response into a view callback.
 * A response code of 9 sends the user to login, a code of 0 is parsed into a BaseListEntity of
 * SalaryListEntity rows and passed to the view, and any other code becomes getError(2). On a
 * stream error, a JsonSyntaxException gives getError(2) and anything else gives getError(1). Apart
 * from the login redirect, nothing reaches the view once it is detached.
 */
package com.teldatix.job.main.tab5.c.advance.salaryList;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.SalaryListEntity;

public class SalaryListPresenter extends SalaryListContract.Presenter {

    private SalaryListModel model;
    private Context context;

    public SalaryListPresenter(Context context) {
        model = new SalaryListModel();
        this.context = context;
    }



    @Override
    public void wages_get_advance_list(String position_uuid,String pageno) {
        // bindLifecycle is read when the request starts, so a view must be attached at that
        // moment.
        model.wages_get_advance_list(context,position_uuid,pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login redirect runs before the detached-view check, so it happens even with
                // no view.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null) {
                        if (getCode(response).equals("0")) {
                            // The TypeToken keeps the generic row type so the list items are
                            // parsed as SalaryListEntity.
                            BaseListEntity entity = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<SalaryListEntity>>() {
                            }.getType());
                            mView.wages_get_advance_list(entity);
                        } else {
                            mView.getError(2);
                        }
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A parse failure is reported like a bad response code; every other failure
                    // uses code 1, which shows the error view.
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
