/*
 * Connects the home tab's view to HomeModel. Each request passes the view's bindLifecycle
 * transformer and a listener that checks the response code. Code 9 redirects to login through
 * App.gologin; code 0 delivers the parsed data to the matching View callback; most other outcomes
 * deliver null or nothing. Typed responses arrive as BaseEntity or BaseListEntity, while news and
 * security responses arrive as raw strings parsed with inherited helpers. A view must be attached
 * before any request, because mView.bindLifecycle() is called before the request starts.
 */
package com.teldatix.job.main.tab1;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.ArticleEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.utils.ToastUtil;

public class HomePresenter extends HomeContract.Presenter {
    /**
     * One HomeModel per presenter, held as a raw type so its transformer parameter accepts the
     * view's generic transformer.
     */
    private HomeModel model = new HomeModel();
    /**
     * The Context is passed to every model call, to be handed on to subscribe.
     */
    private Context context;

    public HomePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void position_get_list_job(String cityId, String lat, String lng, String pageNo) {
        model.position_get_list_job(context, cityId, lat, lng, pageNo, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PostEntity>>() {
            @Override
            public void onNext(BaseEntity<PostEntity> entity) {
                // The session check comes before the view check, so an expired login sends the
                // user to login even after the view has detached.
                if (entity.getCode() == 9) {
                    App.gologin();
                    return;
                }
                // Any code other than 0 or 9 gives the view null, just as a network error does, so
                // the view has one failure path to handle.
                if (mView != null && entity.getCode() == 0)
                    mView.position_get_list_job(entity.getData());
                else if (mView != null)
                    mView.position_get_list_job(null);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.position_get_list_job(null);
                }
            }
        });
    }

    @Override
    public void news_get_list(final String articleType) {
        // The listener receives the raw response string; the code is read from it first, and the
        // body is only deserialised when the code is 0.
        model.news_get_list(context, articleType, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }

                if (mView != null && getCode(response).equals("0")) {
                    // The anonymous TypeToken keeps the generic ArticleEntity argument so that
                    // getObject can build the nested list type.
                    BaseListEntity<ArticleEntity> baseEntity = (BaseListEntity<ArticleEntity>) getObject(response, new TypeToken<BaseListEntity<ArticleEntity>>() {
                    }.getType());
                    // The total comes from the page block's tr value, which lets the view judge
                    // whether more articles remain.
                    mView.news_get_list(baseEntity.getData().getDatalist(), baseEntity.getData().getPage().getTr(), articleType);
                } else if (mView != null)
                    mView.news_get_list(null, 0, articleType);
            }

            // A network error for news reaches no View callback, so the view is not told that the
            // request ended.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void resume_get_list(String cityId, String lat, String lng, String pageNo) {
        model.resume_get_list(context, cityId, lat, lng, pageNo, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<ResumeEntity>>() {
            @Override
            public void onNext(BaseEntity<ResumeEntity> entity) {
                if (entity.getCode() == 9) {
                    App.gologin();
                    return;
                }
                if (mView != null && entity.getCode() == 0)
                    mView.resume_get_list(entity.getData());
                else if (mView != null)
                    mView.resume_get_list(null);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.resume_get_list(null);
                }
            }
        });
    }

    @Override
    public void job_get_security() {
        model.job_get_security(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9")) {
                    App.gologin();
                    return;
                }
                // The else branch also runs when the view has detached, so the server's message is
                // still shown as a toast in that case.
                if (mView != null && getCode(response).equals("0")) {
                    // Only the data part of the response is parsed into a UserEntity.
                    UserEntity user = new Gson().fromJson(getData(response), UserEntity.class);
                    mView.job_get_security(user);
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
    public void position_get_list_subcategory() {
        model.position_get_list_subcategory(context, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> entity) {
                if (entity.getCode() == 9) {
                    App.gologin();
                    return;
                }
                // The list is taken from the data wrapper's datalist.
                if (mView != null && entity.getCode() == 0)
                    mView.position_get_list_subcategory(entity.getData().getDatalist());
                else if (mView != null)
                    mView.position_get_list_subcategory(null);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null)
                    mView.position_get_list_subcategory(null);
            }
        });
    }

    @Override
    public void address_get_data(String city) {
        model.address_get_data(context, city, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<AddressEntity>>() {
            @Override
            public void onNext(BaseEntity<AddressEntity> entity) {
                if (entity.getCode() == 9) {
                    App.gologin();
                    return;
                }
                // Any code other than 0 or 9, and any network error, leaves the view without a
                // callback for the address request.
                if (mView != null && entity.getCode() == 0)
                    mView.address_get_data(entity.getData());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
