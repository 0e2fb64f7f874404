package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK: platform app keys. No platform is reachable here, so the keys
 * are not used.
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
