/*
 * Requests one page of wallet transactions through RecommendModel and turns each reply into a call
 * on the bound view. Code 9 sends the user to login. Code 0 is parsed into a BaseListEntity of
 * RecommendEntity and delivered. Any other code, or a JSON syntax error, reports error 2, which
 * the fragment shows as no data, and other failures report error 1.
 */
package com.teldatix.job.main.tab5.c.recommend;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.RecommendEntity;

/**
 * 描述：我的金额
 */
public class RecommendPresenter extends RecommendContract.Presenter {

    private RecommendModel model;
    private Context context;

    public RecommendPresenter(Context context) {
        this.model = new RecommendModel();
        this.context = context;
    }

    @Override
    public void purse_get_list(String style, String type, String counts) {
        // bindLifecycle is read from mView when the request starts, so a view must be attached
        // then; each reply checks mView for null before using it.
        model.purse_get_list(context, style, type, counts, ((RecommendContract.View) mView).bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                String code = getCode(s);
                // The login redirect runs even when no view is attached.
                if (code.equals("9")) {
                    App.gologin();
                } else if (mView != null && code.equals("0")) {
                    BaseListEntity recommendEntity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<RecommendEntity>>() {
                    }.getType());
                    mView.purse_get_list(recommendEntity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    if (t instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
