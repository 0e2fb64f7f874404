/*
 * Connects the group chat view to GroupChatModel, starting each request with the view's lifecycle
 * transformer and forwarding results only for code 0 while the view is attached. Group data
 * arrives as a raw String whose code and data are pulled out by the inherited getCode and getData,
 * and the data part is parsed with Gson into a TeamEntity; the two uploads receive typed
 * BaseEntity<UploadEntity> responses. mView must be set before any call, and the onError handlers
 * are empty.
 */
package com.teldatix.job.main.tab4.chat.group;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;

public class GroupChatPresenter extends GroupChatContract.Presenter {
    private GroupChatModel model;
    private Context context;

    public GroupChatPresenter(Context context) {
        this.context = context;
        this.model = new GroupChatModel();
    }

    @Override
    public void group_get_data(String id) {
        model.group_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // getCode returns a string, so codes are compared with equals; code 9 sends the
                // user to login even if the view has detached.
                if (getCode(result).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(result).equals("0")) {
                    // Parsing happens only after the code check, so responses with other codes are
                    // never parsed; a new Gson is built for each response.
                    Gson gson = new Gson();
                    TeamEntity entityList = gson.fromJson(getData(result), TeamEntity.class);
                    mView.group_get_data(entityList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void files_upload(String file_contents, int w, int h) {
        model.files_upload(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> result) {
                if (mView != null && result.getCode() == 0) {
                    mView.files_upload(result.getData(), w, h);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void upload_vox(String file_contents) {
        model.upload_vox(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> result) {
                if (mView != null && result.getCode() == 0) {
                    mView.upload_vox(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
