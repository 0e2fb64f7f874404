/*
 * Carries out the group-screen requests through AddGroupModel and turns each raw string reply into
 * view calls. A reply code of 9 calls App.gologin. Code 0 is parsed with Gson into a
 * BaseListEntity of the matching entity type and passed to the view. For group lists, other codes
 * and failures become getError calls.
 */
package com.teldatix.job.main.tab4.add.group;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.TeamEntity;

public class AddGroupPresenter extends AddGroupContract.Presenter {

    private Context context;
    private AddGroupModel model = new AddGroupModel();

    public AddGroupPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void category_get_list(int type, String id) {
        // mView.bindLifecycle() is evaluated when the request starts, so the view must be attached
        // then, even though the callbacks check mView for null.
        model.category_get_list(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // For categories, codes other than 9 and 0, and any onError, produce no view call.
                if (getCode(response).equals("9"))
                    App.gologin();
                else if (mView != null && getCode(response).equals("0")) {
                    BaseListEntity result = getObject(response, new TypeToken<BaseListEntity<CategoryEntity>>() {
                    }.getType());
                    mView.category_get_list(result, type);

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void group_get_list(String my_lat, String my_lng, String orderby, String category_id, String keywords, String page_no) {
        model.group_get_list(context, my_lat, my_lng, orderby, category_id, keywords, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (getCode(response).equals("9"))
                    App.gologin();
                else if (mView != null && getCode(response).equals("0")) {
                    BaseListEntity result = getObject(response, new TypeToken<BaseListEntity<TeamEntity>>() {
                    }.getType());
                    mView.group_get_list(result);

                } else if (mView != null) {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A reply Gson cannot parse also maps to type 2, and any other failure maps to
                    // type 1, the error view.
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
