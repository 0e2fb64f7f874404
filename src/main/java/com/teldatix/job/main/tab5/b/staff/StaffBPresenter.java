/*
 * Forwards each fragment request to StaffBModel together with the view's lifecycle transformer,
 * and maps the raw response to a view callback by its code. For the list, code "0" is parsed into
 * a BaseListEntity of StaffBEntity. Other codes and JSON syntax errors give getError(2), and any
 * other failure gives getError(1). Delete and status change show the server's message as a toast
 * on any other code. The view must be attached when a method is called, since bindLifecycle is
 * read from mView before any null check. The callbacks check mView again because they can arrive
 * after detach.
 */
package com.teldatix.job.main.tab5.b.staff;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.StaffBEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * Turns StaffBModel results into StaffBFragment callbacks. Code "9" sends the user to login.
 */
public class StaffBPresenter extends StaffBContract.Presenter {
    private Context context;
    private StaffBModel model = new StaffBModel();

    public StaffBPresenter(Context context) {
        this.context = context;
    }

    /**
     * The page size is fixed at 20 by the model.
     */
    @Override
    public void staff_get_list(String state, String page, String pageSize) {
        model.staff_get_list(context, state, page, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The login code is checked before mView, so an expired session leads to login
                // even after the view is gone.
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    BaseListEntity entity = getObject(s, new TypeToken<BaseListEntity<StaffBEntity>>() {
                    }.getType());
                    mView.staff_get_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JSON syntax error counts as a bad response (2), and any other throwable as
                    // a failed request (1), which the fragment shows as the error view.
                    mView.getError(e instanceof JsonSyntaxException ? 2 : 1);
                }
            }
        });
    }

    @Override
    public void staff_delete_data(String id) {
        model.staff_delete_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    mView.staff_delete_data();
                } else {
                    // Any code other than "0" or "9" shows the server's message and leaves the
                    // list as it is.
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void staff_update_data(String quitReson, String status, String id) {
        model.staff_update_data(context, quitReson, status, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    mView.staff_update_data();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void position_get_list_subcategory(String type) {
        // This listener receives the parsed BaseListEntity rather than the raw string, so the code
        // is compared as a number.
        model.position_get_list_subcategory(context, type, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> entity) {
                if (mView != null) {
                    // The view gets null both for a non-zero code and for a failed request, so it
                    // cannot tell the two apart.
                    mView.position_get_list_subcategory(entity.getCode() == 0 ? entity.getData().getDatalist() : null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.position_get_list_subcategory(null);
                }
            }
        });
    }
}
