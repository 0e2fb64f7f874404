/*
 * Runs a one-to-one voice call over an RTC engine and records its length in the local chat
 * database. initViews reads both parties and the room token from the launching Intent, shows the
 * second party's avatar and name, creates the engine with this activity as its listener, starts a
 * one-second tick, and joins the room. Once the room is connected with at most two users, the
 * microphone is published. clickHangUp runs from the hang-up button or when the remote side
 * unpublishes: it writes a call-duration message and chat-list entry, leaves the room and calls
 * finish. finish stops the tick, clears the global chat flag and the static instance, and destroys
 * the engine.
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
import android.widget.TextView;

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
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.TimeExchange;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.CircleImageView;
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
 * 音频
 */
public class QnAudioActivity extends BaseActivity implements View.OnClickListener, QNRTCEngineEventListener {
    private static final String TAG = "QnAudioActivity";

    /**
     * Set in getLayoutId and reset to null in finish, so it is non-null only while a call screen
     * is between those two calls.
     */
    public static QnAudioActivity mQnAudioActivity=null;

    /**
     * True means local audio is muted; each mute tap flips it and passes it to muteLocalAudio.
     */
    private boolean is_open = false;
    /**
     * True means speakerphone is on; it starts true to match setSpeakerphoneOn in initViews.
     */
    private boolean is_audio = true;//默认扬声器
    private AudioManager audioManager;

    QNSurfaceView mLocalVideoSurfaceView;
    QNSurfaceView mRemoteVideoSurfaceView;
    ImageView mIvVoice;
    ImageView mIvAudio;
    RelativeLayout rlContainer;
    TextView mTvTime;
    CircleImageView mIvHead;
    TextView mTvName;

    private int tag = 0;//0大屏幕是自己和小屏幕是对方。1是大屏幕是对方。小屏幕是自己

    private RelativeLayout.LayoutParams LayoutParamsBig;
    private RelativeLayout.LayoutParams LayoutParamsSmall;

    private QNRTCEngine mEngine;
    private QNRTCSetting setting;
    private String roomToken = "";
    private boolean isInitiator;
    private int send_user_id;
    private int receive_user_id;
    private String nickname="";
    private String head_logo="";
    private String nickname2="";
    private String head_logo2="";

    /**
     * Static, so it is shared by every instance; startCounting resets it for each new call.
     */
    private static long startTime;//通话开始时间

    private Timer mTimer;
    /**
     * Latest formatted duration, written by the tick handler and read by clickHangUp; it stays
     * empty if the call ends before the first tick, one second after start.
     */
    private String time="";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        mQnAudioActivity = this;
        // requestWindowFeature only takes effect before the content view is set, so these window
        // flags belong in this method rather than in initViews.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_qn_audio;
    }

    @Override
    public void initViews() {
        // Raised for the call's lifetime and lowered again in finish.
        Constants.isChat = true;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);//管理声音
        audioManager.setSpeakerphoneOn(is_audio);//扬声器是否关闭false 开启

        // These surfaces are only ever hidden in this call screen, but engine output is still
        // routed into them.
        mLocalVideoSurfaceView.setZOrderMediaOverlay(true);

        LayoutParamsBig = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        LayoutParamsSmall = new RelativeLayout.LayoutParams(300, 450);
        LayoutParamsSmall.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LayoutParamsSmall.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        Intent intent= getIntent();
        roomToken = intent.getStringExtra("roomToken");
        // Defaults to true when the extra is absent; the flag picks which user id counts as the
        // peer in clickHangUp.
        isInitiator = intent.getBooleanExtra("isInitiator",true);
        send_user_id = intent.getIntExtra("send_user_id",0);
        receive_user_id = intent.getIntExtra("receive_user_id",0);

        nickname= intent.getStringExtra("nickname");
        head_logo= intent.getStringExtra("head_logo");
        nickname2= intent.getStringExtra("nickname2");
        head_logo2= intent.getStringExtra("head_logo2");

        // Falls back to the default head icon while loading or if head_logo2 is null or fails.
        GlideApp.with(mContext)
                .load(head_logo2)
                .error(R.mipmap.icon_head)
                .placeholder(R.mipmap.icon_head)
                .into(mIvHead);
        mTvName.setText(nickname2);

        mRemoteVideoSurfaceView.setZOrderOnTop(true);//放在最上

        setting = new QNRTCSetting();
        setting.setCameraID(QNRTCSetting.CAMERA_FACING_ID.FRONT);
        setting.setVideoPreviewFormat(new QNVideoFormat(1280, 720, 15))
                .setVideoEncodeFormat(new QNVideoFormat(1280, 720, 15))
                .setVideoBitrate(1 * 1000000)
                .setMaintainResolution(true)
                .setDefaultAudioRouteToSpeakerphone(true);

        /**
         * 创建 RTC 引擎实例，并设置其事件回调
         */
        mEngine = QNRTCEngine.createEngine(getApplicationContext(), setting);
        mLocalVideoSurfaceView.setVisibility(View.GONE);
        mRemoteVideoSurfaceView.setVisibility(View.GONE);
        mEngine.setEventListener(this);

        // The local capture preview is bound to the view named remote, while subscribed remote
        // video is later rendered into the view named local.
        mEngine.setCapturePreviewWindow(mRemoteVideoSurfaceView);

        //开始计时
        startCounting();

        /**
         *  加入房间
         */
        mEngine.joinRoom(roomToken);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mLayReversal://扬声器
                is_audio = !is_audio;//默认扬声器
                audioManager.setSpeakerphoneOn(is_audio);//扬声器是否关闭false 开启
                // Icon shows the "yes" state when speakerphone is on.
                mIvAudio.setImageDrawable(is_audio?getResources().getDrawable(R.mipmap.icon_b_audio_yes):getResources().getDrawable(R.mipmap.icon_b_audio));
                break;
            case R.id.mLayVoice://是否禁音
                is_open = !is_open;//默认是否静音
                mIvVoice.setImageDrawable(is_open?getResources().getDrawable(R.mipmap.icon_b_voice_yes):getResources().getDrawable(R.mipmap.icon_b_voice_no));
                // Passing true mutes the published microphone track; the icon updates first so it
                // matches the new flag.
                mEngine.muteLocalAudio(is_open);//禁音
                break;
            case R.id.mLayStop://挂段
                clickHangUp();
                break;
        }
    }

    @Override
    public void onRoomStateChanged(QNRoomState state) {//房间状态变化

        switch (state) {
            case IDLE://表示房间未初始化
                Log.i(TAG, "IDLE");
                break;
            case CONNECTING://表示正在连接
                Log.i(TAG, "CONNECTING");
                break;
            case CONNECTED://表示连接成功
                Log.i(TAG, "CONNECTED");
                //如果超过两人，则不让加入房间
                if(mEngine.getUserList().size()>2){
                    ToastUtil.showShortToast("You can't enter the room.");
                    finish();//finish 中会销毁引擎
                    return;
                }
                //发布麦克风
                mEngine.publishAudio();
                break;
            case RECONNECTING://当 RTC 房间异常断开会触发自动重连，此状态表示正在重连中
                Log.i(TAG, "RECONNECTING");
                break;
            case RECONNECTED://当 RTC 房间异常断开会触发自动重连，此状态表示自动重连成功
                Log.i(TAG, "RECONNECTED");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocalPublished(List<QNTrackInfo> list) {

    }

    @Override
    public void onRemoteUserJoined(String userId, String userData) {

    }

    @Override
    public void onRemoteUserLeft(String s) {

    }

    @Override
    public void onRemotePublished(String userId, List<QNTrackInfo> list) {
        // Remote tracks are shown as a toast only; the surface is kept hidden because this screen
        // shows the avatar instead.
        ToastUtil.showShortToast("正在跟对方语音");
        mRemoteVideoSurfaceView.setVisibility(View.GONE);
    }

    @Override
    public void onRemoteUnpublished(String userId, List<QNTrackInfo> list) {
        ToastUtil.showShortToast("对方已挂断");
        mRemoteVideoSurfaceView.setVisibility(View.GONE);
        // The remote side stopping its tracks ends the call here too, so this side also writes its
        // duration record.
        clickHangUp();
    }

    @Override
    public void onSubscribed(String userId, List<QNTrackInfo> list) {//订阅成功时的回调，SDK 将返回订阅的 Track 列表 list

        //设置远端轨道的播放窗口
        for (QNTrackInfo trackInfo : list) {
            if (trackInfo.getTrackKind().equals(QNTrackKind.VIDEO)) {
                mEngine.setRenderWindow(trackInfo, mLocalVideoSurfaceView);
            }
        }

    }

    @Override
    public void onKickedOut(String userId) {
    }

    @Override
    public void onError(int errorCode, String s) {

        switch (errorCode) {
            // Each of these codes shows the same token toast and stops there; 10004 below also
            // tries joining again with the unchanged token.
            case 10001:
            case 10002:
            case 20103:
            case 20111:
                ToastUtil.showShortToast("RoomToken Error");
                break;
            case 10004://提示后重新加入房间
                ToastUtil.showShortToast("RoomToken Error");
                mEngine.joinRoom(roomToken);
                break;
            case 10005:
            case 10011:
            case 10022:
            case 10051:
            case 10053:
            case 10063:
                // These codes are ignored: no toast and no log.
                break;
            case 20500://已在房间中时重新发布麦克风
                // Republishes only while the room is connected or reconnected; in any other state
                // the error is dropped.
                if ((QNRoomState.CONNECTED.equals(mEngine.getRoomState()) || QNRoomState.RECONNECTED.equals(mEngine.getRoomState()))) {
                    mEngine.publishAudio();
                }
                break;
            case 20503:
                ToastUtil.showShortToast("相机错误：打开失败、没有权限或者被其他程序占用");
                break;
            default:
                // Any code not listed above is only logged with its description.
                Log.i(TAG,"errorCode = " + errorCode +" description = "+s);
                break;
        }
    }

    @Override
    public void onRemoteUserMuted(String s, List<QNTrackInfo> list) {


    }

    @Override
    public void onCreateMergeJobSuccess(String s) {

    }

    @Override
    public void onAudioRouteChanged(QNAudioDevice qnAudioDevice) {

    }

    @Override
    public void onStatisticsUpdated(QNStatisticsReport report) {
    }

    /**
     * Writes the call record and then ends the call. The leave and finish at the end must come
     * after the database writes, because finish destroys the engine.
     */
    public void clickHangUp(){

        String user_id = App.getUser_id();
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //给对方一条聊天记录  挂段
        String chatTime = sdf.format(new Date(System.currentTimeMillis()));
        TMessageListEntityDao tMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TDataEntityDao tDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();

        // Looks for the sender's data row (type 2, group 0, keyed by send_user_id). If one is
        // found, it is replaced under the same id with a refreshed name and avatar and its friend
        // status kept; otherwise a new row with friend status 0 is inserted.
        List<TDataEntity> list_data = tDataEntityDao.queryBuilder().where(TDataEntityDao.Properties.Group_id.eq(0),
                TDataEntityDao.Properties.Type.eq(2),
                TDataEntityDao.Properties.Type_id.eq(send_user_id))
                .list();
        long data_id;
        if(list_data.size()>0){
            TDataEntity tDataEntity = new TDataEntity(list_data.get(0).getId(),2, send_user_id, 0,
                    list_data.get(0).getFriend_status(),nickname,head_logo,"","");
            data_id = tDataEntityDao.insertOrReplace(tDataEntity);
        }else{
            TDataEntity tDataEntity = new TDataEntity(null,2, send_user_id, 0, 0,nickname,head_logo,"","");
            data_id = tDataEntityDao.insert(tDataEntity);
        }

        // The message links to data_id, the row id returned by insert or insertOrReplace. Its text
        // is the duration prefix plus time, for example "通话时长 1:15" after 75 seconds.
        TMessageEntity message = new TMessageEntity(null, (long) 0,0, 7, send_user_id, receive_user_id,
                user_id,"通话时长 "+time, 0, "", 1, "", 2, isInitiator?receive_user_id:send_user_id,
                0, 0, "", "", "", data_id);
        tMessageEntityDao.insert(message);
        //跟聊天列表同步---------------
        List<TMessageListEntity> list = tMessageListEntityDao.queryBuilder()
                .where(TMessageListEntityDao.Properties.Type.eq(2), TMessageListEntityDao.Properties.Type_id.eq(isInitiator?receive_user_id:send_user_id),
                        TMessageListEntityDao.Properties.User_id.eq(user_id)).list();
        if(list.size()>0){
            // oldData may be missing even though the list entry points at it; friend status then
            // falls back to 0.
            TDataEntity oldData = tDataEntityDao.load(list.get(0).getData_id());
            TDataEntity tDataEntity1 = new TDataEntity(list.get(0).getData_id(),2, isInitiator?receive_user_id:send_user_id,0,
                    oldData!=null?oldData.getFriend_status():0,
                    isInitiator?nickname2:nickname,isInitiator?head_logo2:head_logo,"0","0");
            tDataEntityDao.insertOrReplace(tDataEntity1);

            TMessageListEntity entity1 = new TMessageListEntity(list.get(0).getId(),2,
                    isInitiator?receive_user_id:send_user_id,
                    "通话时长 "+time,
                    user_id,chatTime,0L,
                    7,TimeExchange.StringToTimestamp(chatTime), "0",1,"1",list.get(0).getData_id());
            tMessageListEntityDao.insertOrReplace(entity1);
        }else{
            TDataEntity tDataEntity1 = new TDataEntity(null,2, isInitiator?receive_user_id:send_user_id,0, 0,
                    isInitiator?nickname2:nickname,isInitiator?head_logo2:head_logo,"0","0");
            long data_id1 = tDataEntityDao.insert(tDataEntity1);

            TMessageListEntity entity1 = new TMessageListEntity(null,2,
                    isInitiator?receive_user_id:send_user_id,
                    "通话时长 "+time,user_id,
                    chatTime,0L,7,TimeExchange.StringToTimestamp(chatTime), "0",1,"1",
                    data_id1);
            tMessageListEntityDao.insert(entity1);
        }

        //----------------------------
        mEngine.leaveRoom();//离开房间
        finish();
    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish; it is reached both from clickHangUp and from the
        // room-full branch in onRoomStateChanged.
        super.finish();
        stopCallTimer();//停止计时
        Constants.isChat = false;
        mQnAudioActivity = null;
        // The engine is unusable after this, so no engine call may follow finish.
        mEngine.destroy();
    }

    private void changeSize(){//大小屏幕切换
        if(tag ==0 ){
            mRemoteVideoSurfaceView.setLayoutParams(LayoutParamsBig);
            mLocalVideoSurfaceView.setLayoutParams(LayoutParamsSmall);
            mRemoteVideoSurfaceView.setZOrderOnTop(false);
            mRemoteVideoSurfaceView.setZOrderMediaOverlay(false);
            mLocalVideoSurfaceView.setZOrderMediaOverlay(true);//放在最上层
            mLocalVideoSurfaceView.setZOrderOnTop(true);//放在最上
            tag = 1;
        }else{
            mRemoteVideoSurfaceView.setLayoutParams(LayoutParamsSmall);
            mLocalVideoSurfaceView.setLayoutParams(LayoutParamsBig);
            mLocalVideoSurfaceView.setZOrderOnTop(false);
            mLocalVideoSurfaceView.setZOrderMediaOverlay(false);
            mRemoteVideoSurfaceView.setZOrderMediaOverlay(true);//放在最上层
            mRemoteVideoSurfaceView.setZOrderOnTop(true);//放在最上
            tag = 0;
        }
    }

    //通话计时
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 1:
                    long currentTime = System.currentTimeMillis();
                    // Integer division truncates to whole seconds, for example 75,999 ms becomes
                    // 75.
                    long elapsedTime = (currentTime - startTime) / 1000;
                    time = formatTime(elapsedTime);
                    mTvTime.setText(""+time);
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * First tick fires after 1000 ms and then every 1000 ms. The TimerTask runs on the Timer's own
     * thread, so it only posts what=1 and leaves the UI work to the handler.
     */
    public void startCounting() {
        startTime = System.currentTimeMillis();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    /**
     * Below one hour the format is minutes:seconds with minutes unpadded, for example 75 gives
     * "1:15". From 3600 upward it is hours:minutes:seconds, for example 3725 gives 1, 125/60=2 and
     * 5, which makes "1:02:05".
     */
    String formatTime(long elapsedTime){
        String result;
        if (elapsedTime >= 3600) {
            result = String.format(Locale.US,"%d:%02d:%02d", elapsedTime / 3600, (elapsedTime % 3600) / 60,
                    elapsedTime % 60);
        } else {
            result = String.format(Locale.US,"%d:%02d", elapsedTime / 60, elapsedTime % 60);
        }
        return result;
    }

    /**
     * Null check and reset make repeated calls harmless; a cancelled Timer cannot be rescheduled,
     * so restarting needs startCounting.
     */
    public void stopCallTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
