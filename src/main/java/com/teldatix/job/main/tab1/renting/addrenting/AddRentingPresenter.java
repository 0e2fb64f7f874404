/*
 * Connects the add-renting view to AddRentingModel and turns server replies into view callbacks.
 * Each method forwards its arguments along with the view's bindLifecycle transformer and a
 * listener. Most listeners get the raw response string and read it with getCode, getMessage and
 * getData; files_upload instead gets a parsed BaseEntity. A code of "0" leads to the matching view
 * method, while other codes show the server message or report an error kind to the view. The label
 * call opens login on code "2" and the detail call on code "9". mView must already be set when any
 * method runs, because bindLifecycle is read from it before the request starts.
 */
package com.teldatix.job.main.tab1.renting.addrenting;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.RentingDetailsEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

public class AddRentingPresenter extends AddRentingContract.Presenter {
    /**
     * Created as a raw type, so the listeners' response types are not checked against the model's
     * generic parameter.
     */
    private AddRentingModel model;
    private Context context;

    public AddRentingPresenter(Context context) {
        model = new AddRentingModel();
        this.context = context;
    }

    @Override
    public void renting_create_data(String title, String contents, String pic_url, String video_pic, String video_url, String rental_type, String province, String city, String area, String address, String lat, String lng, String position, String layout, String built_up, String renovation, String rental, String check_time, String label) {
        model.renting_create_data(context, title, contents, pic_url, video_pic, video_url, rental_type,
                province, city, area, address, lat, lng,
                position, layout, built_up, renovation,
                rental, check_time, label,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // Success is the string code "0". Every other outcome of this branch shows
                        // the server's message as a short toast.
                        if (mView != null && getCode(response).equals("0")) {
                            mView.renting_create_data();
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
    public void files_upload(String file_contents) {
        // This listener gets an already parsed BaseEntity, so its code is compared as the int 0,
        // not as a string.
        model.files_upload(context, file_contents,  mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> uploadEntityBaseEntity) {
                // Any nonzero upload code shows the server's message and is reported to the view as
                // error 2.
                if (mView != null) {
                    if(uploadEntityBaseEntity.getCode() == 0){
                        mView.files_upload(uploadEntityBaseEntity.getData());
                    }else {
                        ToastUtil.showShortToast(uploadEntityBaseEntity.getMessage());
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void renting_get_lable() {
        model.renting_get_lable(context,  mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The login check comes before the view check, so code "2" opens login even when
                // no view is attached.
                if (getCode(response).equals("2")) {
                    App.gologin();
                }else if (mView != null) {
                    if(getCode(response).equals("0")){
                        // getObject returns a plain object, so the cast to BaseListEntity is
                        // unchecked; the TypeToken carries the generic element type to the parser.
                        BaseListEntity<CategoryEntity> entity = (BaseListEntity<CategoryEntity>) getObject(response, new TypeToken<BaseListEntity<CategoryEntity>>(){}.getType());
                        mView.renting_get_lable(entity);
                    }else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Parse failures are reported as error kind 2, the same kind as a non-zero
                    // code. Any other failure is reported as kind 1.
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void renting_get_data(String id) {
        model.renting_get_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // This call treats code "9" as the signal to go to login.
                if (getCode(response).equals("9")) {
                    App.gologin();
                }else if (mView != null && getCode(response).equals("0")) {
                    // Only the data part of the response is parsed into RentingDetailsEntity, not
                    // the full envelope.
                    RentingDetailsEntity entity = new Gson().fromJson(getData(response), RentingDetailsEntity.class);
                    mView.renting_get_data(entity);
                }else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void renting_update_renting_data(String id, String title, String contents, String pic_url, String video_pic, String video_url, String rental_type, String province, String city, String area, String address, String lat, String lng, String position, String layout, String built_up, String renovation, String rental, String check_time, String label) {
        model.renting_update_renting_data(context,  id, title, contents, pic_url, video_pic, video_url, rental_type,
                province, city, area, address, lat, lng,
                position, layout, built_up, renovation,
                rental, check_time, label,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")) {
                            // The view is told only that the update succeeded; the reply carries
                            // nothing else back to it.
                            mView.renting_update_renting_data();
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
    public void files_upload_video(String file_contents, String file_contents_image) {
        // Unlike files_upload, this call reads the raw string and parses its data part into
        // UploadEntity itself.
        model.files_upload_video(context, file_contents, file_contents_image,  mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    UploadEntity entity = new Gson().fromJson(getData(response), UploadEntity.class);
                    mView.files_upload_video(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
