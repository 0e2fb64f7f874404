/*
 * Turns the view's friend_list call into a model request and maps the raw string reply back to the
 * view. Code "9" sends the user to login, and code "0" is parsed with Gson into a FriendListEntity
 * and delivered. Any other code, or an error reported as JsonSyntaxException, becomes getError(2);
 * all other errors become getError(1).
 */
package com.teldatix.job.main.tab4.selectFriend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.FriendListEntity;

public class SelectFriendPresenter extends SelectFriendContract.Presenter {

    private SelectFriendModel model;
    private Context context;
    public SelectFriendPresenter(Context context) {
        model = new SelectFriendModel();
        this.context = context;
    }

    @Override
    public void friend_list(String nickname, String group_id, String page_no) {
        // mView is read here without a null check, so the view must be attached when this is
        // called. The callbacks check it again because the view may detach before the reply
        // arrives.
        model.friend_list(context, nickname, group_id, page_no, mView.bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object response) {
                // The response is cast to String, and its code is compared as text before and
                // independently of the view check.
                if (getCode((String) response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode((String) response).equals("0")) {
                        Gson gson = new Gson();
                        FriendListEntity entity = gson.fromJson(getData((String) response), FriendListEntity.class);
                        mView.friend_list(entity);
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
