/*
 * Sits between BuyVideoActivity and BuyVideoModel. Each contract method starts the matching model
 * request with the view's lifecycle transformer and handles the raw response string in a listener.
 * A status code of "0" is parsed from getData with Gson into the entity and passed to the view
 * method with the same name. Any other code shows getMessage as a toast, and onError does nothing.
 */
package com.teldatix.job.main.tab4.buyVideo;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.BuyVideoEntity;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.utils.ToastUtil;

public class BuyVideoPresenter extends BuyVideoContract.Presenter {

    private Context context;
    private BuyVideoModel model;

    public BuyVideoPresenter(Context context) {
        this.context = context;
        // One model instance serves both requests for the whole life of this presenter.
        model = new BuyVideoModel();
    }

    @Override
    public void video_get_list() {
        // mView.bindLifecycle() is called before the request starts, so a view must already be
        // attached.
        model.video_get_list(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Code "9" calls App.gologin and stops before any parsing; only the list request
                // checks it.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(response).equals("0")) {
                    // A new Gson parses each response.
                    BuyVideoEntity entity = new Gson().fromJson(getData(response), BuyVideoEntity.class);
                    mView.video_get_list(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public void video_add_video_order(String settingID, String pay_Type, String is_balance, String tradePassword) {
        // Same lifecycle precondition as the list request.
        model.video_add_video_order(context, settingID, pay_Type, is_balance, tradePassword, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Without the "9" check, that code here just falls through to the message toast.
                if (mView != null && getCode(response).equals("0")) {
                    PayEntity entity = new Gson().fromJson(getData(response), PayEntity.class);
                    mView.video_add_video_order(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
