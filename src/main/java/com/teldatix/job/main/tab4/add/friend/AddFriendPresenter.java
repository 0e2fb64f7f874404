/*
 * Sends the add-friend screen's requests through AddFriendModel and turns each raw response string
 * into a view callback. Each request is bound to the view's lifecycle through bindLifecycle. The
 * response code decides the path: "9" sends the user to log in, "0" parses the payload and
 * delivers it, and any other code reports a data error or shows the server message. The context
 * given at construction goes to every model call.
 */
package com.teldatix.job.main.tab4.add.friend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.utils.ToastUtil;

public class AddFriendPresenter extends AddFriendContract.Presenter {
    private AddFriendModel model = new AddFriendModel<>();
    private Context context;

    public AddFriendPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void friend_members_list(String state, String provinceID, String cityID, String areaID, String age, String sex, String nickname, String my_lng, String my_lat, String page_no) {
        model.friend_members_list(context, state, provinceID, cityID, areaID, age, sex, nickname, my_lng, my_lat, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String o) {
                // Code "9" goes to login even when the view has gone.
                if(getCode(o).equals("9")){
                    App.gologin();
                }else if (mView != null && getCode(o).equals("0")) {
                    // The TypeToken keeps the generic type, so the list rows parse as
                    // NewFriendEntity and not as plain maps.
                    BaseListEntity<NewFriendEntity> entity = getObject(o, new TypeToken<BaseListEntity<NewFriendEntity>>() {
                    }.getType());
                    mView.friend_members_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JSON parse failure counts as a data error (2); any other failure counts as
                    // a network error (1).
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void friend_create_data(String userID, String friend_nick) {
        model.friend_create_data(context, userID, friend_nick, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String o) {
                if(getCode(o).equals("9")){
                    App.gologin();
                }else if (mView != null && getCode(o).equals("0")) {
                    // Only the data section of the response is parsed into the entity.
                    NewFriendEntity entity = new Gson().fromJson(getData(o), NewFriendEntity.class);
                    mView.friend_create_data(entity);
                } else {
                    // Any code other than "0" or "9", or a success after the view is gone, shows
                    // the server's message as a toast.
                    ToastUtil.showShortToast(getMessage(o));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
