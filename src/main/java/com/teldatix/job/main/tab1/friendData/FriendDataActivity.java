/*
 * Shows another user's profile and lets the viewer add, chat with, rename, report or delete that
 * user. initData reads the id, the origin code and an optional group id from the intent, then asks
 * the presenter for the profile. The presenter answers through friend_get_data, which picks the
 * visible buttons and sections from friend_status and user type and caches the entity. Each later
 * callback (create, remark update, delete) requests the profile again, so the screen always
 * redraws from the freshly loaded data. A remark edit returns through onActivityResult with result
 * code 1006.
 */
package com.teldatix.job.main.tab1.friendData;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.editTeamData.EditTeamDataActivity;
import com.teldatix.job.main.tab4.groupReport.GroupReportActivity;
import com.teldatix.job.utils.GlideApp;
import com.teldatix.job.widget.InfoDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

public class FriendDataActivity extends BaseActivity<FriendDataContract.View, FriendDataContract.Presenter> implements FriendDataContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mIvCover)
    ImageView mIvCover;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvState)
    TextView mTvState;
    @BindView(R.id.mTvNumber)
    TextView mTvNumber;
    @BindView(R.id.mTvRemarks)
    TextView mTvRemarks;
    @BindView(R.id.mTvNickName)
    TextView mTvNickName;
    @BindView(R.id.mTvSex)
    TextView mTvSex;
    @BindView(R.id.mTvAge)
    TextView mTvAge;
    @BindView(R.id.mTvLocation)
    TextView mTvLocation;
    @BindView(R.id.mTvHometown)
    TextView mTvHometown;
    @BindView(R.id.mTvIndustry)
    TextView mTvIndustry;
    @BindView(R.id.mTvNature)
    TextView mTvNature;
    @BindView(R.id.mTvScale)
    TextView mTvScale;
    @BindView(R.id.mTvLocations)
    TextView mTvLocations;
    @BindView(R.id.mBtnAdd)
    Button mBtnAdd;
    @BindView(R.id.mBtnSend)
    Button mBtnSend;
    @BindView(R.id.mTvDelete)
    TextView mTvDelete;
    @BindView(R.id.mTvReport)
    TextView mTvReport;
    @BindView(R.id.mTvCancel)
    TextView mTvCancel;
    @BindView(R.id.mLayDialog)
    LinearLayout mLayDialog;
    @BindView(R.id.mCbTop)
    CheckBox mCbTop;
    @BindView(R.id.mCbMessageFree)
    CheckBox mCbMessageFree;
    @BindView(R.id.mLayPerson)
    LinearLayout mLayPerson;
    @BindView(R.id.mLayCompany)
    LinearLayout mLayCompany;
    @BindView(R.id.mLaySetting)
    LinearLayout mLaySetting;
    @BindView(R.id.mLayStates)
    LinearLayout mLayStates;
    @BindView(R.id.mLayChangeRemark)
    LinearLayout mLayChangeRemark;
    /**
     * Target user id. It is parsed with Integer.valueOf when opening chat, so it must be numeric
     * by then.
     */
    private String id = "";
    /**
     * Empty when the screen is not opened from a group; decides whether the group nickname row
     * shows.
     */
    private String group_id = "";
    /**
     * Last profile received; set only in friend_get_data and stored with SaveDB before chat opens.
     */
    private FriendDataEntity mUserEntity;
    /**
     * Origin code from the intent, default 1; the value 4 makes Send close this screen instead of
     * opening chat.
     */
    private int from = 1;
    /**
     * Display name. Each load resets it to the real name, a remark edit replaces it, and it seeds
     * the remark editor and the chat screen.
     */
    private String name = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_friend_data;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public FriendDataContract.Presenter createPresenter() {
        return new FriendDataPresenter(mContext);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("TA的资料");
    }

    @Override
    public void getError(int status) {
    }

    @Override
    public FriendDataContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void initData() {
        // The launching intent must carry a Bundle under "bundle"; otherwise these reads throw
        // before any request is made.
        id = getIntent().getBundleExtra("bundle").getString("id");
        from = getIntent().getBundleExtra("bundle").getInt("from", 1);
        group_id = getIntent().getBundleExtra("bundle").getString("group_id");
        // A missing group id is turned into "" so the isEmpty check and the presenter calls never
        // see null.
        if (group_id == null) {
            group_id = "";
        }
        mPresenter.friend_get_data(id, group_id);
    }

    @OnClick({R.id.mIvRight, R.id.mLayDialog, R.id.mBtnAdd, R.id.mBtnSend, R.id.mTvDelete, R.id.mTvReport, R.id.mTvCancel, R.id.mLayChangeRemark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the editor in mode 3 with the current name under request 1001; the edited text
            // comes back in onActivityResult.
            case R.id.mLayChangeRemark:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("content", name);
                startActivityForResult(EditTeamDataActivity.class, 1001, bundle);
                break;
            // Adding needs confirmation. Only the confirm button calls the presenter, whose answer
            // arrives in friend_create_data.
            case R.id.mBtnAdd:
                final InfoDialog infoDialog = new InfoDialog(mContext, "", "确定添加Ta为好友吗?");
                infoDialog.setCancelButtonText("取消");
                infoDialog.setConfirmButtonText("确定");
                infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        mPresenter.friend_create_data(id, "");
                    }
                });
                infoDialog.show();
                break;
            case R.id.mBtnSend:
                //发送萝贝边聊
                if (from == 4) {
                    finish();
                    return;
                }
                // The profile is saved locally before chat opens; the id is passed as an int, so a
                // non-numeric id throws here.
                SaveDB.insertData(mUserEntity);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type_id", Integer.valueOf(id));
                bundle2.putString("name", name);
                bundle2.putBoolean("isFirst", false);
                bundle2.putBoolean("isFriendData", true);
                startActivityForResult(FriendChatActivity.class, 1001, bundle2);
                break;
            // Tapping the overlay backdrop or Cancel both close the action sheet.
            case R.id.mLayDialog:
            case R.id.mTvCancel:
                mLayDialog.setVisibility(View.GONE);
                break;
            // Report opens the report screen for this user id, then hides the sheet behind it.
            case R.id.mTvReport:
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", id);
                startActivity(GroupReportActivity.class, bundle3);
                mLayDialog.setVisibility(View.GONE);


                break;
            // Deletion also needs confirmation; the presenter's success comes back in
            // friend_delete_data.
            case R.id.mTvDelete:
                final InfoDialog infoDialog2 = new InfoDialog(mContext, "", "确认删除好友吗？");
                infoDialog2.setCancelButtonText("取消");
                infoDialog2.setConfirmButtonText("确定");
                infoDialog2.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                infoDialog2.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        mPresenter.friend_delete_data(id);

                    }
                });
                infoDialog2.show();
                break;
            // The right icon is shown only for status 1, so the action sheet with delete and
            // report is reachable only for friends.
            case R.id.mIvRight:
                mLayDialog.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void friend_get_data(FriendDataEntity entity) {
        // A null entity changes nothing on screen and keeps the previous cached profile.
        if (entity != null) {
            mUserEntity = entity;
            // Each case sets the state row, remark row, Add, Send and the right icon together. A
            // status outside 0 to 3 leaves their visibility as it was.
            switch (entity.getFriend_status()) {
                case 0://还不是好友  显示待通过
                    mLayStates.setVisibility(View.VISIBLE);
                    mTvState.setText("待对方通过");
                    mTvState.setTextColor(mContext.getResources().getColor(R.color.c2498f2));
                    mLayChangeRemark.setVisibility(View.GONE);
                    mBtnAdd.setVisibility(View.GONE);
                    mBtnSend.setVisibility(View.GONE);
                    mIvRight.setVisibility(View.GONE);
                    break;
                case 1://是好友
                    mLayStates.setVisibility(View.GONE);
                    mLayChangeRemark.setVisibility(View.VISIBLE);
                    mBtnAdd.setVisibility(View.GONE);
                    mBtnSend.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.VISIBLE);
                    break;
                case 2://拒绝添加
                    mLayStates.setVisibility(View.VISIBLE);
                    mTvState.setText("申请被拒绝");
                    mTvState.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                    mLayChangeRemark.setVisibility(View.GONE);
                    mBtnAdd.setVisibility(View.GONE);
                    mBtnSend.setVisibility(View.GONE);
                    mIvRight.setVisibility(View.GONE);
                    break;
                // For a non-friend, both Add and Send show, so chat can start before the request
                // is accepted.
                case 3://不是好友
                    mLayStates.setVisibility(View.GONE);
                    mLayChangeRemark.setVisibility(View.GONE);
                    mBtnAdd.setVisibility(View.VISIBLE);
                    mBtnSend.setVisibility(View.VISIBLE);
                    mIvRight.setVisibility(View.GONE);
                    break;
            }
            // The avatar is circle-cropped, and the default head image covers both loading and
            // failure.
            GlideApp.with(mContext).load(entity.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(mIvCover);
            // Each load resets name and the remark label to the real name from the profile.
            name = entity.getRealName();
            mTvName.setText(name);
            mTvRemarks.setText(entity.getRealName());
            // INVISIBLE keeps the nickname row's space in the layout when there is no group id.
            mTvNickName.setVisibility(group_id.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            mTvNickName.setText("群昵称：" + entity.getGroup_nick());
            mTvNumber.setText("萝卜囊号：" + entity.getUsername());
            // userType must be non-null. "1" shows the personal fields; any other value shows the
            // company fields.
            if (entity.getUserType().equals("1")) {
                mLayPerson.setVisibility(View.VISIBLE);
                mLayCompany.setVisibility(View.GONE);
                mTvSex.setText(entity.getSex());
                mTvAge.setText(entity.getBirthday());
                mTvLocation.setText(entity.getArea_text());
                mTvHometown.setText(entity.getHousingarea_text());
            } else {
                mLayPerson.setVisibility(View.GONE);
                mLayCompany.setVisibility(View.VISIBLE);
                mTvIndustry.setText(entity.getIndustry());
                mTvNature.setText(entity.getNature());
                mTvScale.setText(entity.getCompanysize());
                mTvLocations.setText(entity.getLocation());
            }
            // Every successful load refreshes the local SaveDB copy of this user.
            SaveDB.insertData(entity);
        }
    }

    @Override
    public void friend_create_data(NewFriendEntity entity) {
        if (entity != null) {
            // The event is posted sticky, so subscribers that register later still receive it; the
            // reload then shows the new friend status.
            EventBus.getDefault().postSticky(new MessageEvent(2));
            mPresenter.friend_get_data(id, group_id);

        }
    }

    /**
     * Called once a remark has been saved; the profile is requested again to redraw the screen.
     */
    @Override
    public void friend_updata_data() {
        mPresenter.friend_get_data(id, group_id);
    }

    /**
     * After a delete, the same event is posted, the profile reloads (normally showing the
     * not-friend state), and the sheet is hidden.
     */
    @Override
    public void friend_delete_data() {
        EventBus.getDefault().postSticky(new MessageEvent(2));
        mPresenter.friend_get_data(id, group_id);
        mLayDialog.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1006) {
            // With result 1006, data must be non-null and carry "content".
            name = data.getStringExtra("content");
            // The new name is passed back to this screen's caller under "name" with the same code
            // 1006.
            setResult(1006, new Intent().putExtra("name", name));
            mTvRemarks.setText(name);
            // The presenter saves the remark; its success calls friend_updata_data, which reloads
            // the profile.
            mPresenter.friend_updata_data(name, id);
        }
    }

}
