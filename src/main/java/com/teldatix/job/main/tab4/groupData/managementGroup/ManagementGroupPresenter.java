/*
 * Carries out the contract's two requests through one ManagementGroupModel and reads each string
 * response by its code. Code "9" hands off to App.gologin and stops. Code "0" sends the result to
 * the view. In the other cases, dissolve shows the server message as a toast while the member list
 * does nothing. Network errors reach empty onError bodies. The activity's context is stored at
 * construction and passed to every model call.
 */
package com.teldatix.job.main.tab4.groupData.managementGroup;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ManagementGroupEntity;
import com.teldatix.job.utils.ToastUtil;

public class ManagementGroupPresenter extends ManagementGroupContract.Presenter {
    private ManagementGroupModel model;
    private Context context;

    public ManagementGroupPresenter(Context context) {
        model = new ManagementGroupModel();
        this.context = context;
    }

    /**
     * @param group_id 群id
     */
    @Override
    public void group_dissolve(String group_id) {
        // mView.bindLifecycle is called when the request is made, so a view must be attached
        // before either request method runs.
        model.group_dissolve(context, group_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The "9" check comes before any mView null check, so it applies even if the view
                // has detached.
                if (getCode(result).equals("9")) {
                    App.gologin();
                    return;
                }
                // When mView is null, even a "0" response falls to the else branch and shows the
                // message toast.
                if (mView != null && getCode(result).equals("0")) {
                    mView.group_dissolve();
                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * @param page_no   页码
     */
    @Override
    public void group_members_list(String group_id, String type,String nickname, String page_no) {
        model.group_members_list(context, group_id, type,nickname, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("9")) {
                    App.gologin();
                    return;
                }
                // Once "9" has been handled, a detached view means the result is dropped without
                // parsing.
                if (mView == null) {
                    return;
                }
                if (getCode(result).equals("0")) {
                    Gson gson = new Gson();
                    // Gson returns null for a null data string, which is why the activity checks
                    // the entity for null.
                    ManagementGroupEntity entity = gson.fromJson(getData(result), ManagementGroupEntity.class);
                    mView.group_members_list(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
