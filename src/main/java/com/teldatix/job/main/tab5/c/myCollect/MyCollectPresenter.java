/*
 * Connects the favourites screen to MyCollectModel: each call asks the model for one page and
 * turns the raw string reply into a view callback. A reply code of "2" sends the user to login.
 * Code "0" is parsed into a typed list entity for the view, and any other code or a failure is
 * reported through getError.
 */
package com.teldatix.job.main.tab5.c.myCollect;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.RentingEntity;
import com.teldatix.job.entity.SecondHandEntity;

public class MyCollectPresenter extends MyCollectContract.Presenter {

    private MyCollectModel model;
    private Context context;

    public MyCollectPresenter(Context context) {
        model = new MyCollectModel();
        this.context = context;
    }

    @Override
    public void collection_get_collect_renting_list(String lat, String lng, String page_no) {
        // mView.bindLifecycle() is read before the request starts, so a view must be attached when
        // this method is called; the null checks inside only cover the view going away before the
        // reply arrives.
        model.collection_get_collect_renting_list(context, lat, lng, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login redirect runs even if the view has been detached, and returning here
                // keeps a code-2 reply from also reaching getError.
                if (getCode(response).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        // The anonymous TypeToken subclass keeps the RentingEntity type argument
                        // so getObject can build the list elements with that type.
                        BaseListEntity object = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<RentingEntity>>() {

                        }.getType());
                        mView.collection_get_collect_renting_list(object);
                    } else {
                        mView.getError(2);
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                // A JsonSyntaxException maps to 2, the same value as a non-zero reply code, while
                // every other failure maps to 1.
                if (mView != null)
                if (e instanceof JsonSyntaxException) {
                    mView.getError(2);
                } else {
                    mView.getError(1);
                }
            }
        });
    }

    @Override
    public void collection_get_collect_second_list(String page_no) {
        model.collection_get_collect_second_list(context, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        // Same handling as the renting list, with SecondHandEntity as the element
                        // type.
                        BaseListEntity object = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<SecondHandEntity>>() {

                        }.getType());
                        mView.collection_get_collect_second_list(object);
                    } else {
                        mView.getError(2);
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                if (mView != null)
                if (e instanceof JsonSyntaxException) {
                    mView.getError(2);
                } else {
                    mView.getError(1);
                }
            }
        });
    }

}
