/*
 * Boots the app's shared services and holds process-wide state that screens read and write through
 * static members. onCreate stores the application context first, then sets up preferences, the
 * indexed default EventBus, the database manager, push and the map SDK, and opens the chat socket
 * only when a user id is already saved. Login state moves through saveAsPerson, which stores the
 * user and connects, and gologin, which clears the user, disconnects and shows the login screen.
 * initLocation takes one fix per call through a shared client whose listener stops it, fills the
 * static location fields and tells the single registered LocationComplete. setTMessageEntity posts
 * chat notifications and exitChat closes any open call screen.
 */
package com.teldatix.job;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.teldatix.job.api.Api;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.main.tab4.qnVideo.QnAudioActivity;
import com.teldatix.job.main.tab4.qnVideo.QnVideoActivity;
import com.teldatix.job.main.user.login.LoginActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.webSocket.WebSocketUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Application：全局上下文、定位、登录信息、聊天连接、支付类型
 */
public class App extends Application {
    /**
     * The same id is used to create the Android O+ channel and to build each chat notification; on
     * O+ a notification whose channel id matches no channel is not shown.
     */
    private static final String CHAT_CHANNEL_ID = "chat";

    /**
     * Holds the application context rather than an Activity, so keeping it static ties it to no
     * screen. It is set at the start of onCreate, and every static helper below uses it, so they
     * must not run before onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * 定位结果，未定位时为 ""
     */
    public static String lat = "";
    /**
     * Built from doubles by string concatenation, e.g. 39.9 becomes "39.9"; stays "" until the
     * first non-null location result.
     */
    public static String lng = "";
    public static String address = "";
    public static String city = "";
    /**
     * Reads (0, 0) until the first fix, so this value alone cannot tell "no fix yet" from a real
     * point; lat being "" can.
     */
    public static LatLng mLatLng = new LatLng(0, 0);

    /**
     * MainActivity 已创建
     */
    public static boolean isHaveMain = false;

    /**
     * 发起微信支付的界面："1" 二手订单，"2" 保险，"3" 保险重新支付，"4" 二手重新支付
     */
    public static String WxPayType = "";
    /**
     * 微信支付返回的 errCode
     */
    public static int WxPayScuccess;
    public static Activity fromActivity;

    /**
     * One listener slot: each setmLocationComplete call replaces the previous listener, and null
     * turns notification off.
     */
    private static LocationComplete mLocationComplete;
    /**
     * Created on the first initLocation call and reused afterwards, so the option setup and
     * listener registration happen only once.
     */
    private static LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Must come before getUser_id below, which reads through PreferencesManager.getInstance().
        PreferencesManager.init(this);
        try {
            // addIndex makes the default bus use the generated subscriber index MyEventBusIndex
            // instead of finding subscriber methods by reflection. installDefaultEventBus throws
            // when a default bus is already installed.
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // 已经安装过默认的 EventBus
        }
        // Called for its side effect of creating the database manager instance at startup.
        GreenDaoManager.getInstance();
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        // An empty id means logged out, so no socket is opened here; saveAsPerson opens it after a
        // login.
        if (!TextUtils.isEmpty(getUser_id())) {
            WebSocketUtils.initWebSocket(Api.webSocketUrl);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 当前用户 id，未登录时为 ""
     */
    public static String getUser_id() {
        return PreferencesManager.getInstance().getUserId();
    }

    /**
     * 登录失效：清除登录信息，断开聊天，回到登录页
     */
    public static void gologin() {
        // The stored user is cleared before the socket is stopped and the login screen starts, so
        // from here on getUser_id returns the logged-out value.
        PreferencesManager.getInstance().clearUser();
        WebSocketUtils.stop();
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an Activity from the application context needs NEW_TASK; CLEAR_TASK also
        // removes every screen in the task, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 登录或注册成功后保存用户信息并连接聊天
     */
    public static void saveAsPerson(UserEntity entity) {
        // Copies the five fields from the entity into preferences and only then opens the socket,
        // so the connection starts with the new user already stored.
        PreferencesManager manager = PreferencesManager.getInstance();
        manager.setToken(entity.getUser_token());
        manager.setUserType(entity.getUserType());
        manager.setUserId(entity.getUserID());
        manager.setName(entity.getNickname());
        manager.setPhone(entity.getPhone());
        WebSocketUtils.initWebSocket(Api.webSocketUrl);
    }

    public static void setmLocationComplete(LocationComplete locationComplete) {
        mLocationComplete = locationComplete;
    }

    /**
     * 定位一次，成功后保存经纬度、地址、城市并通知监听者
     */
    public static void initLocation() {
        // Only the first call builds the client and listener; later calls fall through to start()
        // and take a new fix with the same setup.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Requests Baidu bd09ll latitude/longitude so the values match the LatLng type of the
            // Baidu map SDK used for mLatLng.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping on the first callback makes each initLocation call yield at most
                    // one result.
                    mLocationClient.stop();
                    // A null result leaves every previous location value in place and does not
                    // call the listener.
                    if (location == null) {
                        return;
                    }
                    lat = location.getLatitude() + "";
                    lng = location.getLongitude() + "";
                    mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // A missing address or city is stored as "", so these fields never hold null.
                    address = location.getAddrStr() == null ? "" : location.getAddrStr();
                    city = location.getCity() == null ? "" : location.getCity();
                    // The listener gets the city, which can be "" when the fix had no address.
                    if (mLocationComplete != null) {
                        mLocationComplete.locationSuccess(city);
                    }
                }
            });
        }
        mLocationClient.start();
    }

    /**
     * 通话被取消或拒绝后关闭通话界面
     */
    public static void exitChat() {
        // Each call screen is finished only if its static instance reference is set, so calling
        // this when no call is open only resets the flag.
        if (QnVideoActivity.mQnVideoActivity != null) {
            QnVideoActivity.mQnVideoActivity.finish();
        }
        if (QnAudioActivity.mQnAudioActivity != null) {
            QnAudioActivity.mQnAudioActivity.finish();
        }
        // Cleared after the screens are finished, so the "call open" flag is false once this
        // returns.
        Constants.isChat = false;
    }

    /**
     * 新聊天消息的通知
     *
     * @param name 会话名称
     */
    public static void setTMessageEntity(TMessageEntity entity, String name) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns without posting when the notification service is unavailable or there is no
        // message.
        if (manager == null || entity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every call; creating a channel that already exists with the same id does not
            // make a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHAT_CHANNEL_ID, "聊天消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        String text;
        // Types 2, 3 and 4 show a fixed bracketed label instead of the message body; any other
        // type shows getContents().
        switch (entity.getMessage_type()) {
            case 2:
                text = "[语音]";
                break;
            case 3:
                text = "[图片]";
                break;
            case 4:
                text = "[位置]";
                break;
            default:
                text = entity.getContents();
                break;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping opens MainActivity, and SINGLE_TOP reuses it when it is already on top. Every
        // chat notification uses request code 0 with the same Intent, so they share one
        // PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Falls back to the system chat icon when the application declares no icon (0).
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHAT_CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(name)
                .setContentText(text)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        // One notification id per conversation, so a newer message replaces the older one: type 2
        // with type_id 35 gives 200035. Different types stay distinct while type_id is below
        // 100000.
        manager.notify(entity.getType() * 100000 + entity.getType_id(), builder.build());
    }

    /**
     * 我的钱包列表（无本地数据）
     */
    public static List<String> getList() {
        // Returns a new empty list on each call; callers may add to it without affecting later
        // calls.
        return new ArrayList<>();
    }

    /**
     * 定位完成回调，参数为城市名
     */
    public interface LocationComplete {
        void locationSuccess(String city);
    }
}
