/*
 * Connects LoginActivity to LoginModel: each request method forwards its arguments with the view's
 * lifecycle transformer and a listener that reads the response string's code. On code "0" with a
 * view still attached, the payload is parsed and handed to the matching view callback; otherwise
 * the server's message is shown as a toast. mView.bindLifecycle() is called when the request
 * starts, so a view must be attached at that moment.
 */
package com.teldatix.job.main.user.login;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.utils.ToastUtil;

import java.util.Set;

/**
 * @ClassName: LoginPresenter
 * @PackAge: com.teldatix.job.main.user.login
 */
public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Used as a raw type; one instance serves every request from this presenter.
     */
    private LoginModel model = new LoginModel();
    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void do_login(String userId, String password, String code, String userType) {
        model.do_login(context, userId, password, code, userType, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // A detached view also sends the flow to the toast branch, whatever the code.
                if (mView != null && getCode(s).equals("0")) {
                    UserEntity entity = new Gson().fromJson(getData(s), UserEntity.class);
                    // The push alias is set to the user ID with an empty callback before the view
                    // is notified, so navigation does not wait for the alias result.
                    JPushInterface.setAlias(context, entity.getUserID(), new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    mView.do_login(entity);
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
    public void send_sms(String phone, String sms_type) {
        model.send_sms(context, phone, sms_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.send_sms();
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
    public void company_get_list_username(String phone) {
        model.company_get_list_username(context, phone, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    // The TypeToken keeps the CategoryEntity element type, so getDatalist in the
                    // activity returns parsed CategoryEntity objects rather than Gson's generic
                    // maps.
                    BaseListEntity entity = getObject(s, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());
                    mView.company_get_list_username(entity);
                } else {
                    // A failure here uses a long toast, unlike the short toasts of the other two
                    // requests.
                    ToastUtil.showLongToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
