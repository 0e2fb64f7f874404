/*
 * Runs the friend-details requests for the view and turns each server response into a view
 * callback or a toast. Each method passes the view's lifecycle transformer and a listener to the
 * model. The listener reads the response code with getCode, parses the data part with Gson when
 * the code is "0", and otherwise shows the message text.
 */
package com.teldatix.job.main.tab1.friendData;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.utils.ToastUtil;

public class FriendDataPresenter extends FriendDataContract.Presenter {

    private Context context;
    /**
     * Created once with the presenter and reused for every request.
     */
    private FriendDataModel model = new FriendDataModel();

    public FriendDataPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void friend_get_data(String userID, String group_id) {
        // mView is dereferenced here to get the transformer, so the view must be attached before
        // any request starts; the later null checks only cover a response that arrives after the
        // view is gone.
        model.friend_get_data(context, userID, group_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Only this request handles code "9", by calling App.gologin, and it checks for it
                // before the view check.
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    FriendDataEntity friendDataEntity = new Gson().fromJson(getData(s), FriendDataEntity.class);
                    mView.friend_get_data(friendDataEntity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    @Override
    public void friend_create_data(String userID, String friend_name) {
        model.friend_create_data(context, userID, friend_name, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    NewFriendEntity friendDataEntity = new Gson().fromJson(getData(s), NewFriendEntity.class);
                    mView.friend_create_data(friendDataEntity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }


    @Override
    public void friend_updata_data(String nick, String id) {
        model.friend_updata_data(context, nick, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Update and delete carry no data back, so success is signalled only by a callback
                // with no arguments.
                if (mView != null && getCode(s).equals("0")) {
                    mView.friend_updata_data();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    @Override
    public void friend_delete_data(String userID) {
        model.friend_delete_data(context, userID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.friend_delete_data();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
