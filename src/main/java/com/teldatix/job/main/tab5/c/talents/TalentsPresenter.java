/*
 * Turns each list reply into a view callback. Code "0" parses the body into a BaseListEntity of
 * TalentsEntity for the fragment, and code "9" calls App.gologin(). Any other code, or any
 * failure, becomes getError.
 */
package com.teldatix.job.main.tab5.c.talents;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.TalentsEntity;

public class TalentsPresenter extends TalentsContract.Presenter {
    private Context context;
    private TalentsModel model = new TalentsModel();

    public TalentsPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void Recommend_get_list(String status, String page_no) {
        // mView must be attached when this runs, because its lifecycle transformer is read before
        // the request starts.
        model.Recommend_get_list(context, status, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // A successful reply is dropped once the view is detached, but code "9" is checked
                // without a view, so App.gologin() still runs after detach.
                if (mView != null && getCode(response).equals("0")) {
                    BaseListEntity<TalentsEntity> mEntity = (BaseListEntity<TalentsEntity>) getObject(response, new TypeToken<BaseListEntity<TalentsEntity>>() {
                    }.getType());
                    mView.Recommend_get_list(mEntity);
                } else if (getCode(response).equals("9")) {
                    App.gologin();
                } else if (mView != null) {
                    // Any other code maps to type 2, the no-data view.
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A body that fails to parse counts as no data (type 2); any other failure
                    // shows the error view (type 1).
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
