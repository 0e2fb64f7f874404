package com.teldatix.job.main.tab4.newFriend;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.main.tab4.add.friend.AddFriendModel;
import com.teldatix.job.utils.ToastUtil;

/**
 * The requests sent to me are the member list with state "1"; answering goes through
 * friend/create_data2.
 */
public class NewFriendPresenter extends NewFriendContract.Presenter {
    private Context context;
    private AddFriendModel listModel = new AddFriendModel();
    private NewFriendModel model = new NewFriendModel();

    public NewFriendPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void friend_members_list(String page_no) {
        listModel.friend_members_list(context, "1", "", "", "", "", "", "", App.lng, App.lat, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    BaseListEntity<NewFriendEntity> entity = getObject(s, new TypeToken<BaseListEntity<NewFriendEntity>>() {
                    }.getType());
                    mView.friend_members_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.getError(e instanceof JsonSyntaxException ? 2 : 1);
                }
            }
        });
    }

    @Override
    public void friend_create_data2(final int position, final String status, String userID) {
        model.friend_create_data2(context, status, userID, "", mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    mView.friend_create_data2(position, status);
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
