/*
 * Requests one page of invited users and turns the raw string reply into calls on the view. Code 9
 * opens login, and code 0 is parsed with Gson into a BaseListEntity of DevelopmentEntity and
 * delivered. Any other code, or a failure, is reported through getError with flag 1 or 2, and the
 * activity shows its error view for flag 1 and its no-data view otherwise.
 */
package com.teldatix.job.main.tab5.c.development;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.DevelopmentEntity;

public class DevelopmentPresenter extends DevelopmentContract.Presenter {
    private Context context;
    private DevelopmentModel model = new DevelopmentModel();

    public DevelopmentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_get_list_inviteuser(String page_no) {
        model.user_get_list_inviteuser(context, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The code check runs before the view check, so login opens even when no view is
                // attached.
                if (getCode(response).equals("9")) {
                    App.gologin();
                } else if (null != mView && getCode(response).equals("0")) {
                    // The TypeToken keeps the generic element type, so Gson builds
                    // DevelopmentEntity items rather than untyped maps.
                    BaseListEntity<DevelopmentEntity> entity = (BaseListEntity<DevelopmentEntity>) getObject(response, new TypeToken<BaseListEntity<DevelopmentEntity>>() {
                    }.getType());
                    mView.user_get_list_inviteuser(entity);
                } else if (null != mView) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    // A JSON syntax failure is shown as no data with flag 2, and every other error
                    // as flag 1.
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
