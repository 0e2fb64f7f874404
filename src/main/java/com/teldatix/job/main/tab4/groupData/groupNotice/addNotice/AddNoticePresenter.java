package com.teldatix.job.main.tab4.groupData.groupNotice.addNotice;

import android.content.Context;
import android.support.annotation.NonNull;

import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.ToastUtil;

/**
 * Runs the notice submission through AddNoticeModel and turns the server's code into an action.
 */
public class AddNoticePresenter extends AddNoticeContract.Presenter {

    private Context context;
    private AddNoticeModel model;

    public AddNoticePresenter(Context context) {
        this.model = new AddNoticeModel();
        this.context = context;
    }

    /**
     * 发布 编辑公告
     */
    @Override
    public void create_announcement_data(String group_id, String contents) {
        // mView.bindLifecycle() is read when the request starts, so the view must be attached by
        // then; mView is checked again in onNext because the reply arrives later.
        model.create_announcement_data(context, group_id, contents, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(@NonNull String body) {
                // Code "9" calls App.gologin without touching the view; code "0" reports success
                // to the view; any other code shows the server message as a toast.
                if (getCode(body).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(body).equals("0")) {
                        mView.create_announcement_data();
                    } else {
                        ToastUtil.showShortToast(getMessage(body));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }
}
