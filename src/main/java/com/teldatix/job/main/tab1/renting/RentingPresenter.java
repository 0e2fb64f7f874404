/*
 * Sits between the rental screen's view and RentingModel. Each method calls the model with the
 * view's lifecycle transformer and a listener. The listener checks the result and either passes
 * parsed data to mView or reports a failure to it. String responses are checked by their code: "2"
 * sends the user to login, and any code other than "0" becomes error 2.
 */
package com.teldatix.job.main.tab1.renting;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.RentingEntity;

public class RentingPresenter extends RentingContract.Presenter {
  private Context context;
  private RentingModel model;

  public RentingPresenter(Context context) {
    this.model = new RentingModel();
    this.context = context;
  }

  @Override
  public void renting_get_list(String modes, String layout, String lrental, String rrental, String rental, String province,
                               String city, String area,String type, String label, String renvont, String lat, String lng, String searchkey,
                               String page_no) {
    // mView.bindLifecycle() is called right away, so mView must be non-null when this method is
    // called, even though the callbacks check it for null later.
    model.renting_get_list(context, modes, layout, lrental, rrental, rental, province, city, area, type, label,
            renvont, lat, lng, searchkey, page_no,mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onNext(String response) {
        // code "2": not logged in, "0": success
        if (getCode(response).equals("2"))
          App.gologin();
        else if (mView == null || !getCode(response).equals("0")) {
          // A non-"0" code and a detached view both end here, and error 2 is reported only if the
          // view is still attached. Code "2" goes to login even when mView is null.
          if (mView != null) mView.getError(2);
        } else {
          // The anonymous TypeToken keeps the generic element type at runtime, so getObject can
          // parse the data list as RentingEntity items.
          BaseListEntity<RentingEntity> job_list = getObject(response, new TypeToken<BaseListEntity<RentingEntity>>() {
          }.getType());
          mView.renting_get_list(job_list);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (mView == null) return;
        // A parse failure is reported as 2, the same as a bad response code; any other failure,
        // such as a network error, is reported as 1.
        if (e instanceof JsonSyntaxException)
          mView.getError(2);
        else
          mView.getError(1);
      }
    });
  }

  @Override
  public void renting_get_lable() {
    model.renting_get_lable( context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
      @Override
      public void onNext(String response) {
        if (getCode(response).equals("2"))
          App.gologin();
        else if (mView == null || !getCode(response).equals("0")) {
          if (mView != null) mView.getError(2);
        } else {
          // Same code handling as the list call, but the payload is parsed as CategoryEntity
          // items.
          BaseListEntity<CategoryEntity> job_list =
                  getObject(response, new TypeToken<BaseListEntity<CategoryEntity>>(){}.getType());
          mView.renting_get_lable(job_list);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (mView == null) return;
        if (e instanceof JsonSyntaxException)
          mView.getError(2);
        else
          mView.getError(1);
      }
    });
  }

  @Override
  public void position_get_list_subcategory(String id, int listType) {
    // This listener receives an already-parsed BaseListEntity, so its code is compared as an int,
    // and there is no redirect to login here.
    model.position_get_list_subcategory(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
      @Override
      public void onNext(BaseListEntity<CategoryEntity> items) {
        // Failure is signalled by passing a null list. listType is passed back unchanged, so the
        // view knows which list the result is for.
        if (mView == null || items.getCode()!= 0) {
          if (mView != null) mView.position_get_list_subcategory(null, listType);
        }
        else
          mView.position_get_list_subcategory(items.getData().getDatalist(), listType);
      }

      @Override
      public void onError(Throwable e) {
        if (mView != null) mView.position_get_list_subcategory(null, listType);
      }
    });
  }

}
