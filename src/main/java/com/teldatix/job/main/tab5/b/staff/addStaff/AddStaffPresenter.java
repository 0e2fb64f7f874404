/*
 * Passes the add-staff screen's requests to AddStaffModel and turns each raw string response into
 * a view callback. Every call reads mView.bindLifecycle() before the request starts, so a view
 * must be attached first. Responses are checked with the inherited getCode, where "0" means
 * success and triggers the callback. Other codes show getMessage as a toast in staff creation and
 * photo upload, but are dropped without notice in the two list requests. Staff creation and
 * category listing also handle code "9" by calling App.gologin and stopping, and errors reach
 * empty onError handlers.
 */
package com.teldatix.job.main.tab5.b.staff.addStaff;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CardEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.utils.ToastUtil;

 public class AddStaffPresenter extends AddStaffContract.Presenter {

    private Context context;
    /**
     * One model instance serves all requests of this presenter, and because it is created with a
     * raw type, the listener type is not checked.
     */
    private AddStaffModel model =new AddStaffModel();


    public AddStaffPresenter(Context context) {

        this.context=context;

    }


    @Override
    public void staff_create_data(String picUrl1, String picUrl2, String phone, String name, String sex, String nation, String birthday, String cardNo, String cardAddr, String validDate, String authorityUnit, String jobId, String department) {



        model.staff_create_data(context,picUrl1, picUrl2, phone, name, sex, nation, birthday, cardNo, cardAddr, validDate, authorityUnit, jobId, department,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String result) {
                // Code "9" is checked before the mView null check, so the login redirect happens
                // even if the view is gone.
                if(getCode(result).equals("9")){
                    App.gologin();
                    return;
                }
                // Any code other than "0", or a detached view, falls to the toast branch. For
                // example, code "0" with mView null still shows the server message.
                if (mView != null && getCode(result).equals("0")) {


                    mView.staff_create_data();

                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }

            }
        });
    }



    @Override
    public void files_add_photograph(String picUrl,String flag) {


        model.files_add_photograph(context,picUrl,flag, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String result) {

                if (mView != null && getCode(result).equals("0")) {


                    // Only the data part of the response is parsed into a CardEntity, and the flag
                    // is passed back so the view can tell which card side was uploaded.
                    CardEntity cardEntity=new Gson().fromJson(getData(result),CardEntity.class);

                    mView.files_add_photograph(cardEntity,flag);

                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }

            }
        });
    }




    @Override
    public void Position_get_list(String pageNo) {


        model.Position_get_list(context,pageNo, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String result) {

                if (mView != null && getCode(result).equals("0")) {

                    // The position list is parsed with the same CategoryEntity item type as the
                    // category list below.
                    final BaseListEntity<CategoryEntity> data = (BaseListEntity<CategoryEntity>) getObject(result, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());

                    mView.Position_get_list(data);

                }

            }
        });
    }



    @Override
    public void category_get_list(String type) {


        // type is passed on as the model's id parameter.
        model.category_get_list(context,type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String result) {
                if(getCode(result).equals("9")){
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(result).equals("0")) {

                    final BaseListEntity<CategoryEntity> data = (BaseListEntity<CategoryEntity>) getObject(result, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());

                    mView.category_get_list(data);

                }

            }
        });
    }





}
