/*
 * Connects the resume details view to ResumeBDetailsModel and turns each string reply into a view
 * callback. Each public method passes the stored context, the view's lifecycle transformer and a
 * listener to the matching model method. The listener reads the reply with the inherited getCode,
 * getData and getMessage. Code "0" with a view still attached counts as success: the two fetches
 * parse the data part with Gson into an entity, and the write calls only notify the view. Only the
 * first method also treats code "9" by starting the login flow.
 */
package com.teldatix.job.main.tab5.b.resumeB.details;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.ResumeBDetailsEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.utils.ToastUtil;

public class ResumeBDetailsPresenter extends ResumeBDetailsContract.Presenter {

    /**
     * A single model instance serves every request from this presenter; it keeps no state between
     * calls.
     */
    private ResumeBDetailsModel model = new ResumeBDetailsModel();
    /**
     * Held only so it can be passed to each model call.
     */
    private Context context;
    public ResumeBDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void Company_get_data_resume(String id) {
        // mView is used here with no null check, so a view must be attached before any of these
        // methods is called; the mView != null tests below only guard the later reply.
        model.Company_get_data_resume(context,id,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Code "9" is checked before the view check, so the login flow starts even when
                // the view has gone.
                if (getCode(s).equals("9")) {
                    App.gologin();
                }
                else if (mView != null && getCode(s).equals("0")) {
                    Gson gson = new Gson();
                    // Only the data part of the reply is parsed into a ResumeBDetailsEntity, not
                    // the whole string.
                    ResumeBDetailsEntity applyEntity = gson.fromJson(getData(s), ResumeBDetailsEntity.class);
                    mView.Company_get_data_resume(applyEntity);
                } else {
                    // Any other outcome shows the server's message as a short toast.
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
            // Errors get no handling in this listener; the same is true of every request in this
            // class.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    @Override
    public void resume_show_interview(String id) {
        model.resume_show_interview(context,id,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Unlike the fetch above, code "9" gets no special case here and falls to the
                // toast branch.
                if (mView != null && getCode(s).equals("0")) {
                    Gson gson = new Gson();
                    ResumeShowEntity resumeShowEntity = gson.fromJson(getData(s), ResumeShowEntity.class);
                    mView.resume_show_interview(resumeShowEntity);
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
    public void resume_create_data(String resumeID,String remark,String advice,String waveID) {
        model.resume_create_data(context,resumeID,remark,advice,waveID,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // A failed create gets no callback and no toast, so the view simply hears nothing.
                if (mView != null && getCode(s).equals("0")) {
                    mView.resume_create_data();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    @Override
    public void company_update_data_resume(String status, String isRegister,String id, String interviewTime, String interviewAddr, String linkMan, String linkPhone, String phone, String userID) {
        model.company_update_data_resume(context,status,isRegister,id,interviewTime,interviewAddr,linkMan,linkPhone,phone,userID,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.company_update_data_resume();
                }else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    @Override
    public void company_delete_data_resume(String id) {
        model.company_delete_data_resume(context,id,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.company_delete_data_resume();
                }else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    @Override
    public void resume_delete_data(String id) {
        model.resume_delete_data(context,id,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // As with create, a failed delete is silent here, unlike
                // company_delete_data_resume, which shows the message.
                if (mView != null && getCode(s).equals("0")) {
                    mView.resume_delete_data();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
    @Override
    public void staff_update_data(String quitReson,String status,String id) {
        model.staff_update_data(context,quitReson,status,id,mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.staff_update_data();
                }else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
