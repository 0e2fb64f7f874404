/*
 * Asks the model for a data count, bound to the view's lifecycle, and passes the parsed reply to
 * the view. getCode reads the reply code: 9 sends the user to login, 0 parses the data part into a
 * PostManageEntity with Gson, and any other code is dropped.
 */
package com.teldatix.job.main.tab4.conversationLists;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PostManageEntity;

public class ConversationListPresenter extends ConversationListContract.Presenter {
    private ConversationListModel model = new ConversationListModel();
    private Context context;

    public ConversationListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void post_get_data_count() {
        model.post_get_data_count(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Code 9 is handled before the view check, so the login redirect happens even when
                // the screen has already gone.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView == null) {
                    return;
                }
                if (getCode(response).equals("0")) {
                    Gson gson = new Gson();
                    PostManageEntity entity = gson.fromJson(getData(response), PostManageEntity.class);
                    mView.post_get_data_count(entity);
                }
            }

            // Errors are ignored, so the view gets no call when the request fails.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
