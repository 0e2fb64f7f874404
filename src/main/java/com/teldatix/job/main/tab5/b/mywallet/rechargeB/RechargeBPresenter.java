/*
 * Forwards a top-up request to RechargeBModel and sorts the string reply by its code. Code "9"
 * calls App.gologin, code "0" with a view attached parses the data into a PayEntity for the view,
 * and anything else shows the reply's message.
 */
package com.teldatix.job.main.tab5.b.mywallet.rechargeB;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PayEntity;
import com.teldatix.job.utils.ToastUtil;

public class RechargeBPresenter extends RechargeBContract.Presenter {
    private Context context;
    private RechargeBModel model = new RechargeBModel();

    public RechargeBPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void purse_chongzhi_new_data(String amount, String payType) {
        // mView.bindLifecycle() is called when the request starts, so the view must be attached by
        // then.
        model.purse_chongzhi_new_data(context, amount, payType, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    mView.purse_chongzhi_new_data(new Gson().fromJson(getData(s), PayEntity.class));
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            // Errors are dropped here; the view's getError is not called.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
