/*
 * Connects the administrator view to the model and translates server replies into view callbacks.
 * Each request gets the view's lifecycle transformer, so mView must be attached when a request
 * starts. In the reply, code "9" sends the user to login, and code "0" produces the parsed or
 * success callback. Other codes or errors produce failure callbacks, and each view callback is
 * made only while mView is still set. For the member list, a JSON parse error is reported as type
 * 2 and any other error as type 1. An administrator change reports 1 on success and 2 on every
 * failure.
 */
package com.teldatix.job.main.tab4.groupData.groupManage;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GroupListEntity;

public class GroupManagePresenter extends GroupManageContract.Presenter {
    private GroupManageModel model;
    private Context context;

    /**
     * Holds the activity context and passes it to the model on each request.
     */
    public GroupManagePresenter(Context mContext) {
        this.model = new GroupManageModel();
        this.context = mContext;
    }
    @Override
    public void group_members_list(String group_id, String type, String nickname, String page_no) {
        model.group_members_list(context, group_id, type, nickname, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login redirect runs before the mView check, so it happens even after the
                // view is detached.
                if(getCode(response).equals("9")) {
                    App.gologin();
                } else  if (mView != null && getCode(response).equals("0")) {
                    // Parses the reply as a list of group members, and the activity reads paging
                    // totals and rows from the result.
                    BaseListEntity baseEntity = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<GroupListEntity>>() {
                    }.getType());
                    mView.group_members_list(baseEntity);
                }else if (mView != null) {
                    // A reply code other than "0" or "9" is reported like a parse error, so no
                    // error view is shown.
                    mView.getError(2);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        // Any failure except JSON syntax, for example a network error, becomes
                        // type 1, which makes the activity show its error view.
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void group_update_admin(String key, String value) {
        model.group_update_admin(context, key, value, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if(getCode(response).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(response).equals("0")) {
                    // 1 tells the activity to remove the selected row and lower the count.
                    mView.group_update_admin(1);
                } else if (mView != null) {
                    mView.group_update_admin(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Transport or parse failures look the same to the view as a rejected change.
                    mView.group_update_admin(2);
                }
            }
        });
    }
}
