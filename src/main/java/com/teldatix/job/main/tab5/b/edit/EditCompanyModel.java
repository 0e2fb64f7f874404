/*
 * Builds and starts the network requests behind the company-profile edit screen. These cover
 * loading the company's data, changing its phone number, saving the full profile, fetching a
 * position subcategory list, and uploading a file or a video with an image. Each method follows
 * the same path. It collects its arguments as name/value pairs and hands that list to Api.getUrl
 * to form the request URL. It then passes the same values again, as separate arguments, to the
 * matching Api service method. Finally it gives the resulting observable to BaseModel.subscribe,
 * together with the caller's transformer and listener. Nothing is returned, so the caller learns
 * the outcome only through the listener it passes in.
 */
package com.teldatix.job.main.tab5.b.edit;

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
 * T is the element type of the service observables, and each transformer must map T to T, so a
 * transformer here can wrap the stream but cannot change its element type.
 */
public class EditCompanyModel<T> extends BaseModel {
    /**
     * Sends only the stored user token. The token is read from PreferencesManager twice, once for
     * the URL list and once as a service argument, so both carry whatever is stored at the moment
     * of the call.
     */
    public void company_get_data(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The first boolean is true for the three token-bearing company calls and false for the
        // category and upload calls. The trailing string is the loading message handed to
        // subscribe.
        subscribe(context, Api.getApiService().company_get_data(Api.getUrl(Api.WsMethod.company_get_data, params), PreferencesManager.getInstance().getToken()), listener, transformer, true,
                true, "正在加载...");
    }

    /**
     * The old number, the new number and the verification code are passed on unchecked, so empty
     * or null values reach the service call exactly as the caller gave them.
     */
    public void company_update_data_phone(Context context, String oldPhone, String newPhone, String code, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("oldPhone", oldPhone));
        params.add(new BasicNameValuePair("newPhone", newPhone));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // The values are passed positionally, and the URL list is a separate copy, so this
        // argument order must match the service method's parameter order.
        subscribe(context, Api.getApiService().company_update_data_phone(Api.getUrl(Api.WsMethod.company_update_data_phone, params), oldPhone, newPhone, code, PreferencesManager.getInstance().getToken()), listener, transformer, true,
                true, "正在加载...");
    }

    /**
     * Saves the whole company profile in one call: 28 profile strings plus the token, each sent
     * both in the URL pair list and as its own service argument. The *_clock values are separate
     * parameters from lat, lng and address and go under their own keys.
     */
    public void company_update_data(Context context, String headPortrait, String companyName, String linkMan, String position, String canbeRecommend, String isVisableLinkman, String industryID, String natureID, String companysize, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String tel, String email, String businessLicenseNo, String lat_clock, String lng_clock, String address_clock, String distance_clock, String businessLicensePic, String businessCard, String videoUrl, String coverPicUrl, String introduce, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Adding or removing a profile field means changing three places in step: this method's
        // parameters, this pair list, and the positional arguments of the service call below.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("headPortrait", headPortrait));
        params.add(new BasicNameValuePair("companyName", companyName));
        params.add(new BasicNameValuePair("linkMan", linkMan));
        params.add(new BasicNameValuePair("position", position));
        params.add(new BasicNameValuePair("canbeRecommend", canbeRecommend));
        params.add(new BasicNameValuePair("isVisableLinkman", isVisableLinkman));
        params.add(new BasicNameValuePair("industryID", industryID));
        params.add(new BasicNameValuePair("natureID", natureID));
        params.add(new BasicNameValuePair("companysize", companysize));
        params.add(new BasicNameValuePair("provinceID", provinceID));
        params.add(new BasicNameValuePair("cityID", cityID));
        params.add(new BasicNameValuePair("areaID", areaID));
        params.add(new BasicNameValuePair("streetID", streetID));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("tel", tel));
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("businessLicenseNo", businessLicenseNo));
        params.add(new BasicNameValuePair("lat_clock", lat_clock));
        params.add(new BasicNameValuePair("lng_clock", lng_clock));
        params.add(new BasicNameValuePair("address_clock", address_clock));
        params.add(new BasicNameValuePair("distance_clock", distance_clock));
        params.add(new BasicNameValuePair("businessLicensePic", businessLicensePic));
        params.add(new BasicNameValuePair("businessCard", businessCard));
        params.add(new BasicNameValuePair("videoUrl", videoUrl));
        params.add(new BasicNameValuePair("coverPicUrl", coverPicUrl));
        params.add(new BasicNameValuePair("introduce", introduce));
        // The token is added after every profile field, and the service call below also takes it
        // as its final argument.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().company_update_data(Api.getUrl(Api.WsMethod.company_update_data, params),
                headPortrait,
                companyName,
                linkMan,
                position,
                canbeRecommend,
                isVisableLinkman,
                industryID,
                natureID,
                companysize,
                provinceID,
                cityID,
                areaID,
                streetID,
                address,
                lat,
                lng,
                tel,
                email,
                businessLicenseNo,
                lat_clock,
                lng_clock,
                address_clock,
                distance_clock,
                businessLicensePic,
                businessCard,
                videoUrl,
                coverPicUrl,
                introduce,
                PreferencesManager.getInstance().getToken()), listener, transformer, true,
                true, "正在加载...");
    }

    /**
     * Needs no token. Only the category id is sent, and the first flag to subscribe is false.
     */
    public void position_get_list_subcategory(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().position_get_list_subcategory(Api.getUrl(Api.WsMethod.position_get_list_subcategory, params), id), listener, transformer, false,
                true, "正在加载...");
    }

    /**
     * fileContents goes into the URL list under file_contents and is also passed straight to the
     * service. Its format is whatever the caller supplies, since nothing here converts it.
     */
    public void files_upload(Context context, String fileContents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("file_contents", fileContents));
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), fileContents), listener, transformer, false,
                true, "正在上传...");
    }

    /**
     * Sends the video contents and the image contents in one request, under file_contents and
     * file_contents_image. It shows the same uploading message as files_upload.
     */
    public void files_upload_video(Context context, String fileContents, String fileContentsImage, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("file_contents", fileContents));
        params.add(new BasicNameValuePair("file_contents_image", fileContentsImage));
        subscribe(context, Api.getApiService().files_upload_video(Api.getUrl(Api.WsMethod.files_upload_video, params), fileContents, fileContentsImage), listener, transformer, false,
                true, "正在上传...");
    }
}
