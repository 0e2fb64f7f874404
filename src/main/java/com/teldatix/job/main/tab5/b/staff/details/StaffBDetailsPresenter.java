/*
 * Links the staff details screen to its model. Each presenter method passes the view's lifecycle
 * transformer and a listener to StaffBDetailsModel. String replies are judged by their code: "0"
 * means success, and the data is parsed with Gson or the view is notified; any other code shows
 * the server message as a short toast. The subcategory lookup gets a typed BaseListEntity instead,
 * and hands the view a null list on a nonzero code or an error. The view must be attached before
 * any call, because mView.bindLifecycle() is read while the request is built.
 */
package com.teldatix.job.main.tab5.b.staff.details;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.utils.ToastUtil;

public class StaffBDetailsPresenter extends StaffBDetailsContract.Presenter {

    /**
     * Created once in the constructor and reused for every request this presenter sends.
     */
    private StaffBDetailsModel model;
    private Context context;

    public StaffBDetailsPresenter(Context context) {
        this.model = new StaffBDetailsModel();
        this.context = context;
    }

    @Override
    public void staff_get_data(String token) {
        model.staff_get_data(context, token, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // code 9: session expired, send the user back to login
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (null != mView && getCode(response).equals("0")) {
                    // Only the data part of the reply, as returned by getData, is mapped to
                    // StaffBEntity.
                    StaffBEntity entity = new Gson().fromJson(getData(response), StaffBEntity.class);
                    mView.staff_get_data(entity);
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
    public void staff_delete_data(String token) {
        model.staff_delete_data(context, token, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Unlike staff_get_data, code 9 has no special case here and falls through to the
                // toast like any other nonzero code.
                if (null != mView && getCode(response).equals("0")) {
                    mView.staff_delete_data();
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
    public void staff_update_data(String token, String status, String payday) {
        model.staff_update_data(context, token, status, payday, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // status and payday go to the model unchanged; on success the view gets a bare
                // callback with no payload.
                if (null != mView && getCode(response).equals("0")) {
                    mView.staff_update_data();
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
    public void position_get_list_subcategory(String id) {
        model.position_get_list_subcategory(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(final BaseListEntity<CategoryEntity> entity) {
                // Here the code is a numeric field of the parsed entity rather than a string read
                // from the raw reply.
                if (null != mView && entity.getCode() == 0) {
                    mView.position_get_list_subcategory(entity.getData().getDatalist());
                } else if (null != mView) {
                    mView.position_get_list_subcategory(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request hands the view the same null list as a nonzero code.
                mView.position_get_list_subcategory(null);
            }
        });
    }
}
