/*
 * Connects the add second-hand screen's contract to AddSecondHandModel. Each contract method calls
 * the matching model method with the stored Context, mView.bindLifecycle() as the transformer, and
 * a listener that reads the reply and calls back into mView. Most replies arrive as raw Strings,
 * and getCode, getMessage and getData from the base presenter pull fields out of them. Code "0"
 * means success. Code "2" sends the user to login through App.gologin for create, update and both
 * list fetches, and code "9" does so for the detail fetch. mView must be attached before any
 * request, because bindLifecycle is called on it without a check; the callbacks do check it for
 * null.
 */
package com.teldatix.job.main.tab1.secondHand.addSecondHand;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.SecondhandDetailsEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.ToastUtil;

import java.lang.reflect.Type;

public class AddSecondHandPresenter extends AddSecondHandContract.Presenter {

    /**
     * Created once per presenter and shared by every request below.
     */
    private AddSecondHandModel model;

    /**
     * Passed with each model call on to BaseModel.subscribe.
     */
    private Context context;

    public AddSecondHandPresenter(Context context) {
        model = new AddSecondHandModel();
        this.context = context;
    }

    @Override
    public void secondhand_create_data(String title, String contents, String picUrl, String videoPic, String videoUrl,
                                       String price, String orderPrice, String freight, String isFree,
                                       String typeId, String address, String label) {
        model.secondhand_create_data(context, title, contents, picUrl, videoPic, videoUrl, price, orderPrice, freight,
                isFree, typeId, address, label,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // The login check runs before the mView null check, so the redirect
                        // happens even if the view has been detached.
                        if (getCode(s).equals("2")) {
                            App.gologin();
                            return;
                        }
                        // Success reaches the view with no payload; any other code shows the
                        // server's message as a toast.
                        if (mView != null && getCode(s).equals("0")) {
                            mView.secondhand_create_data();
                        } else {
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    // An empty handler means a failed request leaves the view with no callback;
                    // only the category and label fetches turn errors into getError.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void files_upload(String fileContents) {
        model.files_upload(context, fileContents,
                mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
                    @Override
                    public void onNext(BaseEntity<UploadEntity> baseEntity) {
                        // This response is deserialized to BaseEntity and its code compared as an
                        // int. A non-zero code shows the server's message and reaches the view as error
                        // 2, with no login redirect.
                        if (mView != null && baseEntity.getCode() == 0) {
                            mView.files_upload(baseEntity.getData());
                        } else if (mView != null) {
                            ToastUtil.showShortToast(baseEntity.getMessage());
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void secondhand_get_category() {
        model.secondhand_get_category(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    // The anonymous TypeToken subclass keeps the generic element type, so the list
                    // is parsed into CategoryEntity items and not generic maps.
                    Type type = new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType();
                    BaseListEntity baseListEntity = (BaseListEntity) getObject(s, type);
                    mView.secondhand_get_category(baseListEntity);
                } else if (mView != null) {
                    // A code other than "0" or "2" reaches the view as error 2, with no toast.
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A malformed body (JsonSyntaxException) is reported as 2, the same as a
                    // server-side failure; any other throwable, such as a connection timeout, is
                    // reported as 1.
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
    public void secondhand_get_lable() {
        model.secondhand_get_lable(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    // Labels are parsed with the same CategoryEntity element type as categories.
                    Type type = new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType();
                    BaseListEntity baseListEntity = (BaseListEntity) getObject(s, type);
                    mView.secondhand_get_lable(baseListEntity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Errors map the same way as in the category fetch: a JSON parse failure gives
                    // 2 and anything else gives 1.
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
    public void secondhand_get_second_data(String id) {
        model.secondhand_get_second_data(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Here code "9" triggers login, so a "2" reply goes to the toast branch below.
                if (getCode(s).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    // Only the data field is parsed, straight into SecondhandDetailsEntity, and
                    // then handed to the view to fill the form.
                    Gson gson = new Gson();
                    SecondhandDetailsEntity secondhandDetailsEntity
                            = gson.fromJson(getData(s), SecondhandDetailsEntity.class);
                    mView.secondhand_get_second_data(secondhandDetailsEntity);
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
    public void secondhand_update_second_data(String id, String title, String contents, String picUrl, String videoPic,
                                              String videoUrl, String price, String orderPrice, String freight,
                                              String isFree, String typeId, String address, String label) {
        model.secondhand_update_second_data(context, id, title, contents, picUrl, videoPic, videoUrl,
                price, orderPrice, freight, isFree, typeId, address, label, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (getCode(s).equals("2")) {
                            App.gologin();
                            return;
                        }
                        // Same handling as create: "0" notifies the view with no payload, and
                        // other codes show the server's message.
                        if (mView != null && getCode(s).equals("0")) {
                            mView.secondhand_update_second_data();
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
    public void files_upload_video(String fileContents, String fileContentsImage) {
        model.files_upload_video(context, fileContents, fileContentsImage, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // The video upload has no login check. Code "0" parses the data field into
                        // UploadEntity, and any other code only shows a toast, unlike
                        // files_upload, which also reports error 2.
                        if (mView != null && getCode(s).equals("0")) {
                            Gson gson = new Gson();
                            UploadEntity uploadEntity
                                    = gson.fromJson(getData(s), UploadEntity.class);
                            mView.files_upload_video(uploadEntity);
                        } else {
                            ToastUtil.showShortToast(getMessage(s));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
