/*
 * Asks the model for a posting's details and turns the raw string reply into a MyPostDetailsEntity
 * for the view.
 */
package com.teldatix.job.main.tab5.c.myPost.details;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.MyPostDetailsEntity;

public class MyPostDetailsPresenter extends MyPostDetailsContract.Presenter {

    private Context context;
    private MyPostDetailsModel model = new MyPostDetailsModel<>();

    public MyPostDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void Position_get_data_user(String id) {
        model.Position_get_data_user(context, id, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                // Code "9" sends the user back to login even if the view is gone. Code "0" with an
                // attached view parses the data part with Gson. Any other code is dropped without
                // telling the view.
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if ((mView != null && getCode(s).equals("0"))) {
                    MyPostDetailsEntity entity = new Gson().fromJson(getData(s), MyPostDetailsEntity.class);
                    mView.Position_get_data_user(entity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
