/*
 * Loads pages of downloaded resumes and deletes entries through DownloadBModel, then reports the
 * results to the attached view. Replies arrive as raw strings, and the code read by getCode
 * decides whether the body is parsed and delivered or the request is treated as failed. mView must
 * be attached when a request starts, because its bindLifecycle is read before the call.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.utils.ToastUtil;

/*B端下载简历列表的p层*/
public class DownloadBPresenter extends DownloadBContract.Presenter {

    private DownloadBModel model = new DownloadBModel();
    private Context        context;

    public DownloadBPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void company_get_list_resumeDown(String pageNo) {
        model.company_get_list_resumeDown(context, pageNo, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Code "0" parses the reply as a BaseListEntity of ResumeBEntity. Any other code
                // reports getError(2), which DownloadBFragment shows as the no-data view.
                if (mView != null && getCode(s).equals("0")) {
                    BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<ResumeBEntity>>() {
                    }.getType());
                    mView.company_get_list_resumeDown(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Malformed JSON counts as type 2, the same as a non-zero code, while any
                    // other failure is type 1 and shows the error view.
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void company_delete_data_downResume(String id) {
        model.company_delete_data_downResume(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // A failed delete leaves the list unchanged and only toasts the server message.
                // The same toast appears when the view is no longer attached.
                if (mView != null && getCode(s).equals("0")) {
                    mView.company_delete_data_downResume();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
