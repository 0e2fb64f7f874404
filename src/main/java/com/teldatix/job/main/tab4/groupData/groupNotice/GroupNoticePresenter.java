/*
 * Runs the announcement list request through GroupNoticeModel and turns the string response into
 * either a parsed list for the view or an error type. A response code of "9" calls App.gologin()
 * whether or not a view is attached. Every other outcome reaches the view only while mView is
 * non-null.
 */
package com.teldatix.job.main.tab4.groupData.groupNotice;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.TeamLogEntity;

public class GroupNoticePresenter extends GroupNoticeContract.Presenter {
    private GroupNoticeModel model;
    private Context context;

    public GroupNoticePresenter(Context context) {
        model = new GroupNoticeModel<>();
        this.context = context;
    }
    @Override
    public void get_announcement_list(String group_id,String page_no) {
        // The view's bindLifecycle transformer is passed down so the request follows the
        // activity's lifecycle.
        model.get_announcement_list(context, group_id,page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(result).equals("0")) {
                        // Code "0" parses the body as a list of TeamLogEntity; any other code
                        // reports error type 2, which the activity shows as the no-data view.
                        BaseListEntity baseEntity = (BaseListEntity) getObject(result, new TypeToken<BaseListEntity<TeamLogEntity>>() {}.getType());
                        mView.get_announcement_list(baseEntity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // JSON parse failures map to type 2 and every other throwable to type 1, the
                    // error view.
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
