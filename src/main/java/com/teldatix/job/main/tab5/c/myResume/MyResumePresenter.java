/*
 * Turns the resume screen's requests into MyResumeModel calls and hands each reply back to the
 * attached view. Each method passes the stored Context and the view's bindLifecycle() transformer
 * to the model, then checks the reply code in an ObserverResponseListener. A code of 9 (string "9"
 * or int 9), where checked, goes to App.gologin() and stops. Code 0 forwards the data to the
 * matching mView callback. Other codes either show the server message as a toast or are dropped,
 * depending on the method.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ChangeStatusEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class MyResumePresenter extends MyResumeContract.Presenter {

    /**
     * Passed to every model call; the activity supplies it through the constructor.
     */
    private Context context;
    /**
     * Created once per presenter, so all requests from one screen go through the same model
     * instance.
     */
    private MyResumeModel model;

    public MyResumePresenter(Context context) {
        this.model = new MyResumeModel();
        this.context = context;
    }

    @Override
    public void user_data_my_info(String HeadPortrait, String RealName, String Sex, String HousingProvinceID, String HousingCityID, String HousingAreaID, String HousingStreetID, String ProvinceID, String CityID, String AreaID, String StreetID, String Address, String Lat, String Lng, String Email, String Marital, String Political, String Birthday, String WorkExp, String First_work, String wechat, String goodat, String BankName, String BankCard, String ExpectProvinceID, String ExpectCityID, String ExpectAreaID, String ExpectStreetID, String ExpectSalaryType, String ExpectSalary, String ExpectCategorys, String Skills, String isVisiblePhone, String isRecommend, String Level, String National, String jobStatus, String doNotFind, String Degree, String Language, String School, String LearningStart, String LearningEnd, String Major, String Major1, String aboutMe) {
        // The 46 strings are passed on in the same order, so a caller must match this parameter
        // order exactly. The view's lifecycle transformer is read here, before any reply, so mView
        // must already be attached when this is called.
        model.user_data_my_info(context, HeadPortrait, RealName, Sex, HousingProvinceID, HousingCityID, HousingAreaID, HousingStreetID, ProvinceID, CityID, AreaID, StreetID, Address, Lat, Lng, Email, Marital, Political, Birthday, WorkExp, First_work, wechat, goodat, BankName, BankCard, ExpectProvinceID, ExpectCityID, ExpectAreaID, ExpectStreetID, ExpectSalaryType, ExpectSalary, ExpectCategorys, Skills, isVisiblePhone, isRecommend, Level, National, jobStatus, doNotFind, Degree, Language, School, LearningStart, LearningEnd, Major, Major1, aboutMe, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                // Checked before the toast, so a code-9 reply never shows its message.
                if (getCode(value).equals("9")) {
                    App.gologin();
                    return;
                }
                // Shown for every reply that is not code 9, success included. The view is only
                // told on "0", for example to close the screen.
                ToastUtil.showShortToast(getMessage(value));
                if (mView != null && getCode(value).equals("0")) {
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
        // The reply arrives already parsed as BaseEntity<PerfectFilterEntity>. Non-zero codes
        // other than 9 are ignored without a toast.
        model.user_update_data_show(context, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PerfectFilterEntity>>() {
            @Override
            public void onNext(BaseEntity<PerfectFilterEntity> value) {
                if (value.getCode()==9) {
                    App.gologin();
                    return;
                }
                if (mView!=null && value.getCode()==0) {
                    mView.user_update_data_show(value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void resume_get_data() {
        model.resume_get_data(context, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<MyResumeEntity>>() {
            @Override
            public void onNext(BaseEntity<MyResumeEntity> value) {
                // There is no code-9 branch here. The else covers both a non-zero code and a
                // missing view, so a code-0 reply with no view still shows a toast.
                if (mView!=null && value.getCode()==0) {
                    mView.resume_get_data(value.getData());
                }else {
                    ToastUtil.showShortToast(value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void update_data_resumeStatus(String type, String isVisiblePhone, String isRecommend, String doNotFind, String isOpenResume, String isOpenInfo) {
        model.update_data_resumeStatus(context, type, isVisiblePhone, isRecommend, doNotFind, isOpenResume, isOpenInfo, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<ChangeStatusEntity>>() {
            @Override
            public void onNext(BaseEntity<ChangeStatusEntity> value) {
                if (value.getCode()==9) {
                    App.gologin();
                    return;
                }
                if (mView!=null && value.getCode()==0) {
                    // The request's own type is handed back with the data, so the view can tell
                    // which switch it toggled.
                    mView.update_data_resumeStatus(value.getData(),type);
                }else {
                    ToastUtil.showShortToast(value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void send_sms(String BankCard, String code) {
        model.send_sms(context, BankCard, code, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                // A code-0 reply carries no data; the view only learns that the send succeeded.
                // Any other code shows the server message.
                if (mView!=null && getCode(value).equals("0")) {
                    mView.send_sms();
                }else {
                    ToastUtil.showShortToast(getMessage(value));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void position_get_list_subcategory(String categoryID, int listType) {
        model.position_get_list_subcategory(context, categoryID, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> value) {
                if (mView!=null && value.getCode()==0) {
                    // The caller's listType is echoed unchanged, so one view method can serve
                    // several lists. Failure, whether a bad code or onError, sends null for the
                    // list instead of staying silent.
                    mView.position_get_list_subcategory(value.getData().getDatalist(),listType);
                }else if (mView!=null) {
                    mView.position_get_list_subcategory(null,listType);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.position_get_list_subcategory(null,listType);
                }
            }
        });
    }

    @Override
    public void user_get_list_exp(String type) {
        model.user_get_list_exp(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null && getCode(value).equals("0")) {
                    // The raw string is parsed into the list type only after the code is "0".
                    // Failed replies never reach getObject.
                    BaseListEntity<ExperienceEntity> member = getObject(value, new TypeToken<BaseListEntity<ExperienceEntity>>(){}.getType());
                    // type is echoed so the view can route the list. For example, "2" fills the
                    // education list.
                    mView.user_get_list_exp(member.getData().getDatalist(),type);
                }else if (mView!=null) {
                    // null marks a failed load for this type. onError below does the same, so the
                    // view always hears back for each request.
                    mView.user_get_list_exp(null,type);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    mView.user_get_list_exp(null,type);
                }
            }
        });
    }

    @Override
    public void files_upload(String filePath) {
        // Only a code-0 reply reaches the view. Any other code gives no toast and no callback.
        model.files_upload(context, filePath, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> value) {
                if (mView!=null && value.getCode()==0) {
                    mView.files_upload(value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void category_get_list(String ParentID) {
        model.category_get_list(context, ParentID, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (getCode(value).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView!=null && getCode(value).equals("0")) {
                    // Unlike the subcategory call, the whole BaseListEntity is passed to the view,
                    // not just its datalist.
                    BaseListEntity<CategoryEntity> datas = getObject(value, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());
                    mView.category_get_list(datas);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
