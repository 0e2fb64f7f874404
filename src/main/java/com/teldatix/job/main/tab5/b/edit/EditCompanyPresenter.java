/*
 * Presenter for an edit-company screen that sends each view request to an EditCompanyModel call,
 * passing the stored Context, the view's bindLifecycle() result and an anonymous listener that
 * turns the reply into a view callback. Replies are checked by response code: 9 calls
 * App.gologin(), 0 forwards the data to mView, and most other codes produce no view update. Some
 * calls get a typed BaseEntity or BaseListEntity, while others get a raw String that is read
 * through getCode, getMessage and getData. Every method calls mView.bindLifecycle() before any
 * request, so the view must be attached before any of them runs.
 */
package com.teldatix.job.main.tab5.b.edit;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.CompanyEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class EditCompanyPresenter extends EditCompanyContract.Presenter {

    private EditCompanyModel model = new EditCompanyModel();
    /**
     * Held for the presenter's lifetime and handed to every model call.
     */
    private Context context;

    public EditCompanyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void company_get_data() {
        model.company_get_data(context, mView.<BaseEntity<CompanyEntity>>bindLifecycle(), new ObserverResponseListener<BaseEntity<CompanyEntity>>() {
            @Override
            public void onNext(BaseEntity<CompanyEntity> baseEntity) {
                // Code 9 is checked before mView, so the login redirect happens even when the view
                // has been detached; codes other than 9 and 0 are dropped.
                if (baseEntity.getCode() == 9) {
                    App.gologin();
                } else if (null != mView && baseEntity.getCode() == 0) {
                    mView.company_get_data(baseEntity.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void company_update_data_phone(String company_phone, String company_email, String company_address) {
        model.company_update_data_phone(context, company_phone, company_email, company_address, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The String reply is checked the same way as the typed replies, with its code
                // read as text and compared to "9" and "0".
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (null != mView && getCode(s).equals("0")) {
                    mView.company_update_data_phone();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void company_update_data(String zhiwei_one, String zhiwei_two, String zhiwei_three, String company_yingye_dian, String company_yingye_image,
                                    String company_industry, String company_number, String company_requirement, String company_logo, String company_type,
                                    String company_name, String company_head, String company_manage, String company_realcode, String company_branch1,
                                    String company_branch2, String company_branch3, String company_video, String company_num, String company_content,
                                    String company_child1, String company_child2, String company_spots, String company_area , String career_id ,String guimo , String true_address , String count_type) {
        model.company_update_data(context, zhiwei_one, zhiwei_two, zhiwei_three, company_yingye_dian, company_yingye_image, company_industry, company_number, company_requirement, company_logo,
                company_type, company_name, company_head, company_manage, company_realcode, company_branch1, company_branch2, company_branch3, company_video, company_num, company_content, company_child1, company_child2, company_spots, company_area ,career_id ,  guimo , true_address  , count_type ,
                mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // Unlike the phone update, every non-9 reply shows its message as a toast,
                        // so users see both success and failure text; the view is only notified on
                        // code 0.
                        if (getCode(s).equals("9")) {
                            App.gologin();
                        } else {
                            ToastUtil.showShortToast(getMessage(s));
                            if (null != mView && getCode(s).equals("0")) {
                                mView.company_update_data();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * parent_id is final so the anonymous listener can capture it and return it with the result,
     * letting the view match each reply to the category it asked for.
     */
    @Override
    public void position_get_list_subcategory(final String parent_id) {
        model.position_get_list_subcategory(context, parent_id, mView.<BaseListEntity<CategoryEntity>>bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> listEntity) {
                if (null != mView && listEntity.getCode() == 0) {
                    // getData() is only read on code 0; any other code, and an error below, sends
                    // a null list so the view still gets an answer for this parent_id.
                    mView.position_get_list_subcategory(listEntity.getData().getDatalist(),parent_id);
                } else if (null != mView) {
                    mView.position_get_list_subcategory(null,parent_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.position_get_list_subcategory(null,parent_id);
                }
            }
        });
    }

    @Override
    public void files_upload(final int position, String imgPath, final boolean isImage) {
        model.files_upload(context, imgPath, mView.<BaseEntity<UploadEntity>>bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> listEntity) {
                if (null != mView && listEntity.getCode() == 0) {
                    mView.files_upload(position, listEntity.getData(), isImage);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void files_upload_video(String videoPath, String imgPath) {
        model.files_upload_video(context, videoPath, imgPath, mView.<String>bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String listEntity) {
                // The else branch covers both a non-zero code and a detached view with code 0, so
                // a toast can appear with no view update; code 9 is not checked here and only
                // shows its message.
                if (null != mView && getCode(listEntity).equals("0")) {
                    // The data part of the raw reply is parsed with Gson into the same
                    // UploadEntity type that files_upload gets already typed.
                    UploadEntity uploadEntity = new Gson().fromJson(getData(listEntity), UploadEntity.class);
                    mView.files_upload_video(uploadEntity);
                } else {
                    ToastUtil.showShortToast(getMessage(listEntity));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
