package com.teldatix.job.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatix.job.App;

/**
 * 本地保存的登录信息和城市选择
 */
public class PreferencesManager {
    private static final String FILE_NAME = "job_preferences";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_USER_ID = "userID";
    private static final String KEY_NAME = "nickname";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CITY_ID = "cityId";
    private static final String KEY_CITY = "city";
    private static final String KEY_RECOMMEND_SHOW = "recommendShow";

    private static PreferencesManager sInstance;
    private SharedPreferences mPreferences;

    private PreferencesManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        sInstance = new PreferencesManager(context);
    }

    public static synchronized PreferencesManager getInstance() {
        if (sInstance == null) {
            sInstance = new PreferencesManager(App.getContext());
        }
        return sInstance;
    }

    private String getString(String key) {
        return mPreferences.getString(key, "");
    }

    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * 未登录时为 ""
     */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /**
     * "1" 个人，其它为企业
     */
    public String getUserType() {
        return getString(KEY_USER_TYPE);
    }

    public void setUserType(String userType) {
        putString(KEY_USER_TYPE, userType);
    }

    public String getUserId() {
        return getString(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    /**
     * 昵称
     */
    public String getName() {
        return getString(KEY_NAME);
    }

    public void setName(String name) {
        putString(KEY_NAME, name);
    }

    public String getPhone() {
        return getString(KEY_PHONE);
    }

    public void setPhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public String getCityId() {
        return getString(KEY_CITY_ID);
    }

    public void setCityId(String cityId) {
        putString(KEY_CITY_ID, cityId);
    }

    public String getCity() {
        return getString(KEY_CITY);
    }

    public void setCity(String city) {
        putString(KEY_CITY, city);
    }

    /**
     * 推荐人才说明是否还要显示，默认显示
     */
    public boolean getRecommendShow() {
        return mPreferences.getBoolean(KEY_RECOMMEND_SHOW, true);
    }

    public void setRecommendShow(boolean show) {
        mPreferences.edit().putBoolean(KEY_RECOMMEND_SHOW, show).apply();
    }

    /**
     * 退出登录：清除 token、用户类型、用户 id、昵称、手机号
     */
    public void clearUser() {
        mPreferences.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER_TYPE)
                .remove(KEY_USER_ID)
                .remove(KEY_NAME)
                .remove(KEY_PHONE)
                .apply();
    }
}
