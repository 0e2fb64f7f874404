/*
 * Runs the post-details requests through PostDetailsModel and translates the responses for the
 * attached view. Each method passes the view's bindLifecycle transformer to the model, so the view
 * must already be attached when the method is called. The collect response arrives as a typed
 * BaseEntity. The details and job responses arrive as raw strings, read through the inherited
 * getCode, getData and getMessage helpers. Every onError is empty, so a failed request gives no
 * feedback from here.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.PostDetailsEntity;
import com.teldatix.job.utils.ToastUtil;

public class PostDetailsPresenter extends PostDetailsContract.Presenter {
    private Context context;
    private PostDetailsModel model;


    public PostDetailsPresenter(Context context) {
        this.model = new PostDetailsModel();
        this.context = context;
    }

    @Override
    public void user_add_data_collectPosition(String cid) {
        model.user_add_data_collectPosition(context, cid, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<CollectEntity>>() {
            @Override
            public void onNext(BaseEntity<CollectEntity> t) {
                // Code 9 sends the user to login and stops. Code 0 with an attached view delivers
                // the data. Any other code, or a detached view, shows the server message as a
                // toast.
                if(t.getCode()==9){
                    App.gologin();
                    return;
                }
                if (mView != null&&t.getCode()==0) {
                    mView.user_add_data_collectPosition(t.getData());
                }else {
                    ToastUtil.showShortToast(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void position_get_data_user(String id,String my_lat,String my_lng) {
        model.position_get_data_user(context, id, my_lat, my_lng,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String t) {
                if(getCode(t).equals("9")){
                    App.gologin();
                    return;
                }
                // Codes other than 0 and 9 are dropped silently. The data part of the string is
                // parsed with a new Gson into PostDetailsEntity.
                if (mView != null&&getCode(t).equals("0")) {
                    PostDetailsEntity data = new Gson().fromJson(getData(t),PostDetailsEntity.class);
                    mView.position_get_data_user(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void user_add_data_job(String id,String companyUserId) {
        model.user_add_data_job(context, id, companyUserId,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String t) {
                // The message is shown for every response, success or not. The raw code string is
                // left for the view to interpret.
                ToastUtil.showShortToast(getMessage(t));
                if (mView != null) {
                    mView.user_add_data_job(getCode(t));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
