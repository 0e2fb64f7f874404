/*
 * Requests a page through WhoReadModel and turns each JSON reply into a view callback. Code 9
 * sends the user to login, and code 0 is parsed into a BaseListEntity of LookMeEntity and
 * delivered. Any other code, or a JSON syntax error, becomes getError(2), and other failures
 * become getError(1).
 */
package com.teldatix.job.main.tab5.c.whoRead;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.LookMeEntity;

public class WhoReadPresenter extends WhoReadContract.Presenter {
    private WhoReadModel model = new WhoReadModel<>();
    private Context context;

    public WhoReadPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void user_get_list_lookMy(String pageno) {
        // mView must be attached when this is called, because its bindLifecycle is read before the
        // request starts.
        model.user_get_list_lookMy(context,pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {

                // Code 9 returns without any view callback, so the list's spinner state is left as
                // it was.
                if (getCode(json).equals("9")) {
                    App.gologin();
                    return;
                } else if (mView != null && getCode(json).equals("0")) {

                    BaseListEntity entity = (BaseListEntity) getObject(json, new TypeToken<BaseListEntity<LookMeEntity>>() {
                    }.getType());

                    mView.user_get_list_lookMy(entity);

                } else if (mView != null) {
                    mView.getError(2);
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
