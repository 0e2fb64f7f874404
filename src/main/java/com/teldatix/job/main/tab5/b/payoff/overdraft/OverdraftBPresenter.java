/*
 * Loads advance data for the overdraft screen by handing requests to OverdraftBModel and turning
 * each JSON reply string into view callbacks. Both requests tie their subscription to the view
 * through mView.bindLifecycle(), so a view must be attached before either method is called. Each
 * reply is sorted by the inherited getCode helper: "9" calls App.gologin() whether or not a view
 * is attached, "0" parses the payload for the view, and any other code is reported as an error or
 * a toast.
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.SalaryListEntity;
import com.teldatix.job.utils.ToastUtil;

public class OverdraftBPresenter extends OverdraftBContract.Presenter {

    private OverdraftBModel model = new OverdraftBModel();
    private Context context;

    public OverdraftBPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void  wages_get_advance_list(String user_id,String page){

            model.wages_get_advance_list(context,user_id,page, mView.bindLifecycle(), new ObserverResponseListener<String>() {

                @Override
                public void onNext(String s) {
                    if (getCode(s).equals("9")) {
                        App.gologin();
                    } else if (mView != null && getCode(s).equals("0")) {
                        // The TypeToken keeps the generic element type, so getObject can build a
                        // BaseListEntity of SalaryListEntity items.
                        BaseListEntity<SalaryListEntity> object = getObject(s, new TypeToken<BaseListEntity<SalaryListEntity>>(){}.getType());
                            mView.wages_get_advance_list(object);
                    }else if (mView != null) {
                        mView.getError(2);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        // Malformed JSON is reported as error type 2, the same as a non-zero reply
                        // code; any other failure, such as a network error, becomes type 1.
                        if(e instanceof JsonSyntaxException){

                            mView.getError(2);
                        }else {
                            mView.getError(1);
                        }
                    }
                }
            });

    }

    @Override
    public void wages_get_advance_data(String user_id) {
        model.wages_get_advance_data(context,user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    SalaryListEntity salaryListEntity = new Gson().fromJson(getData(s), SalaryListEntity.class);

                    mView.wages_get_advance_data(salaryListEntity);
                }else {
                    // Reached for any code other than "0" or "9", and also for "0" once the view
                    // has been detached, so the server message is shown as a toast.
                    ToastUtil.showShortToast(getMessage(s));
                }

            }

            // Failures of this request are dropped without telling the view.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
