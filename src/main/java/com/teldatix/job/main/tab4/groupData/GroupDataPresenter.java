/*
 * Turns group-screen actions into GroupDataModel requests and turns the replies into view
 * callbacks. Each method passes the stored context and mView.bindLifecycle() to the model, so the
 * view must be attached before any method is called. String replies are read with the inherited
 * getCode, getMessage and getData. On code "0" the data part is parsed with Gson into an entity
 * for the view, and on "9" group_get_data and group_create_user go to App.gologin. Every onError
 * body is empty, so failed requests produce no callback.
 */
package com.teldatix.job.main.tab4.groupData;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GroupSetEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class GroupDataPresenter extends GroupDataContract.Presenter {

    private Context context;
    /**
     * One raw-typed model instance is created with the presenter and reused for every request.
     */
    private GroupDataModel model = new GroupDataModel<>();

    public GroupDataPresenter(Context mContext) {
        context = mContext;
    }


    @Override
    public void group_get_data(String id) {
        model.group_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The code "9" check runs before the mView check, so the login redirect happens
                // even after the view has gone.
                if (getCode(s).equals("9")) {
                    App.gologin();
                    return;
                }
                // Codes other than "0" and "9" are dropped here with no message.
                if (mView == null) return;
                if (getCode(s).equals("0")) {
                    TeamEntity teamEntity = new Gson().fromJson(getData(s), TeamEntity.class);
                    mView.group_get_data(teamEntity);
                }
            }

            // Network and parse failures are swallowed; the view is never told.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void group_create_user(String group_id, String members) {
        model.group_create_user(context, group_id, members, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                    return;
                }
                // The else branch covers both a non-zero code and a missing view, so in either
                // case the server's message is toasted.
                if (mView != null && getCode(s).equals("0")) {
                    mView.group_create_user();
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
    public void group_data_info(String group_id, String msg_hide, String session_top, String show_nickname) {
        // This reply has no code "9" check; only code "0" is acted on.
        model.group_data_info(context, group_id, msg_hide, session_top, show_nickname, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView == null) return;
                if (getCode(s).equals("0")) {
                    // The settings reply is parsed into GroupSetEntity for the view.
                    mView.group_data_info(new Gson().fromJson(getData(s), GroupSetEntity.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void group_updata_data(String id, String logo, String name, String lat, String lng,
                           String province, String city, String area, String address,
                           String category_id, String contents) {
        model.group_updata_data(context, id, logo, name, lat, lng, province, city, area, address, category_id, contents, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The message is toasted before any check, so it shows on success and failure
                // alike, even when the view has gone.
                ToastUtil.showShortToast(getMessage(s));

                if (mView == null) return;
                if (getCode(s).equals("0")) {
                    // The updated group is parsed as TeamEntity, the same type group_get_data
                    // delivers.
                    mView.group_updata_data(new Gson().fromJson(getData(s), TeamEntity.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void group_nick_info(String group_id, String group_nick) {
        model.group_nick_info(context, group_id, group_nick, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // As in group_create_user, a success that arrives after the view has gone falls to
                // the toast branch.
                if (mView != null && getCode(s).equals("0")) {
                    mView.group_nick_info();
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
    public void group_out(String group_id) {
        model.group_out(context, group_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.group_out();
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
    public void files_upload(String base64) {
        model.files_upload(context, base64, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> t) {
                if (mView == null) return;
                // The upload reply arrives already parsed, so its code is compared as the int 0
                // and not as the string "0".
                if (t.getCode() == 0) {
                    mView.files_upload(t.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
