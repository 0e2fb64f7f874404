/*
 * Maps each named backend operation to a signed relative request path, and holds the backend and
 * chat-socket addresses together with one shared ApiService. A caller picks a WsMethod constant
 * and calls getUrl with it and its parameter list. The switch turns the constant into a controller
 * name and an action name. The three-argument getUrl then turns those into
 * "<controller>/<action>.html?sign=<md5>", where the sign covers the parameters and Token.
 * Separately, getApiService builds the Retrofit-backed ApiService once, on first use, against
 * HOST, and every later call returns that same object.
 */
package com.teldatix.job.api;

import com.teldatix.job.base.BaseApi;
import com.teldatix.job.utils.StringUtils;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Works only through static members. Its one constructor is private and is called only from
 * getApiService, where it fills the shared apiService field; the Api object it makes is dropped
 * straight away.
 */
public class Api {
    /**
     * Appended as "&token=" plus this value to the parameter string before hashing in the
     * three-argument getUrl, so it shapes every sign but never appears in the returned path.
     * Changing it changes the sign of every request built here.
     */
    public static final String Token = "YOUR_API_TOKEN";
    // The backend and the chat socket: the system properties api.host and api.ws point them at another
    // machine (the README's start command and the tests point them at stubs/server).
    public static final String webSocketUrl = System.getProperty("api.ws", "ws://203.0.113.10:6666");
    public static String HOST = System.getProperty("api.host", "http://api.app.example") + "/xcx/";
    public static String HOST_H5 = System.getProperty("api.host", "http://api.app.example");
    /**
     * Volatile so the unlocked null check in getApiService sees either null or a fully built
     * ApiService, never one whose construction another thread has not yet finished publishing.
     */
    private static volatile ApiService apiService = null;

    /**
     * Lazily builds the shared ApiService with double-checked locking: the first call, from
     * whichever thread gets there first, pays for construction, and each later call only reads the
     * volatile field.
     */
    public static ApiService getApiService() {
        // Unlocked fast path: once apiService is set, callers skip the lock entirely.
        if (apiService == null) {
            // Locks on the class object, so only one thread at a time can reach the construction
            // step.
            synchronized (Api.class) {
                // Checked again inside the lock: two threads can both see null at the outer check,
                // and without this second test the one that enters second would build and assign a
                // second ApiService.
                if (apiService == null) {
                    // The constructor assigns apiService as a side effect, and the Api instance
                    // itself is not kept. If getRetrofit or create throws, the exception
                    // propagates, apiService stays null, and the next call tries again.
                    new Api();
                }
            }
        }
        // Returns the single shared instance; every caller after the first successful build gets
        // the same object.
        return apiService;
    }

    /**
     * Private, so getApiService is the only path that runs this assignment.
     */
    private Api() {
        // Uses HOST as it stands at the moment of the first getApiService call as the base URL, so
        // it ends in "/xcx/". The relative paths from getUrl carry no host of their own.
        apiService = new BaseApi().getRetrofit(HOST).create(ApiService.class);
    }


    /**
     * Names every backend operation that getUrl can build a path for. Callers pass a constant, and
     * the switch in getUrl alone decides the controller and action strings.
     */
    public enum WsMethod {

        /**
         * A constant's prefix is not always its controller. delete_add_data_exp goes to
         * User/delete_data_exp, report_data goes to Group, and the balance_details_* constants go
         * to Balancedetails. Always check the switch case rather than the name.
         */
        getAndroid, do_login, replace_username, do_register, update_password, update_data_tradepassword,
        user_get_data, user_get_list_inviteuser, update_password_setting, purse_get_list, position_get_list_job,
        resume_get_list, resume_show_interview, resume_get_list_remark, resume_create_data, resume_delete_data,
        company_add_data_comment, company_add_comment_show, recommend_add_data, recommend_get_list, attendance_create_data,
        attendance_get_list, post_get_list, user_get_list_myJob,
        group_team_list, group_create_data, files_upload, upload_vox,
        category_get_list, position_get_list_subcategory, friend_get_data, friend_members_list, friend_create_data,
        group_get_list, user_get_list_exp, user_update_data_exp, user_add_data_exp,
        /**
         * Some constants differ from others only in letter case, such as company_get_data_resume
         * and Company_get_data_resume, or position_get_data_user and Position_get_data_user. Both
         * spellings are separate constants with their own case in getUrl.
         */
        delete_add_data_exp, user_get_data_exp, group_get_data,
        group_create_user, group_updata_data, group_nick_info, group_data_info, user_update_data_show, user_data_my_info,
        resume_get_data, group_out, category_get_goodfaithcategory, report_data, group_dissolve, group_members_list,
        get_announcement_list, create_announcement_data, get_announcement_data, delete_announcement_data,
        user_add_data_collectPosition, group_update_admin, group_create_admin,
        group_delete, update_data_resumeStatus, user_get_list_lookMy, position_add_data_show, position_add_data_position,
        position_update_data_position, position_update_data_isTop, position_update_data_jobStatus, position_update_data_flag,
        position_delete_data_position, position_update_data_jobTime, company_get_data, company_update_data
        , staff_get_list, staff_get_data, staff_delete_data, staff_update_data, wages_get_list, wages_get_data, purse_get_balance,
        wages_create_data, company_update_data_phone, position_get_data_user, user_add_data_job, company_get_data_resume,
        Position_get_list, user_add_data_complaint, user_show_complaint, company_get_data_index, members_invite_qrcode,
        Company_get_list_resume, wages_get_advance_list, wages_get_advance_data, wages_update_advance_data,
        /**
         * send_sms is listed with the others, and its mapping to the Sms controller is the last
         * case of the switch.
         */
        job_get_security, wages_create_advance_data, company_update_data_resume, Company_get_data_resume,send_sms,
        friend_updata_data,friend_delete_data,news_get_list,Position_get_data_user,
        friend_list,company_get_comment_category,position_get_data_position,files_add_photograph,get_search_list,
        get_poi_list,purse_chongzhi_new_data,purse_tixian_data,upload_video,friend_create_data2,
        company_delete_data_resume,resume_add_data_jobApply,video_get_list,video_add_video_order,
        resume_get_data_members,attendance_get_data_isWork,forget_data_password,address_get_data,
        post_get_data_count,company_delete_data_downResume,company_get_list_resumeDown,address_get_list,
        wages_get_wagas_data, wages_get_list_advance_company, balance_details_create_data,
        Balancedetails_get_list, balance_details_get_data, balance_details_get_balance_list,
        /**
         * Constants are matched by identity in the switch, so their position in this list has no
         * effect on the paths getUrl produces.
         */
        staff_create_data,  company_get_list_username,wages_get_list_roll,user_get_idcard,members_updata_data_chantPush,
        upload_video_data,user_is_set_tradepassword,files_upload_video,insure_get_list,orderaddress_create_data,
        orderaddress_get_data,orderaddress_get_list,orderaddress_delete_data,secondhand_get_list,
        order_create_detail_data,order_pay_order,order_get_list,order_cancel_order,order_delete_order,
        order_confirm_order,sellout_get_list, collection_get_collect_renting_list,collection_get_collect_second_list,
        settlementclaim_get_list,secondhand_get_category,secondhand_get_lable,order_repay_order,secondhand_create_data,
        orderinsure_create_detail_data,orderinsure_pay_order,insurancepolicy_get_list,insurancepolicy_get_payment_records,
        insurancepolicy_get_emergency_contact,insurancepolicy_get_data,insurancepolicy_get_policy_email,orderinsure_repay_order,
        renting_get_list,renting_get_lable,renting_create_data,renting_get_renting_list,renting_delete_renting_data,
        secondhand_get_second_list,secondhand_delete_second_data,secondhand_get_second_data,secondhand_update_second_data,
        renting_get_data,renting_update_renting_data,insurancepolicy_cancel_insure_order,settlementclaim_create_data,user_get_verify_status,
        user_get_certification,renting_update_time_data,secondhand_update_time_data,user_get_certification_data,user_get_user_deploy_list,user_get_user_deploy_action

    }

    /**
     * Resolves a constant to its controller and action strings, then delegates to the
     * three-argument overload, which does the signing. For example, do_login becomes
     * getUrl("Members", "do_login", params), giving "Members/do_login.html?sign=<md5 of the params
     * string plus token>". A null wsMethod makes the switch throw NullPointerException.
     */
    public static String getUrl(WsMethod wsMethod, List<NameValuePair> params) {
        // Stays empty if a constant has no case below, because there is no default branch; callers
        // would then get "" back instead of a path.
        String url = "";
        // Each case passes params through untouched. Only the controller and action strings
        // differ, and they go into the path exactly as written, including letter case.
        switch (wsMethod) {
            // The version check uses the Version controller, which no constant name mentions.
            case getAndroid:
                url = getUrl("Version", "getAndroid", params);
                break;
            // do_login, replace_username and do_register all go to the Members controller even
            // though their names carry no prefix. members_invite_qrcode and
            // members_updata_data_chantPush further down go there too.
            case do_login:
                url = getUrl("Members", "do_login", params);
                break;
            case replace_username:
                url = getUrl("Members", "replace_username", params);
                break;
            case do_register:
                url = getUrl("Members", "do_register", params);
                break;
            // update_password and update_data_tradepassword go to User even though their names
            // have no user_ prefix.
            case update_password:
                url = getUrl("User", "update_password", params);
                break;
            case update_data_tradepassword:
                url = getUrl("User", "update_data_tradepassword", params);
                break;
            // For most prefixed constants the prefix is dropped and the rest becomes the action:
            // user_get_data gives User/get_data.
            case user_get_data:
                url = getUrl("User", "get_data", params);
                break;
            case user_get_list_inviteuser:
                url = getUrl("User", "get_list_inviteuser", params);
                break;
            case update_password_setting:
                url = getUrl("User", "update_password_setting", params);
                break;
            // purse_get_list and purse_get_balance use "Purse". The later purse_chongzhi_new_data
            // and purse_tixian_data cases use lowercase "purse".
            case purse_get_list:
                url = getUrl("Purse", "get_list", params);
                break;
            case position_get_list_job:
                url = getUrl("Position", "get_list_job", params);
                break;
            case recommend_get_list:
                url = getUrl("Recommend", "get_list", params);
                break;
            case attendance_create_data:
                url = getUrl("Attendance", "create_data", params);
                break;
            case attendance_get_list:
                url = getUrl("Attendance", "get_list", params);
                break;
            case post_get_list:
                url = getUrl("Post", "get_list", params);
                break;
            case resume_get_list:
                url = getUrl("Resume", "get_list", params);
                break;
            case resume_show_interview:
                url = getUrl("Resume", "show_interview", params);
                break;
            case resume_get_list_remark:
                url = getUrl("Resume", "get_list_remark", params);
                break;
            case resume_create_data:
                url = getUrl("Resume", "create_data", params);
                break;
            case resume_delete_data:
                url = getUrl("Resume", "delete_data", params);
                break;
            case company_add_data_comment:
                url = getUrl("Company", "add_data_comment", params);
                break;
            case company_add_comment_show:
                url = getUrl("Company", "add_comment_show", params);
                break;
            case recommend_add_data:
                url = getUrl("Recommend", "add_data", params);
                break;
            case position_get_list_subcategory:
                url = getUrl("Position", "get_list_subcategory", params);
                break;
            case user_get_list_myJob:
                url = getUrl("User", "get_list_myJob", params);
                break;
            case group_team_list:
                url = getUrl("Group", "team_list", params);
                break;
            case group_create_data:
                url = getUrl("Group", "create_data", params);
                break;
            // files_upload uses "Files", while upload_vox in the next case uses lowercase "files".
            // Each path keeps the case written in its own case.
            case files_upload:
                url = getUrl("Files", "upload", params);
                break;
            case upload_vox:
                url = getUrl("files", "upload_vox", params);
                break;
            case category_get_list:
                url = getUrl("Category", "get_list", params);
                break;
            case friend_get_data:
                url = getUrl("Friend", "get_data", params);
                break;
            case user_get_list_exp:
                url = getUrl("User", "get_list_exp", params);
                break;
            case user_update_data_exp:
                url = getUrl("User", "update_data_exp", params);
                break;
            case user_add_data_exp:
                url = getUrl("User", "add_data_exp", params);
                break;
            // The constant name says add, but the action sent is "delete_data_exp" under User.
            case delete_add_data_exp:
                url = getUrl("User", "delete_data_exp", params);
                break;
            case user_get_data_exp:
                url = getUrl("User", "get_data_exp", params);
                break;
            case friend_members_list:
                url = getUrl("Friend", "members_list", params);
                break;
            // friend_list and friend_create_data2 use lowercase "friend"; the other friend_* cases
            // use "Friend".
            case friend_list:
                url = getUrl("friend", "friend_list", params);
                break;
            case friend_create_data:
                url = getUrl("Friend", "create_data", params);
                break;
            case friend_updata_data:
                url = getUrl("Friend", "updata_data", params);
                break;
            case friend_delete_data:
                url = getUrl("Friend", "delete_data", params);
                break;
            // group_get_list uses lowercase "group"; every other group case uses "Group".
            case group_get_list:
                url = getUrl("group", "get_list", params);
                break;
            case group_get_data:
                url = getUrl("Group", "get_data", params);
                break;
            case group_create_user:
                url = getUrl("Group", "create_user", params);
                break;
            case group_updata_data:
                url = getUrl("Group", "updata_data", params);
                break;
            case group_nick_info:
                url = getUrl("Group", "nick_info", params);
                break;
            case group_data_info:
                url = getUrl("Group", "data_info", params);
                break;
            case user_update_data_show:
                url = getUrl("User", "update_data_show", params);
                break;
            case user_data_my_info:
                url = getUrl("User", "data_my_info", params);
                break;
            case resume_get_data:
                url = getUrl("Resume", "get_data", params);
                break;
            // Here the action repeats the constant's whole name, giving Group/group_out.
            // group_dissolve and group_delete below follow the same pattern.
            case group_out:
                url = getUrl("Group", "group_out", params);
                break;
            case category_get_goodfaithcategory:
                url = getUrl("Category", "get_goodfaithcategory", params);
                break;
            // report_data and the four announcement constants have no group prefix, yet all of
            // them go to the Group controller.
            case report_data:
                url = getUrl("Group", "report_data", params);
                break;
            case group_dissolve:
                url = getUrl("Group", "group_dissolve", params);
                break;
            case group_members_list:
                url = getUrl("Group", "members_list", params);
                break;
            case get_announcement_list:
                url = getUrl("Group", "get_announcement_list", params);
                break;
            case create_announcement_data:
                url = getUrl("Group", "create_announcement_data", params);
                break;
            case get_announcement_data:
                url = getUrl("Group", "get_announcement_data", params);
                break;
            case delete_announcement_data:
                url = getUrl("Group", "delete_announcement_data", params);
                break;
            case group_update_admin:
                url = getUrl("Group", "update_admin", params);
                break;
            case group_create_admin:
                url = getUrl("Group", "create_admin", params);
                break;
            case group_delete:
                url = getUrl("Group", "group_delete", params);
                break;
            case user_add_data_collectPosition:
                url = getUrl("User", "add_data_collectPosition", params);
                break;
            // update_data_resumeStatus has no prefix but goes to User.
            case update_data_resumeStatus:
                url = getUrl("User", "update_data_resumeStatus", params);
                break;
            case user_get_list_lookMy:
                url = getUrl("User", "get_list_lookMy", params);
                break;
            case position_add_data_show:
                url = getUrl("Position", "add_data_show", params);
                break;
            case position_add_data_position:
                url = getUrl("Position", "add_data_position", params);
                break;
            case position_update_data_position:
                url = getUrl("Position", "update_data_position", params);
                break;
            case position_update_data_isTop:
                url = getUrl("Position", "update_data_isTop", params);
                break;
            case position_update_data_jobStatus:
                url = getUrl("Position", "update_data_jobStatus", params);
                break;
            case position_update_data_flag:
                url = getUrl("Position", "update_data_flag", params);
                break;
            case position_delete_data_position:
                url = getUrl("Position", "delete_data_position", params);
                break;
            case position_update_data_jobTime:
                url = getUrl("Position", "update_data_jobTime", params);
                break;
            // The company_* and Company_* constants share the "Company" controller, except
            // delete_data_downResume and get_list_resumeDown, which use lowercase "company".
            case company_get_data:
                url = getUrl("Company", "get_data", params);
                break;
            case company_update_data:
                url = getUrl("Company", "update_data", params);
                break;
            // staff_create_data is handled further down, after the Balancedetails cases. The order
            // of cases in a switch does not affect which one matches.
            case staff_get_list:
                url = getUrl("Staff", "get_list", params);
                break;
            case staff_get_data:
                url = getUrl("Staff", "get_data", params);
                break;
            case staff_delete_data:
                url = getUrl("Staff", "delete_data", params);
                break;
            case staff_update_data:
                url = getUrl("Staff", "update_data", params);
                break;
            case wages_get_list:
                url = getUrl("Wages", "get_list", params);
                break;
            case wages_get_data:
                url = getUrl("Wages", "get_data", params);
                break;
            case purse_get_balance:
                url = getUrl("Purse", "get_balance", params);
                break;
            case wages_create_data:
                url = getUrl("Wages", "create_data", params);
                break;
            case company_update_data_phone:
                url = getUrl("Company", "update_data_phone", params);
                break;
            // position_get_data_user and Position_get_data_user both produce
            // Position/get_data_user, so with equal params they return equal strings.
            case position_get_data_user:
                url = getUrl("Position", "get_data_user", params);
                break;
            case user_add_data_job:
                url = getUrl("User", "add_data_job", params);
                break;
            // company_get_data_resume here and Company_get_data_resume below both resolve to
            // Company/get_data_resume.
            case company_get_data_resume:
                url = getUrl("Company", "get_data_resume", params);
                break;
            case Position_get_list:
                url = getUrl("Position", "get_list", params);
                break;
            // user_add_data_complaint uses lowercase "user", while user_show_complaint just below
            // uses "User".
            case user_add_data_complaint:
                url = getUrl("user", "add_data_complaint", params);
                break;
            case user_show_complaint:
                url = getUrl("User", "show_complaint", params);
                break;
            case company_get_data_index:
                url = getUrl("Company", "get_data_index", params);
                break;
            case members_invite_qrcode:
                url = getUrl("Members", "invite_qrcode", params);
                break;
            case Company_get_list_resume:
                url = getUrl("Company", "get_list_resume", params);
                break;
            case wages_get_advance_list:
                url = getUrl("Wages", "get_advance_list", params);
                break;
            case wages_get_advance_data:
                url = getUrl("Wages", "get_advance_data", params);
                break;
            case wages_update_advance_data:
                url = getUrl("Wages", "update_advance_data", params);
                break;
            // job_get_security is the only case that uses the Job controller.
            case job_get_security:
                url = getUrl("Job", "get_security", params);
                break;
            case wages_create_advance_data:
                url = getUrl("Wages", "create_advance_data", params);
                break;
            case company_update_data_resume:
                url = getUrl("Company", "update_data_resume", params);
                break;
            case Company_get_data_resume:
                url = getUrl("Company", "get_data_resume", params);
                break;
            case Position_get_data_user:
                url = getUrl("Position", "get_data_user", params);
                break;
            case news_get_list:
                url = getUrl("News", "get_list", params);
                break;
            case company_get_comment_category:
                url = getUrl("Company", "get_comment_category", params);
                break;
            case position_get_data_position:
                url = getUrl("Position", "get_data_position", params);
                break;
            case files_add_photograph:
                url = getUrl("Files", "add_photograph", params);
                break;
            case purse_chongzhi_new_data:
                url = getUrl("purse", "chongzhi_new_data", params);
                break;
            case purse_tixian_data:
                url = getUrl("purse", "tixian_data", params);
                break;
            // get_poi_list and get_search_list have no prefix and go to the Location controller.
            case get_poi_list:
                url = getUrl("Location", "get_poi_list", params);
                break;
            case get_search_list:
                url = getUrl("Location", "get_search_list", params);
                break;
            // upload_video gives Files/upload_video, and files_upload_video further down gives
            // files/upload_video. The two differ only in the controller's case.
            case upload_video:
                url = getUrl("Files", "upload_video", params);
                break;
            case friend_create_data2:
                url = getUrl("friend", "create_data2", params);
                break;
            case company_delete_data_resume:
                url = getUrl("Company", "delete_data_resume", params);
                break;
            case resume_add_data_jobApply:
                url = getUrl("Resume", "add_data_jobApply", params);
                break;
            case video_get_list:
                url = getUrl("Video", "get_list", params);
                break;
            case video_add_video_order:
                url = getUrl("Video", "add_video_order", params);
                break;
            case resume_get_data_members:
                url = getUrl("Resume", "get_data_members", params);
                break;
            // attendance_get_data_isWork uses lowercase "attendance"; the other attendance cases
            // use "Attendance".
            case attendance_get_data_isWork:
                url = getUrl("attendance", "get_data_isWork", params);
                break;
            case forget_data_password:
                url = getUrl("User", "forget_data_password", params);
                break;
            case address_get_data:
                url = getUrl("Address", "get_data", params);
                break;
            case post_get_data_count:
                url = getUrl("post", "get_data_count", params);
                break;
            case company_delete_data_downResume:
                url = getUrl("company", "delete_data_downResume", params);
                break;
            case company_get_list_resumeDown:
                url = getUrl("company", "get_list_resumeDown", params);
                break;
            case address_get_list:
                url = getUrl("Address", "get_list", params);
                break;
            case wages_get_wagas_data:
                url = getUrl("wages", "get_wagas_data", params);
                break;
            // The four balance_details_* and Balancedetails_* constants all go to
            // "Balancedetails", whatever the underscore in their names.
            case Balancedetails_get_list:
                url = getUrl("Balancedetails", "get_list", params);
                break;
            case wages_get_list_advance_company:
                url = getUrl("wages", "get_list_advance_company", params);
                break;
            case balance_details_create_data:
                url = getUrl("Balancedetails", "create_data", params);
                break;
            case balance_details_get_data:
                url = getUrl("Balancedetails", "get_data", params);
                break;
            case balance_details_get_balance_list:
                url = getUrl("Balancedetails", "get_balance_list", params);
                break;

            case staff_create_data:
                url = getUrl("Staff", "create_data", params);
                break;
            case company_get_list_username:
                url = getUrl("Company", "get_list_username", params);
                break;
            case wages_get_list_roll:
                url = getUrl("Wages", "get_list_roll", params);
                break;
            case user_get_idcard:
                url = getUrl("user", "get_idcard", params);
                break;
            case members_updata_data_chantPush:
                url = getUrl("Members", "updata_data_chantPush", params);
                break;
            case upload_video_data:
                url = getUrl("Files", "upload_video_data", params);
                break;
            case user_is_set_tradepassword:
                url = getUrl("user", "is_set_tradepassword", params);
                break;
            case files_upload_video:
                url = getUrl("files", "upload_video", params);
                break;
            // From here on most cases use all-lowercase controllers: insure, orderaddress,
            // secondhand, order, sellout, collection, settlementclaim, orderinsure,
            // insurancepolicy and renting.
            case insure_get_list:
                url = getUrl("insure", "get_list", params);
                break;
            case orderaddress_create_data:
                url = getUrl("orderaddress", "create_data", params);
                break;
            case orderaddress_get_data:
                url = getUrl("orderaddress", "get_data", params);
                break;
            case orderaddress_get_list:
                url = getUrl("orderaddress", "get_list", params);
                break;
            case orderaddress_delete_data:
                url = getUrl("orderaddress", "delete_data", params);
                break;
            case secondhand_get_list:
                url = getUrl("secondhand", "get_list", params);
                break;
            case secondhand_get_category:
                url = getUrl("secondhand", "get_category", params);
                break;
            case secondhand_get_lable:
                url = getUrl("secondhand", "get_lable", params);
                break;
            // Creating, paying, listing, cancelling, deleting, confirming and repaying an order
            // all go to the "order" controller, each with its own action.
            case order_create_detail_data:
                url = getUrl("order", "create_detail_data", params);
                break;
            case order_pay_order:
                url = getUrl("order", "pay_order", params);
                break;
            case order_get_list:
                url = getUrl("order", "get_list", params);
                break;
            case order_cancel_order:
                url = getUrl("order", "cancel_order", params);
                break;
            case order_delete_order:
                url = getUrl("order", "delete_order", params);
                break;
            case order_confirm_order:
                url = getUrl("order", "confirm_order", params);
                break;
            case sellout_get_list:
                url = getUrl("sellout", "get_list", params);
                break;
            case collection_get_collect_renting_list:
                url = getUrl("collection", "get_collect_renting_list", params);
                break;
            case collection_get_collect_second_list:
                url = getUrl("collection", "get_collect_second_list", params);
                break;
            case settlementclaim_get_list:
                url = getUrl("settlementclaim", "get_list", params);
                break;
            case order_repay_order:
                url = getUrl("order", "repay_order", params);
                break;
            case secondhand_create_data:
                url = getUrl("secondhand", "create_data", params);
                break;
            // orderinsure has its own create, pay and repay actions, separate from the "order"
            // controller above.
            case orderinsure_create_detail_data:
                url = getUrl("orderinsure", "create_detail_data", params);
                break;
            case orderinsure_pay_order:
                url = getUrl("orderinsure", "pay_order", params);
                break;
            // The insurancepolicy cases cover listing, payment records, emergency contact, detail,
            // policy email and cancelling, the last one further down.
            case insurancepolicy_get_list:
                url = getUrl("insurancepolicy", "get_list", params);
                break;
            case insurancepolicy_get_payment_records:
                url = getUrl("insurancepolicy", "get_payment_records", params);
                break;
            case insurancepolicy_get_emergency_contact:
                url = getUrl("insurancepolicy", "get_emergency_contact", params);
                break;
            case insurancepolicy_get_data:
                url = getUrl("insurancepolicy", "get_data", params);
                break;
            case insurancepolicy_get_policy_email:
                url = getUrl("insurancepolicy", "get_policy_email", params);
                break;
            case orderinsure_repay_order:
                url = getUrl("orderinsure", "repay_order", params);
                break;
            // The renting cases are spread over this block and a later one; their controller
            // string is always lowercase "renting".
            case renting_get_list:
                url = getUrl("renting", "get_list", params);
                break;
            case renting_get_lable:
                url = getUrl("renting", "get_lable", params);
                break;
            case renting_create_data:
                url = getUrl("renting", "create_data", params);
                break;
            case renting_get_renting_list:
                url = getUrl("renting", "get_renting_list", params);
                break;
            case renting_delete_renting_data:
                url = getUrl("renting", "delete_renting_data", params);
                break;
            case secondhand_get_second_list:
                url = getUrl("secondhand", "get_second_list", params);
                break;
            case secondhand_delete_second_data:
                url = getUrl("secondhand", "delete_second_data", params);
                break;
            case secondhand_get_second_data:
                url = getUrl("secondhand", "get_second_data", params);
                break;
            case secondhand_update_second_data:
                url = getUrl("secondhand", "update_second_data", params);
                break;
            case renting_get_data:
                url = getUrl("renting", "get_data", params);
                break;
            case renting_update_renting_data:
                url = getUrl("renting", "update_renting_data", params);
                break;
            case insurancepolicy_cancel_insure_order:
                url = getUrl("insurancepolicy", "cancel_insure_order", params);
                break;
            case settlementclaim_create_data:
                url = getUrl("settlementclaim", "create_data", params);
                break;
            // The verification and certification constants and both user_get_user_deploy_*
            // constants use lowercase "user".
            case user_get_verify_status:
                url = getUrl("user", "get_verify_status", params);
                break;
            case user_get_certification:
                url = getUrl("user", "get_certification", params);
                break;
            case user_get_certification_data:
                url = getUrl("user", "get_certification_data", params);
                break;
            case renting_update_time_data:
                url = getUrl("renting", "update_time_data", params);
                break;
            case secondhand_update_time_data:
                url = getUrl("secondhand", "update_time_data", params);
                break;
            case user_get_user_deploy_list:
                url = getUrl("user", "get_user_deploy_list", params);
                break;
            case user_get_user_deploy_action:
                url = getUrl("user", "get_user_deploy_action", params);
                break;
            // The action string is passed exactly as written, and it is signed like any other.
            case send_sms:
                url = getUrl("Sms", "sensdssssss_xxxxxxxxxxsms", params);
                break;
        }
        // Returns either the signed relative path from the matching case or the initial empty
        // string.
        return url;
    }

    // Builds "<name>/<section>.html" signed with the MD5 of the parameters plus the token
    public static String getUrl(String name, String section, List<NameValuePair> params) {
        // StringUtils.getSing turns the parameter list into the string that is hashed. Its format
        // is defined there, so any change to what it returns changes every sign.
        String post = StringUtils.getSing(params);
        // The token is appended after the parameter string, not placed among the parameters. The
        // MD5 therefore covers exactly "<params string>&token=<Token>".
        String sign = StringUtils.getMD5Str(post + "&token=" + Api.Token);
        // Only the sign goes into the query string; params themselves are never added here. The
        // result has no leading slash, scheme or host. For example, ("Group", "get_data", params)
        // gives "Group/get_data.html?sign=" followed by the hash.
        String url = name + "/" + section + ".html?sign=" + sign;
        return url;
    }
}
