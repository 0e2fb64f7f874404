/*
 * Runs the staff-list request through the model and turns each outcome into one view callback.
 * Response code "9" calls App.gologin, whether or not a view is attached. Code "0" is parsed into
 * a BaseListEntity of StaffBEntity and passed to staff_get_list. Any other code, or a JSON syntax
 * error, gives getError(2), and any other failure gives getError(1).
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.StaffBEntity;

public class SelectStaffPresenter extends SelectStaffContract.Presenter {

    /**
     * Each presenter owns its own model instance.
     */
    private SelectStaffModel model = new SelectStaffModel();
    private Context context;
    public SelectStaffPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void staff_get_list(String status, String searchKey,String page_no) {
        // mView.bindLifecycle() is read when the request starts, so a view must be attached at
        // that point; the null checks below guard only the callbacks.
        model.staff_get_list(context,status, searchKey,page_no,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                // The "9" code is checked before the mView null test, so App.gologin runs even
                // after the view is gone.
                if (getCode(json).equals("9")) {
                    App.gologin();
                } else if (mView != null) {
                    if (getCode(json).equals("0")) {
                        BaseListEntity resultBean = (BaseListEntity) getObject(json, new TypeToken<BaseListEntity<StaffBEntity>>() {
                        }.getType());
                        mView.staff_get_list(resultBean);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The fragment shows the no-data view for code 2 and the error view for code
                    // 1.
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
