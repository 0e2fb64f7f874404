/*
 * Presenter for the personal-profile screen: each public method forwards to PerfectPersonModel
 * with the stored context, the view's lifecycle transformer and a listener that checks the result
 * code before calling back into the view. A code of 0 counts as success; two calls read the
 * response as a raw string and parse code and body themselves, the others receive typed entities.
 * mView may be null by the time a response arrives, so each callback checks it before use, while
 * the request itself needs mView set because bindLifecycle is called on it at send time.
 */
package com.teldatix.job.main.user.register.perfect.person;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class PerfectPersonPresenter extends PerfectPersonContract.Presenter {
    /**
     * Held raw, so each call here can pass a listener with its own response type.
     */
    private PerfectPersonModel model;
    private Context context;

    /**
     * The context is passed into every model call, so it lives as long as this presenter.
     */
    public PerfectPersonPresenter(Context context) {
        this.model = new PerfectPersonModel();
        this.context = context;
    }

    @Override
    public void user_data_my_info(String headPortrait, String realName, String sex, String housingProvinceID, String housingCityID, String housingAreaID, String housingStreetID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String email, String marital, String political, String birthday, String workExp, String first_work, String idCard, String idcardPic, String idcardPic1, String idcardPic2, String expectProvinceID, String expectCityID, String expectAreaID, String expectStreetID, String expectSalaryType, String expectSalary, String expectCategory, String skill, String isVisiblePhone, String rStatus, String level, String national, String jobStatus, String isRecommend, String degree, String languages, String school, String learningStart, String learningEnd, String major, String major1, String aboutMe) {
        model.user_data_my_info(context, headPortrait, realName, sex, housingProvinceID, housingCityID, housingAreaID, housingStreetID, provinceID, cityID, areaID, streetID, address, lat, lng, email, marital, political, birthday, workExp, first_work, idCard, idcardPic, idcardPic1, idcardPic2, expectProvinceID, expectCityID, expectAreaID, expectStreetID, expectSalaryType, expectSalary, expectCategory, skill, isVisiblePhone, rStatus, level, national, jobStatus, isRecommend, degree, languages, school, learningStart, learningEnd, major, major1, aboutMe, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String o) {
                // The server message is toasted for every response, success or not, and before the
                // null view check.
                ToastUtil.showShortToast(getMessage(o));
                // The code is compared as the string "0", since this response arrives as raw text.
                if (mView != null && getCode(o).equals("0")) {
                    mView.user_data_my_info();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void user_update_data_show() {

        model.user_update_data_show(context, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PerfectFilterEntity>>() {
            @Override
            public void onNext(BaseEntity<PerfectFilterEntity> o) {
                // Only success reaches the view; any other code leaves the screen unchanged.
                if (mView != null && o.getCode() == 0) {
                    mView.user_update_data_show(o.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void position_get_list_subcategory(String id, int listType) {
        // listType is sent back unchanged in every outcome, so the view knows which of its lists
        // the result fills.
        model.position_get_list_subcategory(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> o) {
                if (mView != null && o.getCode() == 0) {
                    // Failure codes and errors both deliver null, so the view must treat null as
                    // no data for that listType.
                    mView.position_get_list_subcategory(o.getData().getDatalist(), listType);
                } else if (mView != null) {
                    mView.position_get_list_subcategory(null, listType);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.position_get_list_subcategory(null, listType);
                }
            }
        });
    }

    @Override
    public void files_upload(String file_contents, int picType) {
        // picType is echoed back so the view can tell which picture the uploaded file belongs to.
        model.files_upload(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> o) {
                if (mView != null && o.getCode() == 0) {
                    mView.files_upload(o.getData(), picType);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void category_get_list(String id) {
        model.category_get_list(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String o) {
                // code 9: session expired, go back to login
                if (getCode(o).equals("9")) {
                    // The login redirect runs before the view check, so an expired session
                    // redirects even if the screen is gone; return skips the parsing below.
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(o).equals("0")) {
                    // The string is parsed into a list entity through a TypeToken only after the
                    // code check, so bodies with other codes are never parsed.
                    BaseListEntity<CategoryEntity> entity = (BaseListEntity<CategoryEntity>) getObject(o, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());
                    mView.category_get_list(entity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
