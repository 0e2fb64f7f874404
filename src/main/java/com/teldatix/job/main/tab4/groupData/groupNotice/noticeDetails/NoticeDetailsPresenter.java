package com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.TeamLogEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * Runs the fetch and delete requests through NoticeDetailsModel and turns each reply's code into a
 * view call, a toast or a return to login.
 */
public class NoticeDetailsPresenter extends NoticeDetailsContract.Presenter {

    private Context context;
    private NoticeDetailsModel model;

    public NoticeDetailsPresenter(Context context) {
        this.model = new NoticeDetailsModel();
        this.context = context;
    }

    /**
     * 公告详情
     */
    @Override
    public void get_announcement_data(String id) {
        // mView.bindLifecycle() is read when the call starts, so the view must be attached; mView
        // is checked again in onNext because the reply comes later.
        model.get_announcement_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(@NonNull String body) {
                if (getCode(body).equals("9")) {
                    App.gologin();
                } else {
                    // Only code "0" updates the view; any code other than "0" or "9" is dropped
                    // without a toast, so the page keeps its previous content.
                    if (mView != null && getCode(body).equals("0")) {
                        // The data part of the body becomes a TeamLogEntity; Gson returns null for
                        // null input, which the view then ignores.
                        TeamLogEntity entity = new Gson().fromJson(getData(body), TeamLogEntity.class);
                        mView.get_announcement_data(entity);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * 删除公告
     */
    @Override
    public void delete_announcement_data(String id, String group_id) {
        model.delete_announcement_data(context, id, group_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(@NonNull String body) {
                if (getCode(body).equals("9")) {
                    App.gologin();
                } else {
                    // The server message is shown for every code except "9", success included,
                    // before a "0" reply closes the details screen.
                    ToastUtil.showShortToast(getMessage(body));
                    if (mView != null && getCode(body).equals("0")) {
                        mView.delete_announcement_data();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }
}
