/*
 * Carries the company profile screen's three requests from the view to PerfectCompanyModel and
 * turns each response into one view callback or a toast. Every call ties the request to the view's
 * lifecycle through mView.bindLifecycle(), and each listener checks mView for null before using
 * it.
 */
package com.teldatix.job.main.user.register.perfect.company;

import android.content.Context;

import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class PerfectCompanyPresenter extends PerfectCompanyContract.Presenter {
    private Context context;
    /**
     * Declared with the raw type, so the model's T is not checked here.
     */
    private PerfectCompanyModel model;


    public PerfectCompanyPresenter(Context context) {
        this.model = new PerfectCompanyModel();
        this.context = context;
    }

    //完善企业信息
    @Override
    public void company_update_data(String headPortrait, String contact, String contactPosition, String isIntroduced, String isShowContact, String industrycatid, String natureid, String sizeid, String provinceid, String cityid, String areaid, String cornerid, String address, String lat, String lng, String contactPhone, String contactEmail, String blicense, String latClock, String lngClock, String addressClock, String distanceClock, String busLicensePic, String busCard, String video, String introduce) {
        // The view is told only on success; a failed code only shows a toast, and the view gets no
        // callback for it.
        model.company_update_data(context, headPortrait,contact,contactPosition,isIntroduced, isShowContact,  industrycatid,
                 natureid, sizeid,provinceid,cityid,areaid,cornerid, address,lat,lng,contactPhone,contactEmail,blicense,latClock,lngClock,addressClock,distanceClock,busLicensePic,
                busCard,video,introduce, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // When mView is null, the check fails even for code "0", so a detached view still gets
            // the server's message as a toast.
            @Override
            public void onNext(String response) {
                // The raw response is a string, and success is judged by its code equalling the
                // text "0". Any other code shows the server's message.
                if (mView != null && getCode(response).equals("0")) {
                    mView.company_update_data();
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
    public void position_get_list_subcategory(String needcorner) {
        model.position_get_list_subcategory(context, needcorner, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> response) {
                // Code 0 passes the parsed list. Any other code, or an error below, passes null
                // with the same needcorner, so the view must treat null as a failed load and can
                // match the reply to its request by that key.
                if (mView != null && response.getCode() == 0) {
                    mView.position_get_list_subcategory(response.getData().getDatalist(),needcorner);
                }else if (mView != null) {
                    mView.position_get_list_subcategory(null,needcorner);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.position_get_list_subcategory(null, needcorner);
                }
            }
        });
    }


    @Override
    public void files_upload(String file_contents, int type) {
        // type is never sent to the server; it is only passed back with the result so the view
        // knows which upload finished. As with the list call, a failure arrives as a null entity.
        model.files_upload(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> response) {
                if (mView != null && response.getCode() == 0) {
                    mView.files_upload(response.getData(),type);
                }else if (mView != null) {
                    mView.files_upload(null,type);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.files_upload(null, type);
                }
            }
        });
    }


}
