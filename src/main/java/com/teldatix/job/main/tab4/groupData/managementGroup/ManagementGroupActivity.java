/*
 * Shows the management screen for one group chat, whose id and manager flag arrive in an intent
 * bundle stored under the key "bundle". initData reads both values and shows the set-manager and
 * dissolve rows only when the flag is "1". On each resume the screen asks the presenter for the
 * first page of members, and the presenter's group_members_list callback fills in the member
 * count. Clicks forwarded from the generated binding either open the manager or delete-member
 * screens, or confirm and then request dissolution; on success group_dissolve sets result 1027 and
 * closes.
 */
package com.teldatix.job.main.tab4.groupData.managementGroup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.ManagementGroupEntity;
import com.teldatix.job.main.tab4.groupData.groupDeleteMember.GroupDeleteMemberActivity;
import com.teldatix.job.main.tab4.groupData.groupManage.GroupManageActivity;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

public class ManagementGroupActivity extends BaseActivity<ManagementGroupContract.View, ManagementGroupContract.Presenter> implements ManagementGroupContract.View {
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvNums;
    LinearLayout mLaySet;
    LinearLayout mLayDissolve;
    private Bundle mbundle;
    /**
     * Empty until initData copies the group id out of the intent; onResume and the click handlers
     * all send this value.
     */
    private String id = "";
    /**
     * initData overwrites this with the bundle value, and equals is then called on it, so the
     * bundle must carry "is_manager".
     */
    private String is_manager = "";     //是否是管理员："1"表示是

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_management_group;
    }

    @Override
    public ManagementGroupContract.View createView() {
        return this;
    }

    @Override
    public ManagementGroupContract.Presenter createPresenter() {
        return new ManagementGroupPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("管理群聊");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Needs an extra named "bundle" on the starting intent; both fields are read from that
        // same Bundle.
        id = getIntent().getBundleExtra("bundle").getString("id");
        is_manager = getIntent().getBundleExtra("bundle").getString("is_manager");
        // Both rows follow the one flag: "1" makes them visible, and any other string removes them
        // from layout.
        mLaySet.setVisibility(is_manager.equals("1") ? View.VISIBLE : View.GONE);
        mLayDissolve.setVisibility(is_manager.equals("1") ? View.VISIBLE : View.GONE);
    }


    @Override
    public void initListeners() {
    }

    /**
     * Receives clicks for every view the binding wires; an id with no case here falls through and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLaySetManger:        //设置管理员
                // The flag is checked again here, on top of the row being hidden, so a non-manager
                // click never starts the manager screen.
                if(is_manager.equals("1")){
                    mbundle = new Bundle();
                    mbundle.putString("id", id);
                    // Both child screens use request code 1001.
                    startActivityForResult(GroupManageActivity.class, 1001, mbundle);
                }
                break;
            case R.id.mLayDelMember:        //删除群成员
                mbundle = new Bundle();
                mbundle.putString("id", id);
                // Unlike the manager screen, this one also receives the manager flag and is opened
                // for every user.
                mbundle.putString("is_manager", is_manager);
                startActivityForResult(GroupDeleteMemberActivity.class, 1001, mbundle);
                break;
            case R.id.mTvDissolution:       //解散群聊
                InfoDialog dialog = new InfoDialog(mContext, "", "确认解散该群聊吗？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the request goes out; the screen only finishes
                        // once the presenter reports a "0" response.
                        dialog.dismiss();
                        mPresenter.group_dissolve(id);      //解散群聊
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again after returning from any screen started above, so the
        // count is fetched fresh each time; it always asks for page "1" with type "1" and an empty
        // nickname.
        mPresenter.group_members_list(id, "1", "", "1");
    }

    @Override
    public void group_dissolve() {
        // Result code 1027 is what this screen sends back to its caller when the group has been
        // dissolved.
        setResult(1027);
        finish();
    }

    @Override
    public void group_members_list(ManagementGroupEntity entity) {
        if(entity!=null){
            // Example: a people value of 12 displays as "12位"; a null entity leaves the previous
            // text unchanged.
            mTvNums.setText(entity.getPeople()+"位");
        }

    }

    @Override
    public void getError(int error) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns BaseActivity's lifecycle transformer; the presenter fetches it for each request
        // and hands it to the model.
        return bindToLifecycle();
    }
}
