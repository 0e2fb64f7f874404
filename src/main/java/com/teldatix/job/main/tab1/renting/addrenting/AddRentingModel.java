/*
 * Builds the network calls for creating, editing and viewing a rental listing, fetching its
 * labels, and uploading files. Each method collects its fields as name-value pairs and turns them
 * into the request URL with Api.getUrl. It passes the same values as separate arguments to the
 * matching ApiService method and hands the resulting observable to BaseModel.subscribe, together
 * with the caller's transformer and listener. The create, update, label and detail calls also send
 * the user token, read from PreferencesManager at call time; the two upload calls do not. The
 * flags and text passed to subscribe differ per call: submissions and uploads pass a progress
 * message, and lookups pass an empty one.
 */
package com.teldatix.job.main.tab1.renting.addrenting;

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
 * T is the item type of the transformer each method receives; the presenter uses this class as a
 * raw type.
 */
public class AddRentingModel<T> extends BaseModel {
    /** 租房发布 */
    public void renting_create_data(Context context, String title, String contents, String pic_url, String video_pic, String video_url, String rental_type, String province, String city, String area, String address, String lat, String lng, String position, String layout, String built_up, String renovation, String rental, String check_time, String label, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        // The pair list feeds only Api.getUrl. The fields travel to the service as separate
        // arguments as well, so a new field must be added in both places.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("contents", contents));
        params.add(new BasicNameValuePair("pic_url", pic_url));
        params.add(new BasicNameValuePair("video_pic", video_pic));
        params.add(new BasicNameValuePair("video_url", video_url));
        params.add(new BasicNameValuePair("rental_type", rental_type));
        params.add(new BasicNameValuePair("province", province));
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("area", area));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("position", position));
        params.add(new BasicNameValuePair("layout", layout));
        params.add(new BasicNameValuePair("built_up", built_up));
        params.add(new BasicNameValuePair("renovation", renovation));
        params.add(new BasicNameValuePair("rental", rental));
        params.add(new BasicNameValuePair("check_time", check_time));
        params.add(new BasicNameValuePair("label", label));
        // The token is read twice in this method, once for the URL pairs and once as the last
        // service argument.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // The positional arguments must follow the order of the service method's parameters;
        // swapping two strings here still compiles but sends values under the wrong names.
        subscribe(context, Api.getApiService().renting_create_data(Api.getUrl(Api.WsMethod.renting_create_data, params),
                title, contents, pic_url,  video_pic,  video_url, rental_type, province, city, area, address, lat, lng, position, layout, built_up, renovation, rental, check_time, label,  PreferencesManager.getInstance().getToken())
                ,listener,transformer,false,true,"正在加载...");
    }

    /** 通用上传 */
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> params = new ArrayList<>();
        // The uploaded content is the only field, and no user token is added for this call.
        params.add(new BasicNameValuePair("file_contents", file_contents));

        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params),
                file_contents)
                ,listener,transformer,false,true,"正在上传...");
    }

    /** 获取租房标签 */
    public void renting_get_lable(Context context, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        // The label list needs no input besides the token, so the pair list holds only that entry.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // Both flags are false and the text is empty, unlike the submission and upload calls.
        subscribe(context, Api.getApiService().renting_get_lable(Api.getUrl(Api.WsMethod.renting_get_lable, params),
                PreferencesManager.getInstance().getToken())
                ,listener,transformer,false,false,"");
    }

    /** 查看租房信息 */
    public void renting_get_data(Context context, String id,ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> params = new ArrayList<>();
        // The listing id comes before the token, in the same order as the service arguments.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().renting_get_data(Api.getUrl(Api.WsMethod.renting_get_data, params),
                id, PreferencesManager.getInstance().getToken())
                ,listener,transformer,false,false,"");
    }

    /** 修改租房发布 */
    public void renting_update_renting_data(Context context, String id, String title, String contents, String pic_url, String video_pic, String video_url, String rental_type, String province, String city, String area, String address, String lat, String lng, String position, String layout, String built_up, String renovation, String rental, String check_time, String label, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> params = new ArrayList<>();
        // Same fields as the create call, with the listing id added first to say which listing is
        // changed; it is also the first service argument.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("contents", contents));
        params.add(new BasicNameValuePair("pic_url", pic_url));
        params.add(new BasicNameValuePair("video_pic", video_pic));
        params.add(new BasicNameValuePair("video_url", video_url));
        params.add(new BasicNameValuePair("rental_type", rental_type));
        params.add(new BasicNameValuePair("province", province));
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("area", area));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("position", position));
        params.add(new BasicNameValuePair("layout", layout));
        params.add(new BasicNameValuePair("built_up", built_up));
        params.add(new BasicNameValuePair("renovation", renovation));
        params.add(new BasicNameValuePair("rental", rental));
        params.add(new BasicNameValuePair("check_time", check_time));
        params.add(new BasicNameValuePair("label", label));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context, Api.getApiService().renting_update_renting_data(Api.getUrl(Api.WsMethod.renting_update_renting_data, params),
                id, title, contents, pic_url,  video_pic,  video_url, rental_type, province, city, area, address, lat, lng, position, layout, built_up, renovation, rental, check_time, label,  PreferencesManager.getInstance().getToken())
                ,listener,transformer,false,true,"正在加载...");
    }

    /** 通用上传 视频 */
    public void files_upload_video(Context context, String file_contents, String file_contents_image, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("file_contents", file_contents));
        // The video and its image are sent as two separate fields in one request.
        params.add(new BasicNameValuePair("file_contents_image", file_contents_image));

        // This is the only call in the class that passes true as the first flag to subscribe.
        subscribe(context, Api.getApiService().files_upload_video(Api.getUrl(Api.WsMethod.files_upload_video, params),
                file_contents, file_contents_image)
                ,listener,transformer,true,true,"正在上传...");
    }
}
