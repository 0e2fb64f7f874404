/*
 * Forwards page requests from the view to AllPositionsModel and turns each reply into a view
 * callback. A reply with code 0 hands its data to the view, any other code hands null, and a
 * failed request reports error type 2 for a JSON parse failure or 1 otherwise. Every callback
 * checks mView first, because the view can be gone when the reply arrives.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PostEntity;

public class AllPositionsPresenter extends AllPositionsContract.Presenter {
    private Context context;
    private AllPositionsModel model;

    /**
     * 构造函数，需要一个上下文，用于构造context对象
     *
     * @param context
     */
    public AllPositionsPresenter(Context context) {
        this.model = new AllPositionsModel();
        this.context = context;
    }

    @Override
    public void position_get_list_job(String companyUserID, String my_lat, String my_lng, String pageno) {
        // bindLifecycle is taken from the view when the request starts, so this must be called
        // while a view is attached.
        model.position_get_list_job(context, companyUserID, my_lat, my_lng, pageno, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PostEntity>>() {

            @Override
            public void onNext(BaseEntity<PostEntity> t) {
                if ((mView != null) && (0 == t.getCode())) {
                    mView.position_get_list_job(t.getData());
                } else if (mView != null) {
                    mView.position_get_list_job(null);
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
