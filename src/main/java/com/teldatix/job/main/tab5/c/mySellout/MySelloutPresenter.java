/*
 * Requests one page through the model and turns the JSON reply into a view callback. Code "2"
 * sends the user to login. Code "0" is parsed into a BaseListEntity of MyBuyEntity and passed to
 * sellout_get_list. Any other code, or a JSON syntax error, becomes getError(2); any other failure
 * becomes getError(1).
 */
package com.teldatix.job.main.tab5.c.mySellout;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.MyBuyEntity;

import java.lang.reflect.Type;

public class MySelloutPresenter extends MySelloutContract.Presenter {

    private Context context;
    private MySelloutModel model = new MySelloutModel();

    public MySelloutPresenter(Context context){
        this.context = context;
    }

    @Override
    public void sellout_get_list(String status, String pageno) {
        // mView.bindLifecycle() is called when the request starts, so the view must be attached
        // then; the callbacks check mView for null because it may detach before the reply arrives.
        model.sellout_get_list(context, status, pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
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

            @Override
            public void onNext(String json) {
                // The login redirect runs even when the view has already detached.
                if (getCode(json).equals("2")) {
                    //跳转到登陆页面
                    App.gologin();
                    return;
                } else if (mView != null && getCode(json).equals("0")) {
                    Type type = new TypeToken<BaseListEntity<MyBuyEntity>>(){}.getType();
                    BaseListEntity entity = (BaseListEntity) getObject(json, type);
                    mView.sellout_get_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }
        });
    }
}
