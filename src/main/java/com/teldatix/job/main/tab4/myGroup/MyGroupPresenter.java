/*
 * Forwards group-list requests to MyGroupModel and turns the raw string response into calls on the
 * view. A code of "9" goes to App.gologin, and "0" is parsed into a BaseListEntity of TeamEntity
 * rows and passed to group_team_list. Any other code reports getError(2).
 */
package com.teldatix.job.main.tab4.myGroup;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.TeamEntity;

public class MyGroupPresenter extends MyGroupContract.Presenter {
    private MyGroupModel model = new MyGroupModel();
    private Context context;

    public MyGroupPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void group_team_list(String lat, String lng, String status, String page_no) {
        model.group_team_list(context, lat, lng, status, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The "9" check runs before the mView null check, so it still acts after the view
                // has been detached.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null) {
                        if (getCode(response).equals("0")) {
                            BaseListEntity result = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<TeamEntity>>() {
                            }.getType());
                            mView.group_team_list(result);
                        } else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Malformed JSON maps to error 2 and any other failure to error 1; the
                    // fragment shows error 1 as the error view and error 2 as the no-data view.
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
