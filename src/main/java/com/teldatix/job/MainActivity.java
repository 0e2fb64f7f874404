/*
 * Runs the app's main screen: a five-tab bottom bar bound to a pager whose second, third and fifth
 * pages depend on whether the stored user type is "1". initViews builds the tabs and the page
 * list, asks for permissions through MainActivityPermissionsDispatcher and starts an update check.
 * initData opens a screen named by the launching intent. A static reference set in getLayoutId and
 * cleared in onDestroy lets outside code reach the live instance to set badges, switch pages, show
 * the name/phone overlay, route push types through openActivity or start an incoming call. Back
 * must be pressed twice within two seconds to leave.
 */
package com.teldatix.job;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab1.HomeFragment;
import com.teldatix.job.main.tab2.post.PostFragment;
import com.teldatix.job.main.tab2.resume.ResumeFragment;
import com.teldatix.job.main.tab3.JobPostFragment;
import com.teldatix.job.main.tab3.PunchCardFragment;
import com.teldatix.job.main.tab4.MessageFragment;
import com.teldatix.job.main.tab4.newFriend.NewFriendActivity;
import com.teldatix.job.main.tab4.videoChat.CallActivity;
import com.teldatix.job.main.tab5.b.MineBFragment;
import com.teldatix.job.main.tab5.b.resumeB.ResumeBActivity;
import com.teldatix.job.main.tab5.b.staff.StaffBActivity;
import com.teldatix.job.main.tab5.c.MineCFragment;
import com.teldatix.job.main.tab5.c.myPost.MyPostActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.utils.VersionUtils;
import com.teldatix.job.widget.pageNavigationView.MyViewPagerAdapter;
import com.teldatix.job.widget.pageNavigationView.NoTouchViewPager;
import com.teldatix.job.widget.pageNavigationView.SpecialTab;
import com.teldatix.job.widget.pageNavigationView.SpecialTabRound;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import permissions.dispatcher.PermissionRequest;

public class MainActivity extends BaseActivity {
    /**
     * Points at the live activity from getLayoutId until onDestroy and is null outside that span,
     * so callers must check it before use.
     */
    public static MainActivity instence;
    /**
     * Assigned by MainActivity_ViewBinding from the layout and set back to null by its unbind.
     */
    NoTouchViewPager mNoTouchViewPager;
    PageNavigationView mPageNavigationView;
    /**
     * Overlay filled and shown by showSocialSecurity, and hidden again when tapped (see
     * initListeners).
     */
    RelativeLayout popupwindow;
    TextView mTvName;
    TextView mTvPhone;
    private NavigationController navigationController;
    private HomeFragment mHomeFragment;

    /**
     * 个人简历
     */
    private ResumeFragment mPersonalResumeFragment;

    /**
     * 职位信息
     */
    private PostFragment mPostFragment;

    /**
     * 打卡
     */
    private PunchCardFragment mPunchCardFragment;


    /**
     * C端 我的 fragment
     */
    private MineCFragment mMineCFragment;

    /**
     * 招聘信息
     */
    private JobPostFragment mJobPostFragment;

    /**
     * 消息列表
     */
    private MessageFragment mMessageFragment;

    /**
     * B端 我的 fragment
     */
    private MineBFragment mMineBFragment;

    /**
     * Pages in tab order; in both tab sets index 3 is the MessageFragment and index 4 is a "mine"
     * fragment, which onPageSelected and setMessageFragmentNumber depend on.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long mExitTime;

    /**
     * Returns null: this screen has no presenter or view contract and calls its fragments and
     * utilities directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * Besides giving the layout, this sets App.isHaveMain and publishes this instance through
     * instence, so both happen whenever the base class asks for the layout.
     */
    @Override
    public int getLayoutId() {
        App.isHaveMain = true;
        instence = this;
        return R.layout.activity_main;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        Log.i("MainActivity", "onNewIntent");
        super.onNewIntent(intent);

    }

    @Override
    public void initData() {
        // A notification tapped while the app was not running names the screen to open, once:
        // the extra is dropped so that a recreated main screen doesn't open it again.
        String rtype = getIntent().getStringExtra("rtype");
        if (rtype != null) {
            getIntent().removeExtra("rtype");
            openActivity(rtype);
        }
    }

    @Override
    public void initViews() {
        // "1" selects the Post, PunchCard and MineC pages; any other value selects Resume, JobPost
        // and MineB. Tabs and pages must stay in the same order.
        String userType = PreferencesManager.getInstance().getUserType();
        MainActivityPermissionsDispatcher.allowPermissionWithPermissionCheck(this);
        // The middle tab is built with newRoundItem; the five items line up position by position
        // with mFragmentList below.
        navigationController = mPageNavigationView.custom()
                .addItem(newItem(R.mipmap.icon_tab1_noselect, R.mipmap.icon_tab1_select, "首页"))
                .addItem(userType.equals("1") ? newItem(R.mipmap.icon_tab2_c_noselect, R.mipmap.icon_tab2_c_select, "职位") : newItem(R.mipmap.icon_tab2_b_noselect, R.mipmap.icon_tab2_b_select, "简历"))
                .addItem(userType.equals("1") ? newRoundItem(R.mipmap.icon_tab5_c, R.mipmap.icon_tab5_c, "打卡") : newRoundItem(R.mipmap.icon_tab5_b, R.mipmap.icon_tab5_b, "发职位"))
                .addItem(newItem(R.mipmap.icon_tab3_noselect, R.mipmap.icon_tab3_select, "消息"))
                .addItem(newItem(R.mipmap.icon_tab4_noselect, R.mipmap.icon_tab4_select, "我的"))
                .build();
        // Cleared before refilling so a repeated initViews does not append a second set; the null
        // checks reuse fragment instances that already exist.
        mFragmentList.clear();
        if (mHomeFragment == null)
            mHomeFragment = new HomeFragment();
        if (mMessageFragment == null)
            mMessageFragment = new MessageFragment();
        if (userType.equals("1")) {
            if (mPostFragment == null)
                mPostFragment = new PostFragment();
            if (mPunchCardFragment == null)
                mPunchCardFragment = new PunchCardFragment();
            if (mMineCFragment == null) {
                mMineCFragment = new MineCFragment();
            }
            mFragmentList.add(mHomeFragment);
            mFragmentList.add(mPostFragment);
            mFragmentList.add(mPunchCardFragment);
            mFragmentList.add(mMessageFragment);
            mFragmentList.add(mMineCFragment);
        } else {
            if (mPersonalResumeFragment == null)
                mPersonalResumeFragment = new ResumeFragment();
            if (mJobPostFragment == null)
                mJobPostFragment = new JobPostFragment();
            if (mMineBFragment == null) {
                mMineBFragment = new MineBFragment();
            }

            mFragmentList.add(mHomeFragment);
            mFragmentList.add(mPersonalResumeFragment);
            mFragmentList.add(mJobPostFragment);
            mFragmentList.add(mMessageFragment);
            mFragmentList.add(mMineBFragment);
        }

        // A limit equal to the page count (5) keeps every page attached instead of letting the
        // pager drop and recreate distant ones.
        mNoTouchViewPager.setOffscreenPageLimit(mFragmentList.size());
        // The adapter takes its page count from navigationController (5 items), so the tab list
        // and mFragmentList must have the same length.
        mNoTouchViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), navigationController.getItemCount(), mFragmentList));
        mNoTouchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting position 3 refreshes the message list; position 4 reloads the mine
                // fragment that matches userType. Other positions do nothing here.
                if (position == 3) {
                    mMessageFragment.setRefresh();
                } else if (position == 4) {
                    if (userType.equals("1")) {
                        mMineCFragment.getData();
                    } else {
                        mMineBFragment.getData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binds tab taps to pager pages so each follows the other.
        navigationController.setupWithViewPager(mNoTouchViewPager);

        checkVer();
    }

    @Override
    public void initListeners() {
        popupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets the badge on bottom tab position; the long is cast to int, so values above
     * Integer.MAX_VALUE wrap. Any exception, including a null controller before initViews has run,
     * is caught and ignored.
     */
    public void setMessageNumber(int position, long number) {
        try {
            navigationController.setMessageNumber(position, (int) number);
        } catch (Exception e) {


        }
    }

    /**
     * Forwards a count to the MessageFragment's own badges, relying on index 3 of mFragmentList;
     * before initViews fills the list, get(3) throws IndexOutOfBoundsException.
     */
    public void setMessageFragmentNumber(int position, long number) {
        ((MessageFragment) mFragmentList.get(3)).setMessageNumber(position, (int) number);

    }

    /**
     * Standard tab: c_999 text when unselected, title_bg text when selected.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(ContextCompat.getColor(mContext, R.color.c_999));
        mainTab.setTextCheckedColor(ContextCompat.getColor(mContext, R.color.title_bg));
        return mainTab;
    }

    /**
     * Same colours as newItem but uses the round tab style, used only for the middle tab.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(ContextCompat.getColor(mContext, R.color.c_999));
        mainTab.setTextCheckedColor(ContextCompat.getColor(mContext, R.color.title_bg));
        return mainTab;
    }

    public void selectPage(int position) {
        // If position differs from the current page, the bottom bar follows and onPageSelected
        // runs, so 3 or 4 also triggers a refresh.
        mNoTouchViewPager.setCurrentItem(position);
    }

    /**
     * Called by the dispatcher once all four requested permissions are granted; it does nothing
     * further.
     */
    void allowPermission() {

    }

    /**
     * 当用户第一次拒绝后,弹窗解释原因
     */
    void showRationaleForCamera(PermissionRequest request) {
        // Called by the dispatcher when the system asks for an explanation first; the dialog's
        // buttons settle the request.
        showRationaleDialog("打开地图需要获取定位的权限", request);
    }

    /**
     * 当用户拒绝后执行操作
     */
    void onCameraDenied() {
        // Reached after a refusal when a rationale would still be shown, or when the rationale
        // dialog is cancelled.
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    void onCameraNeverAskAgain() {
        // Reached when permissions are refused and the system no longer shows a rationale, so only
        // the app settings page can grant them.
        AskForPermission();
    }

    /**
     * Not cancelable, so the request always ends through proceed or cancel and is never left
     * pending by a back press.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();//继续申请
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();//取消申请
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The negative button only closes the dialog.
        builder.setTitle("当前应用缺少定位的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings; the "package:" URI names this
                // app.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));

                startActivity(intent);
            }
        });
        builder.create().show();
    }

    public void showSocialSecurity(String name, String phone) {
        // The overlay stays visible until it is tapped (see initListeners).
        mTvName.setText(name);
        mTvPhone.setText(phone);
        popupwindow.setVisibility(View.VISIBLE);
    }


    /**
     * 推送打开相关页面
     */
    public void openActivity(final String type) {
        // Posted to the UI thread so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1001/1002 open MyPostActivity, 1003/1006 open ResumeBActivity with an empty
                // industryID, and 1004/1005 open StaffBActivity, all with type 0. Any other value
                // matches no case and opens nothing.
                switch (type) {
                    //新朋友
                    case "1000":
                        // Started through mContext with FLAG_ACTIVITY_NEW_TASK.
                        startActivity(new Intent(mContext, NewFriendActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                    //职位已下架
                    case "1001":
                    //职位快满员
                    case "1002":
                        Bundle bundles = new Bundle();
                        bundles.putInt("type", 0);
                        MainActivity.this.startActivity(MyPostActivity.class, bundles);
                        break;
                    //简历被职位邀请
                    case "1003":
                    //简历+1
                    case "1006":
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("industryID", "");
                        MainActivity.this.startActivity(ResumeBActivity.class, bundle);
                        break;
                    //职位申请
                    case "1004":
                    case "1005":
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 0);
                        MainActivity.this.startActivity(StaffBActivity.class, bundle1);
                        break;

                }
            }
        });
    }


    /**
     * 收到视频呼叫请求
     */
    public void onRequestCall(int sendUserId, int currentUserId, int receiveUserId, String nickname, String headLogo, String audioType) {
        // isChat is reset to false and set to true only when a call screen already exists; in that
        // case the new request is dropped and no second call screen starts.
        Constants.isChat = false;
        if (CallActivity.mCallActivity != null) {
            Log.e("onRequestCall", "正在接听界面1");
            Constants.isChat = true;
            return;
        }
        Bundle bundle = new Bundle();
        // True when this device's user sent the call, e.g. sendUserId 12 and currentUserId 12;
        // both name/logo pairs get the same values.
        bundle.putBoolean("isInitiator", sendUserId == currentUserId);
        bundle.putInt("send_user_id", sendUserId);
        bundle.putInt("receive_user_id", receiveUserId);
        bundle.putString("nickname", nickname);
        bundle.putString("head_logo", headLogo);
        bundle.putString("nickname2", nickname);
        bundle.putString("head_logo2", headLogo);
        // audioType "8" sets is_audio to "1"; any other value sets "0".
        if (audioType.equals("8")) {
            bundle.putString("is_audio", "1");
        } else {
            bundle.putString("is_audio", "0");
        }
        Log.e("ConstantsisChat", "1");
        // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
        startActivity(new Intent(App.getContext(), CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("bundle", bundle));
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only back key-down is handled. With a press at t=5000 ms, a press at 6500 (1500 < 2000)
        // takes the default back action; a press at 7500 (2500) shows the hint again and restarts
        // the window. Consumed presses return true.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) < 2000) {
                return super.dispatchKeyEvent(event);
            } else {
                ToastUtil.showShortToast("再按一次退出");
                mExitTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10012 re-runs VersionUtils.checkIsAndroidO; other codes reach only the base
        // class.
        if (requestCode == 10012) {
            VersionUtils.checkIsAndroidO();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void checkVer() {
        // A new VersionUtils bound to this activity is created on each call.
        VersionUtils versionUtils = new VersionUtils(this);
        versionUtils.checkUpdateInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so outside code stops reaching a destroyed activity.
        instence = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so that request code 17 reaches the dispatcher's routing.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
