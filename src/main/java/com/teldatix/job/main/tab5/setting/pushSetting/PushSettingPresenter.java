/*
 * Sends each contract request through the model and turns the reply into a view callback. The
 * subcategory and job calls get parsed entities, while the two deploy calls get the raw string and
 * read it with getCode, getMessage and getObject inherited from the base presenter. Some reply
 * codes call App.gologin and stop there. Failures become getError(1) for a transport error or
 * getError(2) for a non-zero code or an unparsable reply. mView must be attached before any
 * request, because bindLifecycle is called on it when the request is made.
 */
package com.teldatix.job.main.tab5.setting.pushSetting;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.PushSettingEntity;
import com.teldatix.job.utils.ToastUtil;

public class PushSettingPresenter extends PushSettingContract.Presenter {


    /**
     * The context is passed to every model call and is kept for the presenter's whole life.
     */
    private Context context;
    /**
     * Created once in the constructor and reused for every request.
     */
    private PushSettingModel model;

    public PushSettingPresenter(Context context) {
        model = new PushSettingModel();
        this.context = context;
    }


    @Override
    public void position_get_list_subcategory(String id, int type) {
        model.position_get_list_subcategory(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> categoryBaseEntity) {
                // Both a non-zero code and an error reach the view as a null list with the same
                // type, so the view gets a callback for that type whether or not the request
                // succeeded.
                if (mView != null && categoryBaseEntity.getCode() == 0) {
                    mView.position_get_list_subcategory(categoryBaseEntity.getData().getDatalist(), type);
                } else {
                    mView.position_get_list_subcategory(null, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.position_get_list_subcategory(null, type);
            }
        });
    }

    @Override
    public void position_get_list_job(String searchKey, String position, String cityId, String areaId, String salaryId, String type, String treat, String recommendOffer, String lat, String lng, String sortId, String pageNo) {
        model.position_get_list_job(context,
                searchKey,
                position,
                cityId,
                areaId,
                salaryId,
                type,
                treat, recommendOffer, lat, lng, sortId, pageNo, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PostEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PostEntity> postListEntity) {
                        // Code 9 is checked first and sends the user to login without calling the
                        // view.
                        if (postListEntity.getCode() == 9) {
                            App.gologin();
                            return;
                        }
                        if (mView != null && postListEntity.getCode() == 0) {
                            mView.position_get_list_job(postListEntity.getData());
                        } else {
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A JsonSyntaxException means a reply arrived but could not be parsed,
                            // so it is reported as type 2, the same as a non-zero code. Any other
                            // error becomes type 1.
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
    public void user_get_user_deploy_list() {
        model.user_get_user_deploy_list(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String s) {
                // On this endpoint the login redirect is triggered by code "2", not by 9 as in the
                // job list.
                if (getCode(s).equals("2")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    // The body is parsed only after the code check. The TypeToken keeps the
                    // PushSettingEntity element type, which erasure would otherwise lose.
                    BaseListEntity<PushSettingEntity> entitys = (BaseListEntity<PushSettingEntity>) getObject(s, new TypeToken<BaseListEntity<PushSettingEntity>>() {
                    }.getType());
                    mView.user_get_user_deploy_list(entitys);

                } else {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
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
    public void user_get_user_deploy_action(String json) {
        model.user_get_user_deploy_action(context, json, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {


                // On a non-zero code the server's message is shown as a toast instead of being
                // reported through the view.
                if (mView != null && getCode(s).equals("0")) {
                    mView.user_get_user_deploy_action();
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
