/*
 * Passes company-review requests from the view to CompanyEvaluateModel and sends each reply back
 * to the view held in mView. Every call reads mView.bindLifecycle() at once, so a view must be
 * attached before any method runs. The callbacks check mView for null again before using it. Two
 * listeners receive raw strings and read the code and message through inherited helpers, and the
 * other two receive parsed BaseEntity objects. In every case a code of 0 marks success.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.EvaluateEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class CompanyEvaluatePresenter extends CompanyEvaluateContract.Presenter{

    /**
     * Stored context that is handed to every model call.
     */
    private Context context;
    private CompanyEvaluateModel model = new CompanyEvaluateModel<>();

    public CompanyEvaluatePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void company_add_data_comment(String companyUserID, String jobId, String star, String rcontents, String contents, String picList) {
        model.company_add_data_comment(context, companyUserID, jobId, star, rcontents, contents, picList,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The server message is shown whatever the code and even if the view has gone.
                // Only a code of "0" reaches the view.
                ToastUtil.showShortToast(getMessage(response));

                if (mView!=null && getCode(response).equals("0"))
                    mView.company_add_data_comment();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void company_add_comment_show(String companyUserId, String pageNo) {
        model.company_add_comment_show(context, companyUserId, pageNo,
                mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<EvaluateEntity>>(){
            @Override
            public void onNext(BaseEntity<EvaluateEntity> response) {
                if (mView == null)
                    return;
                // A non-zero code and a network error (below) both pass null, so the view must
                // treat null as no page of reviews.
                if (response.getCode()==0)
                    mView.company_add_comment_show(response.getData());
                else
                    mView.company_add_comment_show(null);
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null)
                    mView.company_add_comment_show(null);
            }
        });
    }

    @Override
    public void company_get_comment_category() {
        model.company_get_comment_category(context,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response1) {
                        if (mView == null)
                            return;
                        // The raw string is parsed only after its code is "0", using a TypeToken
                        // so Gson keeps the generic element type CategoryEntity. Any other code
                        // reports error kind 2 to the view.
                        if (getCode(response1).equals("0")) {
                            BaseListEntity<CategoryEntity> response = (BaseListEntity<CategoryEntity>) getObject(response1, new TypeToken<BaseListEntity<CategoryEntity>>() {
                            }.getType());
                            mView.company_get_comment_category(response);
                        } else
                            mView.getError(2);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void files_upload(String fileContents) {
        model.files_upload(context, fileContents,
                mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>(){
            @Override
            public void onNext(BaseEntity<UploadEntity> response) {
                // The view hears only about an upload that returns code 0, and it gets the upload
                // data from that reply.
                if (mView!=null && response.getCode()==0)
                    mView.files_upload(response.getData());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
