/*
 * Fetches one page of the user's job list through MyPostModel and reports it to the view. Reply
 * code "9" sends the user to login, "0" is parsed into BaseListEntity<MyPostEntity> and passed to
 * user_get_list_myJob, and any other code calls getError(2).
 */
package com.teldatix.job.main.tab5.c.myPost;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.MyPostEntity;

public class MyPostPresenter extends MyPostContract.Presenter {

    private MyPostModel model;
    private Context context;

    public MyPostPresenter(Context context) {
        model = new MyPostModel();
        this.context = context;
    }

    @Override
    public void user_get_list_myJob(String status, String lat, String lng, String pageNo) {
        model.user_get_list_myJob(context, status, lat, lng, pageNo, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                // The login redirect runs before the mView check, so it happens even after the
                // view has detached.
                if (getCode(value).equals("9")) {
                    App.gologin();
                    return;
                }

                if (mView != null) {
                    if (getCode(value).equals("0")) {
                        BaseListEntity entity = (BaseListEntity) getObject(value, new TypeToken<BaseListEntity<MyPostEntity>>() {
                        }.getType());
                        mView.user_get_list_myJob(entity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A malformed body gives error type 2, which MyPostFragment shows as the
                    // no-data view; other failures give type 1, the connection error view.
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
