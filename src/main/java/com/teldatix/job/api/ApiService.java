/*
 * Declares the Retrofit HTTP contract through which the app talks to its backend. Covered areas
 * include jobs, resumes, companies, groups, friends, second-hand listings, rentals, wallets,
 * insurance, wages, attendance and login. Each method describes one request, and the endpoint
 * arrives at call time through the leading @Url argument rather than an annotation path. Most
 * methods are form-encoded POSTs whose @Field names become the form keys, and every field value
 * travels as a String. Results come back as RxJava Observables carrying either a raw String body
 * for the caller to parse, a BaseEntity or BaseListEntity wrapper, or an undecoded ResponseBody
 * for file transfer.
 */
package com.teldatix.job.api;

import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ChangeStatusEntity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.CompanyEntity;
import com.teldatix.job.entity.EvaluateEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.JobPostEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.PositionShowEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.entity.SelectCityEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    //平台简介
    @POST
    Observable<String> getAndroid(@Url String url);

    //更改用户订阅
    @FormUrlEncoded
    @POST
    Observable<String> members_updata_data_chantPush(@Url String url,
                                                     @Field("isChat") String isChat,
                                                     @Field("isPush") String isPush,
                                                     @Field("user_token") String user_token);
    //群资料 updata
    @FormUrlEncoded
    @POST
    Observable<String> group_updata_data(@Url String url,
                                         @Field("id") String id,
                                         @Field("logo") String logo,
                                         @Field("name") String name,
                                         @Field("lat") String lat,
                                         @Field("lng") String lng,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("area") String area,
                                         @Field("address") String address,
                                         @Field("category_id") String category_id,
                                         @Field("contents") String contentz,
                                         @Field("user_token") String user_token);
    //好友备注--update
    @FormUrlEncoded
    @POST
    Observable<String> friend_updata_data(@Url String url,
                                          @Field("nick") String nick,
                                          @Field("id") String id,
                                          @Field("user_token") String user_token);

    //创建群--add data
    @FormUrlEncoded
    @POST
    Observable<String> group_create_data(@Url String url,
                                         @Field("logo") String logo,
                                         @Field("name") String name,
                                         @Field("lat") String lat,
                                         @Field("lng") String lng,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("area") String area,
                                         @Field("address") String address,
                                         @Field("category_id") String category_id,
                                         @Field("members") String members,
                                         @Field("contents") String contentz,
                                         @Field("user_token") String user_token);

    //加群成员--add data
    @FormUrlEncoded
    @POST
    Observable<String> group_create_user(@Url String url,
                                         @Field("group_id") String group_id,
                                         @Field("members") String members,
                                         @Field("user_token") String user_token);

    //群公告 get data
    @FormUrlEncoded
    @POST
    Observable<String> get_announcement_data(@Url String url,
                                             @Field("id") String id,
                                             @Field("user_token") String user_token);


    //群公告 delete data
    @FormUrlEncoded
    @POST
    Observable<String> delete_announcement_data(@Url String url,
                                                @Field("id") String id,
                                                @Field("group_id") String group_id,
                                                @Field("user_token") String user_token);


    //创建群公告--create add
    @FormUrlEncoded
    @POST
    Observable<String> create_announcement_data(@Url String url,
                                                @Field("group_id") String group_id,
                                                @Field("contents") String contents,
                                                @Field("user_token") String user_token);

    //群公告 get list
    @FormUrlEncoded
    @POST
    Observable<String> get_announcement_list(@Url String url,
                                             @Field("group_id") String group_id,
                                             @Field("page_no") String page_no,
                                             @Field("page_size") String page_size,
                                             @Field("user_token") String user_token);

    //减员--delete
    @FormUrlEncoded
    @POST
    Observable<String> group_delete(@Url String url,
                                    @Field("group_id") String group_id,
                                    @Field("user_id") String user_id,
                                    @Field("user_token") String user_token);


    /**
     * Sends the lat, lng and map_type form fields with no user_token, so this request carries no
     * session field, unlike most calls in this interface. The response is returned as an unparsed
     * String. Because null fields are dropped by Retrofit, calling with a null map_type sends only
     * the two coordinates.
     */
    @FormUrlEncoded
    @POST
    Observable<String> get_poi_list(@Url String url,
                                    @Field("lat") String lat,
                                    @Field("lng") String lng,
                                    @Field("map_type") String map_type);


    /**
     * Sends a name with a map_type and, like get_poi_list, no user_token. The two methods share
     * the map_type key, so a caller uses the same value convention for both. The raw String body
     * is left to the caller to decode.
     */
    @FormUrlEncoded
    @POST
    Observable<String> get_search_list(@Url String url,
                                       @Field("name") String name,
                                       @Field("map_type") String map_type);

    //退群
    @FormUrlEncoded
    @POST
    Observable<String> group_out(@Url String url,
                                 @Field("group_id") String group_id,
                                 @Field("user_token") String user_token);

    //设置修改管理员
    @FormUrlEncoded
    @POST
    Observable<String> group_update_admin(@Url String url,
                                          @Field("group_id") String group_id,
                                          @Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    //设置管理员
    @FormUrlEncoded
    @POST
    Observable<String> group_create_admin(@Url String url,
                                          @Field("group_id") String group_id,
                                          @Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    //更新群资料页面--接口--- update data
    @FormUrlEncoded
    @POST
    Observable<String> group_data_info(@Url String url,
                                       @Field("group_id") String group_id,
                                       @Field("msg_hide") String msg_hide,
                                       @Field("session_top") String session_top,
                                       @Field("show_nickname") String show_nickname,
                                       @Field("user_token") String user_token);

    //群昵称--update
    @FormUrlEncoded
    @POST
    Observable<String> group_nick_info(@Url String url,
                                       @Field("group_id") String group_id,
                                       @Field("group_nick") String group_nick,
                                       @Field("user_token") String user_token);

    //群成员列表--get data
    @FormUrlEncoded
    @POST
    Observable<String> group_members_list(@Url String url,
                                          @Field("group_id") String group_id,
                                          @Field("type") String type,
                                          @Field("nickname") String nickname,
                                          @Field("page_no") String page_no,
                                          @Field("page_size") String page_size,
                                          @Field("user_token") String user_token);

    //群详情--get data
    @FormUrlEncoded
    @POST
    Observable<String> group_get_data(@Url String url,
                                      @Field("id") String id,
                                      @Field("user_token") String user_token);

    //附属的group接口--
    @FormUrlEncoded
    @POST
    Observable<String> group_team_list(@Url String url,
                                       @Field("lat") String lat,
                                       @Field("lng") String lng,
                                       @Field("status") String status,
                                       @Field("page_no") String page_no,
                                       @Field("page_size") String page_size,
                                       @Field("user_token") String user_token);


    //获取群--group get list
    @FormUrlEncoded
    @POST
    Observable<String> group_get_list(@Url String url,
                                      @Field("my_lat") String my_lat,
                                      @Field("my_lng") String my_lng,
                                      @Field("orderby") String orderby,
                                      @Field("category_id") String category_id,
                                      @Field("keywords") String keywords,
                                      @Field("page_no") String page_no,
                                      @Field("page_size") String page_size,
                                      @Field("user_token") String user_token);

    //解散群--group
    @FormUrlEncoded
    @POST
    Observable<String> group_dissolve(@Url String url,
                                      @Field("group_id") String group_id,
                                      @Field("user_token") String user_token);

    //删除经历--delete data
    @FormUrlEncoded
    @POST
    Observable<String> delete_add_data_exp(@Url String url,
                                           @Field("id") String id,
                                           @Field("type") String type,
                                           @Field("user_token") String user_token);

    //好友table数组群-划分组
    @FormUrlEncoded
    @POST
    Observable<String> friend_get_data(@Url String url,
                                       @Field("userID") String userID,
                                       @Field("group_id") String group_id,
                                       @Field("user_token") String user_token);

    //好友--删除
    @FormUrlEncoded
    @POST
    Observable<String> friend_delete_data(@Url String url,
                                          @Field("userID") String userID,
                                          @Field("user_token") String user_token);

    //好友table数组-创建非划分组
    @FormUrlEncoded
    @POST
    Observable<String> friend_create_data(@Url String url,
                                          @Field("userID") String userID,
                                          @Field("friend_nick") String friend_nick,
                                          @Field("user_token") String user_token);

    /**
     * Sends the same form fields as friend_create_data, with an extra status field written first.
     * With a null status, Retrofit omits that key, and the request body then matches a
     * friend_create_data call with the same userID, friend_nick and user_token, apart from the
     * target URL.
     */
    @FormUrlEncoded
    @POST
    Observable<String> friend_create_data2(@Url String url,
                                           @Field("status") String status,
                                           @Field("userID") String userID,
                                           @Field("friend_nick") String friend_nick,
                                           @Field("user_token") String user_token);

    //好友人数列表
    @FormUrlEncoded
    @POST
    Observable<String> friend_list(@Url String url,
                                   @Field("nickname") String nickname,
                                   @Field("group_id") String group_id,
                                   @Field("page_no") String page_no,
                                   @Field("page_size") String page_size,
                                   @Field("user_token") String user_token);


    //我的锋芒列表
    @FormUrlEncoded
    @POST
    Observable<String> renting_get_renting_list(@Url String url,
                                               @Field("page_no") String page_no,
                                               @Field("page_size") String page_size,
                                               @Field("user_token") String user_token);


    //我的锋芒修改
    @FormUrlEncoded
    @POST
    Observable<String> renting_update_renting_data(@Url String url,
                                                   @Field("id") String id,
                                                   @Field("title") String title,
                                                   @Field("contents") String contents,
                                                   @Field("pic_url") String pic_url,
                                                   @Field("video_pic") String video_pic,
                                                   @Field("video_url") String video_url,
                                                   @Field("rental_type") String rental_type,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("area") String area,
                                                   @Field("address") String address,
                                                   @Field("lat") String lat,
                                                   @Field("lng") String lng,
                                                   @Field("position") String position,
                                                   @Field("layout") String layout,
                                                   @Field("built_up") String built_up,
                                                   @Field("renovation") String renovation,
                                                   @Field("rental") String rental,
                                                   @Field("check_time") String check_time,
                                                   @Field("label") String label,
                                                   @Field("user_token") String user_token);


    //我的锋芒修改时间
    @FormUrlEncoded
    @POST
    Observable<String> renting_update_time_data(@Url String url,
                                               @Field("id") String id,
                                               @Field("user_token") String user_token);


    //我的锋芒删除
    @FormUrlEncoded
    @POST
    Observable<String> renting_delete_renting_data(@Url String url,
                                                   @Field("id") String id,
                                                   @Field("user_token") String user_token);

    //租贷收藏列表--get data
    @FormUrlEncoded
    @POST
    Observable<String> collection_get_collect_renting_list(@Url String url,
                                                           @Field("lat") String lat,
                                                           @Field("lng") String lng,
                                                           @Field("page_no") String page_no,
                                                           @Field("page_size") String page_size,
                                                           @Field("user_token") String user_token);

    //二手收藏列表--get data
    @FormUrlEncoded
    @POST
    Observable<String> collection_get_collect_second_list(@Url String url,
                                                          @Field("page_no") String page_no,
                                                          @Field("page_size") String page_size,
                                                          @Field("user_token") String user_token);

    //会员--获取用户信息
    @FormUrlEncoded
    @POST
    Observable<String> user_get_data(@Url String url,
                                     @Field("user_token") String user_token);

    //切换账号
    @FormUrlEncoded
    @POST
    Observable<String> replace_username(@Url String url,
                                        @Field("user_type") String user_type);

    //租贷--创建租贷--锋芒
    @FormUrlEncoded
    @POST
    Observable<String> renting_create_data(@Url String url,
                                           @Field("title") String title,
                                           @Field("contents") String contents,
                                           @Field("pic_url") String pic_url,
                                           @Field("video_pic") String video_pic,
                                           @Field("video_url") String video_url,
                                           @Field("rental_type") String rental_type,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("area") String area,
                                           @Field("address") String address,
                                           @Field("lat") String lat,
                                           @Field("lng") String lng,
                                           @Field("position") String position,
                                           @Field("layout") String layout,
                                           @Field("built_up") String built_up,
                                           @Field("renovation") String renovation,
                                           @Field("rental") String rental,
                                           @Field("check_time") String check_time,
                                           @Field("label") String label,
                                           @Field("user_token") String user_token);

    //租贷--租贷--新锋芒
    @FormUrlEncoded
    @POST
    Observable<String> renting_get_list(@Url String url,
                                        @Field("modes") String modes,
                                        @Field("layout") String layout,
                                        @Field("lrental") String lrental,
                                        @Field("rrental") String rrental,
                                        @Field("rental") String rental,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("area") String area,
                                        @Field("type") String type,
                                        @Field("label") String label,
                                        @Field("renvont") String renvont,
                                        @Field("lat") String lat,
                                        @Field("lng") String lng,
                                        @Field("searchkey") String searchkey,
                                        @Field("page_no") String page_no,
                                        @Field("page_size") String page_size,
                                        @Field("user_token") String user_token);


    //租贷--租贷--新锋芒标签
    @FormUrlEncoded
    @POST
    Observable<String> renting_get_lable(@Url String url,
                                         @Field("user_token") String user_token);

    //租贷--租贷详情--新锋芒
    @FormUrlEncoded
    @POST
    Observable<String> renting_get_data(@Url String url,
                                        @Field("id") String id,
                                        @Field("user_token") String user_token);

    //职位列表
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PostEntity>> position_get_list_job(@Url String url,
                                                             @Field("isIndex") String isIndex,
                                                             @Field("isCollect") String isCollect,
                                                             @Field("searchKey") String searchKey,
                                                             @Field("position") String position,
                                                             @Field("companyUserID") String companyUserID,
                                                             @Field("cityID") String cityID,
                                                             @Field("areaID") String areaID,
                                                             @Field("salaryID") String salaryID,
                                                             @Field("type") String type,
                                                             @Field("treat") String treat,
                                                             @Field("recommendOffer") String recommendOffer,
                                                             @Field("my_lat") String my_lat,
                                                             @Field("my_lng") String my_lng,
                                                             @Field("sortID") String sortID,
                                                             @Field("page_no") String page_no,
                                                             @Field("page_size") String page_size,
                                                             @Field("user_token") String user_token);

    //获取类别列表
    @FormUrlEncoded
    @POST
    Observable<String> category_get_list(@Url String url,
                                         @Field("id") String id);


    //会员-个人-我的简历
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<MyResumeEntity>> resume_get_data(@Url String url,
                                                           @Field("user_token") String userToken);

    //二手--广告--官方广告--新市场
    @FormUrlEncoded
    @POST
    Observable<String> post_get_list(@Url String url,
                                     @Field("page_no") String page_no,
                                     @Field("page_size") String page_size,
                                     @Field("user_token") String user_token);


    //租贷--个人发布招工--新锋芒
    @FormUrlEncoded
    @POST
    Observable<String> position_get_list(@Url String url,
                                         @Field("my_lat") String my_lat,
                                         @Field("my_lng") String my_lng,
                                         @Field("page_no") String page_no,
                                         @Field("page_size") String page_size,
                                         @Field("user_token") String user_token);


    //企业首页数据 get data
    @FormUrlEncoded
    @POST
    Observable<String> company_get_data_index(@Url String url,
                                              @Field("user_token") String user_token);

    //简历theme数据
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ResumeEntity>> resume_get_list(@Url String url,
                                                         @Field("cityID") String cityID,
                                                         @Field("degree") String degree,
                                                         @Field("key_title") String key_title,
                                                         @Field("salary") String salary,
                                                         @Field("position") String position,
                                                         @Field("work") String work,
                                                         @Field("my_lat") String my_lat,
                                                         @Field("my_lng") String my_lng,
                                                         @Field("sortID") String sortID,
                                                         @Field("page_no") String page_no,
                                                         @Field("page_size") String page_size,
                                                         @Field("user_token") String user_token);

    //简历备注列表 get data
    @FormUrlEncoded
    @POST
    Observable<String> resume_get_list_remark(@Url String url,
                                              @Field("id") String id,
                                              @Field("isCompanyRemark") String isCompanyRemark,
                                              @Field("page_no") String page_no,
                                              @Field("page_size") String page_size,
                                              @Field("user_token") String user_token);

    //简历备注--add data
    @FormUrlEncoded
    @POST
    Observable<String> resume_create_data(@Url String url,
                                          @Field("resumeID") String resumeID,
                                          @Field("remark") String remark,
                                          @Field("advice") String advice,
                                          @Field("waveID") String waveID,
                                          @Field("user_token") String user_token);

    //会员-我-报名招聘--get data--我投递的简历
    @FormUrlEncoded
    @POST
    Observable<String> user_get_list_myJob(@Url String url,
                                           @Field("status") String status,
                                           @Field("isMy") String isMy,
                                           @Field("my_lat") String my_lat,
                                           @Field("my_lng") String my_lng,
                                           @Field("page_no") String page_no,
                                           @Field("page_size") String page_size,
                                           @Field("user_token") String user_token);

    //职位详情
    @FormUrlEncoded
    @POST
    Observable<String> position_get_data_user(@Url String url,
                                              @Field("id") String id,
                                              @Field("my_lat") String my_lat,
                                              @Field("my_lng") String my_lng,
                                              @Field("user_token") String user_token);

    //企业职位详情
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<JobPostEntity>> position_get_data_position(@Url String url,
                                                                     @Field("id") String id,
                                                                     @Field("user_token") String user_token);

    //企业查看简历详情
    @FormUrlEncoded
    @POST
    Observable<String> company_get_data_resume(@Url String url,
                                               @Field("id") String id,
                                               @Field("userID") String userID,
                                               @Field("user_token") String user_token);

    //公司信息
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CompanyEntity>> company_get_data(@Url String url,
                                                           @Field("user_token") String user_token);

    //发布职位信息
    @FormUrlEncoded
    @POST
    Observable<String> position_add_data_position(@Url String url,
                                                  @Field("jobNo") String jobNo,
                                                  @Field("title") String title,
                                                  @Field("recommendOffer") String recommendOffer,
                                                  @Field("recommendOfferLimit") String recommendOfferLimit,
                                                  @Field("rewardOfferAmount") String rewardOfferAmount,
                                                  @Field("rewardOfferAmount2") String rewardOfferAmount2,
                                                  @Field("rewardOfferAmountUnit") String rewardOfferAmountUnit,
                                                  @Field("rewardOfferAmountRule") String rewardOfferAmountRule,
                                                  @Field("type") String type,
                                                  @Field("categoryID") String categoryID,
                                                  @Field("subCategoryID") String subCategoryID,
                                                  @Field("provinceID") String provinceID,
                                                  @Field("cityID") String cityID,
                                                  @Field("areaID") String areaID,
                                                  @Field("streetID") String streetID,
                                                  @Field("address") String address,
                                                  @Field("lat") String lat,
                                                  @Field("lng") String lng,
                                                  @Field("monSalary1") String monSalary1,
                                                  @Field("monSalary2") String monSalary2,
                                                  @Field("salaryUnit") String salaryUnit,
                                                  @Field("age1") String age1,
                                                  @Field("age2") String age2,
                                                  @Field("sex") String sex,
                                                  @Field("professional") String professional,
                                                  @Field("subProfessional") String subProfessional,
                                                  @Field("major_desc") String major_desc,
                                                  @Field("hiringNum") String hiringNum,
                                                  @Field("linkMan") String linkMan,
                                                  @Field("linkPhone") String linkPhone,
                                                  @Field("eduRequest") String eduRequest,
                                                  @Field("workExp") String workExp,
                                                  @Field("disabilities") String disabilities,
                                                  @Field("jobTreatment") String jobTreatment,
                                                  @Field("jobDescriptions") String jobDescriptions,
                                                  @Field("jobRequirement") String jobRequirement,
                                                  @Field("jobInterviewProcess") String jobInterviewProcess,
                                                  @Field("jobReporting") String jobReporting,
                                                  @Field("picUrl") String picUrl,
                                                  @Field("videoUrl") String videoUrl,
                                                  @Field("coverPicUrl") String coverPicUrl,
                                                  @Field("accPicUrl") String accPicUrl,
                                                  @Field("foodPicUrl") String foodPicUrl,
                                                  @Field("salaryPicUrl") String salaryPicUrl,
                                                  @Field("user_token") String user_token);

    //发布职业信息 show data
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PositionShowEntity>> position_add_data_show(@Url String url,
                                                                      @Field("user_token") String user_token);

    //明星数量
    @FormUrlEncoded
    @POST
    Observable<String> post_get_data_count(@Url String url,
                                           @Field("user_token") String user_token);

    //获取子类别
    @FormUrlEncoded
    @POST
    Observable<BaseListEntity<CategoryEntity>> position_get_list_subcategory(@Url String url,
                                                                             @Field("id") String id);

    //置顶信息
    @FormUrlEncoded
    @POST
    Observable<String> position_update_data_isTop(@Url String url,
                                                  @Field("status") String status,
                                                  @Field("id") String id,
                                                  @Field("user_token") String user_token);

    //飞信息
    @FormUrlEncoded
    @POST
    Observable<String> position_update_data_flag(@Url String url,
                                                 @Field("status") String status,
                                                 @Field("id") String id,
                                                 @Field("user_token") String user_token);

    //添加收藏职位
    @FormUrlEncoded
    @POST
    Observable<String> user_add_data_job(@Url String url,
                                         @Field("jobID") String jobID,
                                         @Field("companyUserID") String companyUserID,
                                         @Field("type") String type,
                                         @Field("user_token") String user_token);

    //投递简历--only update
    @FormUrlEncoded
    @POST
    Observable<String> resume_add_data_jobApply(@Url String url,
                                                @Field("interviewAddr") String interviewAddr,
                                                @Field("interviewTime") String interviewTime,
                                                @Field("jobID") String jobID,
                                                @Field("userID") String userID,
                                                @Field("linkPhone") String linkPhone,
                                                @Field("linkMan") String linkMan,
                                                @Field("user_token") String user_token);

    //企业信息修改
    @FormUrlEncoded
    @POST
    Observable<String> company_update_data(@Url String url,
                                           @Field("headPortrait") String headPortrait,
                                           @Field("companyName") String companyName,
                                           @Field("linkMan") String linkMan,
                                           @Field("position") String position,
                                           @Field("canbeRecommend") String canbeRecommend,
                                           @Field("isVisableLinkman") String isVisableLinkman,
                                           @Field("industryID") String industryID,
                                           @Field("natureID") String natureID,
                                           @Field("companysize") String companysize,
                                           @Field("provinceID") String provinceID,
                                           @Field("cityID") String cityID,
                                           @Field("areaID") String areaID,
                                           @Field("streetID") String streetID,
                                           @Field("address") String address,
                                           @Field("lat") String lat,
                                           @Field("lng") String lng,
                                           @Field("tel") String tel,
                                           @Field("email") String email,
                                           @Field("businessLicenseNo") String businessLicenseNo,
                                           @Field("lat_clock") String lat_clock,
                                           @Field("lng_clock") String lng_clock,
                                           @Field("address_clock") String address_clock,
                                           @Field("distance_clock") String distance_clock,
                                           @Field("businessLicensePic") String businessLicensePic,
                                           @Field("businessCard") String businessCard,
                                           @Field("videoUrl") String videoUrl,
                                           @Field("coverPicUrl") String coverPicUrl,
                                           @Field("introduce") String introduce,
                                           @Field("user_token") String user_token);

    //企业安全中心手机修改
    @FormUrlEncoded
    @POST
    Observable<String> company_update_data_phone(@Url String url,
                                                 @Field("oldPhone") String oldPhone,
                                                 @Field("newPhone") String newPhone,
                                                 @Field("code") String code,
                                                 @Field("user_token") String user_token);

    //职业信息修改
    @FormUrlEncoded
    @POST
    Observable<String> position_update_data_position(@Url String url,
                                                     @Field("id") String id,
                                                     @Field("jobNo") String jobNo,
                                                     @Field("title") String title,
                                                     @Field("recommendOffer") String recommendOffer,
                                                     @Field("recommendOfferLimit") String recommendOfferLimit,
                                                     @Field("rewardOfferAmount") String rewardOfferAmount,
                                                     @Field("rewardOfferAmount2") String rewardOfferAmount2,
                                                     @Field("rewardOfferAmountUnit") String rewardOfferAmountUnit,
                                                     @Field("rewardOfferAmountRule") String rewardOfferAmountRule,
                                                     @Field("type") String type,
                                                     @Field("categoryID") String categoryID,
                                                     @Field("subCategoryID") String subCategoryID,
                                                     @Field("provinceID") String provinceID,
                                                     @Field("cityID") String cityID,
                                                     @Field("areaID") String areaID,
                                                     @Field("streetID") String streetID,
                                                     @Field("address") String address,
                                                     @Field("lat") String lat,
                                                     @Field("lng") String lng,
                                                     @Field("monSalary1") String monSalary1,
                                                     @Field("monSalary2") String monSalary2,
                                                     @Field("salaryUnit") String salaryUnit,
                                                     @Field("age1") String age1,
                                                     @Field("age2") String age2,
                                                     @Field("sex") String sex,
                                                     @Field("professional") String professional,
                                                     @Field("subProfessional") String subProfessional,
                                                     @Field("major_desc") String major_desc,
                                                     @Field("hiringNum") String hiringNum,
                                                     @Field("linkMan") String linkMan,
                                                     @Field("linkPhone") String linkPhone,
                                                     @Field("eduRequest") String eduRequest,
                                                     @Field("workExp") String workExp,
                                                     @Field("disabilities") String disabilities,
                                                     @Field("jobTreatment") String jobTreatment,
                                                     @Field("jobDescriptions") String jobDescriptions,
                                                     @Field("jobRequirement") String jobRequirement,
                                                     @Field("jobInterviewProcess") String jobInterviewProcess,
                                                     @Field("jobReporting") String jobReporting,
                                                     @Field("picUrl") String picUrl,
                                                     @Field("videoUrl") String videoUrl,
                                                     @Field("coverPicUrl") String coverPicUrl,
                                                     @Field("accPicUrl") String accPicUrl,
                                                     @Field("foodPicUrl") String foodPicUrl,
                                                     @Field("salaryPicUrl") String salaryPicUrl,
                                                     @Field("user_token") String user_token);

    //职业信息下架
    @FormUrlEncoded
    @POST
    Observable<String> position_update_data_jobStatus(@Url String url,
                                                      @Field("status") String status,
                                                      @Field("id") String id,
                                                      @Field("user_token") String user_token);

    //职业信息updatetime
    @FormUrlEncoded
    @POST
    Observable<String> position_update_data_jobTime(@Url String url,
                                                    @Field("id") String id,
                                                    @Field("user_token") String user_token);

    //职业信息删除
    @FormUrlEncoded
    @POST
    Observable<String> position_delete_data_position(@Url String url,
                                                     @Field("id") String id,
                                                     @Field("user_token") String user_token);

    //会员-获取认证状态
    @FormUrlEncoded
    @POST
    Observable<String> user_get_verify_status(@Url String url,
                                              @Field("user_token") String user_token);

    //会员-资料工作-搜索公司
    @FormUrlEncoded
    @POST
    Observable<String> company_get_list_username(@Url String url,
                                                 @Field("phone") String phone,
                                                 @Field("user_token") String user_token);

    //企业评价--add data
    @FormUrlEncoded
    @POST
    Observable<String> company_add_data_comment(@Url String url,
                                                @Field("companyUserID") String companyUserID,
                                                @Field("jobID") String jobID,
                                                @Field("star") String star,
                                                @Field("rcontents") String rcontents,
                                                @Field("contents") String contents,
                                                @Field("picUrl") String picUrl,
                                                @Field("user_token") String user_token);

    //评价分类
    @FormUrlEncoded
    @POST
    Observable<String> company_get_comment_category(@Url String url,
                                                    @Field("user_token") String user_token);


    //企业评价列表
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<EvaluateEntity>> company_add_comment_show(@Url String url,
                                                                    @Field("companyUserID") String companyUserID,
                                                                    @Field("page_no") String page_no,
                                                                    @Field("page_size") String page_size,
                                                                    @Field("user_token") String user_token);

    /********************************************职业信息结束**************************************************/


    //会员-个人信息-secondSale--get data
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_get_list(@Url String url,
                                           @Field("typeid") String typeid,
                                           @Field("type") String type,
                                           @Field("price") String price,
                                           @Field("lprice") String lprice,
                                           @Field("rprice") String rprice,
                                           @Field("label") String label,
                                           @Field("time") String time,
                                           @Field("searchkey") String searchkey,
                                           @Field("page_no") String page_no,
                                           @Field("page_size") String page_size,
                                           @Field("user_token") String user_token);

    //会员-个人信息-我添加secondSale--add data
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_create_data(@Url String url,
                                              @Field("title") String title,
                                              @Field("contents") String contents,
                                              @Field("pic_url") String pic_url,
                                              @Field("video_pic") String video_pic,
                                              @Field("video_url") String video_url,
                                              @Field("price") String price,
                                              @Field("order_price") String order_price,
                                              @Field("freight") String freight,
                                              @Field("is_free") String is_free,
                                              @Field("typeid") String typeid,
                                              @Field("address") String address,
                                              @Field("label") String label,
                                              @Field("user_token") String user_token);

    //会员-个人信息-secondSaleDetail--get data
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_get_second_data(@Url String url,
                                                  @Field("id") String id,
                                                  @Field("user_token") String user_token);

    //我的淘物page界面 second styles
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_get_category(@Url String url,
                                               @Field("user_token") String user_token);

    //我的淘物界面 second styles
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_get_lable(@Url String url,
                                            @Field("user_token") String user_token);

    //发布信息删除
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_delete_second_data(@Url String url,
                                                     @Field("id") String id,
                                                     @Field("user_token") String user_token);

    //发布信息更新
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_update_second_data(@Url String url,
                                                     @Field("id") String id,
                                                     @Field("title") String title,
                                                     @Field("contents") String contents,
                                                     @Field("pic_url") String pic_url,
                                                     @Field("video_pic") String video_pic,
                                                     @Field("video_url") String video_url,
                                                     @Field("price") String price,
                                                     @Field("order_price") String order_price,
                                                     @Field("freight") String freight,
                                                     @Field("is_free") String is_free,
                                                     @Field("typeid") String typeid,
                                                     @Field("address") String address,
                                                     @Field("label") String label,
                                                     @Field("user_token") String user_token);

    //更新发布时间
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_update_time_data(@Url String url,
                                                   @Field("id") String id,
                                                   @Field("user_token") String user_token);

    //我的发布列表-secondhand list get data
    @FormUrlEncoded
    @POST
    Observable<String> secondhand_get_second_list(@Url String url,
                                                  @Field("page_no") String page_no,
                                                  @Field("page_size") String page_size,
                                                  @Field("user_token") String user_token);


    //已卖出列表
    @FormUrlEncoded
    @POST
    Observable<String> sellout_get_list(@Url String url,
                                        @Field("status") String status,
                                        @Field("page_no") String page_no,
                                        @Field("page_size") String page_size,
                                        @Field("user_token") String user_token);

    //谁看过我
    @FormUrlEncoded
    @POST
    Observable<String> user_get_list_lookMy(@Url String url,
                                            @Field("page_no") String page_no,
                                            @Field("page_size") String page_size,
                                            @Field("user_token") String user_token);

    //我的反馈举报--详细的数据show
    @FormUrlEncoded
    @POST
    Observable<String> user_show_complaint(@Url String url,
                                           @Field("id") String id,
                                           @Field("user_token") String user_token);

    /************************************我的发布帖子*********************************************/
    //资讯列表
    @FormUrlEncoded
    @POST
    Observable<String> news_get_list(@Url String url,
                                     @Field("articleType") String articleType,
                                     @Field("page_no") String page_no,
                                     @Field("page_size") String page_size,
                                     @Field("user_token") String user_token);

    //举报--详细的数据 add data
    @FormUrlEncoded
    @POST
    Observable<String> report_data(@Url String url,
                                   @Field("picUrl") String picUrl,
                                   @Field("contents") String contents,
                                   @Field("categoryID") String categoryID,
                                   @Field("title") String title,
                                   @Field("faithType") String faithType,
                                   @Field("orderNo") String orderNo,
                                   @Field("user_token") String user_token);

    //上传照片
    @FormUrlEncoded
    @POST
    Observable<String> files_add_photograph(@Url String url,
                                            @Field("picUrl") String picUrl,
                                            @Field("updateType") String updateType);

    /********************************个人发布帖子结束*********************************************/


    //提现界面--update data
    @FormUrlEncoded
    @POST
    Observable<String> purse_tixian_data(@Url String url,
                                         @Field("amount") String amount,
                                         @Field("mode") String mode,
                                         @Field("style") String style,
                                         @Field("tradepassword") String tradepassword,
                                         @Field("bankID") String bankID,
                                         @Field("name") String name,
                                         @Field("code") String code,
                                         @Field("user_token") String user_token);

    //资金流水--会员-钱包-获取数据
    @FormUrlEncoded
    @POST
    Observable<String> purse_get_list(@Url String url,
                                      @Field("style") String style,
                                      @Field("type") String type,
                                      @Field("page_no") String page_no,
                                      @Field("page_size") String page_size,
                                      @Field("user_token") String user_token);

    //钱包余额
    @FormUrlEncoded
    @POST
    Observable<String> purse_get_balance(@Url String url,
                                         @Field("style") String style,
                                         @Field("user_token") String user_token);

    //充值
    @FormUrlEncoded
    @POST
    Observable<String> purse_chongzhi_new_data(@Url String url,
                                               @Field("amount") String amount,
                                               @Field("payType") String payType,
                                               @Field("user_token") String user_token);

    //会员-判断是否设置交易密码
    @FormUrlEncoded
    @POST
    Observable<String> user_is_set_tradepassword(@Url String url,
                                                 @Field("user_token") String user_token);

    //修改登录密码--update password
    @FormUrlEncoded
    @POST
    Observable<String> update_password(@Url String url,
                                       @Field("oldpassword") String oldpassword,
                                       @Field("password") String password,
                                       @Field("repassword") String repassword,
                                       @Field("user_token") String user_token);

    //修改交易密码--update data
    @FormUrlEncoded
    @POST
    Observable<String> update_data_tradepassword(@Url String url,
                                                 @Field("tradePasswordOld") String tradePasswordOld,
                                                 @Field("tradePassword") String tradePassword,
                                                 @Field("tradeRepassword") String tradeRepassword,
                                                 @Field("user_token") String user_token);

    //修改密码--update password
    @FormUrlEncoded
    @POST
    Observable<String> update_password_setting(@Url String url,
                                               @Field("phone") String phone,
                                               @Field("code") String code,
                                               @Field("password") String password,
                                               @Field("repassword") String repassword);

    //忘记密码-- forget password
    @FormUrlEncoded
    @POST
    Observable<String> forget_data_password(@Url String url,
                                            @Field("username") String username,
                                            @Field("phone") String phone,
                                            @Field("code") String code,
                                            @Field("password") String password,
                                            @Field("repassword") String repassword);

    /************************************ 职业信息画面*********************************************/
    //员工信息--get data
    @FormUrlEncoded
    @POST
    Observable<String> staff_get_data(@Url String url,
                                      @Field("id") String id,
                                      @Field("user_token") String user_token);

    //员工信息--add data
    @FormUrlEncoded
    @POST
    Observable<String> staff_create_data(@Url String url,
                                         @Field("picUrl1") String picUrl1,
                                         @Field("picUrl2") String picUrl2,
                                         @Field("phone") String phone,
                                         @Field("name") String name,
                                         @Field("sex") String sex,
                                         @Field("nation") String nation,
                                         @Field("birthday") String birthday,
                                         @Field("cardNo") String cardNo,
                                         @Field("cardAddr") String cardAddr,
                                         @Field("validDate") String validDate,
                                         @Field("authorityUnit") String authorityUnit,
                                         @Field("jobID") String jobID,
                                         @Field("department") String department,
                                         @Field("user_token") String user_token);

    //员工信息 删除--delete data
    @FormUrlEncoded
    @POST
    Observable<String> staff_delete_data(@Url String url,
                                         @Field("id") String id,
                                         @Field("user_token") String user_token);

    //员工信息 更改状态--update data
    @FormUrlEncoded
    @POST
    Observable<String> staff_update_data(@Url String url,
                                         @Field("quitReson") String quitReson,
                                         @Field("status") String status,
                                         @Field("id") String id,
                                         @Field("user_token") String user_token);

    //员工列表 get data
    @FormUrlEncoded
    @POST
    Observable<String> staff_get_list(@Url String url,
                                      @Field("status") String status,
                                      @Field("searchKey") String searchKey,
                                      @Field("page_no") String page_no,
                                      @Field("page_size") String page_size,
                                      @Field("user_token") String user_token);

    //推荐--add data
    @FormUrlEncoded
    @POST
    Observable<String> recommend_add_data(@Url String url,
                                          @Field("jobID") String jobID,
                                          @Field("picUrl1") String picUrl1,
                                          @Field("picUrl2") String picUrl2,
                                          @Field("phone") String phone,
                                          @Field("name") String name,
                                          @Field("sex") String sex,
                                          @Field("nation") String nation,
                                          @Field("birthday") String birthday,
                                          @Field("cardNo") String cardNo,
                                          @Field("cardAddr") String cardAddr,
                                          @Field("validDate") String validDate,
                                          @Field("authorityUnit") String authorityUnit,
                                          @Field("user_token") String user_token);

    //推荐列表
    @FormUrlEncoded
    @POST
    Observable<String> recommend_get_list(@Url String url,
                                          @Field("status") String status,
                                          @Field("page_no") String page_no,
                                          @Field("page_size") String page_size,
                                          @Field("user_token") String user_token);

    /*******************************职业信息结束************************************/

    //报警版--get data
    @FormUrlEncoded
    @POST
    Observable<String> user_get_user_deploy_action(@Url String url,
                                                   @Field("json") String json,
                                                   @Field("user_token") String user_token);

    //报警版--list
    @FormUrlEncoded
    @POST
    Observable<String> user_get_user_deploy_list(@Url String url,
                                                 @Field("user_token") String user_token);


    //二手订单详情--create
    @FormUrlEncoded
    @POST
    Observable<String> order_create_detail_data(@Url String url,
                                                @Field("secondhand_id") String secondhand_id,
                                                @Field("user_token") String user_token);


    //二手物品购物流程--create

    @FormUrlEncoded
    @POST
    Observable<String> order_pay_order(@Url String url,
                                       @Field("secondhand_id") String secondhand_id,
                                       @Field("address_id") String address_id,
                                       @Field("is_balance") String is_balance,
                                       @Field("pay_type") String pay_type,
                                       @Field("tradepassword") String tradepassword,
                                       @Field("user_token") String user_token);

    //二手订单获取--get data list

    @FormUrlEncoded
    @POST
    Observable<String> order_get_list(@Url String url,
                                      @Field("status") String status,
                                      @Field("page_no") String page_no,
                                      @Field("page_size") String page_size,
                                      @Field("user_token") String user_token);

    //二手订单删除--delete data

    @FormUrlEncoded
    @POST
    Observable<String> order_delete_order(@Url String url,
                                          @Field("id") String id,
                                          @Field("user_token") String user_token);

    //二手订单继续付款--update data
    @FormUrlEncoded
    @POST
    Observable<String> order_repay_order(@Url String url,
                                         @Field("id") String id,
                                         @Field("is_balance") String is_balance,
                                         @Field("pay_type") String pay_type,
                                         @Field("tradepassword") String tradepassword,
                                         @Field("user_token") String user_token);


    //二手订单确认--

    @FormUrlEncoded
    @POST
    Observable<String> order_confirm_order(@Url String url,
                                           @Field("id") String id,
                                           @Field("user_token") String user_token);

    //二手物品地址删除--地址

    @FormUrlEncoded
    @POST
    Observable<String> orderaddress_delete_data(@Url String url,
                                                @Field("id") String id,
                                                @Field("user_token") String user_token);


    //二手物品地址更新--数据

    @FormUrlEncoded
    @POST
    Observable<String> orderaddress_create_data(@Url String url,
                                                @Field("id") String id,
                                                @Field("name") String name,
                                                @Field("phone") String phone,
                                                @Field("province_id") String province_id,
                                                @Field("city_id") String city_id,
                                                @Field("area_id") String area_id,
                                                @Field("address") String address,
                                                @Field("is_default") String is_default,
                                                @Field("user_token") String user_token);

    //收货地址列表


    @FormUrlEncoded
    @POST
    Observable<String> orderaddress_get_list(@Url String url,
                                             @Field("page_no") String page_no,
                                             @Field("page_size") String page_size,
                                             @Field("user_token") String user_token);


    //收货地址详情


    @FormUrlEncoded
    @POST
    Observable<String> orderaddress_get_data(@Url String url,
                                             @Field("id") String id,
                                             @Field("user_token") String user_token);

    //取消二手订单状态--

    @FormUrlEncoded
    @POST
    Observable<String> order_cancel_order(@Url String url,
                                          @Field("id") String id,
                                          @Field("user_token") String user_token);


    //保险订单详情--create get data

    @FormUrlEncoded
    @POST
    Observable<String> orderinsure_create_detail_data(@Url String url,
                                                      @Field("insure_id") String insure_id,
                                                      @Field("is_social") String is_social,
                                                      @Field("pay_method") String pay_method,
                                                      @Field("user_token") String user_token);

    //保险付款订单--create buy

    @FormUrlEncoded
    @POST
    Observable<String> orderinsure_pay_order(@Url String url,
                                             @Field("insure_id") String insure_id,
                                             @Field("is_social") String is_social,
                                             @Field("pay_method") String pay_method,
                                             @Field("is_balance") String is_balance,
                                             @Field("pay_type") String pay_type,
                                             @Field("tradepassword") String tradepassword,
                                             @Field("user_token") String user_token);

    //保险列表list--data

    @FormUrlEncoded
    @POST
    Observable<String> insure_get_list(@Url String url,
                                       @Field("page_no") String page_no,
                                       @Field("page_size") String page_size,
                                       @Field("user_token") String user_token);


    //保险继续付款--保险repayOrder

    @FormUrlEncoded
    @POST
    Observable<String> orderinsure_repay_order(@Url String url,
                                               @Field("id") String id,
                                               @Field("is_againpay") String is_againpay,
                                               @Field("is_balance") String is_balance,
                                               @Field("pay_type") String pay_type,
                                               @Field("tradepassword") String tradepassword,
                                               @Field("user_token") String user_token);

    //保单详情--get data

    @FormUrlEncoded
    @POST
    Observable<String> insurancepolicy_get_data(@Url String url,
                                                @Field("id") String id,
                                                @Field("user_token") String user_token);


    //保单发送到邮箱

    @FormUrlEncoded
    @POST
    Observable<String> insurancepolicy_get_policy_email(@Url String url,
                                                        @Field("id") String id,
                                                        @Field("email") String email,
                                                        @Field("user_token") String user_token);

    //保单付款记录--list data
    @FormUrlEncoded
    @POST
    Observable<String> insurancepolicy_get_payment_records(@Url String url,
                                                           @Field("id") String id,
                                                           @Field("user_token") String user_token);

    //保险投保急救联系人--修改
    @FormUrlEncoded
    @POST
    Observable<String> insurancepolicy_get_emergency_contact(@Url String url,
                                                             @Field("id") String id,
                                                             @Field("urgent_name") String urgent_name,
                                                             @Field("phone") String phone,
                                                             @Field("urgent_concat") String urgent_concat,
                                                             @Field("selected") String selected,
                                                             @Field("user_token") String user_token);

    //取消保单--cancel order
    @FormUrlEncoded
    @POST
    Observable<String> insurancepolicy_cancel_insure_order(@Url String url,
                                                           @Field("id") String id,
                                                           @Field("user_token") String user_token);

    //保单列表--list data
    @FormUrlEncoded
    @POST
    Observable<String> insurancepolicy_get_list(@Url String url,
                                                @Field("status") String status,
                                                @Field("page_no") String page_no,
                                                @Field("page_size") String page_size,
                                                @Field("user_token") String user_token);

    //保险查看以前的历史理赔list data

    @FormUrlEncoded
    @POST
    Observable<String> settlementclaim_get_list(@Url String url,
                                                @Field("status") String status,
                                                @Field("page_no") String page_no,
                                                @Field("page_size") String page_size,
                                                @Field("user_token") String user_token);

    //提交理赔申请

    @FormUrlEncoded
    @POST
    Observable<String> settlementclaim_create_data(@Url String url,
                                                   @Field("order_id") String order_id,
                                                   @Field("insure_id") String insure_id,
                                                   @Field("case_img") String case_img,
                                                   @Field("case_explain") String case_explain,
                                                   @Field("invoice_img") String invoice_img,
                                                   @Field("invoice_explain") String invoice_explain,
                                                   @Field("user_token") String user_token);

    //获取工资列表

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_list(@Url String url,
                                      @Field("keyword") String keyword,
                                      @Field("status") String status,
                                      @Field("page_no") String page_no,
                                      @Field("page_size") String page_size,
                                      @Field("user_token") String user_token);

    //工资支付

    @FormUrlEncoded
    @POST
    Observable<String> wages_create_data(@Url String url,
                                         @Field("payment_mode") String payment_mode,
                                         @Field("id") String id,
                                         @Field("tradepassword") String tradepassword,
                                         @Field("month") String month,
                                         @Field("amount") String amount,
                                         @Field("user_token") String user_token);

    //工资详情

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_data(@Url String url,
                                      @Field("id") String id,
                                      @Field("user_token") String user_token);

    //工资数据

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_wagas_data(@Url String url,
                                            @Field("user_token") String user_token);

    //预支工资--create

    @FormUrlEncoded
    @POST
    Observable<String> wages_create_advance_data(@Url String url,
                                                 @Field("user_id") String user_id,
                                                 @Field("mode") String mode,
                                                 @Field("amount") String amount,
                                                 @Field("serviceAmount") String serviceAmount,
                                                 @Field("tradePassword") String tradePassword,
                                                 @Field("user_token") String user_token);

    //预支工资详情

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_advance_data(@Url String url,
                                              @Field("user_id") String user_id,
                                              @Field("user_token") String user_token);

    //获取员工的工资advanceList

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_advance_list(@Url String url,
                                              @Field("user_id") String user_id,
                                              @Field("page_no") String page_no,
                                              @Field("page_size") String page_size,
                                              @Field("user_token") String user_token);

    //预支工资--update data

    @FormUrlEncoded
    @POST
    Observable<String> wages_update_advance_data(@Url String url,
                                                 @Field("mode") String mode,
                                                 @Field("tradepassword") String tradepassword,
                                                 @Field("amount") String amount,
                                                 @Field("bankAccount") String bankAccount,
                                                 @Field("bankID") String bankID,
                                                 @Field("serviceAmount") String serviceAmount,
                                                 @Field("name") String name,
                                                 @Field("companyUserID") String companyUserID,
                                                 @Field("user_token") String user_token);

    //工人获取绑定的公司名单

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_list_advance_company(@Url String url,
                                                      @Field("key") String key,
                                                      @Field("page_no") String page_no,
                                                      @Field("page_size") String page_size,
                                                      @Field("user_token") String user_token);

    //工资支付记录

    @FormUrlEncoded
    @POST
    Observable<String> wages_get_list_roll(@Url String url,
                                           @Field("page_no") String page_no,
                                           @Field("page_size") String page_size,
                                           @Field("user_token") String user_token);

    //邀请二维码

    @FormUrlEncoded
    @POST
    Observable<String> members_invite_qrcode(@Url String url,
                                             @Field("user_token") String user_token);

    //邀请用户列表

    @FormUrlEncoded
    @POST
    Observable<String> user_get_list_inviteuser(@Url String url,
                                                @Field("user_token") String user_token,
                                                @Field("page_no") String page_no,
                                                @Field("page_size") String page_size);

    //余额明细列表

    @FormUrlEncoded
    @POST
    Observable<String> Balancedetails_get_list(@Url String url,
                                               @Field("keywords") String keywords,
                                               @Field("page_no") String page_no,
                                               @Field("page_size") String page_size,
                                               @Field("user_token") String user_token);

    //余额明细详情

    @FormUrlEncoded
    @POST
    Observable<String> balance_details_get_data(@Url String url,
                                                @Field("position_id") String position_id,
                                                @Field("user_token") String user_token);

    //余额明细--create data

    @FormUrlEncoded
    @POST
    Observable<String> balance_details_create_data(@Url String url,
                                                   @Field("position_id") String position_id,
                                                   @Field("tradepassword") String tradepassword,
                                                   @Field("amount") String amount,
                                                   @Field("user_token") String user_token);

    //收入支出列表

    @FormUrlEncoded
    @POST
    Observable<String> balance_details_get_balance_list(@Url String url,
                                                        @Field("type") String type,
                                                        @Field("page_no") String page_no,
                                                        @Field("page_size") String page_size,
                                                        @Field("user_token") String user_token);


    //诚信分类

    @FormUrlEncoded
    @POST
    Observable<String> category_get_goodfaithcategory(@Url String url,
                                                      @Field("faithType") String faithType,
                                                      @Field("userType") String userType,
                                                      @Field("user_token") String user_token);


    //上班状态
    @FormUrlEncoded
    @POST
    Observable<String> attendance_get_data_isWork(@Url String url,
                                                  @Field("user_token") String user_token);

    //城市搜索
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<SelectCityEntity>> address_get_list(@Url String url,
                                                              @Field("searchKey") String searchKey,
                                                              @Field("user_token") String user_token);

    //地址信息
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<AddressEntity>> address_get_data(@Url String url,
                                                           @Field("city") String city,
                                                           @Field("user_token") String user_token);

    //clock in
    @FormUrlEncoded
    @POST
    Observable<String> attendance_create_data(@Url String url,
                                              @Field("type") String type,
                                              @Field("address") String address,
                                              @Field("lng") String lng,
                                              @Field("lat") String lat,
                                              @Field("user_token") String user_token);
    //clock list
    @FormUrlEncoded
    @POST
    Observable<String> attendance_get_list(@Url String url,
                                           @Field("user_id") String user_id,
                                           @Field("date_time") String date_time,
                                           @Field("page_no") String page_no,
                                           @Field("page_size") String page_size,
                                           @Field("user_token") String user_token);

    //company accurate
    @FormUrlEncoded
    @POST
    Observable<String> Company_get_data_resume(@Url String url,
                                               @Field("id") String id,
                                               @Field("user_token") String user_token);

    //company accurate
    @FormUrlEncoded
    @POST
    Observable<String> Company_get_list_resume(@Url String url,
                                               @Field("position") String position,
                                               @Field("status") String status,
                                               @Field("type") String type,
                                               @Field("page_no") String page_no,
                                               @Field("page_size") String page_size,
                                               @Field("user_token") String user_token);

    //company 简历 下载的简历列表
    @FormUrlEncoded
    @POST
    Observable<String> company_get_list_resumeDown(@Url String url,
                                                   @Field("page_no") String page_no,
                                                   @Field("page_size") String page_size,
                                                   @Field("user_token") String user_token);

    //company 简历 update data -- 面试地址 linkPhone linkMan
    @FormUrlEncoded
    @POST
    Observable<String> company_update_data_resume(@Url String url,
                                                  @Field("status") String status,
                                                  @Field("isRegister") String isRegister,
                                                  @Field("id") String id,
                                                  @Field("interviewTime") String interviewTime,
                                                  @Field("interviewAddr") String interviewAddr,
                                                  @Field("linkMan") String linkMan,
                                                  @Field("linkPhone") String linkPhone,
                                                  @Field("phone") String phone,
                                                  @Field("userID") String userID,
                                                  @Field("user_token") String user_token);

    //company 简历 删除简历
    @FormUrlEncoded
    @POST
    Observable<String> company_delete_data_resume(@Url String url,
                                                  @Field("id") String id,
                                                  @Field("user_token") String user_token);

    //company 简历 删除下载的简历
    @FormUrlEncoded
    @POST
    Observable<String> company_delete_data_downResume(@Url String url,
                                                      @Field("id") String id,
                                                      @Field("user_token") String user_token);


    //职位列表
    @FormUrlEncoded
    @POST
    Observable<String> Position_get_list(@Url String url,
                                         @Field("my_lat") String my_lat,
                                         @Field("my_lng") String my_lng,
                                         @Field("page_no") String page_no,
                                         @Field("page_size") String page_size,
                                         @Field("user_token") String user_token);


    //职位详情
    @FormUrlEncoded
    @POST
    Observable<String> Position_get_data_user(@Url String url,
                                              @Field("id") String id,
                                              @Field("user_token") String user_token);

    //注册--add data--do register
    @FormUrlEncoded
    @POST
    Observable<String> do_register(@Url String url,
                                   @Field("companyName") String companyName,
                                   @Field("inviteUser") String inviteUser,
                                   @Field("nickname") String nickname,
                                   @Field("userType") String userType,
                                   @Field("phone") String phone,
                                   @Field("username") String username,
                                   @Field("password") String password,
                                   @Field("inviteAgent") String inviteAgent,
                                   @Field("inviteUsername") String inviteUsername,
                                   @Field("code") String code);

    //用户登录
    @FormUrlEncoded
    @POST
    Observable<String> do_login(@Url String url,
                                @Field("phone") String phone,
                                @Field("password") String password,
                                @Field("code") String code,
                                @Field("userType") String userType);

    //发送验证码
    @FormUrlEncoded
    @POST
    Observable<String> send_sms(@Url String url,
                                @Field("phone") String phone,
                                @Field("sms_type") String sms_type,
                                @Field("isRegister") String isRegister);

    //上传文件

    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url,
                                        @Part MultipartBody.Part file);

    //直接下载
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String fileUrl);


    //用户信息更新--直接更新用户信息
    @FormUrlEncoded
    @POST
    Observable<String> user_data_my_info(@Url String url,
                                         @Field("headPortrait") String headPortrait,
                                         @Field("realName") String realName,
                                         @Field("sex") String sex,
                                         @Field("housingProvinceID") String housingProvinceID,
                                         @Field("housingCityID") String housingCityID,
                                         @Field("housingAreaID") String housingAreaID,
                                         @Field("housingStreetID") String housingStreetID,
                                         @Field("provinceID") String provinceID,
                                         @Field("cityID") String cityID,
                                         @Field("areaID") String areaID,
                                         @Field("streetID") String streetID,
                                         @Field("address") String address,
                                         @Field("lat") String lat,
                                         @Field("lng") String lng,
                                         @Field("email") String email,
                                         @Field("marital") String marital,
                                         @Field("political") String political,
                                         @Field("birthday") String birthday,
                                         @Field("workExp") String workExp,
                                         @Field("first_work") String first_work,
                                         @Field("idCard") String idCard,
                                         @Field("idcardPic") String idcardPic,
                                         @Field("idcardPic1") String idcardPic1,
                                         @Field("idcardPic2") String idcardPic2,
                                         @Field("expectProvinceID") String expectProvinceID,
                                         @Field("expectCityID") String expectCityID,
                                         @Field("expectAreaID") String expectAreaID,
                                         @Field("expectStreetID") String expectStreetID,
                                         @Field("expectSalaryType") String expectSalaryType,
                                         @Field("expectSalary") String expectSalary,
                                         @Field("expectCategory") String expectCategory,
                                         @Field("skill") String skill,
                                         @Field("isVisiblePhone") String isVisiblePhone,
                                         @Field("rStatus") String rStatus,
                                         @Field("level") String level,
                                         @Field("national") String national,
                                         @Field("jobStatus") String jobStatus,
                                         @Field("isRecommend") String isRecommend,
                                         @Field("degree") String degree,
                                         @Field("languages") String languages,
                                         @Field("school") String school,
                                         @Field("learningStart") String learningStart,
                                         @Field("learningEnd") String learningEnd,
                                         @Field("major") String major,
                                         @Field("major1") String major1,
                                         @Field("aboutMe") String aboutMe,
                                         @Field("user_token") String user_token);

    //添加用户经历
    @FormUrlEncoded
    @POST
    Observable<String> user_add_data_exp(@Url String url,
                                         @Field("type") String type,
                                         @Field("companyName") String companyName,
                                         @Field("certificate") String certificate,
                                         @Field("edu") String edu,
                                         @Field("startMonStr") String startMonStr,
                                         @Field("endMonStr") String endMonStr,
                                         @Field("firstHead") String firstHead,
                                         @Field("industry") String industry,
                                         @Field("companySize") String companySize,
                                         @Field("department") String department,
                                         @Field("position") String position,
                                         @Field("contents") String contents,
                                         @Field("school") String school,
                                         @Field("major") String major,
                                         @Field("user_token") String user_token);

    //用户工作经验更新--直接更新用户工作经验
    @FormUrlEncoded
    @POST
    Observable<String> user_update_data_exp(@Url String url,
                                            @Field("id") String id,
                                            @Field("type") String type,
                                            @Field("companyName") String companyName,
                                            @Field("certificate") String certificate,
                                            @Field("edu") String edu,
                                            @Field("startMonStr") String startMonStr,
                                            @Field("endMonStr") String endMonStr,
                                            @Field("firstHead") String firstHead,
                                            @Field("industry") String industry,
                                            @Field("companySize") String companySize,
                                            @Field("department") String department,
                                            @Field("position") String position,
                                            @Field("contents") String contents,
                                            @Field("school") String school,
                                            @Field("major") String major,
                                            @Field("user_token") String user_token);

    //获取身份证信息
    @FormUrlEncoded
    @POST
    Observable<String> user_get_idcard(@Url String url,
                                       @Field("user_token") String user_token);

    //获取经历详情
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ExperienceEntity>> user_get_data_exp(@Url String url,
                                                               @Field("id") String id,
                                                               @Field("type") String type,
                                                               @Field("user_token") String user_token);

    //经历列表
    @FormUrlEncoded
    @POST
    Observable<String> user_get_list_exp(@Url String url,
                                         @Field("type") String type,
                                         @Field("page_no") String page_no,
                                         @Field("page_size") String page_size,
                                         @Field("user_token") String user_token);

    //上传图片
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UploadEntity>> files_upload(@Url String url,
                                                      @Field("file_contents") String file_contents);

    //上传声音
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UploadEntity>> upload_vox(@Url String url,
                                                    @Field("file_contents") String file_contents);

    //上传视频
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<UploadEntity>> upload_video(@Url String url,
                                                      @Field("file_contents") String file_contents);

    //上传视频
    @FormUrlEncoded
    @POST
    Observable<String> files_upload_video(@Url String url,
                                          @Field("file_contents") String file_contents,
                                          @Field("file_contents_image") String file_contents_image);

    //直接上传视频
    @Multipart
    @POST
    Observable<ResponseBody> upload_video_data(@Url String url,
                                               @Part MultipartBody.Part file);

    //用户获取认证信息
    @FormUrlEncoded
    @POST
    Observable<String> user_get_certification_data(@Url String url,
                                                   @Field("user_token") String user_token);

    //用户认证
    @FormUrlEncoded
    @POST
    Observable<String> user_get_certification(@Url String url,
                                              @Field("realName") String realName,
                                              @Field("sex") String sex,
                                              @Field("idCard") String idCard,
                                              @Field("idcardPic") String idcardPic,
                                              @Field("idcardPic1") String idcardPic1,
                                              @Field("idcardPic2") String idcardPic2,
                                              @Field("user_token") String user_token);

    //会员简历详情
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<FriendDataEntity>> resume_get_data_members(@Url String url,
                                                                     @Field("userID") String userID,
                                                                     @Field("user_token") String user_token);


    //添加收藏
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<CollectEntity>> user_add_data_collectPosition(@Url String url,
                                                                        @Field("cID") String cID,
                                                                        @Field("isClear") String isClear,
                                                                        @Field("user_token") String user_token);

    //安全保障
    @FormUrlEncoded
    @POST
    Observable<String> job_get_security(@Url String url,
                                        @Field("user_token") String user_token);

    //更新简历状态
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<ChangeStatusEntity>> update_data_resumeStatus(@Url String url,
                                                                        @Field("type") String type,
                                                                        @Field("isVisiblePhone") String isVisiblePhone,
                                                                        @Field("oldPhone") String oldPhone,
                                                                        @Field("newPhone") String newPhone,
                                                                        @Field("code") String code,
                                                                        @Field("rStatus") String rStatus,
                                                                        @Field("user_token") String user_token);

    //面试详情
    @FormUrlEncoded
    @POST
    Observable<String> resume_show_interview(@Url String url,
                                             @Field("id") String id,
                                             @Field("user_token") String user_token);

    //发布简历的删除信息
    @FormUrlEncoded
    @POST
    Observable<String> resume_delete_data(@Url String url,
                                          @Field("id") String id,
                                          @Field("user_token") String user_token);


    //简历筛选条件
    @FormUrlEncoded
    @POST
    Observable<BaseEntity<PerfectFilterEntity>> user_update_data_show(@Url String url,
                                                                      @Field("user_token") String user_token);

    //用户投诉
    @FormUrlEncoded
    @POST
    Observable<String> user_add_data_complaint(@Url String url,
                                               @Field("targetUserID") String targetUserID,
                                               @Field("orderNo") String orderNo,
                                               @Field("mValue") String mValue,
                                               @Field("contents") String contents,
                                               @Field("rContents") String rContents,
                                               @Field("aContents") String aContents,
                                               @Field("user_token") String user_token);


    //会员列表
    @FormUrlEncoded
    @POST
    Observable<String> friend_members_list(@Url String url,
                                           @Field("state") String state,
                                           @Field("provinceID") String provinceID,
                                           @Field("cityID") String cityID,
                                           @Field("areaID") String areaID,
                                           @Field("age") String age,
                                           @Field("sex") String sex,
                                           @Field("nickname") String nickname,
                                           @Field("my_lng") String my_lng,
                                           @Field("my_lat") String my_lat,
                                           @Field("page_no") String page_no,
                                           @Field("page_size") String page_size,
                                           @Field("user_token") String user_token);


    //视频列表
    @FormUrlEncoded
    @POST
    Observable<String> video_get_list(@Url String url,
                                      @Field("user_token") String user_token);

    //视频订单--create
    @FormUrlEncoded
    @POST
    Observable<String> video_add_video_order(@Url String url,
                                             @Field("settingID") String settingID,
                                             @Field("payType") String payType,
                                             @Field("is_balance") String is_balance,
                                             @Field("tradePassword") String tradePassword,
                                             @Field("user_token") String user_token);


}
