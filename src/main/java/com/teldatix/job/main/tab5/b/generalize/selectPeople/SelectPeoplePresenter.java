/*
 * Runs the resume-list request through SelectPeopleModel and turns each reply into a call on the
 * view. The reply text is checked by its code: "9" calls App.gologin, and "0" is parsed with Gson
 * into a BaseListEntity of ResumeBEntity and passed on. Any other code reports error type 2.
 * Failed requests report type 1, and JSON syntax errors report type 2.
 */
package com.teldatix.job.main.tab5.b.generalize.selectPeople;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ResumeBEntity;

public class SelectPeoplePresenter extends SelectPeopleContract.Presenter {

    private SelectPeopleModel model = new SelectPeopleModel();
    private Context context;

    public SelectPeoplePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void Company_get_list_resume(String position, String status, String type, String pageno) {
        // mView.bindLifecycle() is read here, so the view must be attached before a request is
        // made.
        model.Company_get_list_resume(context, position, status, type, pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("9")) {
                    App.gologin();
                } else {
                    if (null != mView && getCode(result).equals("0")) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ResumeBEntity items and not maps.
                        BaseListEntity<ResumeBEntity> resp = getObject(result,
                                new TypeToken<BaseListEntity<ResumeBEntity>>() {
                                }.getType());
                        mView.Company_get_list_resume(resp);
                    } else if (null != mView) {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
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
