/*
 * Connects the registration view to RegisterModel. Each action passes the view's lifecycle
 * transformer and a String listener to the model. When a response arrives, the listener reads its
 * code through getCode and treats "0" as success. On success it parses the data part with Gson
 * into a UserEntity where one is needed and calls back into the view. onError bodies are empty, so
 * transport failures reach neither the view nor a toast here.
 */
package com.teldatix.job.main.user.register;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.utils.ToastUtil;

import java.util.Set;

public class RegisterPresenter extends RegisterContract.Presenter {

    /**
     * A single model and context are created in the constructor and reused for every request this
     * presenter makes.
     */
    private RegisterModel model;
    private Context context;

    public RegisterPresenter(Context mContext) {
        this.model = new RegisterModel();
        this.context = mContext;
    }

    @Override
    public void replace_username(String user_type) {
        // mView.bindLifecycle() is called when the request starts, so a view must already be
        // attached here; the mView null check in onNext only covers a view that detaches before
        // the response arrives.
        model.replace_username(context, user_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // If the view is gone or the code is not "0", the server message is shown as a
                // toast instead, even when no view is attached.
                if (mView != null && getCode(response).equals("0")) {
                    UserEntity entity = new Gson().fromJson(getData(response), UserEntity.class);
                    mView.replace_username(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void do_register(String companyName, String inviteUser, String nickname, String userType, String phone, String username, String password, String inviteAgent, String inviteUsername, String code) {
        model.do_register(context, companyName, inviteUser, nickname, userType, phone, username, password, inviteAgent, inviteUsername, code, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The server message is toasted for every response, success included, before the
                // view or the code is checked.
                ToastUtil.showShortToast(getMessage(response));
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        UserEntity entity = new Gson().fromJson(getData(response), UserEntity.class);
                        // After a successful registration, the new user's ID is set as this
                        // device's JPush alias; the empty callback means the alias result is
                        // ignored.
                        JPushInterface.setAlias(context, entity.getUserID(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                            }
                        });
                        // The view is notified right after the alias request starts and does not
                        // wait for its result.
                        mView.do_register(entity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void send_sms(String phone, String smsType) {
        model.send_sms(context, phone, smsType, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Same rule as replace_username: the view hears only about code "0", and every
                // other case ends in a toast.
                if (mView != null && getCode(response).equals("0")) {
                    mView.send_sms();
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
