/*
 * Turns the model's raw string responses into view calls. Code "9" sends the user to log in, "0"
 * means success, and any other code is treated as failure. On a list failure or network error the
 * view receives null, while a failed delete shows the server's message as a toast instead.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.utils.ToastUtil;

public class ExperiencePresenter extends ExperienceContract.Presenter {

    private Context context;
    private ExperienceModel model = new ExperienceModel();

    public ExperiencePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_get_list_exp(String type) {
        model.user_get_list_exp(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login check runs before the mView null check, so it fires even when no view
                // is attached.
                if (getCode(response).equals("9")){
                    // 让用户重新登陆
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(response).equals("0")) {
                    // The TypeToken keeps the ExperienceEntity element type, so the list is parsed
                    // into typed entries rather than untyped objects.
                    BaseListEntity data = getObject(response, new TypeToken<BaseListEntity<ExperienceEntity>>(){}.getType());
                    mView.user_get_list_exp(data.getData().getDatalist());
                }else if (mView != null) {
                    // Passes null so the view replaces its rows instead of keeping the previous
                    // ones.
                    mView.user_get_list_exp(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.user_get_list_exp(null);
                }
            }
        });
    }

    @Override
    public void delete_add_data_exp(String id, String type) {
        model.delete_add_data_exp(context, id, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")){
                    // 让用户重新登陆
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(response).equals("0")) {
                    // Only success reaches the view, which then removes the row it stored before
                    // sending the request.
                    mView.delete_add_data_exp();
                }else{
                    // 操作失败时 提示toastr
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            // Network errors on delete show nothing and leave the list as it was.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
