/*
 * Requests a page of station messages through MessageModel and turns the outcome into view calls.
 * Code "0" is parsed and sent to post_get_list, and code "9" redirects to login. Any other code
 * gives getError(2). A JsonSyntaxException also gives getError(2), while any other exception gives
 * getError(1), the error view.
 */
package com.teldatix.job.main.tab4.message;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.StationMessageEntity;

public class MessagePresenter extends MessageContract.Presenter {
    private MessageModel model = new MessageModel();
    private Context mContext;

    public MessagePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void post_get_list(String page_no) {
        model.post_get_list(mContext, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login branch returns without calling the view, so getError does not run here
                // and does not stop the refresh spinner.
                if (getCode(response).equals("9")){
                    App.gologin();
                    return;
                }else if(mView!=null&&getCode(response).equals("0")){
                    // The TypeToken carries StationMessageEntity as the element type, which the
                    // activity's cast of getDatalist to a StationMessageEntity list relies on.
                    BaseListEntity baseEntity = getObject(response, new TypeToken<BaseListEntity<StationMessageEntity>>(){}.getType());
                    mView.post_get_list(baseEntity);
                }else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    //有异常时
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
