/*
 * Turns the raw string response for one page into a view callback. Result code "9" calls
 * App.gologin(), and "0" parses the body into a BaseListEntity of GeneralizeEntity and passes it
 * to the view. Any other code, or a failure, becomes getError.
 */
package com.teldatix.job.main.tab5.b.advanceRecord;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GeneralizeEntity;

public class AdvanceRecordPresenter extends AdvanceRecordContract.Presenter  {

    private AdvanceRecordModel model;
    private Context context;

    public AdvanceRecordPresenter(Context context){
        model = new AdvanceRecordModel();
        this.context = context;
    }


    /**
     * 预支工资记录
     * @param s
     * @param pageNo
     */
    @Override
    public void wages_get_list_advance_company(String s,String pageNo) {
        // mView is dereferenced here when the request starts, so it must be set at that point. The
        // later null checks cover mView being null when the response arrives.
        model.wages_get_list_advance_company(context, s, pageNo, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login call runs even when mView is null.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null) {
                        if (getCode(response).equals("0")) {
                            BaseListEntity baseListEntity = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<GeneralizeEntity>>(){}.getType());
                            mView.wages_get_list_advance_company(baseListEntity);
                        } else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JsonSyntaxException is reported as type 2, the same as an unexpected code,
                    // and the activity shows its no-data view for it. All other errors are type 1.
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
