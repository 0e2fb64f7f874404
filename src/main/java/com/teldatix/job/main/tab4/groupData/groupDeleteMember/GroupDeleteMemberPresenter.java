/*
 * Runs the member-list and member-delete requests for GroupDeleteMemberActivity through
 * GroupDeleteMemberModel and maps each JSON reply to a view callback. A reply code of "9" calls
 * App.gologin(), "0" counts as success, and other codes or thrown errors become an error or
 * failed-delete callback. mView.bindLifecycle() is read when a request starts, so the view must be
 * attached then. The callbacks that use mView check it for null first.
 */
package com.teldatix.job.main.tab4.groupData.groupDeleteMember;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GroupListEntity;

public class GroupDeleteMemberPresenter extends GroupDeleteMemberContract.Presenter {
    private GroupDeleteMemberModel model;

    private Context context;

    public GroupDeleteMemberPresenter(Context context) {
        model = new GroupDeleteMemberModel();
        this.context = context;
    }

    /**
     * Works like the add-manager list request. A code "0" reply is parsed into
     * BaseListEntity<GroupListEntity> and passed to the view, and any other code except "9" gives
     * error type 2.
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

            // A parse failure counts as no data (type 2) and any other throwable as a request
            // error (type 1), which matches how getError picks its empty view.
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
     * Reports 1 only for code "0". Any other code except "9", and any thrown error, both report 2,
     * so the activity shows its failure toast and stays open.
     */
    @Override
    public void group_delete(String group_id, String user_ids) {
        model.group_delete(context, group_id, user_ids, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (getCode(json).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(json).equals("0")) {
                    mView.group_delete(1);
                } else if (mView != null) {
                    mView.group_delete(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.group_delete(2);
                }

            }

        });
    }
}
