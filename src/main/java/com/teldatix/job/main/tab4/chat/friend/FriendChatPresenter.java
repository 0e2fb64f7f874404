/*
 * Connects the one-to-one chat view to FriendChatModel: each presenter method starts a model
 * request bound to the view's lifecycle and forwards the payload to the view only when the
 * response code is 0. mView comes from the base presenter and must be attached before any call,
 * because mView.bindLifecycle() is dereferenced before the request starts; the null check inside
 * onNext only covers a view that detaches later. The onError handlers are empty, so failures
 * produce no view callback.
 */
package com.teldatix.job.main.tab4.chat.friend;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.UploadEntity;

public class FriendChatPresenter extends FriendChatContract.Presenter {
    private FriendChatModel model;
    private Context context;


    public FriendChatPresenter(Context context) {
        this.context = context;
        // The raw FriendChatModel type is used, so the model's type parameter is unchecked and any
        // listener type is accepted.
        this.model = new FriendChatModel();
    }

    @Override
    public void upload_image(String file_contents, int width, int height) {
        // width and height are not sent to the server; the listener captures them and hands them
        // back with the upload result, so the view gets the dimensions it supplied.
        model.upload_image(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> result) {
                if (mView != null && result.getCode() == 0) {
                    mView.upload_image(result.getData(), width, height);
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

    @Override
    public void resume_get_data_members(String id, boolean isOther) {
        model.resume_get_data_members(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<FriendDataEntity>>() {
            @Override
            public void onNext(BaseEntity<FriendDataEntity> result) {
                // Code 9 is checked before the view check and sends the user to login through
                // App.gologin even if the view has gone; any code other than 0 or 9 is ignored.
                if (result.getCode() == 9) {
                    App.gologin();
                    return;
                }
                if (mView != null && result.getCode() == 0) {
                    // isOther is not part of the request and is passed back to the view unchanged.
                    mView.resume_get_data_members(result.getData(), isOther);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
