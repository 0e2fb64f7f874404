/*
 * Connects the collect screen's view to CollectModel: each contract method forwards its arguments
 * with the view's lifecycle transformer and then handles the reply. On the list reply, code 9
 * sends the user to login, code 0 delivers data, and any other code or an error delivers null, so
 * the view must accept null. The two write calls toast the server message and report back only
 * while a view is attached.
 */
package com.teldatix.job.main.tab5.c.collect;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.utils.ToastUtil;

public class CollectPresenter extends CollectContract.Presenter {
    private CollectModel model = new CollectModel();
    private Context context;

    public CollectPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void position_get_list_job(String mLatitude, String mLongitude, String page_no) {
        // mView is dereferenced here without a null check, so this must only be called while a
        // view is attached. The callbacks check again because the reply can arrive later.
        model.position_get_list_job(context, mLatitude, mLongitude, page_no, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PostEntity>>() {
            @Override
            public void onNext(BaseEntity<PostEntity> homeEntityBaseEntity) {
                // Code 9 is handled before the view check, so login opens even after the view has
                // gone.
                if (homeEntityBaseEntity.getCode() == 9) {
                    App.gologin();
                } else if (null != mView && homeEntityBaseEntity.getCode() == 0) {
                    mView.position_get_list_job(homeEntityBaseEntity.getData());
                } else if (null != mView) mView.position_get_list_job(null);
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) mView.position_get_list_job(null);
            }
        });
    }

    @Override
    public void user_add_data_collectPosition(String cID, String isClear) {
        model.user_add_data_collectPosition(context, cID, isClear, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<CollectEntity>>() {
            @Override
            public void onNext(BaseEntity<CollectEntity> collectEntityBaseEntity) {
                ToastUtil.showShortToast(collectEntityBaseEntity.getMessage());
                if (null != mView && collectEntityBaseEntity.getCode() == 0) {
                    // isClear comes from the request, not the reply, so the view receives the same
                    // value it asked with.
                    mView.user_add_data_collectPosition(collectEntityBaseEntity.getData(), isClear);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void user_add_data_job(String jobID, String companyUserID) {
        // This reply arrives as a raw string, so its message and code are read with getMessage and
        // getCode rather than from an entity. The message is toasted before the view check, and
        // the code string is passed on unchanged.
        model.user_add_data_job(context, jobID, companyUserID, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String response) {
                ToastUtil.showShortToast(getMessage(response));
                if (null != mView) {
                    mView.user_add_data_job(getCode(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
