/*
 * Runs the ringing screen for a voice or video call. initData reads the launch bundle, starts a
 * looping ringtone, loads the other party's avatar twice (blurred as the background, circular as
 * the head) and starts a 60-second countdown. Button clicks and the end of the countdown send a
 * reply type through WebSocketUtils, with "8" as the first argument for audio calls and "5"
 * otherwise. hangup writes the ended call into local greenDAO tables as a chat message and a list
 * entry, then calls finish, which stops the timer and player and clears the static instance and
 * Constants.isChat.
 */
package com.teldatix.job.main.tab4.videoChat;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.teldatix.job.webSocket.WebSocketUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class CallActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvBg)
    ImageView mIvBg;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvTips)
    TextView mTvTips;
    @BindView(R.id.mTvCallAccept)
    TextView mTvCallAccept;
    @BindView(R.id.mTvCallReject)
    TextView mTvCallReject;
    /**
     * Holds the running instance from initViews until finish sets it back to null, so null means
     * no call screen is open.
     */
    public static CallActivity mCallActivity;
    /**
     * The caller's screen shows the values ending in 2 and the callee's the plain ones, so the
     * plain pair belongs to the calling side and the 2 pair to the called side; is_audio equal to
     * "1" selects the audio variants.
     */
    private String nickname = "", head_logo = "", nickname2 = "", head_logo2 = "", is_audio = "";
    private static final String INITIATOR = "等待对方接听...";
    private static final String RECEIVER = "邀请您视频聊天";
    private boolean isInitiator;//是否呼叫发起者
    private MediaPlayer mediaPlayer;
    private int receive_user_id;
    private int send_user_id;
    /**
     * Ticks once a second for 60 seconds; the callee sees the remaining whole seconds, e.g. l =
     * 59000 shows 59, while the caller sees only the fixed waiting text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            if (isInitiator) {
                mTvTips.setText(INITIATOR);
            } else {
                if (is_audio.equals("1")) {
                    mTvTips.setText("邀请您语音聊天" + l / 1000 + "秒");
                } else {
                    mTvTips.setText("邀请您视频聊天" + l / 1000 + "秒");
                }
            }
        }

        @Override
        public void onFinish() {
            // On timeout both sides send reply type "2", the same type the reject button sends;
            // only the caller also gets the toast.
            sendMessage("2");
            if (isInitiator) {
                ToastUtil.showShortToast("对方正忙或未在线");
            }
            countDownTimer.cancel();

        }
    };

    @Override
    public int getLayoutId() {
        // Keeps the screen from turning off while the call is ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_tab4_call;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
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
        mCallActivity = this;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Marks a call as in progress until finish resets it.
        Constants.isChat = true;
        // The launching code must pass this bundle; isInitiator decides whether this screen is the
        // caller's or the callee's.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        isInitiator = bundle.getBoolean("isInitiator");
        send_user_id = bundle.getInt("send_user_id");
        receive_user_id = bundle.getInt("receive_user_id");

        // Only the callee can accept; the caller has just the reject button.
        mTvCallAccept.setVisibility(isInitiator ? View.GONE : View.VISIBLE);
        nickname = bundle.getString("nickname");
        nickname2 = bundle.getString("nickname2");
        head_logo = bundle.getString("head_logo");
        head_logo2 = bundle.getString("head_logo2");
        is_audio = bundle.getString("is_audio");
        // Shows the other party: nickname2 on the caller's screen, nickname on the callee's.
        mTvName.setText(bundle.getString(isInitiator ? "nickname2" : "nickname"));

        // Loops until finish stops and releases the player.
        mediaPlayer = MediaPlayer.create(this, R.raw.phonering);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        String logo = bundle.getString(isInitiator ? "head_logo2" : "head_logo");

        // The same logo is loaded twice, blurred here for the background and circle-cropped below
        // for the head.
        GlideApp.with((Context) mContext).load(logo)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 4)))
                .into(mIvBg);
        GlideApp.with((Context) mContext).load(logo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvHead);

        countDownTimer.start();
    }

    /**
     * The click only sends a reply; it does not close the screen itself.
     */
    @OnClick({R.id.mTvCallAccept, R.id.mTvCallReject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCallAccept:
                //接听
                sendMessage("3");
                break;
            case R.id.mTvCallReject:
                //拒绝
                sendMessage("2");
                break;
        }
    }

    /**
     * Returns false and shows a reconnect toast when the send fails; the callers here ignore the
     * result.
     */
    private boolean sendMessage(String type) {
        boolean isSuccess = false;
        if (is_audio.equals("1")) {
            isSuccess = WebSocketUtils.sendMessage("8", type);
        } else {
            isSuccess = WebSocketUtils.sendMessage("5", type);
        }
        if (!isSuccess) {
            ToastUtil.showShortToast("服务器连接失败，正在重新连接");
        }
        return isSuccess;
    }

    @Override
    public void finish() {
        // Clearing the static and the flag first means other code stops seeing this call as active
        // before the activity goes.
        mCallActivity = null;
        Constants.isChat = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the player makes a second finish call skip stop and release.
            mediaPlayer = null;
        }

        super.finish();
    }

    /**
     * 视频通话结束，插入一条消息加到聊天列表
     */
    public void hangup(String message) {
        // Stored on the message and list rows, and used to find the list entry for the logged-in
        // user.
        final String user_id = App.getUser_id();
        // The time is kept as text on the list entry and also turned into a timestamp by
        // TimeExchange.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        // Each DAO is taken from its own new session.
        TMessageListEntityDao tMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();

        TDataEntityDao tDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        // Looks up the sender's data row (type 2, group 0); if one exists its id and friend status
        // are kept while name and logo are refreshed, otherwise a new row with friend status 0 is
        // inserted. Either way data_id links the message below.
        List<TDataEntity> tDataEntityList = tDataEntityDao.queryBuilder().where(TDataEntityDao.Properties.Group_id.eq(0), TDataEntityDao.Properties.Type.eq(2)
                , TDataEntityDao.Properties.Type_id.eq(send_user_id))
                .list();
        long data_id = 0;
        if (tDataEntityList.size() > 0) {
            data_id = tDataEntityDao.insertOrReplace(new TDataEntity(tDataEntityList.get(0).getId(), 2,
                    send_user_id, 0, tDataEntityList.get(0).getFriend_status(), nickname, head_logo, "", ""));

        } else {
            data_id = tDataEntityDao.insert(new TDataEntity(null, 2,
                    send_user_id, 0, 0, nickname, head_logo, "", ""));
        }

        // The peer id stored here is the receiver on the caller's side and the sender on the
        // callee's side, the same rule the list lookup below uses.
        tMessageEntityDao.insert(new TMessageEntity(null, 0l, 0,
                7, send_user_id, receive_user_id, user_id, message, 0, "",
                1, "", 2, isInitiator ? receive_user_id : send_user_id, 0
                , 0, "", "", "", data_id));

        // Finds this user's conversation entry for the other party.
        List<TMessageListEntity> tMessageListEntityList = tMessageListEntityDao.queryBuilder()
                .where(TMessageListEntityDao.Properties.Type.eq(2), TMessageListEntityDao.Properties.Type_id.eq(isInitiator ? receive_user_id : send_user_id))
                .where(TMessageListEntityDao.Properties.User_id.eq(user_id)).list();
        if (tMessageListEntityList.size() > 0) {

            // The existing entry keeps its id and data_id; its data row (but for the friend status)
            // and message text and time are overwritten.
            TDataEntity oldData = tDataEntityDao.load(tMessageListEntityList.get(0).getData_id());
            // A missing data row gives friend status 0 rather than failing.
            TDataEntity tDataEntity = new TDataEntity(tMessageListEntityList.get(0).getData_id(), 2, isInitiator ? receive_user_id : send_user_id, 0
                    , oldData != null ? oldData.getFriend_status() : 0, isInitiator ? nickname2 : nickname, isInitiator ? head_logo2 : head_logo, "0", "0");
            tDataEntityDao.insertOrReplace(tDataEntity);

            TMessageListEntity tMessageListEntity = new TMessageListEntity(tMessageListEntityList.get(0).getId(), 2
                    , isInitiator ? receive_user_id : send_user_id, message, user_id, time
                    , 0l, 7, TimeExchange.StringToTimestamp(time), "0", 1, "1"
                    , tMessageListEntityList.get(0).getData_id());
            tMessageListEntityDao.insertOrReplace(tMessageListEntity);
        } else {
            // No entry yet: a new data row and list entry are created and linked through data_id2.
            TDataEntity tDataEntity = new TDataEntity(null, 2, isInitiator ? receive_user_id : send_user_id, 0
                    , 0, isInitiator ? nickname2 : nickname, isInitiator ? head_logo2 : head_logo, "0", "0");
            long data_id2 = tDataEntityDao.insert(tDataEntity);

            TMessageListEntity tMessageListEntity = new TMessageListEntity(null, 2
                    , isInitiator ? receive_user_id : send_user_id, message, user_id, time
                    , 0l, 7, TimeExchange.StringToTimestamp(time), "0", 1, "1"
                    , data_id2);
            tMessageListEntityDao.insert(tMessageListEntity);
        }
        // Closing after the rows are written also stops the ringtone and the timer.
        finish();
    }
}
