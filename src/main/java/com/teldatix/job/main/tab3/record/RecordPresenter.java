/*
 * Connects the record view to RecordModel. Each request passes the view's lifecycle transformer
 * and a listener that reads the response code, then parses the data with Gson for the view or
 * reports an error. For the list, code 9 sends the user to login and code 0 delivers a
 * BaseListEntity of PunchCardEntity. Any other code, or a JSON parse failure, gives error flag 2,
 * and other failures give flag 1.
 */
package com.teldatix.job.main.tab3.record;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PunchCardEntity;

public class RecordPresenter extends RecordContract.Presenter {
    private RecordModel model;
    private Context context;

    public RecordPresenter(Context context) {
        model = new RecordModel();
        this.context = context;
    }

    @Override
    public void attendance_get_data_isWork() {
        // mView must be attached here, because bindLifecycle is called on it without a null check.
        model.attendance_get_data_isWork(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null) {
                    // Only code 0 reaches the view; other codes and errors give no callback.
                    if (getCode(response).equals("0")) {
                        PunchCardEntity entity = new Gson().fromJson(getData(response), PunchCardEntity.class);
                        mView.attendance_get_data_isWork(entity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void attendance_get_list(String user_id, String date_time, String page_no) {
        model.attendance_get_list(context, user_id, date_time, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Code 9 is checked before mView, so login starts even with no view attached; the
                // view gets no callback, so its spinner and paging state stay as they are.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(response).equals("0")) {
                    // The TypeToken keeps the element type, so the data list holds PunchCardEntity
                    // objects.
                    BaseListEntity entity = getObject(response, new TypeToken<BaseListEntity<PunchCardEntity>>() {
                    }.getType());
                    mView.attendance_get_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JsonSyntaxException counts as an unusable reply (flag 2, no-data view)
                    // rather than a failed request (flag 1, error view).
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
