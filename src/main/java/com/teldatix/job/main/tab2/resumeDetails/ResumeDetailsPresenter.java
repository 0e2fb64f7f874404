/*
 * Runs the resume-details requests for a view and turns their string responses into view
 * callbacks. Each method calls the model with the view's lifecycle transformer, then reads the
 * response code. Code "0" counts as success and is parsed or forwarded, while the two write
 * requests show the server message as a toast otherwise. The view must be attached when a request
 * starts, since mView is cast and asked for bindLifecycle right away. The callbacks check mView
 * again because it may be gone by the time a response arrives.
 */
package com.teldatix.job.main.tab2.resumeDetails;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeDetailsEntity;
import com.teldatix.job.utils.ToastUtil;

public class ResumeDetailsPresenter extends ResumeDetailsContract.Presenter {
    /**
     * Raw type, so the transformer from bindLifecycle is passed without generic checks.
     */
    private ResumeDetailsModel model;
    private Context context;

    public ResumeDetailsPresenter(Context context) {
        model = new ResumeDetailsModel();
        this.context = context;
    }

    @Override
    public void company_get_data_resume(String id, String userId) {
        model.company_get_data_resume(context, id, userId, ((ResumeDetailsContract.View) mView).bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Code "9" sends the user to login before the null check, so this happens even
                // when the view has gone, and no callback follows.
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView == null) return;
                if (getCode(response).equals("0")) {
                    // The data part of the response is parsed with a new Gson into one
                    // ResumeDetailsEntity; other codes are ignored without a message.
                    ResumeDetailsEntity entity = new Gson().fromJson(getData(response), ResumeDetailsEntity.class);
                    mView.company_get_data_resume(entity);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void company_update_data_resume(String status, String isRegister, String id, String interviewTime, String interviewAddr, String linkMan, String linkPhone, String phone, String userId) {
        model.company_update_data_resume(context, status, isRegister, id, interviewTime, interviewAddr, linkMan, linkPhone, phone, userId, ((ResumeDetailsContract.View) mView).bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Success needs both a live view and code "0"; in any other case the server
                // message is shown as a short toast, which does not depend on the view.
                if (mView != null && getCode(response).equals("0")) {
                    mView.company_update_data_resume();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void resume_add_data_jobApply(String interviewAddr, String interviewTime, String jobID, String userId, String linkPhone, String linkMan) {
        model.resume_add_data_jobApply(context, interviewAddr, interviewTime, jobID, userId, linkPhone, linkMan, ((ResumeDetailsContract.View) mView).bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    mView.resume_add_data_jobApply();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void Position_get_list(String pageNo) {
        model.Position_get_list(context, pageNo, ((ResumeDetailsContract.View) mView).bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView == null) return;
                if (getCode(response).equals("0")) {
                    // A TypeToken keeps the CategoryEntity element type that erasure would lose,
                    // so getObject can build the list entity; the view receives it as a raw
                    // BaseListEntity.
                    BaseListEntity entity = getObject(response, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());
                    mView.Position_get_list(entity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
