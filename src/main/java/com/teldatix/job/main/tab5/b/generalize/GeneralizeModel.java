/*
 * Builds the promotion-fee list request from a keyword, page number, fixed page size of 20 and the
 * stored user token, and subscribes to the service call through BaseModel with the caller's
 * lifecycle transformer and response listener. The same four values are placed in the URL
 * parameters and passed as separate arguments to the service call. The last argument to subscribe
 * is a loading message.
 */
package com.teldatix.job.main.tab5.b.generalize;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GeneralizeModel<T> extends BaseModel {

  //获取推广费明细列表
  public void Balancedetails_get_list(Context context,String keywords, String page_no, ObservableTransformer<T, T> schedulersTransformer,
      ObserverResponseListener rxListener) {
    List<NameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("keywords", keywords));
    params.add(new BasicNameValuePair("page_no", page_no));
    // The page size is fixed at 20 and sent both in the URL parameters and to the service call.
    params.add(new BasicNameValuePair("page_size", "20"));
    params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
    String requestUrl = Api.getUrl(Api.WsMethod.Balancedetails_get_list, params);
    // The raw Observable carries the response as the listener's type, which the presenter reads as
    // a JSON string.
    Observable observable =
        Api.getApiService().Balancedetails_get_list(requestUrl,keywords,page_no,"20",PreferencesManager.getInstance().getToken());
    subscribe(context,observable, rxListener, schedulersTransformer,false,true,"正在加载...");
  }

}
