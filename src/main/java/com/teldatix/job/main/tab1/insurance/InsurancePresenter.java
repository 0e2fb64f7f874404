/*
 * Runs the insurance list request and turns the raw string reply into view calls. Code "9" sends
 * the user to login, code "0" is parsed into a BaseListEntity of InsuranceEntity and passed to
 * insure_get_list, and any other code gives getError(2). A transport failure gives getError(2) for
 * a JSON syntax error and getError(1) otherwise. The mView checks skip the view calls once no view
 * is attached.
 */
package com.teldatix.job.main.tab1.insurance;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.InsuranceEntity;

public class InsurancePresenter extends InsuranceContract.Presenter {
    private InsuranceModel model=new InsuranceModel();
    private Context context;

    public InsurancePresenter(Context context) {
        this.context=context;
    }


    @Override
    public void insure_get_list( String pageno) {
        // The lifecycle transformer is taken from the view at call time, so a view must be
        // attached when this method is called.
        model.insure_get_list(context,pageno, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (getCode(result).equals("9")) {
                    App.gologin();
                } else if(mView!=null && getCode(result).equals("0")){
                // The TypeToken keeps the generic element type, so Gson builds InsuranceEntity
                // items instead of plain maps.
                BaseListEntity entity = (BaseListEntity) getObject(result,new TypeToken<BaseListEntity<InsuranceEntity>>(){}.getType());
                    mView.insure_get_list(entity);
                } else if(mView!=null) {
                    mView.getError(2);
                }
            }
            @Override
            public void onError(Throwable e) {
                if(mView!=null) {
                    if (e instanceof JsonSyntaxException)
                        mView.getError(2);
                    else
                        mView.getError(1);
                }
            }
        });
    }
}
