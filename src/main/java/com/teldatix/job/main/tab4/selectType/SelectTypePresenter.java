/*
 * Fetches the category list through the model and hands the parsed list to the view. Each reply is
 * a raw JSON string. Code "9" sends the user to login before the view is checked, and code "0" is
 * parsed into a BaseListEntity<CategoryEntity> and delivered. Any other code and any failure
 * produce no call at all, so the view keeps whatever list it already shows.
 */
package com.teldatix.job.main.tab4.selectType;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;

public class SelectTypePresenter extends SelectTypeContract.Presenter {
    private SelectTypeModel model = new SelectTypeModel();
    private Context context;

    public SelectTypePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void category_get_list(String category_id) {
        // mView is read without a null check, so the view must be attached when this runs.
        model.category_get_list(context, category_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                if (getCode(data).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(data).equals("0")) {
                        // The TypeToken subclass keeps CategoryEntity as the item type for Gson;
                        // the cast is unchecked.
                        BaseListEntity<CategoryEntity> listEntity = (BaseListEntity<CategoryEntity>) getObject(data, new TypeToken<BaseListEntity<CategoryEntity>>() {
                        }.getType());
                        mView.category_get_list(listEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
