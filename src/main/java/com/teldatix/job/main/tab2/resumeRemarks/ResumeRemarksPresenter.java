/*
 * Connects the remarks View to ResumeRemarksModel. Each request passes the stored context,
 * mView.bindLifecycle() and a listener that reads the raw response string with the inherited
 * getCode, getData, getMessage and getObject helpers. For show, create and delete, code "9" calls
 * App.gologin, "0" calls the matching View callback, and other codes show the server message as a
 * toast (delete ignores them). The list request instead sends any failure to getError: 2 for a
 * non-"0" code or a JSON parse error, 1 for other errors.
 */
package com.teldatix.job.main.tab2.resumeRemarks;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ResumeRemarksEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * 功能描述：简历面试情况界面
 */
public class ResumeRemarksPresenter extends ResumeRemarksContract.Presenter {

    private Context context;
    private ResumeRemarksModel model;

    public ResumeRemarksPresenter(Context mContext) {
        // A new model per presenter; it holds no state, so sharing is not needed.
        this.model = new ResumeRemarksModel();
        this.context = mContext;
    }

    @Override
    public void resume_show_interview(String id) {
        // mView.bindLifecycle() is called as the request is built, so a view must be attached when
        // the request is made.
        model.resume_show_interview(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login code is checked before mView, so it redirects even when no view is
                // attached.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(response).equals("0")) {
                    // The data part of the response is parsed straight into ResumeShowEntity.
                    ResumeShowEntity entity = new Gson().fromJson(getData(response),
                            ResumeShowEntity.class);
                    mView.resume_show_interview(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void resume_get_list_remark(String id, String isCompanyRemark, String page_no) {
        model.resume_get_list_remark(context, id, isCompanyRemark, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    // 将返回的数据根据格式进行解析
                    BaseListEntity result = getObject(response, new TypeToken<BaseListEntity<ResumeRemarksEntity>>() {
                    }.getType());
                    mView.resume_get_list_remark(result);
                } else if (mView != null) {
                    // 访问网络成功，返回失败
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    // 访问网络失败
                    if (t instanceof JsonSyntaxException) {
                        // json装换问题
                        mView.getError(2);
                    } else {
                        // Any other failure, such as a network error, is reported as type 1.
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void resume_create_data(String id, String remarks, String advice, String waveID) {
        model.resume_create_data(context, id, remarks, advice, waveID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(response).equals("0")) {
                    mView.resume_create_data();
                } else {
                    // On failure the remark field keeps the text, because only the success
                    // callback clears it.
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void resume_delete_data(String id) {
        model.resume_delete_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(response).equals("0")) {
                    // Any other code leaves the row in place and shows no message.
                    mView.resume_delete_data();
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
