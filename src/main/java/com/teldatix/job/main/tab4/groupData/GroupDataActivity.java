/*
 * Shows one group's profile screen: it reads the group id passed in by the caller, asks the
 * presenter for the group, and fills the header, member grid, category tags and switches when
 * `group_get_data` calls back. The role string `is_manager` decides which edit actions open, and
 * `isJoin` decides whether the joined layouts or the join button show. Edits go out to child
 * activities, and `onActivityResult` switches on the result code to write the new value into a
 * cached field. It then resends the whole cached group record through `updata_group_data`. A cover
 * change first passes a camera and storage permission check, then the image picker, a base64
 * upload and `files_upload`, and only then the record update.
 */
package com.teldatix.job.main.tab4.groupData;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.GroupSetEntity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.adapter.TeamDataAdapter;
import com.teldatix.job.main.tab4.adapter.TextviewAdapter;
import com.teldatix.job.main.tab4.chat.LocationActivity;
import com.teldatix.job.main.tab4.editTeamData.EditTeamDataActivity;
import com.teldatix.job.main.tab4.groupData.groupMember.GroupMemberActivity;
import com.teldatix.job.main.tab4.groupData.groupNotice.addNotice.AddNoticeActivity;
import com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails.NoticeDetailsActivity;
import com.teldatix.job.main.tab4.groupData.inviteFriends.InviteFriendsActivity;
import com.teldatix.job.main.tab4.groupData.managementGroup.ManagementGroupActivity;
import com.teldatix.job.main.tab4.groupReport.GroupReportActivity;
import com.teldatix.job.main.tab4.selectLocation.SelectLocationActivity;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.imagePicker.CropImageView;
import com.teldatix.job.widget.imagePicker.GlideImageLoader;
import com.teldatix.job.widget.imagePicker.ImageGridActivity;
import com.teldatix.job.widget.imagePicker.ImageItem;
import com.teldatix.job.widget.imagePicker.ImagePicker;
import com.teldatix.job.widget.imagePicker.SelectDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Annotation processing generates `GroupDataActivityPermissionsDispatcher`, which this class calls
 * so that `takePhotos` runs only once the storage and camera permissions are granted.
 */
@RuntimePermissions
public class GroupDataActivity extends BaseActivity<GroupDataContract.View, GroupDataContract.Presenter> implements GroupDataContract.View {
    /**
     * Result of the switch update sent from the checkbox listener; nothing is refreshed because
     * the checkboxes already show the state the user picked.
     */
    @Override
    public void group_data_info(GroupSetEntity entity) {

    }

    @Override
    public GroupDataContract.Presenter createPresenter() {
        return new GroupDataPresenter(mContext);
    }

    @Override
    public GroupDataContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_data;
    }

    /**
     * Status bar text is drawn light, and the toolbar back arrow simply finishes the screen.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTopView).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    View mTopView;
    Toolbar mToolbar;
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewType)
    RecyclerView mRecyclerViewType;
    @BindView(R.id.mIvCover)
    ImageView mIvCover;
    @BindView(R.id.mIvBg)
    ImageView mIvBg;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mTvGroupName)
    TextView mTvGroupName;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.mTvGroupNums)
    TextView mTvGroupNums;
    @BindView(R.id.mTvAddress1)
    TextView mTvAddress1;
    @BindView(R.id.mTvIntro)
    TextView mTvIntro;
    @BindView(R.id.mTvIntro1)
    TextView mTvIntro1;
    @BindView(R.id.mTvMyNickName)
    TextView mTvMyNickName;
    @BindView(R.id.mCbMessageFree)
    CheckBox mCbMessageFree;
    @BindView(R.id.mCbTop)
    CheckBox mCbTop;
    @BindView(R.id.mCbShowNickName)
    CheckBox mCbShowNickName;
    @BindView(R.id.mLayIsJoin)
    LinearLayout mLayIsJoin;
    @BindView(R.id.mLayNoJoin)
    LinearLayout mLayNoJoin;
    @BindView(R.id.mLayChattingRecords)
    LinearLayout mLayChattingRecords;
    @BindView(R.id.mLaySetting)
    LinearLayout mLaySetting;
    @BindView(R.id.mLayDialog)
    LinearLayout mLayDialog;
    @BindView(R.id.mLayInvite)
    LinearLayout mLayInvite;
    @BindView(R.id.mTvJoin)
    TextView mTvJoin;
    @BindView(R.id.mLayIntro)
    LinearLayout mLayIntro;
    @BindView(R.id.mLayNickName)
    LinearLayout mLayNickName;
    @BindView(R.id.mViewTeamManage)
    View mViewTeamManage;
    @BindView(R.id.mLayManage)
    LinearLayout mLayManage;
    @BindView(R.id.mTvNums)
    TextView mTvNums;
    @BindView(R.id.mTvReport)
    TextView mTvReport;
    @BindView(R.id.mTvCancel)
    TextView mTvCancel;
    @BindView(R.id.mTvEdit)
    TextView mTvEdit;

    /**
     * Feeds the four-column member grid, which is given at most the first four members.
     */
    private TeamDataAdapter mAdapter;
    private TextviewAdapter mTextviewAdapter;
    /**
     * Shared scratch bundle, replaced with a fresh one before each launch, so no extras carry over
     * between launches.
     */
    private Bundle mbundle;
    private String name = "";//我在群聊的昵称
    private String group_name = "";//群聊的显示名字
    private String contents = "";//简介
    private String logo = "";//群聊的logo
    private String lat = "";
    private String lng = "";
    private String addressName = "";
    private String category_id = "";
    /**
     * Decides what the notice entry opens: zero or less leads to the add page for managers, a
     * positive count leads to the notice details.
     */
    private int notices_num = 0;
    private String id = "";
    /**
     * Only "1" and "2" unlock the cover, name, intro, address and manage actions; result 1022
     * drops it to "3".
     */
    private String is_manager = "";//是否为管理员：1创建者 2管理员 3非管理员
    private String managers = "";
    /**
     * "1" means the current user is a member; any other value shows the join button instead.
     */
    private String isJoin = "";


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return GroupDataActivity.this.bindToLifecycle();
    }

    @Override
    public void initViews() {
        // Four columns, matching the cap of four members applied in `group_get_data`.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new TeamDataAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mTextviewAdapter = new TextviewAdapter(null);
        mRecyclerViewType.setAdapter(mTextviewAdapter);

        // Horizontal strip for the category tags split from the group's comma-separated category
        // string.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewType.setLayoutManager(linearLayoutManager);
        mRecyclerViewType.setAdapter(mTextviewAdapter);
        //设置图片背景高度
        ViewGroup.LayoutParams layoutParams = mIvBg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Background is sized to a 4:3 box across the full screen width, e.g. a 1080 px wide
        // screen gives an 810 px tall image.
        layoutParams.height = layoutParams.width * 3 / 4;
        mIvBg.setLayoutParams(layoutParams);
        initImagePicker();
    }

    /**
     * Sets up the shared picker for one rectangular crop with an 800x800 px frame, saved at
     * 1000x1000 px. The settings live on the singleton instance, so they stay in effect for later
     * picker launches until another caller changes them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图像加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    @Override
    public void initListeners() {
        /**
         * 跳转成员资料页面
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the grid's data, so only the members shown (the first four) can
                // be opened; the group id lets the friend page know the group context.
                mbundle = new Bundle();
                mbundle.putString("id", mAdapter.getItem(position).getUserID());
                mbundle.putString("group_id", id);
                startActivity(FriendDataActivity.class, mbundle);
            }
        });
    }

    @Override
    public void initData() {
        // The launching intent must carry a Bundle under "bundle" with the group id under "id";
        // that id is reused for every later presenter call and child launch.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getString("id");
        mPresenter.group_get_data(id);
    }

    @OnClick({R.id.mLayInvite, R.id.mIvRight, R.id.mIvCover, R.id.mTvGroupName, R.id.mTvEdit,
            R.id.mTvJoin, R.id.mLayGroupMember, R.id.mLayGroupNotice, R.id.mLayAddress, R.id.mLayIntro,
            R.id.mLayNickName, R.id.mLayDialog, R.id.mLayManage, R.id.mTvCancel, R.id.mTvReport})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any click is handled, whichever view was tapped.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.mLayInvite://邀请朋友
                mbundle = new Bundle();
                mbundle.putString("group_id", id);
                // The request code is not used to route the reply, because `onActivityResult`
                // dispatches on the result code.
                startActivityForResult(InviteFriendsActivity.class, 1001, mbundle);
                break;
            case R.id.mIvRight:
                // Opens the overlay menu holding report, cancel and exit; tapping the overlay
                // itself or cancel hides it again.
                mLayDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.mLayManage://管理群
                // Non-managers tapping this get no response. The management screen answers with
                // 1013 (reload) or 1022 (role lost).
                if ("1".equals(is_manager) || "2".equals(is_manager)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("is_manager", is_manager);
                    startActivityForResult(ManagementGroupActivity.class, 1013, bundle);
                }
                break;
            case R.id.mTvCancel:
            case R.id.mLayDialog:
                mLayDialog.setVisibility(View.GONE);
                break;
            case R.id.mTvEdit://退出
                final InfoDialog infoDialog = new InfoDialog(mContext, "", "确认退出该群聊吗？");
                infoDialog.setCancelButtonText("取消");
                infoDialog.setConfirmButtonText("确定");
                infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On success the presenter calls back `group_out`, which clears local data
                        // and closes this screen.
                        mPresenter.group_out(id);
                    }
                });
                infoDialog.show();
                break;
            case R.id.mTvJoin://加入群聊
                final InfoDialog joinDialog = new InfoDialog(mContext, "", "确认加入该群聊吗？");
                joinDialog.setCancelButtonText("取消");
                joinDialog.setConfirmButtonText("确定");
                joinDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                joinDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Joins with the logged-in user's id; the `group_create_user` callback
                        // reloads the group so the layouts switch to member mode.
                        mPresenter.group_create_user(id, PreferencesManager.getInstance().getUserId());
                    }
                });
                joinDialog.show();
                break;
            case R.id.mLayGroupMember:
                mbundle = new Bundle();
                mbundle.putString("id", id);
                // The size sent is the count loaded into the grid, so it never exceeds four.
                mbundle.putString("size", mAdapter.getData().size() + "");
                mbundle.putBoolean("isSelect", false);
                mbundle.putString("title", "群聊成员");
                startActivity(GroupMemberActivity.class, mbundle);
                break;
            case R.id.mLayGroupNotice://群公告
                // With no notices, managers are sent to write one and everyone else only sees a
                // toast. With at least one, any viewer opens the details.
                if (notices_num <= 0) {
                    if ("1".equals(is_manager) || "2".equals(is_manager)) {
                        mbundle = new Bundle();
                        mbundle.putString("group_id", id);
                        mbundle.putString("type", "");
                        mbundle.putString("is_manager", is_manager);
                        startActivityForResult(AddNoticeActivity.class, 1001, mbundle);
                    } else {
                        ToastUtil.showShortToast("暂无群公告");
                    }
                } else {
                    mbundle = new Bundle();
                    mbundle.putString("group_id", id);
                    mbundle.putString("is_manager", is_manager);
                    startActivity(NoticeDetailsActivity.class, mbundle);
                }
                break;
            case R.id.mLayAddress:
                // Managers pick a new place, answered with result 1001 carrying name, latitude and
                // longitude. Others only view the stored point on a map.
                if ("1".equals(is_manager) || "2".equals(is_manager)) {
                    mbundle = new Bundle();
                    mbundle.putString("title", "选择群地点");
                    mbundle.putString("address", addressName);
                    startActivityForResult(SelectLocationActivity.class, 1002, mbundle);
                } else {
                    //到位置页
                    mbundle = new Bundle();
                    mbundle.putString("lat", lat);
                    mbundle.putString("lng", lng);
                    mbundle.putString("addressName", addressName);
                    mbundle.putString("title", "位置");
                    mbundle.putString("address", addressName);
                    startActivity(LocationActivity.class, mbundle);
                }
                break;

            case R.id.mIvCover://封面
                if ("1".equals(is_manager) || "2".equals(is_manager)) {
                    // The dispatcher checks or requests the storage and camera permissions, then
                    // calls `takePhotos`, `showRationaleForCamera`, `onCameraDenied` or
                    // `onCameraNeverAskAgain`.
                    GroupDataActivityPermissionsDispatcher.takePhotosWithPermissionCheck(GroupDataActivity.this);
                }
                break;
            case R.id.mLayIntro://简介
                if ("1".equals(is_manager) || "2".equals(is_manager)) {
                    mbundle = new Bundle();
                    // `onActivityResult` treats result 1008 as a new name, 1007 as a new intro and
                    // 1006 as a new nickname; the type tells the editor which field it is editing.
                    mbundle.putInt("type", 2);
                    mbundle.putString("content", contents);
                    startActivityForResult(EditTeamDataActivity.class, 1001, mbundle);
                }
                break;
            case R.id.mTvGroupName://群名称
                if ("1".equals(is_manager) || "2".equals(is_manager)) {
                    mbundle = new Bundle();
                    mbundle.putInt("type", 1);
                    mbundle.putString("content", group_name);
                    startActivityForResult(EditTeamDataActivity.class, 1001, mbundle);
                }
                break;
            case R.id.mLayNickName://我在群里的昵称
                // Own nickname is editable by any member, so there is no role check here, unlike
                // the group name and intro.
                mbundle = new Bundle();
                mbundle.putInt("type", 3);
                mbundle.putString("content", name);
                startActivityForResult(EditTeamDataActivity.class, 1001, mbundle);
                break;
            case R.id.mTvReport://举报
                mbundle = new Bundle();
                mbundle.putString("id", id);
                startActivity(GroupReportActivity.class, mbundle);
                // The menu overlay is closed after starting the report page so it is not still
                // open on return.
                mLayDialog.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public void files_upload(UploadEntity entity) {
        // The server's URL replaces the cached logo, and then the whole group record is resent
        // with it.
        logo = entity.getPic_url();
        //更新数据
        updata_group_data();
    }

    @Override
    public void group_get_data(TeamEntity entity) {
        // A null entity leaves every field and view as it was.
        if (entity != null) {
            logo = entity.getLogo();
            group_name = entity.getName();
            is_manager = entity.getIs_manager();
            name = entity.getGroup_nick();
            lat = entity.getLat();
            lng = entity.getLng();
            addressName = entity.getAddress();
            category_id = entity.getCategory_id();
            contents = entity.getContents();
            managers = entity.getAdmin_num();//群主和管理员数量
            isJoin = entity.getJoin_status();

            //是否已加入群聊
            mLayIsJoin.setVisibility(isJoin.equals("1") ? View.VISIBLE : View.GONE);
            mLayNoJoin.setVisibility(isJoin.equals("1") ? View.GONE : View.VISIBLE);

            mTvJoin.setVisibility(isJoin.equals("1") ? View.GONE : View.VISIBLE);
            mIvRight.setVisibility(isJoin.equals("1") ? View.VISIBLE : View.GONE);
            mLayInvite.setVisibility(isJoin.equals("1") ? View.VISIBLE : View.GONE);

            //群主或身份未知时隐藏右上角按钮
            if (is_manager == null || is_manager.equals("1")) {
                mIvRight.setVisibility(View.GONE);
            }

            // The same logo is loaded twice: once circle-cropped for the cover and once blurred
            // (radius 14, sampling 4) for the background.
            GlideApp.with(mContext).load(entity.getLogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvCover);

            GlideApp.with(mContext).load(entity.getLogo())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 4)))
                    .into(mIvBg);

            mTvGroupNums.setText("共" + entity.getUser_num() + "人");
            mTvAddress1.setText(entity.getAddress());
            mTvIntro1.setText(entity.getContents());
            mTvGroupName.setText(entity.getName());
            // `notices_num` must be a decimal integer string or `parseInt` throws; the raw string
            // is also shown with a count suffix.
            notices_num = Integer.parseInt(entity.getNotices_num());
            mTvNums.setText(entity.getNotices_num() + "条");
            mTvAddress.setText(entity.getAddress());
            mTvIntro.setText(entity.getContents());
            mTvMyNickName.setText(entity.getGroup_nick());

            // Each switch is on only when the server value is exactly "1".
            mCbMessageFree.setChecked(entity.getMsg_hide().equals("1"));
            mCbTop.setChecked(entity.getSession_top().equals("1"));
            mCbShowNickName.setChecked(entity.getShow_nickname().equals("1"));

            // The listener is attached after the `setChecked` calls above, so filling the boxes on
            // the first load sends no update.
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // All three states are sent together as "1"/"0" whichever box changed, e.g.
                    // toggling only Top still resends the mute and nickname flags.
                    mPresenter.group_data_info(id,
                            mCbMessageFree.isChecked() ? "1" : "0",
                            mCbTop.isChecked() ? "1" : "0",
                            mCbShowNickName.isChecked() ? "1" : "0");
                }
            };
            mCbMessageFree.setOnCheckedChangeListener(onCheckedChangeListener);
            mCbTop.setOnCheckedChangeListener(onCheckedChangeListener);
            mCbShowNickName.setOnCheckedChangeListener(onCheckedChangeListener);
            List<TeamEntity.UserListBean> datas = entity.getUser_list();
            if (datas != null) {
                // Caps the grid at four: 10 members gives items 0 to 3, and 3 members are shown as
                // is. `subList` is a view over the server list, not a copy.
                if (datas.size() >= 4) {
                    mAdapter.setNewData(datas.subList(0, 4));
                } else {
                    mAdapter.setNewData(datas);
                }
            }
            //类别
            List<String> categorys = Arrays.asList(entity.getCategory().split(","));
            mTextviewAdapter.setNewData(categorys);
        }
    }

    @Override
    public void group_create_user() {
        // Reloads after joining so the join status and member layouts reflect the new membership.
        mPresenter.group_get_data(id);
    }

    @Override
    public void group_updata_data(TeamEntity entity) {
        // Refreshes the blurred background and cached location. It records result 1019 with the
        // new name and logo, which reach the caller when this screen finishes.
        if (entity != null) {
            //更新背景并返回群名和头像
            GlideApp.with(mContext).load(entity.getLogo())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 4)))
                    .into(mIvBg);
            lat = entity.getLat();
            lng = entity.getLng();
            addressName = entity.getAddress();
            Intent intent = new Intent();
            intent.putExtra("name", entity.getName());
            intent.putExtra("logo", entity.getLogo());
            setResult(1019, intent);
        }
    }

    @Override
    public void group_nick_info() {
        // Reloads the group after the nickname save so the shown nickname comes from the server.
        mPresenter.group_get_data(id);
    }

    @Override
    public void group_out() {
        // Removes the local record, posts a sticky event so subscribers that register later still
        // receive it, and reports 1027 to the caller before closing.
        SaveDB.delete_of_db(id);
        EventBus.getDefault().postSticky(new MessageEvent(0));
        setResult(1027);
        finish();
    }


    private void updata_group_data() {
        // Every group edit goes through here with all cached fields, so each field must already
        // hold its latest value. The presenter replies through `group_updata_data`.
        mPresenter.group_updata_data(id, logo, group_name, lat, lng, "", "", "", addressName, category_id, contents);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Two choices: position 0 opens the picker straight into the camera via the "TAKE" extra, and
     * position 1 opens the gallery. Both use request code 100, which the result branch checks.
     */
    private void selectDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, 100);
                        break;
                    case 1:
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, 100);
                        break;
                }
            }
        }, names);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String inputStr;
        // Routes on the result code that child screens set, so codes such as 1001 mean the same
        // here whichever launch produced them. Only the image branch also checks the request code.
        switch (resultCode) {
            case 1013: //更新参数
                mPresenter.group_get_data(id);
                break;

            case 1022:
                // Role lost: the user is treated as a plain member and the management entry and
                // its divider are hidden.
                is_manager = "3";
                mLayManage.setVisibility(View.GONE);
                mViewTeamManage.setVisibility(View.GONE);
                break;
            case 1004: //选择图片
                if (data != null && requestCode == 100) {
                    // The selection limit is 1, so only the first item is used. The local file is
                    // shown on the cover at once, while the base64 copy is uploaded to get a
                    // server URL.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null) {
                        //压缩bitmap为base64
                        Bitmap diskBitmap = BitmapUtils.getDiskBitmap(images.get(0).path);
                        String imageBase64 = BitmapUtils.getImageBase64(diskBitmap);
                        //显示图片
                        GlideApp.with(mContext)
                                .asBitmap()
                                .load(images.get(0).path)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(mIvCover);
                        //请求接口转化为图片地址
                        mPresenter.files_upload(imageBase64);

                    }
                }
                break;
            case 1008: //编辑群名
                // These edit results assume `data` is non-null and carries the "content" extra.
                inputStr = data.getStringExtra("content");
                group_name = inputStr;
                mTvGroupName.setText(group_name);
                //更新服务器
                updata_group_data();
                break;
            case 1007://编辑简介
                inputStr = data.getStringExtra("content");
                contents = inputStr;
                mTvIntro.setText(contents);
                //更新服务器
                updata_group_data();
                break;
            case 1006://编辑名字
                name = data.getStringExtra("content");
                //昵称
                mTvMyNickName.setText(name);
                mPresenter.group_nick_info(id, name);
                break;
            case 1001: //地图
                // The location picker's reply carries the place name and its coordinates as
                // strings, which are cached and then resent with the whole record.
                addressName = data.getStringExtra("name");
                lat = data.getStringExtra("latitude");
                lng = data.getStringExtra("longitude");
                mTvAddress.setText(addressName);
                //更新服务器
                updata_group_data();
                break;

            // Generic refresh: the whole group is reloaded from the server.
            case 1028:
                mPresenter.group_get_data(id);
                break;
            case 1027://解散
                // Group dissolved: the local record is removed and 1027 is passed up so the caller
                // can react. Unlike `group_out`, no EventBus event is posted.
                SaveDB.delete_of_db(id);
                setResult(1027);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results to the generated dispatcher, which calls the method matching
        // the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限请求
        GroupDataActivityPermissionsDispatcher.onRequestPermissionsResult(GroupDataActivity.this, requestCode, grantResults);
    }

    /**
     * Runs only when both permissions are granted, and leads straight to the camera or album
     * choice.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,})
    void takePhotos() {
        selectDialog();
    }

    //向用户阐述为什么需要请求这个权限
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(final PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    //被用户拒绝后向用户提示为什么需要这个权限
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    // 被勾选"Don't ask again"并拒绝后，想要再次向用户询问权限，需要提供一个途径给用户打开APP设置页面的入口
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose one of the
     * buttons. Despite its name, the message parameter is a plain string.
     */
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
     * Reached after the user picked "don't ask again". The positive button opens this app's system
     * details page through a "package:" URI, and the negative button only closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //取消按钮对话框消失
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
