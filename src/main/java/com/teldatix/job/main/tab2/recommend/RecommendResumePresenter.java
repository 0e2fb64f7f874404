/*
 * Forwards each screen request to RecommendResumeModel, passing the stored context and the view's
 * lifecycle transformer. It reads the raw string response with getCode, getMessage, getData and
 * getObject. A code of "9" sends the user to login, and "0" delivers the parsed result to the
 * view. How other codes are handled differs from one request to another. onError has an empty body
 * in every request.
 */
package com.teldatix.job.main.tab2.recommend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CardEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.utils.ToastUtil;

public class RecommendResumePresenter extends RecommendResumeContract.Presenter {
    /**
     * The model is built once and reused for every request this presenter makes.
     */
    private RecommendResumeModel model = new RecommendResumeModel();
    private Context context;


    /**
     * The context is kept and passed to every model call.
     */
    public RecommendResumePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void recommend_add_data(String jobId,String path1,String path2,String phone,String name,String sex,
                                   String nation ,String birthday ,String cardNo ,String cardAddr ,String validDate ,String authorityUnit) {
        // bindLifecycle is called on mView before the request starts, so a view must be attached
        // at that point. The later mView checks only guard the callback.
        model.recommend_add_data(context, jobId,path1,path2,phone,name,sex,nation,birthday,cardNo,cardAddr,validDate,authorityUnit, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // Code "9" is checked before mView, so the login redirect happens even after the
                // view is gone. For example, "0" with a view calls the view back, while "0"
                // without a view, or any code other than "0" or "9", shows the message as a toast.
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    mView.recommend_add_data();
                } else
                    ToastUtil.showShortToast(getMessage(s));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void files_add_photograph(String path,String type) {
        model.files_add_photograph(context, path,type,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // There is no "9" branch here, so a "9" response, like any response that is not
                // "0" or that arrives after the view is gone, shows the message as a toast.
                if (mView != null && getCode(s).equals("0")) {
                    // Only the data part of the response is parsed, into a CardEntity.
                    CardEntity entity = new Gson().fromJson(getData(s), CardEntity.class);
                    mView.files_add_photograph(entity,type);
                } else
                    ToastUtil.showShortToast(getMessage(s));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void category_get_list(String id) {
        model.category_get_list(context, id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // A response that is neither "9" nor "0" is ignored here, with no toast.
                if (getCode(s).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(s).equals("0")) {
                    // getObject returns an untyped result, and the TypeToken gives Gson the
                    // generic list type. The cast is unchecked.
                    BaseListEntity<CategoryEntity> entity = (BaseListEntity<CategoryEntity>) getObject(s, new TypeToken<BaseListEntity<CategoryEntity>>() {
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
