/*
 * Sends two requests for creating a group: one posts the group's fields, the other uploads file
 * content. Each method builds a name-value list that only feeds Api.getUrl. It passes the same
 * values again as separate arguments to the matching service call. It then hands the resulting
 * Observable to BaseModel.subscribe with the caller's lifecycle transformer and listener. Group
 * creation yields a raw String that the presenter parses, while the upload yields an already typed
 * BaseEntity of UploadEntity.
 */
package com.teldatix.job.main.tab4.creatGroup;

import android.content.Context;

import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseModel;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.utils.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CreatGroupModel<T> extends BaseModel {

    /**
     * 组织创建接口
     *
     * @param context                 上下文
     * @param lifecycleTransformer    生命周期
     * @param responseListener        返回监听
     * @param logo                    组织logo
     * @param name                    组织名称
     * @param lat                     纬度
     * @param lng                     经度
     * @param province                省
     * @param city                    市
     * @param area                    区
     * @param address                 详细地址
     * @param category_id             组织分类ID
     * @param members                 成员ID
     * @param contents                简介
     */
    public void group_create_data(Context context, String logo, String
            name, String lat, String lng, String province, String city, String area, String address, String category_id, String members, String contents, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener responseListener) {

        // The list is only passed to Api.getUrl, and the service call below receives each value
        // again as its own argument, so both places have to be kept in step when a field is added
        // or renamed.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("logo",logo));
        params.add(new BasicNameValuePair("name",name));
        params.add(new BasicNameValuePair("lat",lat));
        params.add(new BasicNameValuePair("lng",lng));
        params.add(new BasicNameValuePair("province",province));
        params.add(new BasicNameValuePair("city",city));
        params.add(new BasicNameValuePair("area",area));
        params.add(new BasicNameValuePair("address",address));
        params.add(new BasicNameValuePair("category_id",category_id));
        params.add(new BasicNameValuePair("members",members));
        params.add(new BasicNameValuePair("contents",contents));
        // user_token is the one entry not taken from the method's parameters; it is read from
        // PreferencesManager here and read again for the service call's last argument.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Observable<String> group_create_data = Api.getApiService().group_create_data(Api.getUrl(Api.WsMethod.group_create_data, params), logo, name, lat, lng, province, city, area, address, category_id, members, contents, PreferencesManager.getInstance().getToken());
        subscribe(context, group_create_data, responseListener, lifecycleTransformer,true,true, "正在加载...");
    }

    /**
     * 上传文件
     *
     * @param context                 上下文
     * @param lifecycleTransformer    生命周期
     * @param responseListener        返回监听
     * @param file_contents           文件内容
     */
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> lifecycleTransformer, ObserverResponseListener responseListener) {

        // Unlike group creation, this list carries no user_token, so only file_contents reaches
        // Api.getUrl and the upload call.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("file_contents",file_contents));
        Observable<BaseEntity<UploadEntity>> avators_uplaod = Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), file_contents);
        subscribe(context, avators_uplaod, responseListener, lifecycleTransformer,true,true, "正在上传...");
    }




}
