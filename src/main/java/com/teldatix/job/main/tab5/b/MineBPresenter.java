/*
 * Runs the company data fetch for the fragment and acts on the string reply according to the code
 * that getCode extracts. A code of "9" calls App.gologin. A code of "0" parses the data into a
 * UserEntity, sets the push alias and passes the entity to the view. Any other code shows the
 * reply's message as a short toast.
 */
package com.teldatix.job.main.tab5.b;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.utils.ToastUtil;

import java.util.Set;

public class MineBPresenter extends MineBContract.Presenter {
    private MineBModel model = new MineBModel();
    private Context context;
    public MineBPresenter(Context mContext){
        this.context=mContext;
    }

    @Override
    public void company_get_data_index() {
        model.company_get_data_index(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // This check comes before the mView null test, so this branch runs even when no
                // view is attached.
                if (getCode(result).equals("9")) {
                    App.gologin();
                } else {
                    if (mView != null && getCode(result).equals("0")) {
                        UserEntity mEntity=new Gson().fromJson(getData(result),UserEntity.class);

                        // Registers the user's ID from the parsed entity as the JPush alias on
                        // every successful load, before the view receives the entity.
                        JPushInterface.setAlias(context,mEntity.getUserID(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });

                        mView.company_get_data_index(mEntity);
                    } else {
                        ToastUtil.showShortToast(getMessage(result));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
