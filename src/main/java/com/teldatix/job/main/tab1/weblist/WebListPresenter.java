/*
 * Turns a list request from the view into a model call and parses the JSON string reply into a
 * BaseListEntity of ArticleEntity. It then either sends the user to login or forwards the page's
 * rows and total page count to the view.
 */
package com.teldatix.job.main.tab1.weblist;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ArticleEntity;

public class WebListPresenter extends WebListContract.Presenter {
    private WebListModel model;
    private Context context;

    public WebListPresenter(Context context) {
        model = new WebListModel<>();
        this.context = context;
    }

    public void news_get_list(String type, String pageno) {
        // mView is read for its lifecycle transformer before any null check, so a view must be
        // attached when this is called.
        model.news_get_list(context,type, pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                BaseListEntity<ArticleEntity> data = getObject(response, new com.google.gson.reflect.TypeToken<BaseListEntity<ArticleEntity>>() {
                }.getType());
                // 9: not logged in, 0: success
                if (data.getCode() == 9)
                    App.gologin();
                else if (null != mView && data.getCode() == 0) {
                    mView.news_get_list(data.getData().getDatalist(), data.getData().getPage().getTp());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
