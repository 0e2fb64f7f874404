/*
 * Fetches categories for TeamClassifyActivity and returns each successful reply to the view tagged
 * with the flag it was requested with, so root and child replies can be told apart.
 */
package com.teldatix.job.main.tab4.creatGroup.classify;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;

public class TeamClassifyPresenter extends TeamClassifyContract.Presenter {

    private Context context;
    private TeamClassifyModel model = new TeamClassifyModel();

    public TeamClassifyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void category_get_list(final int flag, String id) {
        model.category_get_list(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (getCode(s).equals("9")) {
                            App.gologin();
                        } else {
                            if (mView != null) {
                                if (getCode(s).equals("0")) {
                                    // The cast is needed because getObject's result is not typed;
                                    // the TypeToken supplies the full generic type for parsing.
                                    BaseListEntity<CategoryEntity> baseListEntity = (BaseListEntity<CategoryEntity>) getObject(s, new TypeToken<BaseListEntity<CategoryEntity>>() {
                                    }.getType());
                                    mView.category_get_list(baseListEntity, flag);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }
        );
    }
}
