/*
 * Sends list, pin, status, urgency and delete requests for job posts through PostManageModel and
 * passes the parsed replies to the attached view. Each method hands the model the view's
 * bindLifecycle transformer and a listener that receives the raw response string. The code read by
 * getCode decides whether to deliver a parsed PostManageEntity or list to mView or to show the
 * response message as a toast. Only the list request reports failures back to the view through
 * getError. mView must be attached when a request starts, because bindLifecycle is read from it
 * before the call.
 */
package com.teldatix.job.main.tab5.b.postManage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.PostManageEntity;
import com.teldatix.job.utils.ToastUtil;

/*B端岗位管理列表的p层*/
public class PostManagePresenter extends PostManageContract.Presenter {

    /**
     * One model instance serves every request from this presenter, and context is passed through
     * to it on each call.
     */
    private PostManageModel model = new PostManageModel();
    private Context          context;

    public PostManagePresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads one page of the list, filtered by state and type. Code "9" calls App.gologin and stops
     * before any view check. Code "0" parses the body as a BaseListEntity of PostManageEntity, and
     * any other code reports getError(2).
     */
    @Override
    public void Position_get_list(String pageNo, String state, String type) {
        model.Position_get_list(context, pageNo, state, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (getCode(s).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null && getCode(s).equals("0")) {
                    BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<PostManageEntity>>() {
                    }.getType());
                    mView.Position_get_list(entity);
                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            // Gson syntax failures report type 2 and every other error reports type 1, so the view
            // can tell a malformed reply apart from a failed request.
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

    /**
     * Sends the new isTop value for one id. On code "0" the data part of the reply is parsed as a
     * single PostManageEntity and handed to the view.
     */
    @Override
    public void position_update_data_isTop(String id, String isTop) {
        model.position_update_data_isTop(context, id, isTop, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The else branch runs for any code other than "0" and also when mView is null, so
                // the server message is toasted in both cases.
                if (mView != null && getCode(s).equals("0")) {
                    Gson           gson   = new Gson();
                    PostManageEntity entity = gson.fromJson(getData(s), PostManageEntity.class);
                    mView.position_update_data_isTop(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Follows the same flow as the pin update, sending status for the given id and returning the
     * parsed entity to position_update_data_jobStatus.
     */
    @Override
    public void position_update_data_jobStatus(String id, String status) {
        model.position_update_data_jobStatus(context, id, status, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    Gson gson = new Gson();
                    PostManageEntity entity = gson.fromJson(getData(s), PostManageEntity.class);
                    mView.position_update_data_jobStatus(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Follows the same flow with the urgent value, which the model and view receive through
     * methods named flag.
     */
    @Override
    public void position_update_data_flag(String id, String urgent) {
        model.position_update_data_flag(context, id, urgent, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    Gson           gson   = new Gson();
                    PostManageEntity entity = gson.fromJson(getData(s), PostManageEntity.class);
                    mView.position_update_data_flag(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Deletion returns no entity. On code "0" the view is only told that the delete succeeded and
     * must work out which row to remove itself.
     */
    @Override
    public void position_delete_data_position(String id) {
        model.position_delete_data_position(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.position_delete_data_position();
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
