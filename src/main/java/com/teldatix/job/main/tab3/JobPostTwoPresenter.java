/*
 * Forwards each request of job publishing step 2 to a JobPostTwoModel, along with the Context
 * given to the constructor, the view's bindLifecycle transformer and a listener. Every listener
 * checks the reply code in the same order: "9" first, then "0" with a view attached, which calls
 * the view's callback of the same name. Any other outcome shows the reply's message as a toast.
 * Three methods read a raw String reply through the getCode, getMessage and getData helpers, while
 * files_upload gets a parsed BaseEntity. mView is dereferenced unchecked when each request starts,
 * so a view must be attached before any call.
 */
package com.teldatix.job.main.tab3;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * Turns JobPostTwoModel results into view callbacks. Code "9" sends the user to login.
 */
public class JobPostTwoPresenter extends JobPostTwoContract.Presenter {
    /**
     * Owned by this presenter and used for every request.
     */
    private JobPostTwoModel model;
    /**
     * Passed to every model call as its first argument.
     */
    private Context context;

    public JobPostTwoPresenter(Context context) {
        model = new JobPostTwoModel();
        this.context = context;
    }

    @Override
    public void position_add_data_position(String jobNo, String title, String recommendOffer, String recommendOfferLimit, String rewardOfferAmount, String rewardOfferAmount2, String rewardOfferAmountUnit, String rewardOfferAmountRule, String type, String categoryID, String subCategoryID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String monSalary1, String monSalary2, String salaryUnit, String age1, String age2, String sex, String professional, String subProfessional, String major_desc, String hiringNum, String linkMan, String linkPhone, String eduRequest, String workExp, String disabilities, String jobTreatment, String jobDescriptions, String jobRequirement, String jobInterviewProcess, String jobReporting, String picUrl, String videoUrl, String coverPicUrl, String accPicUrl, String foodPicUrl, String salaryPicUrl) {
        model.position_add_data_position(context, jobNo, title, recommendOffer, recommendOfferLimit, rewardOfferAmount, rewardOfferAmount2, rewardOfferAmountUnit, rewardOfferAmountRule, type, categoryID, subCategoryID, provinceID, cityID, areaID, streetID, address, lat, lng, monSalary1, monSalary2, salaryUnit, age1, age2, sex, professional, subProfessional, major_desc, hiringNum, linkMan, linkPhone, eduRequest, workExp, disabilities, jobTreatment, jobDescriptions, jobRequirement, jobInterviewProcess, jobReporting, picUrl, videoUrl, coverPicUrl, accPicUrl, foodPicUrl, salaryPicUrl,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // The code is tested for "9" before mView is checked, so App.gologin runs
                        // even when no view is attached.
                        if (getCode(response).equals("9")) {
                            App.gologin();
                        } else if (mView != null && getCode(response).equals("0")) {
                            // Success carries no data; the view only learns that the add went
                            // through.
                            mView.position_add_data_position();
                        } else {
                            // Reached for any code other than "9" and "0", and also for "0" when
                            // mView is null. In that case a successful reply still shows its
                            // message.
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void position_update_data_position(String id, String jobNo, String title, String recommendOffer, String recommendOfferLimit, String rewardOfferAmount, String rewardOfferAmount2, String rewardOfferAmountUnit, String rewardOfferAmountRule, String type, String categoryID, String subCategoryID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String monSalary1, String monSalary2, String salaryUnit, String age1, String age2, String sex, String professional, String subProfessional, String major_desc, String hiringNum, String linkMan, String linkPhone, String eduRequest, String workExp, String disabilities, String jobTreatment, String jobDescriptions, String jobRequirement, String jobInterviewProcess, String jobReporting, String picUrl, String videoUrl, String coverPicUrl, String accPicUrl, String foodPicUrl, String salaryPicUrl) {
        // Follows the same flow as the add above: the id goes first, then the same fields in the
        // same order, and the reply code is handled the same three ways.
        model.position_update_data_position(context, id, jobNo, title, recommendOffer, recommendOfferLimit, rewardOfferAmount, rewardOfferAmount2, rewardOfferAmountUnit, rewardOfferAmountRule, type, categoryID, subCategoryID, provinceID, cityID, areaID, streetID, address, lat, lng, monSalary1, monSalary2, salaryUnit, age1, age2, sex, professional, subProfessional, major_desc, hiringNum, linkMan, linkPhone, eduRequest, workExp, disabilities, jobTreatment, jobDescriptions, jobRequirement, jobInterviewProcess, jobReporting, picUrl, videoUrl, coverPicUrl, accPicUrl, foodPicUrl, salaryPicUrl,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (getCode(response).equals("9")) {
                            App.gologin();
                        } else if (mView != null && getCode(response).equals("0")) {
                            mView.position_update_data_position();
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
    public void files_upload(final int getType, String file_contents, final boolean isImg) {
        // This model call delivers a parsed BaseEntity, so the code is compared as an int here
        // rather than as a String from getCode.
        model.files_upload(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> entity) {
                if (entity.getCode() == 9) {
                    App.gologin();
                } else if (mView != null && entity.getCode() == 0) {
                    // getType and isImg are the final parameters captured by this listener, so
                    // each reply carries the values of its own request even when several uploads
                    // overlap.
                    mView.files_upload(getType, entity.getData(), isImg);
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void files_upload_video(String file_contents, String file_contents_image) {
        // The reply comes back as a raw String. Its data part is parsed with Gson into an
        // UploadEntity only when the code is "0".
        model.files_upload_video(context, file_contents, file_contents_image, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(response).equals("0")) {
                    UploadEntity entity = new Gson().fromJson(getData(response), UploadEntity.class);
                    mView.files_upload_video(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                    // Closes the upload dialog that the activity opened.
                    if (mView != null) {
                        mView.files_upload_video(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A failed request reaches the view as the same null callback as a rejected
                    // upload.
                    mView.files_upload_video(null);
                }
            }
        });
    }
}
