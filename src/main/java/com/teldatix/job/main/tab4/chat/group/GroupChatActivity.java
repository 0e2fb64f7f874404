/*
 * Runs a group chat screen for one group: it reads the group's messages from a local greenDAO
 * store, sends new messages through WebSocketUtils, and routes image, voice, location and
 * @-mention picks through other activities. initData reads type_id from the launching bundle and
 * asks the presenter for the group's data. group_get_data then sets max_id and last_id from the
 * newest stored row, loads the first page through onRefresh and starts a one-second polling loop.
 * Pull-to-refresh puts older rows below last_id at the top, and polling adds rows above max_id at
 * the bottom; both paths mark the group as read. Uploads go through the presenter, whose callbacks
 * turn the returned URLs into outgoing messages.
 */
package com.teldatix.job.main.tab4.chat.group;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.TDataEntity;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TDataEntityDao;
import com.teldatix.job.gen.TMessageEntityDao;
import com.teldatix.job.gen.TMessageListEntityDao;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab2.postDetails.LookLocationActivity;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.adapter.ChatAdapter;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.main.tab4.groupData.groupMember.GroupMemberActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.LookPictureUtils;
import com.teldatix.job.utils.StringUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.voice.AudioRecordButton;
import com.teldatix.job.voice.MediaManager;
import com.teldatix.job.voice.PermissionHelper;
import com.teldatix.job.voice.TipHelper;
import com.teldatix.job.webSocket.WebSocketUtils;
import com.teldatix.job.widget.AtEditText;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation provides the GroupChatActivityPermissionsDispatcher helper
 * that onViewClicked and onRequestPermissionsResult call to run takePhotos behind a storage and
 * camera check.
 */
@RuntimePermissions
public class GroupChatActivity extends BaseActivity<GroupChatContract.View, GroupChatContract.Presenter> implements GroupChatContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_chat;
    }

    @Override
    public GroupChatContract.View createView() {
        return this;
    }

    @Override
    public GroupChatContract.Presenter createPresenter() {
        // The presenter gets the activity context; its results come back through this class's
        // group_get_data, files_upload and upload_vox callbacks.
        return new GroupChatPresenter(mContext);
    }

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mLayStatus)
    LinearLayout mLayStatus;
    @BindView(R.id.mTvStatus)
    TextView mTvStatus;
    @BindView(R.id.mLayoutMessage)
    LinearLayout mLayoutMessage;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLayBottom)
    LinearLayout mLayBottom;
    @BindView(R.id.mEtChatContent)
    AtEditText mEtChatContent;
    @BindView(R.id.mIvMore)
    ImageButton mIvMore;
    @BindView(R.id.mBtnSend)
    Button mBtnSend;
    @BindView(R.id.mLayChatMore)
    LinearLayout mLayChatMore;
    @BindView(R.id.mLayEmoji)
    LinearLayout mLayEmoji;
    @BindView(R.id.mViewVideo)
    View mViewVideo;
    @BindView(R.id.mTvVideo)
    TextView mTvVideo;
    @BindView(R.id.mIvVoice)
    ImageButton mIvVoice;
    @BindView(R.id.mAudioRecordButton)
    AudioRecordButton mAudioRecordButton;
    @BindView(R.id.mTvTips)
    TextView mTvTips;

    /**
     * Used as the request code for the image grid, but onActivityResult switches on the result
     * code, so the picked images are read back under result code 1004 instead.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Shared scratch bundle: it first holds the launching bundle, which initData reads; later
     * clicks overwrite it with bundles for other screens, so nothing may read launch values from
     * it after initData.
     */
    private Bundle mbundle;
    //小组id
    private int type_id = 0;
    //记录最新id
    private Long max_id = 0L;
    //记录最早的一条id
    private Long last_id = 0L;
    //是否第一次刷新
    private boolean isFirst = true;
    /**
     * Starts with null data; onRefresh puts rows at the front and refreshList adds them at the
     * end, so the list stays in ascending id order.
     */
    private ChatAdapter mAdapter;
    /**
     * A one-element list reused for image preview; it is cleared before each use so the preview
     * only ever shows the tapped image.
     */
    private List<String> list = new ArrayList<>();
    /**
     * True while the record button replaces the text field; mIvVoice flips it, and group_get_data
     * resets it to false.
     */
    private boolean isVoice;
    /**
     * The notice text shown in the banner that initData opens; the countdown adds the remaining
     * seconds to it on each tick.
     */
    private String tips = "禁止发布不良信息，被举报超过三次将会被系统自动踢出该群队；切勿轻信他人，请务必注意自己的人身和财产安全，星桥对用户的个人行为不承担责任。";

    /**
     * Created while the activity is being built on the main thread, so the posted polling runnable
     * runs there and can touch the adapter and the RecyclerView.
     */
    private Handler mHandler = new Handler();
    /**
     * Reschedules itself every 1000 ms until finish() or onDestroy() removes it. Each run appends rows with id
     * above max_id.
     */
    Runnable mRunnable = new Runnable() {
        public void run() {
            refreshList();
            // The runnable posts itself again only after refreshList has returned, so a slow query
            // pushes the next tick back instead of running two refreshes at once.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Ten-second countdown with one-second ticks; it is started only when the launching bundle
     * sets isFirst.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {

        public void onTick(long millisUntilFinished) {
            // Integer division turns milliseconds into whole seconds, so 7400 ms left shows as 7.
            mTvTips.setText(tips + "(" + millisUntilFinished / 1000 + "秒后关闭)");
        }

        // After ten seconds the notice banner is hidden with no user action needed.
        public void onFinish() {
            //倒计时结束
            mLayoutMessage.setVisibility(View.GONE);
        }

    };


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar moves the toolbar below the status bar, and keyboardEnable makes the bar helper
        // adjust the layout when the soft keyboard opens.
        mImmersionBar.titleBar(mToolbar)//解决布局与状态栏重叠问题，修改决定于状态栏高度
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden finish, which also stops the polling runnable.
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // The video entry in the more panel is hidden, so this screen offers only pictures, photos
        // and location.
        mViewVideo.setVisibility(View.GONE);
        mTvVideo.setVisibility(View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // With stackFromEnd a short conversation sits at the bottom of the screen, the way a chat
        // does.
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ChatAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        initImagePicker();
    }

    /**
     * Sets up the shared ImagePicker singleton with multi-select, camera and a nine-image limit;
     * selectPicture later changes the limit to 1 or 9 for each use.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(true);                       //多选
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void initListeners() {
        // Typing @ opens the member list in select mode, and the chosen member comes back under
        // result code 1021, where onActivityResult inserts the mention.
        mEtChatContent.setOnAtInputListener(new AtEditText.OnAtInputListener() {
            @Override
            public void OnAtCharacterInput() {
                mbundle = new Bundle();
                mbundle.putString("id", "" + type_id);
                mbundle.putString("size", "" + mAdapter.getData().size());
                mbundle.putBoolean("isSelect", true);
                mbundle.putString("title", "选择小队成员");
                startActivityForResult(GroupMemberActivity.class, 1001, mbundle);
            }
        });

        // Focusing the text field closes the emoji and more panels so they don't sit under the
        // keyboard.
        mEtChatContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLayChatMore.setVisibility(View.GONE);
                    mLayEmoji.setVisibility(View.GONE);
                }
            }
        });

        mEtChatContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the field is empty the more button shows; once there is text the send
                // button takes its place.
                mIvMore.setVisibility(charSequence.length() > 0 ? View.GONE : View.VISIBLE);
                mBtnSend.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Handles taps on parts of a message row: the left avatar opens the sender's profile in
        // the group, an image opens a full-screen preview of its file path, and a map card opens
        // the location viewer.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TMessageEntity entity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.mIvCoverLeft:
                        mbundle = new Bundle();
                        mbundle.putString("id", "" + entity.getSend_user_id());
                        mbundle.putInt("from", 1);
                        mbundle.putString("group_id", "" + type_id);
                        startActivity(FriendDataActivity.class, mbundle);
                        break;
                    case R.id.mIvLeft:
                    case R.id.mIvRight:

                        list.clear();
                        list.add(entity.getFile_path());
                        LookPictureUtils.priviewPhoto(mContext, list, 0);
                        break;
                    case R.id.mLayMapLeft:
                    case R.id.mLayMapRight:
                        // Location contents are stored as "name\naddress". The first line is the
                        // name and the second the address, which falls back to the name if absent.
                        String[] strs = entity.getContents().split("\n");
                        mbundle = new Bundle();
                        mbundle.putString("lat", entity.getLat());
                        mbundle.putString("lng", entity.getLng());
                        mbundle.putString("addressName", strs[0]);
                        mbundle.putString("title", "位置");
                        // For contents "Cafe\n12 Main St" the viewer gets name "Cafe" and address
                        // "12 Main St"; for a single line "Cafe" both are "Cafe".
                        mbundle.putString("address", strs.length > 1 ? strs[1] : strs[0]);
                        startActivity(LookLocationActivity.class, mbundle);
                        break;
                }
            }
        });
        // A long press on a text bubble vibrates for 100 ms and copies that message's contents to
        // the clipboard as plain text.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.mTvContentLeft:
                    case R.id.mTvContentRight:
                        TipHelper.Vibrate(mContext, 100);
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", mAdapter.getItem(position).getContents()));
                        ToastUtil.showShortToast("已复制聊天内容到剪切板");
                        break;
                }
                return false;
            }
        });

        initRecord();
    }

    /**
     * Recording stays off until RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are both granted; the
     * finish listener is attached only in the grant callback, so no recording is uploaded without
     * permission.
     */
    private void initRecord() {
        mAudioRecordButton.setHasRecordPromission(false);
        new PermissionHelper(this)
                .requestPermissions("请授予[录音]，[读写]权限，否则无法录音",
                        new PermissionHelper.PermissionListener() {
                            @Override
                            public void doAfterGrand(String... permission) {
                                mAudioRecordButton.setHasRecordPromission(true);
                                mAudioRecordButton.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                                    @Override
                                    public void onFinished(float seconds, String filePath) {
                                        try {
                                            // The recorded file is read as Base64 and handed to
                                            // the presenter; its upload_vox callback then sends
                                            // the voice message. A read or upload error only shows
                                            // a toast.
                                            mPresenter.upload_vox(StringUtils.encodeBase64File(filePath));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.showShortToast("语音发送失败");
                                        }
                                    }

                                });
                            }

                            @Override
                            public void doAfterDenied(String... permission) {
                                mAudioRecordButton.setHasRecordPromission(false);
                                ToastUtil.showShortToast("请授予录音权限，否则无法进行录音");
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void initData() {
        // The launching intent must carry a "bundle" extra; type_id uses getInt, so it falls back
        // to 0 if the key is missing.
        mbundle = getIntent().getBundleExtra("bundle");
        type_id = mbundle.getInt("type_id");
        // The screen does not load anything until the presenter answers through group_get_data.
        mPresenter.group_get_data("" + type_id);

        // This launch flag is separate from the isFirst field; it only decides whether the notice
        // banner and its countdown show.
        if (mbundle.getBoolean("isFirst", false)) {
            mLayoutMessage.setVisibility(View.VISIBLE);
            countDownTimer.start();
        } else {
            mLayoutMessage.setVisibility(View.GONE);
        }

        mTvTitle.setText(mbundle.getString("name"));

    }

    /**
     * Message type codes passed to sendMessage on this screen are "1" text, "2" voice, "3" image
     * and "4" location.
     */
    @OnClick({R.id.mIvRight, R.id.mBtnSend, R.id.mIvMore, R.id.mIvEmoji, R.id.mIvVoice, R.id.mTvPicture, R.id.mTvPhoto, R.id.mTvLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvRight:
                mbundle = new Bundle();
                mbundle.putString("id", "" + type_id);
                startActivityForResult(GroupDataActivity.class, 1001, mbundle);
                break;
            case R.id.mBtnSend:
                // Text goes out with no file, zero size and "0" coordinates; the field is cleared
                // only if sendMessage reports a connection.
                sendMessage("1", mEtChatContent.getText().toString(), "", 0, 0, "0", "0");
                break;
            case R.id.mIvMore:
                hideSoftKeyBoard();
                // The keyboard is hidden first so the more panel toggles open in its place.
                hideLayout(2);
                break;
            case R.id.mIvEmoji:
                hideLayout(1);
                break;

            case R.id.mIvVoice:
                // Switching to voice hides the text field and shows the record button, and the
                // icon changes to a keyboard for switching back.
                isVoice = !isVoice;
                mEtChatContent.setVisibility(isVoice ? View.GONE : View.VISIBLE);
                mAudioRecordButton.setVisibility(isVoice ? View.VISIBLE : View.GONE);
                mIvVoice.setImageResource(isVoice ? R.mipmap.icon_keyboard : R.mipmap.icon_voice);
                hideLayout(0);
                break;
            case R.id.mTvPicture:
                // isTakePhoto must be set before the permission check, because takePhotos calls
                // selectPicture, which reads it, and that may happen later once the permission
                // dialog is answered.
                isTakePhoto = false;
                GroupChatActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                hideLayout(2);
                break;
            case R.id.mTvPhoto:
                isTakePhoto = true;
                GroupChatActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                hideLayout(2);
                break;
            case R.id.mTvLocation:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择位置");
                bundle.putBoolean("isChat", true);
                // The location screen's result is read under result code 1001 and sent as a type
                // "4" message.
                startActivityForResult(SelectLocationActivity.class, 1001, bundle);
                hideLayout(2);
                break;
        }
    }

    /**
     * Loads up to 20 older rows with id below last_id and puts them at the top. Example: newest id
     * 57 gives last_id 58, so the first call fetches 57 down to 38, reverses them to 38..57 and
     * sets last_id to 38; the next pull fetches 37 down to 18.
     */
    @Override
    public void onRefresh() {

        TMessageEntityDao mTMessageDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TDataEntityDao mTDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();

        List<TMessageEntity> list = mTMessageDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(1), TMessageEntityDao.Properties.Id.lt(last_id)).orderDesc(TMessageEntityDao.Properties.Id).limit(20).list();
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            TMessageEntity mTMessageEntity = list.get(i);
            // Each row gets its linked TDataEntity by data_id and is written back with
            // insertOrReplace before being shown.
            TDataEntity dataEntity = mTDataEntityDao.load(list.get(i).getData_id());
            mTMessageEntity.setMTDataEntity(dataEntity);
            mTMessageDao.insertOrReplace(mTMessageEntity);
        }
        setRead();

        if (list.size() > 0) {
            last_id = list.get(0).getId();
            mAdapter.addData(0, list);
            // The first page scrolls to the newest message; later pages nudge the view up 100
            // pixels so part of the older rows comes into view.
            if (isFirst) {
                isFirst = false;
                mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
            } else {
                mRecyclerView.scrollBy(0, -100);
            }
        }
        // The spinner is stopped even when no older rows remain.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Marks every unread row of this group as read, then clears the group's unread counter in the
     * conversation list. The event post and the list refresh happen only when the counter was
     * non-zero, so calling this every second does not repeat them.
     */
    private void setRead() {
        TMessageEntityDao mTMessageDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TMessageListEntityDao mTMessageListDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();

        List<TMessageEntity> list = mTMessageDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(1), TMessageEntityDao.Properties.Is_read.eq(0)).orderDesc(TMessageEntityDao.Properties.Id).list();

        for (int i = 0; i < list.size(); i++) {
            TMessageEntity mTMessageEntity = list.get(i);
            mTMessageEntity.setIs_read(1);
            mTMessageDao.insertOrReplace(mTMessageEntity);
        }

        List<TMessageListEntity> list_ = mTMessageListDao.queryBuilder().where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageListEntityDao.Properties.Type_id.eq(type_id), TMessageListEntityDao.Properties.Type.eq(1)).list();
        if (list_.size() > 0) {
            TMessageListEntity mTMessageListEntity = list_.get(0);
            if (mTMessageListEntity.getRead_num() != 0) {
                mTMessageListEntity.setRead_num(0L);
                mTMessageListEntity.setIs_at("0");
                mTMessageListDao.insertOrReplace(mTMessageListEntity);
                // A sticky MessageEvent(1) also reaches subscribers that register later; the
                // conversation list fragment is refreshed directly when its static instance
                // exists.
                EventBus.getDefault().postSticky(new MessageEvent(1));
                if (ConversationListFragment.mConversationListFragment != null) {
                    ConversationListFragment.mConversationListFragment.refreshList();
                }
            }
        }

    }

    //聊天更多工能
    private void hideLayout(int type) {
        // Clearing focus first stops the text field's focus listener from closing a panel right
        // after it is opened. Type 0 closes both panels, 1 toggles the emoji panel and 2 toggles
        // the more panel.
        mEtChatContent.clearFocus();
        switch (type) {
            case 0:
                mLayChatMore.setVisibility(View.GONE);
                mLayEmoji.setVisibility(View.GONE);
                break;
            case 1:
                mLayChatMore.setVisibility(View.GONE);
                mLayEmoji.setVisibility(mLayEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 2:
                mLayEmoji.setVisibility(View.GONE);
                mLayChatMore.setVisibility(mLayChatMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
        hideSoftKeyBoard();
    }


    /**
     * Called by the polling runnable each second. It takes up to 20 rows with id above max_id in
     * ascending order and adds them at the end, so a burst of 50 new rows shows over three ticks.
     */
    public void refreshList() {

        TMessageEntityDao mTMessageDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TDataEntityDao mTDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        List<TMessageEntity> list = mTMessageDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(1), TMessageEntityDao.Properties.Id.gt(max_id)).orderAsc(TMessageEntityDao.Properties.Id).limit(20).list();

        for (int i = 0; i < list.size(); i++) {
            TMessageEntity mTMessageEntity = list.get(i);
            TDataEntity dataEntity = mTDataEntityDao.load(list.get(i).getData_id());
            mTMessageEntity.setMTDataEntity(dataEntity);
            mTMessageDao.insertOrReplace(mTMessageEntity);
        }
        setRead();
        if (list.size() > 0) {
            // The query is in ascending order, so the last row holds the highest id seen; for new
            // rows 58..60 max_id becomes 60.
            max_id = list.get(list.size() - 1).getId();
        }
        if (list.size() > 0) {
            mAdapter.addData(list);
            mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
        }
    }

    @Override
    public void group_get_data(TeamEntity mTeamEntity) {
        if (mTeamEntity != null) {
            // Stores the group's hide-messages and pin-to-top settings locally under type 1 before
            // the list is built.
            SaveDB.saveDb("" + type_id, 1, mTeamEntity.getMsg_hide(), mTeamEntity.getSession_top());
            mAdapter.setShowName(mTeamEntity.getShow_nickname().equals("1"));

            max_id = 0L;
            last_id = 0L;
            isVoice = false;
            TMessageEntityDao mTMessageDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
            List<TMessageEntity> list = mTMessageDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(1)).orderDesc(TMessageEntityDao.Properties.Id).limit(1).list();
            if (list.size() == 1) {
                max_id = list.get(0).getId();
                // last_id is one above the newest id so that onRefresh's lt query includes the
                // newest row; max_id equals it, so polling fetches only rows that arrive
                // afterwards.
                last_id = max_id + 1;
            }

            // The spinner is turned on before onRefresh, which turns it off again once the first
            // page is in.
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
            // Polling starts three seconds after the first page, then runs every second through
            // mRunnable.
            mHandler.postDelayed(mRunnable, 3000);//3秒后开始每秒刷新一次
            //状态 0已经解散
            if (mTeamEntity.getStatus().equals("0")) {
                mLayStatus.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.GONE);
                mIvRight.setVisibility(View.GONE);
                mTvStatus.setText("该群已解散");
            } else {
                mLayStatus.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.VISIBLE);
            }
            //join_status 0不是群成员
            if (mTeamEntity.getJoin_status().equals("0")) {
                mLayStatus.setVisibility(View.VISIBLE);
                mLayBottom.setVisibility(View.GONE);
                mTvStatus.setText("您已被踢出该群");
                mIvRight.setVisibility(View.GONE);
            } else if (!mTeamEntity.getStatus().equals("0")) {
                mLayStatus.setVisibility(View.GONE);
                mLayBottom.setVisibility(View.VISIBLE);
                mIvRight.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onPause() {
        // MediaManager.release runs on every pause, before the superclass call.
        MediaManager.release();
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Removing the runnable in finish stops polling as soon as the screen closes, not only
        // once onDestroy comes.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public void files_upload(UploadEntity bean, int w, int h) {
        sendMessage("3", "[图片]", bean.getPic_url(), w, h, "0", "0");
    }


    @Override
    public void upload_vox(UploadEntity bean) {
        sendMessage("2", "[语音]", bean.getVoice_url(), 0, 0, "0", "0");
    }

    /**
     * Every outgoing message is sent to this group's type_id. The text field is cleared only when
     * WebSocketUtils reports the send went through; otherwise the text stays and a toast says the
     * connection is being restored.
     */
    private void sendMessage(String message_type, String contents, String file_path, int file_w, int file_h, String lat, String lng) {
        boolean isConnected = WebSocketUtils.sendMessage(message_type, "" + type_id, "0", contents, file_path, "", file_w, file_h, lat, lng);
        if (isConnected) {
            mEtChatContent.setText("");
        } else {
            ToastUtil.showShortToast("服务器连接失败，正在重新连接");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so each screen opened from here is told apart
        // by the code it returns.
        switch (resultCode) {
            case 1001:
                // Location contents are built as "name\naddress", which the map-card click splits
                // again. When the name equals the fixed string checked here, both lines get the
                // same fixed hint text.
                if (data.getStringExtra("name").equals("未知具体地址的位置")) {
                    sendMessage("4", "请点击后在地图中查看\n请点击后在地图中查看", data.getStringExtra("imageUrl"), data.getIntExtra("width", 0), data.getIntExtra("height", 0), data.getStringExtra("latitude"), data.getStringExtra("longitude"));
                } else {
                    sendMessage("4", data.getStringExtra("name") + "\n" + data.getStringExtra("address"), data.getStringExtra("imageUrl"), data.getIntExtra("width", 0), data.getIntExtra("height", 0), data.getStringExtra("latitude"), data.getStringExtra("longitude"));
                }
                break;
            case 1004:
                // Each picked image is decoded from disk, encoded as Base64 and uploaded on its
                // own, so picking three images sends three messages, each with its own width and
                // height.
                ArrayList<ImageItem> imgs = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imgs != null) {
                    for (int i = 0; i < imgs.size(); i++) {
                        Bitmap bitmap = BitmapUtils.getDiskBitmap(imgs.get(i).path);
                        String file_base64 = BitmapUtils.getImageBase64(bitmap);
                        mPresenter.files_upload(file_base64, bitmap.getWidth(), bitmap.getHeight());
                    }
                }
                break;
            case 1021:
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                // The trailing space ends the mention so the next typed text is not joined to the
                // name.
                mEtChatContent.addAtContent(id, name + " ");

                break;
            case 1019:
                // After a group rename the title updates, and the new name and logo are passed
                // back to this screen's caller with result 1019.
                mTvTitle.setText(data.getStringExtra("name"));
                Intent intent = new Intent();
                intent.putExtra("name", data.getStringExtra("name"));
                intent.putExtra("logo", data.getStringExtra("logo"));
                setResult(1019, intent);
                break;
            case 1022:
                setResult(1022);
                break;
            case 1023:
                // The screen's own launching intent is reused as the result carrier; the settings
                // returned by the group screen are copied onto it before finishing with 1023.
                Intent mIntent = getIntent();
                Bundle mBundle = new Bundle();
                mBundle.putString("group_id", data.getStringExtra("group_id"));
                mBundle.putString("msg_hide", data.getStringExtra("msg_hide"));
                mBundle.putString("show_nickname", data.getStringExtra("show_nickname"));
                mBundle.putString("session_top", data.getStringExtra("session_top"));
                mIntent.putExtras(mBundle);
                setResult(1023, mIntent);
                finish();
                break;
            case 1027:
                setResult(1027);
                finish();
                break;
        }

    }


    /**
     * Set by the picture and photo buttons before the permission check, and read by selectPicture.
     */
    private boolean isTakePhoto;

    /**
     * Camera mode limits the pick to one image and passes TAKE to the grid screen. Gallery mode
     * restores the limit of nine.
     */
    private void selectPicture() {
        if (isTakePhoto) {
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
            intent1.putExtra("TAKE", true);
            // The picked images come back under result code 1004, as an ImageItem list in
            // "extra_result_items".
            startActivityForResult(intent1, REQUEST_CODE_SELECT);
        } else {
            //选择照片
            ImagePicker.getInstance().setSelectLimit(9);
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to the dispatcher is what triggers takePhotos or the denied and
        // never-ask handlers below.
        GroupChatActivityPermissionsDispatcher.onRequestPermissionsResult(GroupChatActivity.this, requestCode, grantResults);
    }





    /**
     * Runs only once both storage and camera are granted, whether they were already granted or
     * granted after the request.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    void takePhotos() {
        selectPicture();
    }


    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    void showRationaleForCamera(PermissionRequest request) {
        // Shows the explanation dialog before the system prompt; the user's answer there decides
        // whether the request goes ahead.
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * After the user has chosen not to be asked again, the only way left is the app's settings
     * page.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * The dialog can't be dismissed, so the user must choose: proceed repeats the system request,
     * and cancel ends it as a denial.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * The positive button opens this app's system details page using a package: URI; the negative
     * button only closes the dialog.
     */
    private void AskForPermission() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });

        builder.create().show();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Passes the base class's lifecycle transformer to the presenter so its observables can be
        // tied to this screen's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
    }

}
