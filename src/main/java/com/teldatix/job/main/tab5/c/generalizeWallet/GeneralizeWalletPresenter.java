/*
 * Requests one page of balance records through GeneralizeWalletModel and turns the raw response
 * into view callbacks. A code of 9 sends the user to login. A code of 0 parses the body as a list
 * of RecommendEntity and delivers it. Any other code reports error type 2. A failed request
 * reports type 2 for JSON syntax errors and type 1 for anything else.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.RecommendEntity;

public class GeneralizeWalletPresenter extends GeneralizeWalletContract.Presenter {
    private Context context;
    private GeneralizeWalletModel model = new GeneralizeWalletModel<>();

    public GeneralizeWalletPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void balance_details_get_balance_list(String balance_type, String pageno) {
        // mView.bindLifecycle is read when the call starts, so a view must be attached then. Later
        // callbacks re-check mView for null.
        model.balance_details_get_balance_list(context, balance_type, pageno, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The login check comes before the mView checks and calls no view method, so the
                // fragment gets neither data nor an error for this code.
                if (getCode(result).equals("9")){
                    App.gologin();
                }else {
                    if (mView != null && getCode(result).equals("0")) {
                        BaseListEntity data = (BaseListEntity) getObject(result, new TypeToken<BaseListEntity<RecommendEntity>>() {
                        }.getType());
                        mView.balance_details_get_balance_list(data);
                    } else if (mView != null) {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JSON syntax error maps to the no-data view and any other failure to the
                    // error view, matching the type check in the fragment's getError.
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
