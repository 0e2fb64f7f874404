/*
 * Builds the server calls for the second-hand posting screen: creating and updating a listing,
 * loading one listing, fetching the category and label lists, and uploading a thumbnail or a
 * video. Every method follows the same path. It collects its values into a NameValuePair list,
 * turns that list into the request URL with Api.getUrl and a WsMethod constant, and passes the
 * same values again as separate arguments to the matching service method. The resulting call goes
 * to BaseModel.subscribe with the caller's listener, transformer, two flags and a message. The
 * type parameter only types the transformer.
 */
package com.teldatix.job.main.tab1.secondHand.addSecondHand;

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
 * Holds no state; each call reads the user token from PreferencesManager at the moment it runs.
 */
public class AddSecondHandModel<T> extends BaseModel {
    /**
     * @param title
     * @param contents
     * @param picUrl
     * @param videoPic
     * @param videoUrl
     * @param price
     * @param orderPrice
     * @param freight
     * @param isFree
     * @param typeId
     * @param address
     * @param label
     * @param mTransformer
     * @param mObserverResponseListener
     * description ：发布二手资源
     */
    public void secondhand_create_data(Context context, String title, String contents, String picUrl, String videoPic,
                                       String videoUrl, String price, String orderPrice, String freight,
                                       String isFree, String typeId, String address, String label,
                                       ObservableTransformer<T, T> mTransformer,
                                       ObserverResponseListener mObserverResponseListener) {
        // This list only feeds Api.getUrl. The service call below receives the values as its own
        // arguments, so a new field has to be added in both places, in the same position.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("contents", contents));
        params.add(new BasicNameValuePair("pic_url", picUrl));
        params.add(new BasicNameValuePair("video_pic", videoPic));
        params.add(new BasicNameValuePair("video_url", videoUrl));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("order_price", orderPrice));
        params.add(new BasicNameValuePair("freight", freight));
        params.add(new BasicNameValuePair("is_free", isFree));
        params.add(new BasicNameValuePair("typeid", typeId));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("label", label));
        // user_token goes last, after the listing fields; the two upload methods are the only ones
        // that send no token.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // Create passes the flags false then true, with a progress message; update passes true
        // then true.
        subscribe(
                context,
                Api.getApiService().secondhand_create_data(
                        Api.getUrl(Api.WsMethod.secondhand_create_data, params),
                        title, contents, picUrl, videoPic, videoUrl, price, orderPrice, freight,
                        isFree, typeId, address, label, PreferencesManager.getInstance().getToken()),
                mObserverResponseListener,
                mTransformer,
                false,
                true,
                "正在加载...");
    }

    /**
     * @param fileContents
     * @param mTransformer
     * @param mObserverResponseListener description ：缩略图上传
     */
    public void files_upload(Context context, String fileContents,
                             ObservableTransformer<T, T> mTransformer, ObserverResponseListener mObserverResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // The thumbnail upload sends only the file contents, with no user token, under the key
        // file_contents.
        params.add(new BasicNameValuePair("file_contents", fileContents));

        // Uses the same flag pair as create, false then true, but with its own upload message.
        subscribe(
                context,
                Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), fileContents),
                mObserverResponseListener,
                mTransformer,
                false,
                true,
                "正在上传...");
    }

    /**
     * @param mTransformer
     * @param mObserverResponseListener description ：二手专区分类
     */
    public void secondhand_get_category(Context context,
                                        ObservableTransformer<T, T> mTransformer, ObserverResponseListener mObserverResponseListener) {
        // The category and label fetches send only the token and pass false, false and an empty
        // message, unlike the create, update and upload calls.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(
                context,
                Api.getApiService().secondhand_get_category(Api.getUrl(Api.WsMethod.secondhand_get_category, params),
                        PreferencesManager.getInstance().getToken()),
                mObserverResponseListener,
                mTransformer,
                false,
                false,
                "");
    }

    /**
     * @param mTransformer
     * @param mObserverResponseListener description ：二手专区标签
     */
    public void secondhand_get_lable(Context context,
                                     ObservableTransformer<T, T> mTransformer, ObserverResponseListener mObserverResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(
                context,
                Api.getApiService().secondhand_get_lable(Api.getUrl(Api.WsMethod.secondhand_get_lable, params),
                        PreferencesManager.getInstance().getToken()),
                mObserverResponseListener,
                mTransformer,
                false,
                false,
                "");
    }

    /**
     * @param id
     * @param mTransformer
     * @param mObserverResponseListener description ：二手专区详情（修改二手资源）
     */
    public void secondhand_get_second_data(Context context, String id,
                                           ObservableTransformer<T, T> mTransformer, ObserverResponseListener mObserverResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // id selects the listing whose current values are loaded for editing.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // Uses the same flags and empty message as the list fetches.
        subscribe(
                context,
                Api.getApiService().secondhand_get_second_data(Api.getUrl(Api.WsMethod.secondhand_get_second_data, params),
                        id, PreferencesManager.getInstance().getToken()),
                mObserverResponseListener,
                mTransformer,
                false,
                false,
                "");
    }

    /**
     * @param id
     * @param title
     * @param contents
     * @param picUrl
     * @param videoPic
     * @param videoUrl
     * @param price
     * @param orderPrice
     * @param freight
     * @param isFree
     * @param typeId
     * @param address
     * @param label
     * @param mTransformer
     * @param mObserverResponseListener description ：二手专区修改
     */
    public void secondhand_update_second_data(Context context, String id, String title, String contents,
                                              String picUrl, String videoPic, String videoUrl, String price,
                                              String orderPrice, String freight, String isFree, String typeId,
                                              String address, String label, ObservableTransformer<T, T> mTransformer,
                                              ObserverResponseListener mObserverResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // Update sends the same keys as create in the same order, with id placed first.
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("contents", contents));
        params.add(new BasicNameValuePair("pic_url", picUrl));
        params.add(new BasicNameValuePair("video_pic", videoPic));
        params.add(new BasicNameValuePair("video_url", videoUrl));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("order_price", orderPrice));
        params.add(new BasicNameValuePair("freight", freight));
        params.add(new BasicNameValuePair("is_free", isFree));
        params.add(new BasicNameValuePair("typeid", typeId));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("label", label));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // Both flags are true here, while create passes false for the first one.
        subscribe(
                context,
                Api.getApiService().secondhand_update_second_data(
                        Api.getUrl(Api.WsMethod.secondhand_update_second_data, params),
                        id, title, contents, picUrl, videoPic, videoUrl, price, orderPrice, freight,
                        isFree, typeId, address, label, PreferencesManager.getInstance().getToken()),
                mObserverResponseListener,
                mTransformer,
                true,
                true,
                "正在加载...");
    }

    /**
     * @param fileContents
     * @param fileContentsImage
     * @param mTransformer
     * @param mObserverResponseListener description ：上传视频
     */
    public void files_upload_video(Context context, String fileContents, String fileContentsImage,
                                   ObservableTransformer<T, T> mTransformer, ObserverResponseListener mObserverResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // The video and its preview image travel in one request under two keys, and both go into
        // the URL parameters as well as the call arguments.
        params.add(new BasicNameValuePair("file_contents", fileContents));
        params.add(new BasicNameValuePair("file_contents_image", fileContentsImage));

        subscribe(
                context,
                Api.getApiService().files_upload_video(Api.getUrl(Api.WsMethod.files_upload_video, params),
                        fileContents, fileContentsImage),
                mObserverResponseListener,
                mTransformer,
                true,
                true,
                "正在上传...");
    }
}
