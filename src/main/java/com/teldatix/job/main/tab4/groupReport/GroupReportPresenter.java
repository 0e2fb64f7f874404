/*
 * Sends three requests through a GroupReportModel and passes the results to the view: the category
 * list, a report submission and a file upload. The first two get raw String responses and check
 * the code with getCode. The upload gets an already parsed BaseEntity and compares its code as an
 * int. Each call reads mView.bindLifecycle() when it is made, so the view must already be
 * attached. Every onError is empty, so failed requests give the view no callback.
 */
package com.teldatix.job.main.tab4.groupReport;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GroupListEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class GroupReportPresenter extends GroupReportContract.Presenter {

    private GroupReportModel model = new GroupReportModel();
    private Context mContext;

    public GroupReportPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void category_get_goodfaithcategory() {
        model.category_get_goodfaithcategory(mContext,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Code "9" calls App.gologin() and returns before the mView null check, so the
                // login redirect happens even when no view is attached.
                if (getCode(response).equals("9")){
                    App.gologin();
                    return;
                }else if(mView!=null&&getCode(response).equals("0")) {
                    // The anonymous TypeToken keeps the generic element type GroupListEntity, so
                    // Gson can build typed list items inside the raw BaseListEntity.
                    BaseListEntity baseEntity = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<GroupListEntity>>() {}.getType());
                    mView.category_get_goodfaithcategory(baseEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void report_data(String id, String type_id, String content, String img_json, String attachment_id, String tel) {
        model.report_data(mContext,id, type_id,content,img_json,attachment_id,tel,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Any response that fails this test shows the server message in a short toast
                // instead of calling the view, whether the code is not "0" or mView is null.
                if (mView!=null&&getCode(response).equals("0")) {
                    mView.report_data();
                }else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void files_upload(String file_contents) {
        model.files_upload(mContext,file_contents,mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> response) {
                // Here the code is an int on the parsed entity, so 0 is compared numerically
                // rather than as the string "0".
                if (mView!=null&&response.getCode()==0) {
                    mView.files_upload(response.getData());
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
