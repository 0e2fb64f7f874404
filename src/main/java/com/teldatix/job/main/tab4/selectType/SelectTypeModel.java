/*
 * Sends the category list request for one id. The same id goes into the URL parameters through
 * Api.getUrl and into the ApiService call. BaseModel.subscribe then runs the request with the
 * caller's lifecycle transformer, the listener and a loading message.
 */
package com.teldatix.job.main.tab4.selectType;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelectTypeModel<T> extends BaseModel {
    public void category_get_list(Context context, String category_id,ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> valuePairs = new ArrayList<>();
        // The parameter is named "id" in the URL even though the method argument is category_id.
        valuePairs.add(new BasicNameValuePair("id", category_id));
        Observable<String> observable = Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list, valuePairs),category_id);
        subscribe(context, observable, listener, observableTransformer,false,true,"正在加载...");
    }
}
