/*
 * Runs a one-to-one chat screen with the party whose id arrives as type_id. It shows locally
 * stored messages for that party, loads older pages on pull-to-refresh, polls for newer rows every
 * second, and marks them read. It sends text, voice, image, location and call messages through
 * WebSocketUtils. initData asks the presenter for the other party's data. The isOpen=true callback
 * resets the paging ids, loads the first page, starts polling and requests the user's own data,
 * whose isOpen=false callback fills video_time, resumeID and myType. Image and voice uploads go
 * through the presenter, whose callbacks send the returned URL as a message.
 */
package com.teldatix.job.main.tab4.chat.friend;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TDataEntityDao;
import com.teldatix.job.gen.TMessageEntityDao;
import com.teldatix.job.gen.TMessageListEntityDao;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab2.lookRemarks.LookRemarksActivity;
import com.teldatix.job.main.tab2.postDetails.LookLocationActivity;
import com.teldatix.job.main.tab4.OccasionsDialog;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.adapter.ChatAdapter;
import com.teldatix.job.main.tab4.buyVideo.BuyVideoActivity;
import com.teldatix.job.main.tab4.contactList.ContactListFragment;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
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

import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes PermissionsDispatcher generate FriendChatActivityPermissionsDispatcher. The
 * photo buttons and onRequestPermissionsResult call into it, and it routes back to the annotated
 * methods at the bottom of the class.
 */
@RuntimePermissions
public class FriendChatActivity extends BaseActivity<FriendChatContract.View, FriendChatContract.Presenter> implements FriendChatContract.View, SwipeRefreshLayout.OnRefreshListener {

    Toolbar mToolbar;
    TextView mTvTitle;
    ImageButton mIvMore;
    ImageButton mIvRight;
    RelativeLayout mRlyReportWindow;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLayChatMore;
    LinearLayout mLayEmoji;
    LinearLayout mLayRemark;
    ImageButton mIvVoice;
    AtEditText mEtChatContent;
    AudioRecordButton mAudioRecordButton;
    Button mBtnSend;
    LinearLayout mLayoutMessage;
    View mViewVideo;
    TextView mTvVideo;

    public static final int REQUEST_CODE_SELECT = 100;//请求选择图片的requestCode
    private Bundle mbundle;
    private int type_id;//从上个页面传过来的  对方id
    /**
     * Remaining video time, kept as a string and parsed with Integer.valueOf in the video-call
     * branch. Until the user's own data arrives it stays "0", so tapping video call opens the
     * purchase dialog.
     */
    private String video_time = "0";
    /**
     * Passed to LookRemarksActivity. It stays empty until the user's own data has loaded.
     */
    private String resumeID = "";
    /**
     * myType is filled from the user's own data and otherType from the other party's. When myType
     * is "1" and otherType is "2", the video entry is hidden and a tap on a type-7 message only
     * shows a toast.
     */
    private String myType;
    private String otherType;
    /**
     * True while the voice record button replaces the text field. It is toggled by mIvVoice and
     * reset to false on each isOpen load.
     */
    private boolean isVoice;
    /**
     * When true, the right toolbar button just finishes this screen instead of opening
     * FriendDataActivity.
     */
    private boolean isFriendData;
    /**
     * Set just before the permission check. selectPicture reads it to choose between a single
     * camera shot and a gallery pick of up to 9 images.
     */
    private boolean isTakePhoto;
    /**
     * Makes only the first non-empty page from onRefresh scroll to the bottom. Later pages only
     * nudge the list.
     */
    private boolean isFirst = true;
    private ChatAdapter mAdapter;
    /**
     * Id of the newest row already shown, and the lower bound for polling. It stays null until the
     * other party's data arrives, and onResume checks that before restarting the loop.
     */
    private Long max_id;
    /**
     * Exclusive upper bound for loading older pages. Each loaded page lowers it to that page's
     * smallest Id.
     */
    private Long last_id = 0L;
    /**
     * Reused single-element list that holds the path of the image being previewed.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Created when the activity is constructed, so mRunnable is posted to the main looper and can
     * touch views directly.
     */
    private Handler mHandler = new Handler();


    @Override
    public FriendChatContract.Presenter createPresenter() {
        return new FriendChatPresenter(mContext);
    }

    @Override
    public FriendChatContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_chat;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is registered with ImmersionBar as the title bar, and keyboard handling is
        // enabled so the input row can stay above the soft keyboard.
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps a short conversation pinned next to the input row instead of
        // at the top of the list.
        mLinearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts empty. onRefresh prepends older rows and refreshList appends newer
        // ones.
        mAdapter = new ChatAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        initImagePicker();
    }

    private void initImagePicker() {
        // Configures the shared ImagePicker singleton. selectPicture later overwrites the
        // selection limit set here, depending on camera or gallery.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setMultiMode(true);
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
        mEtChatContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the text field closes both the emoji and the more panels, so they never
                // show together with the keyboard.
                if (b) {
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
                // A non-empty draft swaps the more button for the send button. Clearing the field
                // after a send swaps them back.
                mIvMore.setVisibility(charSequence.length() > 0 ? View.GONE : View.VISIBLE);
                mBtnSend.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TMessageEntity mTMessageEntity = (TMessageEntity) mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.mTvContentLeft:
                    case R.id.mTvContentRight:
                        // Only type-7 messages react to a tap on their text. They open the
                        // audio/video call window unless the myType "1" / otherType "2" pair
                        // forbids it.
                        if (mTMessageEntity.getMessage_type() == 7) {
                            if (TextUtils.equals(myType, "1") && TextUtils.equals(otherType, "2")) {
                                ToastUtil.showShortToast("个人不能主动呼叫企业");
                            } else {
                                mRlyReportWindow.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case R.id.mIvLeft:
                    case R.id.mIvRight:
                        // The shared list is cleared so that the preview always opens on just this
                        // message's image, at index 0.
                        list.clear();
                        list.add(mTMessageEntity.getFile_path());
                        LookPictureUtils.priviewPhoto(mContext, list, 0);
                        break;
                    case R.id.mIvCoverLeft:
                    case R.id.mIvCoverRight:
                        // Tapping your own avatar does nothing. The ids are compared as strings,
                        // so getSend_user_id is converted with toString.
                        if (TextUtils.equals(App.getUser_id(), mTMessageEntity.getSend_user_id().toString())) {
                            return;
                        }
                        mbundle = new Bundle();
                        mbundle.putString("id", "" + mTMessageEntity.getSend_user_id());
                        mbundle.putInt("from", 4);
                        // Opens the sender's profile with request 1001 and from=4.
                        // onActivityResult dispatches on the result code that screen returns.
                        startActivityForResult(FriendDataActivity.class, 1001, mbundle);
                        break;
                    case R.id.mLayMapLeft:
                    case R.id.mLayMapRight:
                        // Location contents are stored as "name\naddress". The first line is the
                        // name and the second the address, which falls back to the name if absent.
                        String[] words = mTMessageEntity.getContents().split("\n");
                        mbundle = new Bundle();
                        mbundle.putString("lat", mTMessageEntity.getLat());
                        mbundle.putString("lng", mTMessageEntity.getLng());
                        mbundle.putString("addressName", words[0]);
                        mbundle.putString("title", "位置");
                        // Example: "Cafe\nMain St" gives addressName "Cafe" and address "Main St",
                        // while a one-line "Cafe" gives "Cafe" for both.
                        mbundle.putString("address", words.length > 1 ? words[1] : words[0]);
                        startActivity(LookLocationActivity.class, mbundle);
                        break;
                    default:
                        break;
                }
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A long press on a text bubble copies its contents to the clipboard as plain
                    // text and shows a toast. Long presses on other children fall through without
                    // action.
                    case R.id.mTvContentLeft:
                    case R.id.mTvContentRight:
                        TipHelper.Vibrate(mContext, 100);
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", mAdapter.getItem(position).getContents());
                        clipboard.setPrimaryClip(clip);
                        ToastUtil.showShortToast("已复制聊天内容到剪切板");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        initRecord();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecord() {
        // Recording stays disabled until PermissionHelper reports that both permissions were
        // granted. The finish listener is attached only in that grant callback, so without the
        // grant no recording reaches the presenter.
        mAudioRecordButton.setHasRecordPromission(false);
        new PermissionHelper(this).requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        // Each finished recording goes to the presenter for upload. The upload_vox
                        // callback then sends the returned voice URL as a type "2" message.
                        mAudioRecordButton.setHasRecordPromission(true);
                        mAudioRecordButton.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                            @Override
                            public void onFinished(float seconds, String filePath) {
                                try {
                                    // The recorded file is sent as Base64. Any failure while
                                    // reading or encoding is printed and reported with a toast.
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
                },
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    public void initData() {
        // Expects an extra Bundle under "bundle" that carries type_id and name, and optionally
        // isFriendData. The presenter call with isOpen=true is what starts loading messages and
        // polling.
        mbundle = getIntent().getBundleExtra("bundle");
        type_id = mbundle.getInt("type_id");
        mPresenter.resume_get_data_members(type_id + "", true);
        isFriendData = mbundle.getBoolean("isFriendData", false);
        mTvTitle.setText(mbundle.getString("name"));
        // The message-action layout starts hidden on this screen.
        mLayoutMessage.setVisibility(View.GONE);
    }

    @OnClick({R.id.mIvRight, R.id.mIvVoice, R.id.mIvEmoji, R.id.mIvMore, R.id.mBtnSend, R.id.mTvLocation, R.id.mTvRemark, R.id.mTvAudioCall, R.id.mTvVideoCall, R.id.mTvCancel, R.id.mTvVideo
            , R.id.mTvPhoto, R.id.mTvPicture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvVoice:
                // Flips between the text field and the record button, swaps the toggle icon to
                // match, and closes both panels.
                isVoice = !isVoice;
                mEtChatContent.setVisibility(isVoice ? View.GONE : View.VISIBLE);
                mAudioRecordButton.setVisibility(isVoice ? View.VISIBLE : View.GONE);
                mIvVoice.setImageResource(isVoice ? R.mipmap.icon_keyboard : R.mipmap.icon_voice);
                hideLayout(0);
                break;
            case R.id.mIvEmoji:
                hideLayout(1);
                break;
            case R.id.mIvMore:
                // The keyboard is hidden first so the more panel does not open underneath it.
                hideSoftKeyBoard();
                hideLayout(2);
                break;
            case R.id.mBtnSend:
                // Sends the draft as a type "1" message. sendMessage clears the field only when
                // the socket accepted it.
                sendMessage("1", mEtChatContent.getText().toString(), "", 0, 0, "0", "0");
                break;
            case R.id.mIvRight:
                if (isFriendData) {
                    // When reached from the friend-data screen, going back closes this chat
                    // instead of opening that screen a second time.
                    finish();
                } else {
                    mbundle = new Bundle();
                    mbundle.putString("id", type_id + "");
                    mbundle.putInt("from", 4);
                    startActivityForResult(FriendDataActivity.class, 1001, mbundle);
                }
                break;
            case R.id.mTvPhoto:
            case R.id.mTvPicture:
                // Both buttons share the permission path. The flag records which one was tapped so
                // selectPicture can branch after permission is granted.
                isTakePhoto = view.getId() == R.id.mTvPhoto;
                FriendChatActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
                hideLayout(2);
                break;
            case R.id.mTvLocation:
                mbundle = new Bundle();
                mbundle.putString("title", "选择位置");
                mbundle.putBoolean("isChat", true);
                // The picked place comes back through the 1001 result-code branch of
                // onActivityResult, which sends it as a type "4" message.
                startActivityForResult(SelectLocationActivity.class, 1001, mbundle);
                hideLayout(2);
                break;
            case R.id.mTvRemark:
                mbundle = new Bundle();
                mbundle.putString("resumeID", resumeID);
                startActivity(LookRemarksActivity.class, mbundle);
                break;
            case R.id.mTvVideo:
                mRlyReportWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvAudioCall:
                mRlyReportWindow.setVisibility(View.GONE);
                try {
                    // An audio call is started by sending a type "8" message with content "1". Any
                    // exception from sending is swallowed here.
                    sendMessage("8", "1", "", 0, 0, "0", "0");
                } catch (Exception e) {

                }
                break;
            case R.id.mTvVideoCall:
                mRlyReportWindow.setVisibility(View.GONE);
                // With no video time left the dialog offers to buy some instead of calling.
                if (Integer.valueOf(video_time) <= 0) {
                    OccasionsDialog occasionsDialog = new OccasionsDialog(mContext, video_time);
                    occasionsDialog.setToPayTimeClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // BuyVideoActivity is started with request 1025. If it returns result
                            // code 1025, onActivityResult reloads the user's own data so
                            // video_time is refreshed.
                            startActivityForResult(BuyVideoActivity.class, 1025);
                        }
                    });
                    occasionsDialog.show();
                    break;
                }
                try {
                    // A video call is started by sending a type "5" message with content "1", the
                    // same way as the audio call uses type "8".
                    sendMessage("5", "1", "", 0, 0, "0", "0");
                } catch (Exception e) {

                }
                break;
            case R.id.mTvCancel:
                mRlyReportWindow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // 下拉加载更早的聊天记录
    @Override
    public void onRefresh() {
        // Loads up to 20 rows with Id below last_id, newest first, then reverses them into
        // ascending order so that prepending keeps the list chronological. Example: with newest Id
        // 100, last_id is 101, so ids 81–100 load when they are contiguous, last_id becomes 81,
        // and the next pull loads 61–80.
        TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TDataEntityDao tDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        List<TMessageEntity> list = tMessageEntityDao.queryBuilder()
                .where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(2)
                        , TMessageEntityDao.Properties.Id.lt(last_id))
                .orderDesc(TMessageEntityDao.Properties.Id).limit(20).list();
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            TMessageEntity message = list.get(i);
            // Each row gets its TDataEntity attached by data_id and is written back with
            // insertOrReplace.
            message.setMTDataEntity(tDataEntityDao.load(list.get(i).getData_id()));
            tMessageEntityDao.insertOrReplace(message);
        }
        setRead();
        if (list.size() > 0) {
            // After the reverse, index 0 holds the smallest Id, which becomes the new exclusive
            // bound for the next older page.
            last_id = list.get(0).getId();
            mAdapter.addData(0, list);
            if (isFirst) {
                isFirst = false;
                // The first page scrolls to the newest message. Later pages only shift up by 100
                // pixels to show that older rows were added above.
                mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
            } else {
                mRecyclerView.scrollBy(0, -100);
            }
        }
        // Stops the spinner in every case, including when no older rows exist.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Marks every unread row of this conversation as read, then clears the unread count on its
     * first conversation-list row. When that count is already 0 it returns early, so no
     * MessageEvent(1) is posted and the conversation list is not refreshed.
     */
    private void setRead() {
        TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TMessageListEntityDao tMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        List<TMessageEntity> list = tMessageEntityDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id)
                , TMessageEntityDao.Properties.Type.eq(2), TMessageEntityDao.Properties.Is_read.eq(0))
                .orderDesc(TMessageEntityDao.Properties.Id).list();
        for (int i = 0; i < list.size(); i++) {
            TMessageEntity messageEntity = list.get(i);
            //改已读
            messageEntity.setIs_read(1);
            tMessageEntityDao.insertOrReplace(messageEntity);

        }
        List<TMessageListEntity> msgLists = tMessageListEntityDao.queryBuilder().where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageListEntityDao.Properties.Type_id.eq(type_id)
                , TMessageListEntityDao.Properties.Type.eq(2)).list();
        if (msgLists.size() > 0) {
            TMessageListEntity tMessageListEntity = msgLists.get(0);
            if (tMessageListEntity.getRead_num() == 0) {
                return;
            }
            tMessageListEntity.setRead_num(0L);
            tMessageListEntityDao.insertOrReplace(tMessageListEntity);
            EventBus.getDefault().postSticky(new MessageEvent(1));
            // Refreshes the conversation list directly through its static instance, if one exists,
            // in addition to the sticky event.
            if (ConversationListFragment.mConversationListFragment != null) {
                ConversationListFragment.mConversationListFragment.refreshList();
            }
        }
    }

    /**
     * Type 0 closes both panels, 1 toggles the emoji panel and closes the more panel, and 2
     * toggles the more panel and closes the emoji panel. Every call clears the input's focus and
     * hides the keyboard.
     */
    private void hideLayout(int type) {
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
            default:
                break;
        }
        hideSoftKeyBoard();
    }

    /**
     * Called by the polling loop. Loads up to 20 rows with Id above max_id in ascending order,
     * appends them and advances max_id. Example: max_id 100 with rows 101–130 stored gives 101–120
     * on this run, and 121–130 on the next run one second later.
     */
    public void refreshList() {
        TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        TDataEntityDao tDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        List<TMessageEntity> list = tMessageEntityDao.queryBuilder().where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(2)
                , TMessageEntityDao.Properties.Id.gt(max_id)).orderAsc(TMessageEntityDao.Properties.Id).limit(20).list();
        for (int i = 0; i < list.size(); i++) {
            TMessageEntity message = list.get(i);
            message.setMTDataEntity(tDataEntityDao.load(list.get(i).getData_id()));
            tMessageEntityDao.insertOrReplace(message);
        }

        // Runs on every poll, so messages that arrive while the screen is open are marked read
        // right away.
        setRead();
        if (list.size() > 0) {
            max_id = list.get(list.size() - 1).getId();
        }
        if (list.size() > 0) {
            mAdapter.addData(list);
            mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
        }
    }

    /**
     * Polling loop. Each run reads new rows and reschedules itself 1000 ms later. It is first
     * posted 3 s after the other party's data arrives, is removed in onPause() and finish(), and is
     * posted again in onResume().
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            refreshList();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onPause() {
        // Releases MediaManager and stops polling when the screen goes to the background.
        MediaManager.release();
        mHandler.removeCallbacks(mRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling once the paging state has been set up.
        if (max_id != null) {
            // Removing any pending run before posting keeps repeated resumes from stacking two
            // polling loops.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Stops polling as soon as the screen is finishing, before onPause runs.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the activity's lifecycle transformer for the presenter to apply to its request
        // streams.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int from) {

    }

    @Override
    public void upload_image(UploadEntity uploadEntity, int mWidth, int mHeight) {
        // The presenter calls this back after an image upload. The width and height are the ones
        // onActivityResult took from the decoded bitmap.
        sendMessage("3", "[图片]", uploadEntity.getPic_url(), mWidth, mHeight, "0", "0");
    }

    @Override
    public void upload_vox(UploadEntity uploadEntity) {
        sendMessage("2", "[语音]", uploadEntity.getVoice_url(), 0, 0, "0", "0");
    }

    @Override
    public void resume_get_data_members(FriendDataEntity mFriendDataEntity, boolean isOpen) {
        if (mFriendDataEntity != null) {
            if (isOpen) {
                mPresenter.resume_get_data_members(App.getUser_id(), false);
                otherType = mFriendDataEntity.getUserType();
                // Stores this conversation's hide and top flags, taken from the other party's
                // data.
                SaveDB.saveDb(type_id + "", 2, mFriendDataEntity.getMsg_hide(), mFriendDataEntity.getSession_top());
                // Resets paging before the first load. Example: newest stored Id 100 gives max_id
                // 100 and last_id 101, so the first onRefresh includes row 100. An empty
                // conversation keeps both at 0.
                max_id = 0L;
                last_id = 0L;
                isFirst = true;
                isVoice = false;
                TMessageEntityDao tMessageEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
                List<TMessageEntity> list = tMessageEntityDao.queryBuilder()
                        .where(TMessageEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageEntityDao.Properties.Type_id.eq(type_id), TMessageEntityDao.Properties.Type.eq(2))
                        .orderDesc(TMessageEntityDao.Properties.Id).limit(1).list();
                if (list.size() == 1) {
                    max_id = list.get(0).getId();
                    last_id = max_id + 1;
                }
                // The spinner is shown by hand and onRefresh is called directly to load the first
                // page. onRefresh then stops the spinner itself.
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
                //3秒后开始定时拉取新消息
                mHandler.postDelayed(mRunnable, 3000L);
            } else {
                // The user's own data sets the video balance, the remarks id and myType, and the
                // video-call entry is shown or hidden from the type pair.
                video_time = mFriendDataEntity.getVideo_time();
                resumeID = mFriendDataEntity.getResumeID();
                myType = mFriendDataEntity.getUserType();
                if (TextUtils.equals(myType, "1") && TextUtils.equals(otherType, "2")) {
                    mViewVideo.setVisibility(View.GONE);
                    mTvVideo.setVisibility(View.GONE);
                } else {
                    mViewVideo.setVisibility(View.VISIBLE);
                    mTvVideo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The second argument is the message content and is passed to the socket as is, together with
     * fixed "0" and "" values for two other fields. A successful send clears the input even for
     * image, voice or call messages. On failure a toast says the connection is being restored.
     * Callers here ignore the returned flag.
     */
    private boolean sendMessage(String type, String days, String url, int width, int height, String lat, String lng) {
        boolean isSuccess = WebSocketUtils.sendMessage(type, "0", type_id + "", days, url, "", width, height, lat, lng);
        if (isSuccess) {
            mEtChatContent.setText("");
        } else {
            ToastUtil.showShortToast("服务器连接失败，正在重新连接");
        }
        return isSuccess;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1001:
                if (data.getStringExtra("name").equals("未知具体地址的位置")) {
                    // A place without a concrete address is sent with the same fixed line twice,
                    // so the tap handler's newline split still finds both a name and an address.
                    sendMessage("4", "请点击后在地图中查看\n请点击后在地图中查看", data.getStringExtra("imageUrl"), data.getIntExtra("width", 0)
                            , data.getIntExtra("height", 0), data.getStringExtra("latitude"), data.getStringExtra("longitude"));
                } else {
                    // Builds the "name\naddress" form that the map-tap handler splits back apart.
                    sendMessage("4", data.getStringExtra("name") + "\n" + data.getStringExtra("address"), data.getStringExtra("imageUrl"), data.getIntExtra("width", 0)
                            , data.getIntExtra("height", 0), data.getStringExtra("latitude"), data.getStringExtra("longitude"));
                }
                break;
            case 1006:
                // After a rename, the title is updated, the contact list is refreshed if it
                // exists, and a sticky MessageEvent(2) is posted.
                mTvTitle.setText(data.getStringExtra("name"));
                if (ContactListFragment.mContactListFragment != null) {
                    ContactListFragment.mContactListFragment.refreshList();
                }
                EventBus.getDefault().postSticky(new MessageEvent(2));
                break;
            case 1025:
                // Returning from a video purchase reloads the user's own data so that video_time
                // reflects the new balance.
                mPresenter.resume_get_data_members(App.getUser_id(), false);
                break;
            case 1019:
                mTvTitle.setText(data.getStringExtra("name"));
                // Forwards the new name and logo to whoever started this screen, under the same
                // 1019 code.
                Intent intent = new Intent();
                intent.putExtra("name", data.getStringExtra("name"));
                intent.putExtra("logo", data.getStringExtra("logo"));
                setResult(1019, intent);
                break;
            case 1012:
                // Passes the 1012 code on to the caller and closes the chat.
                setResult(1012);
                finish();
                break;
            case 1004:
                // Each selected image is decoded from disk, Base64-encoded and uploaded with its
                // pixel size. Every upload leads to its own upload_image callback, so each one
                // becomes a separate message.
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        ImageItem item = images.get(i);
                        Bitmap mBitmap = BitmapUtils.getDiskBitmap(item.path);
                        String baseString = BitmapUtils.getImageBase64(mBitmap);
                        mPresenter.upload_image(baseString, mBitmap.getWidth(), mBitmap.getHeight());
                    }
                }
                break;
            default:
                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void takePhotos() {

        selectPicture();
    }

    private void selectPicture() {
        if (isTakePhoto) {
            // setSelectLimit changes the shared ImagePicker instance. After a camera pick the
            // limit stays 1 until the gallery branch sets it back to 9.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            // Picked items are read back in the resultCode 1004 branch of onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            ImagePicker.getInstance().setSelectLimit(9);
            startActivityForResult(new Intent(mContext, ImageGridActivity.class), REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the generated dispatcher. It then calls takePhotos,
        // onCameraDenied or onCameraNeverAskAgain.
        FriendChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        //提示询问权限
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    //提示权限的原因
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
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
     * Opens this app's details page in system settings through a "package:" URI. The negative
     * button only closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开" + "\n" + "打开之后按两次返回键可回到该应用哦");
        mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mBuilder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到应用设置页
                Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(mIntent);
            }
        });
        AlertDialog dialog = mBuilder.create();
        dialog.show();
    }
}
