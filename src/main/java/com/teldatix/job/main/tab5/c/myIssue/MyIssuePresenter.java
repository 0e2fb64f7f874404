/*
 * Drives the list, delete and time-update requests for the renting screen and turns each response
 * into a view callback or a toast. The list request reports every outcome to the view. Code "0" is
 * parsed into a BaseListEntity of RentingEntity. Any other code, or a JSON syntax failure, becomes
 * getError(2), and any other failure becomes getError(1). Delete and time update call the view
 * only on code "0" and otherwise toast the server message.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.RentingEntity;
import com.teldatix.job.utils.ToastUtil;

import java.lang.reflect.Type;

public class MyIssuePresenter extends MyIssueContract.Presenter {

    private MyIssueModel model = new MyIssueModel();
    private Context context;

    public MyIssuePresenter(Context context) {
        this.context = context;
    }

    /**
     * 我的发布（租房）列表
     */
    @Override
    public void renting_get_renting_list(String page_no) {
        // mView must be attached when this is called, since bindLifecycle is read from it before
        // the request starts.
        model.renting_get_renting_list(context, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null) {
                    if (getCode(response).equals("0")) {
                        // The anonymous TypeToken subclass keeps the generic argument
                        // RentingEntity at runtime, so getObject can build list items of that
                        // type.
                        Type type = new TypeToken<BaseListEntity<RentingEntity>>() {
                        }.getType();
                        BaseListEntity data = (BaseListEntity) getObject(response, type);
                        mView.renting_get_renting_list(data);
                    } else {
                        // A non-zero server code is reported as type 2, the same as malformed
                        // JSON, so the view cannot tell these two cases apart.
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A Gson JsonSyntaxException counts as type 2; every other throwable counts as
                    // type 1.
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    /**
     * 我的发布（租房）列表 删除
     */
    @Override
    public void renting_delete_renting_data(String id) {
        model.renting_delete_renting_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Code "0" notifies the view without data; any other code toasts the server's
                // message, and so does a response that arrives after the view has detached.
                if (mView != null && getCode(response).equals("0")) {
                    mView.renting_delete_renting_data();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }

            }

            // Transport errors on delete produce no view callback; ProgressObserver shows their toast.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 我的发布（租房）列表 刷新
     */
    @Override
    public void renting_update_time_data(String id) {
        model.renting_update_time_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Same routing as delete: code "0" notifies the view with no data, and anything
                // else shows the server message.
                if (mView != null && getCode(response).equals("0")) {
                    mView.renting_update_time_data();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            // As with delete, this listener gives a failed time update neither a view callback nor
            // a toast of its own.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
