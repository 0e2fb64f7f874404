/*
 * Turns the raw string answer of the member-list request into view callbacks. Code "9" sends the
 * user to login, code "0" is parsed into a BaseListEntity of GroupListEntity, and every other
 * outcome becomes getError.
 */
package com.teldatix.job.main.tab4.groupData.groupMember;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GroupListEntity;

public class GroupMemberPresenter extends GroupMemberContract.Presenter {
    private GroupMemberModel model = new GroupMemberModel();
    private Context context = null;
    public GroupMemberPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void group_members_list(String group_id, String type, String nickname, String page_no) {
        model.group_members_list(context, group_id, type, nickname, page_no, ((GroupMemberContract.View) mView).<GroupMemberModel>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String str) {
                // Code "9" leaves the screen to App.gologin and returns before the view is told
                // anything.
                if(getCode(str).equals("9")){
                    App.gologin();
                    return;
                }
                // The mView checks skip callbacks once the view has gone.
                if (mView != null && getCode(str).equals("0")) {
                    // The TypeToken keeps the GroupListEntity element type, so the parsed list
                    // holds members rather than generic maps.
                    BaseListEntity entity = (BaseListEntity) getObject(str, new TypeToken<BaseListEntity<GroupListEntity>>() {}.getType());
                    mView.group_members_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Unparsable JSON is reported like a bad answer, as code 2. Any other failure
                    // is reported as code 1, which shows the error view.
                    if(e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    }else{
                        mView.getError(1);
                    }
                }
            }
        });


    }

}
