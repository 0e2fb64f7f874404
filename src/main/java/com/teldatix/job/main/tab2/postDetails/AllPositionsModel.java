/*
 * Builds and sends the request for one page of a company's job postings. The same values go out
 * twice: as name-value pairs turned into a URL by Api.getUrl, and positionally to the service
 * method, so both lists must change together. The page size is fixed at 20, and the user's token
 * is read from preferences at call time. The resulting observable is handed to BaseModel.subscribe
 * with the caller's lifecycle transformer, the listener and a loading message.
 */
package com.teldatix.job.main.tab2.postDetails;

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

public class AllPositionsModel<T> extends BaseModel {

	public void position_get_list_job(Context context, String companyUserID, String my_lat, String my_lng, String pageno, ObservableTransformer<T, T> transformer, final ObserverResponseListener listener) {
		List<NameValuePair> keyValues = new ArrayList<>();

		// Only companyUserID, the coordinates, the page and the token vary; every other filter is
		// sent empty or fixed.
		keyValues.add(new BasicNameValuePair("isIndex", "0"));
		keyValues.add(new BasicNameValuePair("isCollect", ""));
		keyValues.add(new BasicNameValuePair("searchKey", ""));
		keyValues.add(new BasicNameValuePair("position", ""));
		keyValues.add(new BasicNameValuePair("companyUserID", companyUserID));
		keyValues.add(new BasicNameValuePair("cityID", ""));
		keyValues.add(new BasicNameValuePair("areaID", ""));
		keyValues.add(new BasicNameValuePair("salaryID", ""));
		keyValues.add(new BasicNameValuePair("type", ""));
		keyValues.add(new BasicNameValuePair("treat", ""));
		keyValues.add(new BasicNameValuePair("recommendOffer", ""));
		keyValues.add(new BasicNameValuePair("my_lat", my_lat));
		keyValues.add(new BasicNameValuePair("my_lng", my_lng));
		keyValues.add(new BasicNameValuePair("sortID", ""));
		keyValues.add(new BasicNameValuePair("page_no", pageno));
		keyValues.add(new BasicNameValuePair("page_size", "20"));
		keyValues.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
		// The arguments follow the order of the pairs above, one for one.
		Observable observable = Api.getApiService().position_get_list_job(Api.getUrl(Api.WsMethod.position_get_list_job, keyValues), "0", "", "", "", companyUserID, "", "", "", "", "", "", my_lat, my_lng, "", pageno, "20", PreferencesManager.getInstance().getToken());
		subscribe(context, observable, listener, transformer, false, true, "正在加载...");
	}
}
