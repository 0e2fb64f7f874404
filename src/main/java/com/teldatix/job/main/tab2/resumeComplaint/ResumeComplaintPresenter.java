/*
 * Connects the complaint screen's view to ResumeComplaintModel. Each public method forwards to the
 * model method of the same name with the stored context and the view's lifecycle transformer, then
 * translates the response in an anonymous listener. Typed responses are checked with getCode() ==
 * 0, while raw String responses go through the inherited getCode, getMessage, getData and
 * getObject helpers. In two of those, a code of "9" calls App.gologin() instead of updating the
 * view. Failures show a toast when submitting a complaint and come through as a null list for
 * subcategories; the remaining calls drop them.
 */
package com.teldatix.job.main.tab2.resumeComplaint;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeRemarksEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * 简历投诉
 */
public class ResumeComplaintPresenter extends ResumeComplaintContract.Presenter {

    private Context context;
    private ResumeComplaintModel model;

    /**
     * The model is created here with a raw type, and the context is kept for every later request.
     */
    public ResumeComplaintPresenter(Context context) {
        this.model = new ResumeComplaintModel();
        this.context = context;
    }

    @Override
    public void position_get_list_subcategory() {
        // mView.bindLifecycle() is called before any null check, so a view must be attached before
        // this or any other request method runs.
        model.position_get_list_subcategory(context, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {

            @Override
            public void onNext(BaseListEntity<CategoryEntity> entity) {
                if (mView != null) {
                    if (entity.getCode() == 0) {
                        // The view gets a callback for success, for a non-zero code and for an
                        // error, with null standing for the last two.
                        mView.position_get_list_subcategory(entity.getData().getDatalist());
                    } else {
                        mView.position_get_list_subcategory(null);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.position_get_list_subcategory(null);
                }
            }
        });
    }

    @Override
    public void user_add_data_complaint(String targetID, String personalID, String type, String contents, String rContents, String fileContent) {
        model.user_add_data_complaint(context, targetID, personalID, type, contents, rContents, fileContent, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String entity) {
                // The raw response is judged by its code: "0" means success, and any other code
                // shows getMessage's text as a toast. Toasts don't depend on mView, so they appear
                // even after the view is detached.
                if (getCode(entity).equals("0")) {
                    if (mView != null) {
                        mView.user_add_data_complaint();
                    }
                } else {
                    ToastUtil.showShortToast(getMessage(entity));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString() because getMessage() can be null for many exceptions.
                ToastUtil.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    @Override
    public void files_upload(String fileContent) {
        model.files_upload(context, fileContent, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {

            @Override
            public void onNext(BaseEntity<UploadEntity> entity) {
                if (mView != null) {
                    // Non-zero codes and errors are dropped, so the view hears about an upload
                    // only when it succeeds.
                    if (entity.getCode() == 0) {
                        mView.files_upload(entity.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void user_show_complaint(String id) {
        model.user_show_complaint(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String entity) {
                // Code "9" is handled before the mView check, so App.gologin() runs even when the
                // view is gone, and the return skips all other handling.
                if (getCode(entity).equals("9")){
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(entity).equals("0")) {
                        // getData pulls the data part of the raw response, which Gson maps onto
                        // ResumeRemarksEntity; codes other than "0" and "9" are ignored.
                        ResumeRemarksEntity mEntity = new Gson().fromJson(getData(entity), ResumeRemarksEntity.class);
                        mView.user_show_complaint(mEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void category_get_goodfaithcategory() {
        model.category_get_goodfaithcategory(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String entity) {
                if (getCode(entity).equals("9")){
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(entity).equals("0")) {
                        // The anonymous TypeToken subclass captures the full generic type, which a
                        // class literal cannot express because of erasure; the cast back is
                        // unchecked.
                        BaseListEntity<CategoryEntity> mEntity = (BaseListEntity<CategoryEntity>) getObject(entity, new TypeToken<BaseListEntity<CategoryEntity>>() {
                        }.getType());
                        mView.category_get_goodfaithcategory(mEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
