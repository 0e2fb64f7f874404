/*
 * Sends list requests through GeneralizeModel and turns each raw JSON response into a call on the
 * view. Code "9" sends the user to login, code "0" is parsed and delivered, and any other code or
 * a JSON parse failure reports error type 2; any other failure reports type 1.
 */
package com.teldatix.job.main.tab5.b.generalize;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.GeneralizeEntity;

import java.lang.reflect.Type;

public class GeneralizePresenter extends GeneralizeContract.Presenter {

  private GeneralizeModel model;
  private Context context;

  public GeneralizePresenter(Context context) {
    this.model = new GeneralizeModel();
    this.context = context;
  }

  @Override public void Balancedetails_get_list(String keywords, String page_no) {
    // bindLifecycle is read from mView when the request starts, so the view must be attached at
    // that moment.
    model.Balancedetails_get_list(context,keywords,page_no,mView.bindLifecycle(),
        new ObserverResponseListener<String>() {

          @Override public void onNext(String response) {
            // The login check runs before the mView null checks, so it applies even after the view
            // has detached.
            if (getCode(response).equals("9")) {
              App.gologin();
              return;
            }
            if (mView != null && getCode(response).equals("0")) {
              // TypeToken keeps the generic type so getObject parses the list items as
              // GeneralizeEntity.
              Type type = new TypeToken<BaseListEntity<GeneralizeEntity>>() {
              }.getType();
              BaseListEntity baseListEntity = (BaseListEntity) getObject(response, type);
              mView.Balancedetails_get_list(baseListEntity);
            } else if (mView != null) {
              mView.getError(2);
            }
          }

          @Override public void onError(Throwable e) {
            if (mView != null) {
              // A parse error is reported as type 2, which the activity shows as no data; other
              // errors become type 1, shown as the error view.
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
