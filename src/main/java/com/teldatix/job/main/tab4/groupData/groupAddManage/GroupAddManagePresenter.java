/*
 * Sends group-member list and admin-creation requests through GroupAddManageModel and turns each
 * JSON reply into a call on the bound view. Each request passes mView.bindLifecycle(), so mView
 * must already be attached when a method is called. Each reply is routed by its code string: "9"
 * goes to App.gologin(), "0" goes to the view's success method, and any other code goes to an
 * error path.
 */
package com.teldatix.job.main.tab4.groupData.groupAddManage;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GroupListEntity;
import com.teldatix.job.utils.ToastUtil;

public class GroupAddManagePresenter extends GroupAddManageContract.Presenter {
    private GroupAddManageModel model;

    private Context context;

    public GroupAddManagePresenter(Context context) {
        model = new GroupAddManageModel();
        this.context = context;
    }

    /**
     * Loads one page of group members. A code "0" reply is parsed as
     * BaseListEntity<GroupListEntity> and handed to the view, and any other code except "9" shows
     * the view's error type 2.
     */
    @Override
    public void group_members_list(String group_id, String type, String nickname, String page_no) {

        model.group_members_list(context, group_id, type, nickname, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (getCode(json).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(json).equals("0")) {
                    BaseListEntity entity = (BaseListEntity) getObject(json, new TypeToken<BaseListEntity<GroupListEntity>>() {
                    }.getType());
                    mView.group_members_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            // A JsonSyntaxException, thrown when the reply could not be parsed, maps to error type
            // 2 like a bad code does; every other failure maps to type 1.
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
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
     * Sends the chosen user_ids as admins of group_id. For any reply that is neither "9" nor a "0"
     * with a view attached, the server message from getMessage is shown in a short toast instead
     * of calling the view.
     */
    @Override
    public void group_create_admin(String group_id, String user_ids) {
        model.group_create_admin(context, group_id, user_ids, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (getCode(json).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(json).equals("0")) {
                    mView.group_create_admin();
                } else {
                    ToastUtil.showShortToast(getMessage(json));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }
}
