/*
 * Sends the data-count request. A single user_token pair taken from PreferencesManager is turned
 * into a URL by Api.getUrl, and the same token is passed again as a separate argument.
 */
package com.teldatix.job.main.tab4.conversationLists;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConversationListModel<T> extends BaseModel {
	
	public ConversationListModel() {
	
	}
	
	/**
	 * 接口Model
	 */
	public void post_get_data_count(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener
			modelListener) {
		
		List<NameValuePair> pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
		// BaseModel.subscribe runs the call through the caller's lifecycle transformer and reports
		// to modelListener. It also receives two flags and an "uploading..." text.
		subscribe(context, Api.getApiService().post_get_data_count(Api.getUrl(Api.WsMethod.post_get_data_count, pairs), PreferencesManager.getInstance().getToken()),
				modelListener, transformer, false, true, "正在上传...");
	}
}
