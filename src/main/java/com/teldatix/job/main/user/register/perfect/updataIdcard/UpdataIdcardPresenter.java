/*
 * Passes the activity's save and upload requests to UpdataIdcardModel and sends successful results
 * back to the view. Save counts as successful when the string response has code "0", and an upload
 * when the entity's code is 0. The slot type passes through the upload closure unchanged. Both
 * onError bodies are empty, so a failure leads to no view callback.
 */
package com.teldatix.job.main.user.register.perfect.updataIdcard;

import android.content.Context;

import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class UpdataIdcardPresenter extends UpdataIdcardContract.Presenter {
    private UpdataIdcardModel model = new UpdataIdcardModel();

    private Context context;

    public UpdataIdcardPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_data_my_info(String idcardPic, String idcardPic1, String idcardPic2) {
        // mView.bindLifecycle() is called when the request is made, so the view must already be
        // attached at that point.
        model.user_data_my_info(context,idcardPic,idcardPic1, idcardPic2,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The server message is shown before the null check, so it still appears after the
                // view has detached. The success callback, however, needs the view.
                ToastUtil.showShortToast(getMessage(s));
                if (mView == null)
                    return;

                if (getCode(s).equals("0"))
                    mView.user_data_my_info();

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void files_upload(String fileContents, int picType) {
        // picType is captured by this closure, so the result reports the slot that was requested
        // even if the activity's picType has changed since.
        model.files_upload(context,fileContents,mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> uploadEntityBaseEntity) {
                if (mView == null) {
                    return;
                }
                // A non-zero code skips the callback, so that slot's URL stays as it was.
                if (uploadEntityBaseEntity.getCode() == 0)
                    mView.files_upload(uploadEntityBaseEntity.getData(), picType);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
