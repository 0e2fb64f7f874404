/*
 * Builds the requests for the company profile screen and hands each one to BaseModel.subscribe
 * with the caller's lifecycle transformer and listener. Each method fills a list of name/value
 * pairs and passes it to Api.getUrl with the method's WsMethod constant. It also passes the same
 * values as separate arguments to the matching Api service call. company_update_data sends the
 * full profile, and the other two methods fetch subcategories and upload a file.
 */
package com.teldatix.job.main.user.register.perfect.company;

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

/**
 * T types only the transformer; the listener parameter is the raw ObserverResponseListener.
 */
public class PerfectCompanyModel<T> extends BaseModel {


    /**
     * Values are sent as given with no checks, so nulls or blanks reach the request unchanged. The
     * session token is read from PreferencesManager here instead of being passed in.
     */
    public void company_update_data(Context context, String headPortrait, String contact, String contactPosition, String isIntroduced, String isShowContact, String industrycatid, String natureid, String sizeid, String provinceid, String cityid, String areaid, String cornerid, String address, String lat, String lng, String contactPhone, String contactEmail, String blicense, String latClock, String lngClock, String addressClock, String distanceClock, String busLicensePic, String busCard, String video, String introduce, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("headPortrait", headPortrait));
        // companyName is always sent empty, both in these pairs and as the matching "" argument in
        // the service call below.
        params.add(new BasicNameValuePair("companyName", ""));
        params.add(new BasicNameValuePair("linkMan", contact));
        params.add(new BasicNameValuePair("position", contactPosition));
        params.add(new BasicNameValuePair("canbeRecommend", isIntroduced));
        params.add(new BasicNameValuePair("isVisableLinkman", isShowContact));
        params.add(new BasicNameValuePair("industryID", industrycatid));
        params.add(new BasicNameValuePair("natureID", natureid));
        params.add(new BasicNameValuePair("companysize", sizeid));
        params.add(new BasicNameValuePair("provinceID", provinceid));
        params.add(new BasicNameValuePair("cityID", cityid));
        params.add(new BasicNameValuePair("areaID", areaid));
        params.add(new BasicNameValuePair("streetID", cornerid));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("tel", contactPhone));
        params.add(new BasicNameValuePair("email", contactEmail));
        params.add(new BasicNameValuePair("businessLicenseNo", blicense));
        params.add(new BasicNameValuePair("lat_clock", latClock));
        params.add(new BasicNameValuePair("lng_clock", lngClock));
        params.add(new BasicNameValuePair("address_clock", addressClock));
        params.add(new BasicNameValuePair("distance_clock", distanceClock));
        params.add(new BasicNameValuePair("businessLicensePic", busLicensePic));
        params.add(new BasicNameValuePair("businessCard", busCard));
        params.add(new BasicNameValuePair("videoUrl", video));
        // coverPicUrl is also always empty; its "" is the argument just before the token in the
        // call below.
        params.add(new BasicNameValuePair("coverPicUrl", ""));
        params.add(new BasicNameValuePair("introduce", introduce));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The service arguments are positional and must stay in the same order as the pairs above.
        // The first boolean is true here, while the other two methods in this file pass false.
        subscribe(context, Api.getApiService().company_update_data(Api.getUrl(Api.WsMethod.company_update_data, params), headPortrait, "", contact, contactPosition, isIntroduced, isShowContact, industrycatid,
                natureid, sizeid,provinceid,cityid,areaid,cornerid,address,lat,lng,contactPhone,contactEmail,blicense,latClock,lngClock,addressClock,distanceClock,busLicensePic,busCard,video,introduce,"",PreferencesManager.getInstance().getToken()), listener, transformer, true, true, "正在加载...");
    }


    public void position_get_list_subcategory(Context context, String needcorner, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // The value named needcorner is sent under the key "id".
        params.add(new BasicNameValuePair("id", needcorner));
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, params), needcorner), listener, transformer, false, true, "正在加载...");
    }


    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        // The same contents go both to Api.getUrl and to the service call.
        params.add(new BasicNameValuePair("file_contents", file_contents));
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), file_contents), listener, transformer, false, true, "正在上传...");
    }


}
