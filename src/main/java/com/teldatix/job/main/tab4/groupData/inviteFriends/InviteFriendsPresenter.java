/*
 * Turns the model's string replies into calls on the view. Each reply's code is checked first: 9
 * sends the user to login before anything else, 0 counts as success, and any other code is treated
 * as a failure. Friend pages are parsed with Gson into FriendListEntity, while adding members only
 * needs the success signal.
 */
package com.teldatix.job.main.tab4.groupData.inviteFriends;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.utils.ToastUtil;

public class InviteFriendsPresenter extends InviteFriendsContract.Presenter {
    private InviteFriendsModel model = new InviteFriendsModel();
    private Context context;

    public InviteFriendsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void friend_list(String nickname, String group_id, String page_no) {
        model.friend_list(context, nickname, group_id, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Checked before mView, so the login redirect happens even after the view is gone.
                if (getCode(response).equals("9")){
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        FriendListEntity friendListEntity = new Gson().fromJson(getData(response), FriendListEntity.class);
                        mView.friend_list(friendListEntity);
                    } else {
                        // A non-zero code gives the no-data view, not the retry error view.
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    // A parse failure also shows the no-data view; only other errors show the
                    // retry view.
                    if (e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void group_create_user(String group_id, String members) {
        model.group_create_user(context, group_id, members, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")){
                    App.gologin();
                    return;
                }
                // When mView is gone or the code is not 0, the server's message is shown as a
                // toast instead.
                if (mView != null && getCode(response).equals("0")) {
                    mView.group_create_user();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
