/*
 * Loads the profile and the balance data for the MineC view. Each method asks the model for a
 * request; on a response it checks the code, parses the data part with Gson and pushes the entity
 * to mView. mView must be set before either call, since its bindLifecycle supplies the request
 * lifecycle.
 */
package com.teldatix.job.main.tab5.c;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.utils.ToastUtil;

import java.util.Set;

public class MineCPresenter extends MineCContract.Presenter {
    private MineCModel model;
    private Context context;

    public MineCPresenter(Context context) {
        model = new MineCModel<>();
        this.context = context;
    }

    @Override
    public void user_get_data() {
        model.user_get_data(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // code 9: session expired, go back to login
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }

                // Only code "0" with a non-null view is handled. Any other code falls through with
                // no effect.
                if (mView != null && getCode(response).equals("0")) {
                    UserEntity bean = new Gson().fromJson(getData(response), UserEntity.class);
                    // The push alias is set to the user ID before the view is updated. The
                    // callback ignores the result, so a failed alias call changes nothing here.
                    JPushInterface.setAlias(context, bean.getUserID(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    mView.user_get_data(bean);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void user_get_idcard() {
        model.user_get_idcard(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Unlike user_get_data, code "9" gets no special case here. Any response not taken
                // by this branch, including one that arrives while mView is null, shows the server
                // message as a short toast.
                if (mView != null && getCode(response).equals("0")) {
                    BalanceEntity bean = new Gson().fromJson(getData(response), BalanceEntity.class);
                    mView.user_get_idcard(bean);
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
