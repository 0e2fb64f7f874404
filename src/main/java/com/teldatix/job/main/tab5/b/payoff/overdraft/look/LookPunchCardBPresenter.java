/*
 * Sends the screen's two requests through the model and turns each string response into view
 * callbacks. For the list, code "9" sends the app to login and stops. Code "0" is parsed into a
 * page of PunchCardEntity. Other codes and parse failures report error type 2, and other failures
 * report type 1. The header request delivers only on code "0".
 */
package com.teldatix.job.main.tab5.b.payoff.overdraft.look;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PunchCardEntity;
import com.teldatix.job.entity.SalaryListEntity;

public class LookPunchCardBPresenter extends LookPunchCardBContract.Presenter {

    private Context context;
    /**
     * A raw LookPunchCardBModel, so its type parameter is unchecked.
     */
    private LookPunchCardBModel model = new LookPunchCardBModel();
    
    public LookPunchCardBPresenter(Context context){
        this.context = context;
    }
    
    @Override
    public void attendance_get_list(String user_id, String date_time, String page_no) {
        // mView is read directly here when the request starts, so a view must be attached. The
        // callbacks check mView because they run later.
        model.attendance_get_list(context, user_id, date_time, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String response) {
                // Code "9" is handled before the mView check, so the login redirect happens even
                // if no view is attached.
                if (getCode(response).equals("9")){
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(response).equals("0")){
                    // The TypeToken keeps the generic element type, so the rows deserialize as
                    // PunchCardEntity.
                    final BaseListEntity<PunchCardEntity> entity = (BaseListEntity<PunchCardEntity>) getObject(response, new TypeToken<BaseListEntity<PunchCardEntity>>(){}.getType());
                    mView.attendance_get_list(entity);
                }else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable tr) {
                if (mView != null) {
                    // In the activity, 2 shows the no-data view and 1 shows the error view.
                    if (tr instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void wages_get_advance_data(String user_id) {
        model.wages_get_advance_data(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Builds SalaryListEntity from what getData extracts from the response.
                if (mView != null && getCode(response).equals("0")) {
                    Gson gson = new Gson();
                    SalaryListEntity entity = gson.fromJson(getData(response), SalaryListEntity.class);
                    mView.wages_get_advance_data(entity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
