/*
 * Sends job-posting requests and media uploads to the server for the job posting screens. Each
 * public method copies its string arguments into a list of name-value pairs and gives that list to
 * Api.getUrl to build the request URL. It also passes the same values one by one to the matching
 * Api service method. The resulting observable goes to the inherited subscribe, together with the
 * caller's listener and lifecycle transformer. The two position methods also attach the stored
 * user token, while the two upload methods do not. The class holds no fields, so no state carries
 * over between calls.
 */
package com.teldatix.job.main.tab3;

import android.content.Context;
import android.util.Log;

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
 * T is used only to type the ObservableTransformer each method receives; the class uses it nowhere
 * else.
 */
public class JobPostTwoModel<T> extends BaseModel {
    //职位添加
    public void position_add_data_position(Context mComponent, String jobNo, String title, String recommendOffer, String recommendOfferLimit, String rewardOfferAmount, String rewardOfferAmount2, String rewardOfferAmountUnit, String rewardOfferAmountRule,
                                           String type, String categoryID, String subCategoryID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String monSalary1, String monSalary2, String salaryUnit, String age1,
                                           String age2, String sex, String professional, String subProfessional, String major_desc, String hiringNum, String linkMan, String linkPhone, String eduRequest, String workExp,
                                           String disabilities, String jobTreatment, String jobDescriptions, String jobRequirement, String jobInterviewProcess, String jobReporting, String picUrl, String videoUrl, String coverPicUrl, String accPicUrl, String foodPicUrl,
                                           String salaryPicUrl, ObservableTransformer<T, T> transformer,
                                           ObserverResponseListener listener) {

        // The list keeps insertion order, so the pairs reach Api.getUrl in the order added here. A
        // field added to the request needs both a pair here and a matching argument in the service
        // call below, or the values given to getUrl and to the service method will differ.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("jobNo", jobNo));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("recommendOffer", recommendOffer));
        params.add(new BasicNameValuePair("recommendOfferLimit", recommendOfferLimit));
        params.add(new BasicNameValuePair("rewardOfferAmount", rewardOfferAmount));
        params.add(new BasicNameValuePair("rewardOfferAmount2", rewardOfferAmount2));
        params.add(new BasicNameValuePair("rewardOfferAmountUnit", rewardOfferAmountUnit));
        params.add(new BasicNameValuePair("rewardOfferAmountRule", rewardOfferAmountRule));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("categoryID", categoryID));
        params.add(new BasicNameValuePair("subCategoryID", subCategoryID));
        params.add(new BasicNameValuePair("provinceID", provinceID));
        params.add(new BasicNameValuePair("cityID", cityID));
        params.add(new BasicNameValuePair("areaID", areaID));
        params.add(new BasicNameValuePair("streetID", streetID));
        params.add(new BasicNameValuePair("address", address));
        // lat and lng stay strings; nothing here parses or checks them, so an empty or malformed
        // value is sent as given.
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        // Nothing checks that monSalary1 is not above monSalary2, or that age1 is not above age2;
        // both pairs of bounds are sent exactly as given.
        params.add(new BasicNameValuePair("monSalary1", monSalary1));
        params.add(new BasicNameValuePair("monSalary2", monSalary2));
        params.add(new BasicNameValuePair("salaryUnit", salaryUnit));
        params.add(new BasicNameValuePair("age1", age1));
        params.add(new BasicNameValuePair("age2", age2));
        params.add(new BasicNameValuePair("sex", sex));
        params.add(new BasicNameValuePair("professional", professional));
        params.add(new BasicNameValuePair("subProfessional", subProfessional));
        // Keys are sent exactly as written, including major_desc in snake case among camelCase
        // keys, so renaming a key string changes the request.
        params.add(new BasicNameValuePair("major_desc", major_desc));
        params.add(new BasicNameValuePair("hiringNum", hiringNum));
        params.add(new BasicNameValuePair("linkMan", linkMan));
        params.add(new BasicNameValuePair("linkPhone", linkPhone));
        params.add(new BasicNameValuePair("eduRequest", eduRequest));
        params.add(new BasicNameValuePair("workExp", workExp));
        params.add(new BasicNameValuePair("disabilities", disabilities));
        params.add(new BasicNameValuePair("jobTreatment", jobTreatment));
        params.add(new BasicNameValuePair("jobDescriptions", jobDescriptions));
        params.add(new BasicNameValuePair("jobRequirement", jobRequirement));
        params.add(new BasicNameValuePair("jobInterviewProcess", jobInterviewProcess));
        params.add(new BasicNameValuePair("jobReporting", jobReporting));
        // The picture and video URLs are plain strings; this method performs no upload itself and
        // sends whatever strings it is given.
        params.add(new BasicNameValuePair("picUrl", picUrl));
        params.add(new BasicNameValuePair("videoUrl", videoUrl));
        params.add(new BasicNameValuePair("coverPicUrl", coverPicUrl));
        params.add(new BasicNameValuePair("accPicUrl", accPicUrl));
        params.add(new BasicNameValuePair("foodPicUrl", foodPicUrl));
        params.add(new BasicNameValuePair("salaryPicUrl", salaryPicUrl));
        // The token is read from PreferencesManager at call time rather than passed in. It is read
        // again for the service call below, so the two reads differ only if the stored token
        // changes in between.
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Log.e("videoUrl11", videoUrl);

        // Every argument is a String, so the compiler cannot catch a swapped pair; the order must
        // match the parameter order of position_add_data_position on the Api service. The trailing
        // arguments give subscribe the listener, the transformer, two flags and the text '正在加载...'
        // (Loading...).
        subscribe(mComponent, Api.getApiService().position_add_data_position(Api.getUrl(Api.WsMethod.position_add_data_position, params),
                jobNo, title, recommendOffer, recommendOfferLimit, rewardOfferAmount, rewardOfferAmount2, rewardOfferAmountUnit, rewardOfferAmountRule, type, categoryID, subCategoryID, provinceID, cityID, areaID, streetID, address,
                lat, lng, monSalary1, monSalary2, salaryUnit, age1, age2, sex, professional, subProfessional, major_desc, hiringNum, linkMan, linkPhone, eduRequest, workExp, disabilities, jobTreatment, jobDescriptions, jobRequirement, jobInterviewProcess, jobReporting
                , picUrl, videoUrl, coverPicUrl, accPicUrl, foodPicUrl, salaryPicUrl, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");

    }

    //职位编辑
    public void position_update_data_position(Context mComponent, String id, String jobNo, String title, String recommendOffer, String recommendOfferLimit, String rewardOfferAmount, String rewardOfferAmount2, String rewardOfferAmountUnit, String rewardOfferAmountRule,
                                              String type, String categoryID, String subCategoryID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String monSalary1, String monSalary2, String salaryUnit, String age1,
                                              String age2, String sex, String professional, String subProfessional, String major_desc, String hiringNum, String linkMan, String linkPhone, String eduRequest, String workExp,
                                              String disabilities, String jobTreatment, String jobDescriptions, String jobRequirement, String jobInterviewProcess, String jobReporting, String picUrl, String videoUrl, String coverPicUrl, String accPicUrl, String foodPicUrl,
                                              String salaryPicUrl, ObservableTransformer<T, T> transformer,
                                              ObserverResponseListener listener) {

        // Builds the same pairs as the add request with id placed first; id is the only extra pair
        // compared with the add path, and this path logs nothing.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("jobNo", jobNo));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("recommendOffer", recommendOffer));
        params.add(new BasicNameValuePair("recommendOfferLimit", recommendOfferLimit));
        params.add(new BasicNameValuePair("rewardOfferAmount", rewardOfferAmount));
        params.add(new BasicNameValuePair("rewardOfferAmount2", rewardOfferAmount2));
        params.add(new BasicNameValuePair("rewardOfferAmountUnit", rewardOfferAmountUnit));
        params.add(new BasicNameValuePair("rewardOfferAmountRule", rewardOfferAmountRule));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("categoryID", categoryID));
        params.add(new BasicNameValuePair("subCategoryID", subCategoryID));
        params.add(new BasicNameValuePair("provinceID", provinceID));
        params.add(new BasicNameValuePair("cityID", cityID));
        params.add(new BasicNameValuePair("areaID", areaID));
        params.add(new BasicNameValuePair("streetID", streetID));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("lat", lat));
        params.add(new BasicNameValuePair("lng", lng));
        params.add(new BasicNameValuePair("monSalary1", monSalary1));
        params.add(new BasicNameValuePair("monSalary2", monSalary2));
        params.add(new BasicNameValuePair("salaryUnit", salaryUnit));
        params.add(new BasicNameValuePair("age1", age1));
        params.add(new BasicNameValuePair("age2", age2));
        params.add(new BasicNameValuePair("sex", sex));
        params.add(new BasicNameValuePair("professional", professional));
        params.add(new BasicNameValuePair("subProfessional", subProfessional));
        params.add(new BasicNameValuePair("major_desc", major_desc));
        params.add(new BasicNameValuePair("hiringNum", hiringNum));
        params.add(new BasicNameValuePair("linkMan", linkMan));
        params.add(new BasicNameValuePair("linkPhone", linkPhone));
        params.add(new BasicNameValuePair("eduRequest", eduRequest));
        params.add(new BasicNameValuePair("workExp", workExp));
        params.add(new BasicNameValuePair("disabilities", disabilities));
        params.add(new BasicNameValuePair("jobTreatment", jobTreatment));
        params.add(new BasicNameValuePair("jobDescriptions", jobDescriptions));
        params.add(new BasicNameValuePair("jobRequirement", jobRequirement));
        params.add(new BasicNameValuePair("jobInterviewProcess", jobInterviewProcess));
        params.add(new BasicNameValuePair("jobReporting", jobReporting));
        params.add(new BasicNameValuePair("picUrl", picUrl));
        params.add(new BasicNameValuePair("videoUrl", videoUrl));
        params.add(new BasicNameValuePair("coverPicUrl", coverPicUrl));
        params.add(new BasicNameValuePair("accPicUrl", accPicUrl));
        params.add(new BasicNameValuePair("foodPicUrl", foodPicUrl));
        params.add(new BasicNameValuePair("salaryPicUrl", salaryPicUrl));
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        // Same token and argument-order rule as the add request, with id leading both the pair
        // list and the service arguments.
        subscribe(mComponent, Api.getApiService().position_update_data_position(Api.getUrl(Api.WsMethod.position_update_data_position, params),
                id, jobNo, title, recommendOffer, recommendOfferLimit, rewardOfferAmount, rewardOfferAmount2, rewardOfferAmountUnit, rewardOfferAmountRule, type, categoryID, subCategoryID, provinceID, cityID, areaID, streetID, address, lat, lng,
                monSalary1, monSalary2, salaryUnit, age1, age2, sex, professional, subProfessional, major_desc, hiringNum, linkMan, linkPhone, eduRequest, workExp, disabilities, jobTreatment, jobDescriptions, jobRequirement, jobInterviewProcess, jobReporting,
                picUrl, videoUrl, coverPicUrl, accPicUrl, foodPicUrl, salaryPicUrl, PreferencesManager.getInstance().getToken()), listener, transformer, false, true, "正在加载...");

    }

    //文件上传（图片）
    public void files_upload(Context mComponent, String file_contents, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {

        // Only the file contents go out, as one string passed through unchanged, and no user_token
        // pair is added.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("file_contents", file_contents));
        // The text '正在上传...' (Uploading...) replaces the loading text of the position requests,
        // while the two boolean flags stay the same as there.
        subscribe(mComponent, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params),
                file_contents), listener, transformer, false, true, "正在上传...");
    }


    //文件上传（视频）
    public void files_upload_video(Context mComponent, String file_contents, String file_contents_image, ObservableTransformer<T, T> transformer,
                                   ObserverResponseListener listener) {
        // The video and its image travel as two separate strings, with file_contents first in both
        // the URL pairs and the service call.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("file_contents", file_contents));
        params.add(new BasicNameValuePair("file_contents_image", file_contents_image));
        subscribe(mComponent, Api.getApiService().files_upload_video(Api.getUrl(Api.WsMethod.files_upload_video, params),
                file_contents, file_contents_image), listener, transformer, false, true, "正在上传...");

    }
}
