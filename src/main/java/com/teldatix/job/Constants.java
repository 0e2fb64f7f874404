/*
 * Static fields holding the state of the current call, read and written across screens;
 * App.exitChat resets isChat to false.
 */
package com.teldatix.job;

/**
 * 通话状态
 */
public class Constants {
    /**
     * 是否正在通话（通话界面打开时为 true）
     */
    public static boolean isChat = false;
    public static int send_user_id;
    public static int receive_user_id;
    public static int roomId;
    public static boolean isInitiator;
    /**
     * 忙线时来电的用户 id
     */
    public static int send_user_ids;
    public static String message_type = "";
}
