/*
 * Runs the two attendance requests through PunchCardModel and reads each JSON reply by its code. A
 * code of "9" sends the user to login through App.gologin. A code of "0" parses the data part into
 * a PunchCardEntity and hands it to the view. Any other code shows the reply's message for a punch
 * but is ignored for the status query. Both requests read mView.bindLifecycle() when called, so
 * the view must already be attached.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PunchCardEntity;
import com.teldatix.job.utils.ToastUtil;

public class PunchCardPresenter extends PunchCardContract.Presenter {

    private PunchCardModel model = new PunchCardModel();
    private Context context;


    public PunchCardPresenter(Context context){
        this.context = context;
    }

    @Override
    public void attendance_create_data(String type,String address, String lng, String lat) {
        model.attendance_create_data(context,type, address, lng, lat,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The code is checked before mView, so a "9" reply redirects to login even when
                // the view is gone.
                if(getCode(response).equals("9")){
                    App.gologin();
                }
                else if(mView!=null&&getCode(response).equals("0")){
                    PunchCardEntity entity = new Gson().fromJson(getData(response),PunchCardEntity.class);
                    mView.attendance_create_data(entity);
                }else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString when the throwable has no message, so the toast is not
                // blank.
                ToastUtil.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    @Override
    public void attendance_get_data_isWork() {
        model.attendance_get_data_isWork(context,mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Same code handling as the punch request, except that codes other than "9" and
                // "0" show nothing.
                if(getCode(response).equals("9")){
                    App.gologin();
                }
                else if(mView!=null&&getCode(response).equals("0")){
                    PunchCardEntity entity = new Gson().fromJson(getData(response),PunchCardEntity.class);
                    mView.attendance_get_data_isWork(entity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
