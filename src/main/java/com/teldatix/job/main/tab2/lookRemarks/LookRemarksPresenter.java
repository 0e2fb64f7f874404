/*
 * Sends the remarks request through LookRemarksModel and turns each reply into one view call. The
 * reply code decides the route: "9" sends the user to login, and "0" is parsed into a
 * BaseListEntity of ResumeRemarksEntity and passed on. Any other code becomes getError(2). A
 * thrown error becomes getError(2) for a JSON syntax failure and getError(1) otherwise.
 */
package com.teldatix.job.main.tab2.lookRemarks;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ResumeRemarksEntity;

public class LookRemarksPresenter extends LookRemarksContract.Presenter {
    private LookRemarksModel model;
    private Context context;

    public LookRemarksPresenter(Context context) {
        model = new LookRemarksModel();
        this.context = context;
    }

    @Override
    public void resume_get_list_remark(String mId, String mPageno) {
        // mView.bindLifecycle() is read when the call is made, so a view must already be attached.
        model.resume_get_list_remark(context, mId, mPageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String response) {
                // The view is not checked here, so the login redirect happens even after the view
                // has gone.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(response).equals("0")) {
                        // The anonymous TypeToken subclass keeps the generic type, so the data
                        // list parses into ResumeRemarksEntity items.
                        BaseListEntity entity = getObject(response, new TypeToken<BaseListEntity<ResumeRemarksEntity>>() {
                        }.getType());
                        mView.resume_get_list_remark(entity);
                    } else if (mView != null) {
                        mView.getError(2);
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
