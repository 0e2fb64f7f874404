/*
 * Builds and starts the four network requests of the add-staff screen. Each method collects its
 * parameters into a name/value list that is used only to build the request URL through Api.getUrl.
 * It passes the same values again as separate arguments to the matching Api service call. The
 * resulting call then goes to the inherited subscribe, together with the caller's listener, the
 * lifecycle transformer, two boolean flags and a progress message.
 */
package com.teldatix.job.main.tab5.b.staff.addStaff;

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
 * T is the item type of the transformer, and the presenter creates this model with a raw type.
 */
public class AddStaffModel<T> extends BaseModel {


    /**
     * @param context     上下文
     * @param transformer 绑定周期
     * @param listener    回调
     */
    public void staff_create_data(Context context, String picUrl1, String picUrl2, String phone, String name, String sex, String nation, String birthday, String cardNo, String cardAddr, String validDate, String authorityUnit, String jobId, String department, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {




        // The keys here must match the names the server expects. The job id is sent under "jobID",
        // and authorityUnit is added after department here, while the service call below takes
        // them in a different argument order.
        List<NameValuePair> lstParams = new ArrayList<>();
        lstParams.add(new BasicNameValuePair("picUrl1", picUrl1));
        lstParams.add(new BasicNameValuePair("picUrl2", picUrl2));
        lstParams.add(new BasicNameValuePair("phone", phone));
        lstParams.add(new BasicNameValuePair("name", name));
        lstParams.add(new BasicNameValuePair("sex", sex));
        lstParams.add(new BasicNameValuePair("nation", nation));
        lstParams.add(new BasicNameValuePair("birthday", birthday));
        lstParams.add(new BasicNameValuePair("cardNo", cardNo));
        lstParams.add(new BasicNameValuePair("cardAddr", cardAddr));
        lstParams.add(new BasicNameValuePair("validDate", validDate));
        lstParams.add(new BasicNameValuePair("jobID", jobId));
        lstParams.add(new BasicNameValuePair("department", department));
        lstParams.add(new BasicNameValuePair("authorityUnit", authorityUnit));
        // The token is read from preferences here and read again in the call below, and both reads
        // should see the same stored value.
        lstParams.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        // Unlike files_add_photograph, this call passes false as the first flag, and both pass
        // true as the second.
        subscribe(context,Api.getApiService().staff_create_data(Api.getUrl(Api.WsMethod.staff_create_data,lstParams), picUrl1, picUrl2, phone, name, sex, nation, birthday, cardNo, cardAddr, validDate, authorityUnit, jobId, department, PreferencesManager.getInstance().getToken()),listener,transformer,false,true,"正在加载...");





    }


    /**
     * @param context     上下文
     * @param transformer 绑定周期
     * @param listener    回调
     */
    public void files_add_photograph(Context context,String picUrl,String flag, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {




        List<NameValuePair> lstParams = new ArrayList<>();
        lstParams.add(new BasicNameValuePair("picUrl", picUrl));
        // flag is sent as "updateType" and is passed to the service as given.
        lstParams.add(new BasicNameValuePair("updateType", flag));

        subscribe(context, Api.getApiService().files_add_photograph(Api.getUrl(Api.WsMethod.files_add_photograph,lstParams),picUrl,flag),listener, transformer,true,true,"正在上传...");





    }


    /**
     * @param context     上下文
     * @param transformer 绑定周期
     * @param listener    回调
     */
    public void Position_get_list(Context context, String pageNo, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {

        List<NameValuePair> lstParams = new ArrayList<>();
        // Both coordinates are sent as empty strings, matching the two empty arguments in the
        // service call.
        lstParams.add(new BasicNameValuePair("my_lat", ""));
        lstParams.add(new BasicNameValuePair("my_lng", ""));
        lstParams.add(new BasicNameValuePair("page_no", pageNo));
        // Page size is fixed at 20 in two places, so a change must update both the URL list and
        // the service arguments together.
        lstParams.add(new BasicNameValuePair("page_size", "20"));
        lstParams.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));

        subscribe(context,Api.getApiService().Position_get_list(Api.getUrl(Api.WsMethod.Position_get_list,lstParams), "","",pageNo, "20",  PreferencesManager.getInstance().getToken()),listener, transformer,false,true,"正在加载...");





    }
    /**
     * Sends only the given id and no user token, unlike the staff creation and position list
     * requests.
     */
    public void category_get_list(Context context, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {




        List<NameValuePair> lstParams = new ArrayList<>();
        lstParams.add(new BasicNameValuePair("id", id));

        subscribe(context,Api.getApiService().category_get_list(Api.getUrl(Api.WsMethod.category_get_list,lstParams), id),listener, transformer,false,true,"正在加载...");





    }


}
