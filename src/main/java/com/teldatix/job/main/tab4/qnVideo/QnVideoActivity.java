/*
 * Runs a one-to-one video call through the Qiniu RTC engine. initViews reads the room token and
 * both parties from the launching intent, sets up the front camera at 1280x720, 15 fps with beauty
 * filtering, starts a one-second timer and joins the room. Engine callbacks drive the call from
 * there: CONNECTED publishes unless the room is too full, subscribed video tracks are attached to
 * a surface view, and a remote unpublish ends the call. Hanging up writes a call-duration record
 * into three GreenDAO tables, leaves the room and finishes. finish stops the timer, clears the
 * static instance and Constants.isChat, and destroys the engine.
 */
package com.teldatix.job.main.tab4.qnVideo;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.App;
import com.teldatix.job.Constants;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.TDataEntity;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TDataEntityDao;
import com.teldatix.job.gen.TMessageEntityDao;
import com.teldatix.job.gen.TMessageListEntityDao;
import com.teldatix.job.utils.TimeExchange;
import com.teldatix.job.utils.ToastUtil;
import com.qiniu.droid.rtc.QNBeautySetting;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNRTCEngineEventListener;
import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNRoomState;
import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNTrackKind;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.model.QNAudioDevice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频通话
 */
public class QnVideoActivity extends BaseActivity implements View.OnClickListener, QNRTCEngineEventListener {
    private static final String TAG = "QnVideoActivity";
    /**
     * Despite its name, this view receives the subscribed remote video tracks in onSubscribed.
     */
    @BindView(R.id.local_video_surface_view)
    QNSurfaceView mLocalVideoSurfaceView;
    /**
     * Shows the local camera preview set by setCapturePreviewWindow; it is hidden while local
     * video is muted or after the other side unpublishes.
     */
    @BindView(R.id.remote_video_surface_view)
    QNSurfaceView mRemoteVideoSurfaceView;
    /**
     * The icon and label of the voice/video toggle, both flipped together in onClick.
     */
    @BindView(R.id.mIvVoice)
    ImageView mIvVoice;
    @BindView(R.id.mTvVoice)
    TextView mTvVoice;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    /**
     * Shows the elapsed call time, refreshed once a second by handler.
     */
    @BindView(R.id.mTvTime)
    TextView mTvTime;

    private QNRTCEngine mEngine;// 七牛SDK管理类。管理音视频通话。进入/退出房间，发布/停止发布 Track，Track 的增删
    /**
     * Full-screen and 300x450 top-right params, built in initViews and swapped between the two
     * surface views by changeSize.
     */
    private LayoutParams LayoutParamsBig;
    private LayoutParams LayoutParamsSmall;

    private QNBeautySetting mQNBeautySetting;//美颜设置

    /**
     * Kept after joinRoom so that error case 10004 can rejoin with the same token.
     */
    private String roomToken = "";//房间Token
    /**
     * Set in initViews and cleared in finish; QnVideoUtils skips launching when it is non-null, so
     * only one call screen opens at a time.
     */
    public static QnVideoActivity mQnVideoActivity;
    /**
     * Picks the peer in the saved records: true uses receive_user_id, nickname2 and head_logo2,
     * false uses send_user_id, nickname and head_logo; it defaults to true when the extra is
     * missing.
     */
    private boolean isInitiator;
    /**
     * True while local video is on; onClick toggles it to mute local video and hide the preview.
     */
    private boolean is_open = true;
    private int send_user_id;
    private int receive_user_id;

    /**
     * nickname and head_logo belong to the sender and are always written to the sender's data row;
     * the "2" pair is used for the peer only when isInitiator is true.
     */
    private String nickname = "";
    private String head_logo = "";
    private String nickname2 = "";
    private String head_logo2 = "";
    /**
     * With 0 the next changeSize makes the remote view large and the local one small and sets 1;
     * with 1 it does the reverse and sets 0.
     */
    private int tag = 0; //区分小视频和大视频的标志
    /**
     * Epoch milliseconds taken in startCounting, the base for every displayed duration.
     */
    private static long startTime;
    private Timer mTimer;
    /**
     * Last formatted duration, e.g. "1:05"; clickHangUp puts it into the call record text.
     */
    private String time = "";


    @Override
    public int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止锁屏
        // Android accepts requestWindowFeature only before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        return R.layout.activity_qn_video;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // Stays true for the life of the call screen and is reset to false in finish.
        Constants.isChat = true;

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setSpeakerphoneOn(true);//使用扬声器

        mLocalVideoSurfaceView.setZOrderMediaOverlay(true);//不然充满屏幕会盖住其他View,如ImageView或者TextView等
        LayoutParamsBig = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Sized in pixels and pinned to the top-right corner by the two rules below.
        LayoutParamsSmall = new LayoutParams(
                300, 450);
        LayoutParamsSmall.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParamsSmall.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        mQnVideoActivity = this;
        Intent intent = getIntent();
        roomToken = intent.getStringExtra("roomToken");
        // Missing integer extras become 0 and a missing initiator flag becomes true.
        isInitiator = intent.getBooleanExtra("isInitiator", true);
        send_user_id = intent.getIntExtra("send_user_id", 0);
        receive_user_id = intent.getIntExtra("receive_user_id", 0);
        nickname = intent.getStringExtra("nickname");
        head_logo = intent.getStringExtra("head_logo");
        nickname2 = intent.getStringExtra("nickname2");
        head_logo2 = intent.getStringExtra("head_logo2");

        // Keeps the preview surface drawn above the other surface view.
        mRemoteVideoSurfaceView.setZOrderOnTop(true);//启用Z轴顺序的SurfaceView

        mQNBeautySetting = new QNBeautySetting(0.6f, 0.6f, 0.6f);//美颜设置
        mQNBeautySetting.setEnable(true);

        //摄像头设置
        QNRTCSetting setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT);
        setting.setVideoPreviewFormat(new QNVideoFormat(1280, 720, 15)) //视频预览与编码属性
                .setVideoEncodeFormat(new QNVideoFormat(1280, 720, 15)).setVideoBitrate(1000 * 1000)//1280X720, 帧率 15，码率 1Mbps
                .setMaintainResolution(true).setDefaultAudioRouteToSpeakerphone(true);//启用扬声器
        // Built on the application context, so the engine does not hold this activity; it is
        // released only by destroy in finish.
        mEngine = QNRTCEngine.createEngine(getApplicationContext(), setting);
        mEngine.setEventListener(this);//设置回调监听
        mEngine.setBeauty(mQNBeautySetting);
        // The camera preview is drawn into mRemoteVideoSurfaceView, not mLocalVideoSurfaceView.
        mEngine.setCapturePreviewWindow(mRemoteVideoSurfaceView);//设置本地预览画面

        // The timer starts before joining, so the duration counts from opening the screen, not
        // from when the other side connects.
        startCounting();//开始计时
        // Asynchronous; the result comes back through onRoomStateChanged or onError.
        mEngine.joinRoom(roomToken);//加入房间


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayStop:
                clickHangUp();
                break;
            case R.id.mLayVoice:
                // Turning video off mutes local video and hides the preview; the label then offers
                // to switch back to video.
                is_open = !is_open;
                mIvVoice.setImageDrawable(is_open ? getResources().getDrawable(R.mipmap.icon_b_voice) : getResources().getDrawable(R.mipmap.icon_b_video));
                mTvVoice.setText(is_open ? "切换到语音" : "切换到视频");
                mEngine.muteLocalVideo(is_open ? false : true);//关闭本地视频
                mRemoteVideoSurfaceView.setVisibility(is_open ? View.VISIBLE : View.GONE);
                break;
            case R.id.mLayReversal:
                // Called with null, so no result of the camera switch is reported.
                mEngine.switchCamera(null);
                break;
        }
    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {
        // 此回调在房间状态变化时回调，具体的状态可以参考QNRoomState
        switch (state) {
            case IDLE: // 初始状态
                Log.i(TAG, "IDLE");
                break;
            case CONNECTING: // 连接中
                Log.i(TAG, "CONNECTING");
                break;
            case CONNECTED: // 已连接
                Log.i(TAG, "CONNECTED");

                // If the engine's user list has more than two entries, this screen closes instead
                // of publishing, which keeps the room to two parties; finish also destroys the
                // engine.
                if (mEngine.getUserList().size() > 2) {
                    ToastUtil.showShortToast("You can't enter the room.");
                    finish();//finish 中会销毁引擎
                    break;
                }
                // Publishing starts only after CONNECTED; RECONNECTED does not publish again here.
                mEngine.publish();//发布音视频
                break;
            case RECONNECTING: // 重连中
                Log.i(TAG, "RECONNECTING");
                break;
            case RECONNECTED: // 重连成功
                Log.i(TAG, "RECONNECTED");
                break;
        }
    }

    //在房间中有新的用户可以和你进行音视频通话了
    @Override
    public void onRemotePublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        ToastUtil.showShortToast("正在跟对方视频");
        // The view becomes visible again when the other side publishes, undoing the hide done on
        // unpublish.
        mRemoteVideoSurfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoteUnpublished(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        // 对方停止发布音视频时视为挂断
        ToastUtil.showShortToast("对方已挂断");
        mRemoteVideoSurfaceView.setVisibility(View.GONE);
        // The hang-up path runs here as well, so it also saves a call record and leaves the room
        // on this side.
        clickHangUp();

    }

    //              订阅到远端流,并传入 QNSurfaceView 就会开始渲染视频了
    @Override
    public void onSubscribed(String remoteUserId, List<QNTrackInfo> trackInfoList) {
        // Only video tracks are given a render window; audio tracks are skipped.
        for (QNTrackInfo trackInfo : trackInfoList) {
            if (trackInfo.getTrackKind().equals(QNTrackKind.VIDEO)) {
                mEngine.setRenderWindow(trackInfo, mLocalVideoSurfaceView);//设置音视频渲染的窗口
            }
        }
    }

    @Override
    public void onKickedOut(String userId) {
        // 被踢出房间时会收到
    }

    @Override
    public void onError(int errorCode, String description) {
        // SDK 内部发生错误时会收到此回调
        switch (errorCode) {
            // Errors that need no action only show a toast or are logged; none of them ends the
            // call.
            case 20503:
                // 相机错误：打开失败、没有权限或者被其他程序占用
                ToastUtil.showShortToast("相机错误：打开失败、没有权限或者被其他程序占用");
                break;
            case 10001:
            case 10002:
                ToastUtil.showShortToast("RoomToken Error");
                break;
            case 10004:
                ToastUtil.showShortToast("RoomToken Error");
                // Only this token error tries to join again, with the same stored token; it also
                // shows the toast.
                mEngine.joinRoom(roomToken);
                break;
            case 10005:
            case 10011:
            case 10022:
            case 10051:
            case 10053:
            case 10063:
                // These codes are ignored with no toast and no log.
                break;
            case 20103:
                ToastUtil.showShortToast("RoomToken Error");
                break;
            case 20111:
                ToastUtil.showShortToast("RoomToken Error");
                break;
            case 20500:
                // Publishes again only while the room is connected or reconnected; in any other
                // state the error is dropped.
                if (QNRoomState.CONNECTED.equals(mEngine.getRoomState()) || QNRoomState.RECONNECTED.equals(mEngine.getRoomState())) {
                    mEngine.publish();
                }
                break;
            default:
                // Any code not listed above is only logged.
                Log.i(TAG, "errorCode = " + errorCode + " description = " + description);
                break;
        }
    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport statsReport) {

    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice routing) {

    }

    @Override
    public void onCreateMergeJobSuccess(String streamId) {

    }


    @Override
    public void onLocalPublished(List<QNTrackInfo> trackInfoList) {

    }

    @Override
    public void onRemoteUserJoined(String remoteUserId, String userData) {

    }

    @Override
    public void onRemoteUserLeft(String remoteUserId) {

    }

    @Override
    public void onRemoteUserMuted(String remoteUserId, List<QNTrackInfo> trackInfoList) {

    }

    //                                           点击挂断关闭页面
    public void clickHangUp() {
        // The logged-in user's id, used as the owner of the message and conversation rows.
        String user_id = App.getUser_id();

        // Uses the default locale; TimeExchange.StringToTimestamp later parses this text back into
        // a timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // This local time is the wall-clock moment and hides the field; this.time is the call
        // duration.
        String time = sdf.format(date);


        TMessageListEntity tMessageListEntity;


        // Each DAO comes from its own new session.
        TMessageListEntityDao tMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TDataEntityDao tDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();


        // The same type value goes into every query and row below.
        int type = 2;
        List<TDataEntity> senderDataList = tDataEntityDao.queryBuilder().where(
                TDataEntityDao.Properties.Group_id.eq(0),
                TDataEntityDao.Properties.Type.eq(type),
                TDataEntityDao.Properties.Type_id.eq(send_user_id)
        ).list();
        long senderDataId;
        // An existing sender row keeps its id and friend status and gets a fresh nickname and
        // avatar; without one, a row is inserted with friend status 0. Either way senderDataId
        // holds the row id.
        if (senderDataList.size() > 0) {
            TDataEntity senderData = senderDataList.get(0);
            senderDataId = tDataEntityDao.insertOrReplace(new TDataEntity(senderData.getId(),
                    type,
                    send_user_id,
                    0,
                    senderData.getFriend_status(),
                    nickname,
                    head_logo,
                    "",
                    ""));
        } else {
            senderDataId = tDataEntityDao.insert(new TDataEntity(null,
                    type,
                    send_user_id,
                    0,
                    0,
                    nickname,
                    head_logo,
                    "",
                    ""));
        }
        // The message text is the call duration, e.g. "通话时长 1:05"; the row links to the sender's
        // data row and names the peer picked by isInitiator.
        tMessageEntityDao.insert(new TMessageEntity(null,
                0L,
                0,
                7,
                send_user_id,
                receive_user_id,
                user_id,
                "通话时长 " + this.time,
                0,
                "",
                1,
                "",
                type,
                isInitiator ? receive_user_id : send_user_id,
                0,
                0,
                "",
                "",
                "",
                senderDataId));


        // Finds this user's conversation with the peer; if there are several matches, only the
        // first is used.
        java.util.List<TMessageListEntity> messageLists = tMessageListEntityDao.queryBuilder().where(
                TMessageListEntityDao.Properties.Type.eq(type), TMessageListEntityDao.Properties.Type_id.eq(isInitiator ? receive_user_id : send_user_id), TMessageListEntityDao.Properties.User_id.eq(user_id)).list();

        TDataEntity tDataEntity;
        if (messageLists.size() > 0) {
            // Reuses the conversation's data id, so the peer's data row is replaced in place,
            // keeping its stored friend status.
            TDataEntity oldData = tDataEntityDao.load(messageLists.get(0).getData_id());
            tDataEntity = new TDataEntity(messageLists.get(0).getData_id(),
                    type,
                    isInitiator ? receive_user_id : send_user_id,
                    0,
                    oldData != null ? oldData.getFriend_status() : 0,
                    isInitiator ? nickname2 : nickname,
                    isInitiator ? head_logo2 : head_logo,
                    "0",
                    "0");
            tDataEntityDao.insertOrReplace(tDataEntity);
            // Keeps the conversation's id and data id and replaces its last text and time with
            // this call.
            tMessageListEntity = new TMessageListEntity(messageLists.get(0).getId(),
                    type,
                    isInitiator ? receive_user_id : send_user_id,
                    "通话时长 " + this.time,
                    user_id,
                    time,
                    0L,
                    7,
                    TimeExchange.StringToTimestamp(time),
                    "0",
                    1,
                    "1",
                    messageLists.get(0).getData_id());
            tMessageListEntityDao.insertOrReplace(tMessageListEntity);
        } else {
            // With no conversation yet, the peer's data row is inserted first so its new id can be
            // stored in the new conversation row.
            tDataEntity = new TDataEntity(null,
                    type,
                    isInitiator ? receive_user_id : send_user_id,
                    0,
                    0,
                    isInitiator ? nickname2 : nickname,
                    isInitiator ? head_logo2 : head_logo,
                    "0",
                    "0");
            Long Data_id = tDataEntityDao.insert(tDataEntity);
            tMessageListEntity = new TMessageListEntity(null,
                    type,
                    isInitiator ? receive_user_id : send_user_id,
                    "通话时长 " + this.time,
                    user_id,
                    time,
                    0L,
                    7,
                    TimeExchange.StringToTimestamp(time),
                    "0",
                    1,
                    "1",
                    Data_id);
            tMessageListEntityDao.insert(tMessageListEntity);
        }

        // Leaves the room before finish destroys the engine.
        mEngine.leaveRoom();
        finish();
    }

    @Override
    public void finish() {
        // This runs on every exit path, including the full-room case in onRoomStateChanged, so the
        // timer and the engine are released there too.
        super.finish();
        stopCallTimer();
        Constants.isChat = false;

        mQnVideoActivity = null;
        mEngine.destroy();
    }

    /**
     * The Z-order flags are flipped with the sizes so that the small view is always drawn over the
     * large one.
     */
    private void changeSize() {//交换大小窗口
        if (tag == 0) {
            mRemoteVideoSurfaceView.setLayoutParams(LayoutParamsBig);
            mLocalVideoSurfaceView.setLayoutParams(LayoutParamsSmall);
            mRemoteVideoSurfaceView.setZOrderOnTop(false);
            mRemoteVideoSurfaceView.setZOrderMediaOverlay(false);
            mLocalVideoSurfaceView.setZOrderMediaOverlay(true);
            mLocalVideoSurfaceView.setZOrderOnTop(true);
            tag = 1;
        } else {
            mRemoteVideoSurfaceView.setLayoutParams(LayoutParamsSmall);
            mLocalVideoSurfaceView.setLayoutParams(LayoutParamsBig);
            mLocalVideoSurfaceView.setZOrderOnTop(false);
            mLocalVideoSurfaceView.setZOrderMediaOverlay(false);
            mRemoteVideoSurfaceView.setZOrderMediaOverlay(true);
            mRemoteVideoSurfaceView.setZOrderOnTop(true);
            tag = 0;
        }
    }

    //接收消息
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 更新通话时长
                    long now = System.currentTimeMillis();
                    // For example, 65,400 ms since startTime gives 65 s, which is shown as "1:05".
                    time = formatTime((now - startTime) / 1000);
                    mTvTime.setText("" + time);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //开始计时
    public void startCounting() {
        startTime = System.currentTimeMillis();
        mTimer = new Timer();
        // The first tick comes after one second and then every second, on the Timer's own thread,
        // which is why it only posts a message.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);//刷新UI
            }
        }, 1000, 1000);
    }

    //时间
    String formatTime(long seconds) {
        // Hours appear only from 3600 s: 3725 gives "1:02:05" and 59 gives "0:59".
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d",
                    seconds / 3600, seconds % 3600 / 60, seconds % 60);
        } else {
            return String.format(Locale.US, "%d:%02d",
                    seconds / 60, seconds % 60);
        }
    }

    //        停止计时
    public void stopCallTimer() {
        // The null check makes a second stop harmless.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
