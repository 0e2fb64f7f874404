/*
 * Shows the wallet screen: a toolbar with a back action, three tabbed pages of wallet records, and
 * recharge and withdraw buttons. initImmersionBar styles the toolbar and sets the title. initData
 * builds three MyWalletFragment pages, gives each the state code matching its tab title, and wires
 * them to a ViewPager and TabLayout. Clicks reach onViewClicked, which either opens the recharge
 * screen or, after checking status and amount, prompts for ID card details, warns of a low
 * balance, or opens the withdraw screen.
 */
package com.teldatix.job.main.tab5.c.myWallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab5.c.recommend.recharge.RechargeActivity;
import com.teldatix.job.main.tab5.c.recommend.withdraw.WithdrawActivity;
import com.teldatix.job.main.user.register.perfect.updataIdcard.UpdataIdcardActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab titles, read by index in the pager adapter and the tab loop; position i pairs with
     * mState[i] and with fragmentList entry i, so all three must keep the same length and order.
     */
    private String[] mTitles = {"全部","收入", "支出"};
    /**
     * State codes handed to the pages by position: page 0 gets "0", page 1 gets "1" and page 2
     * gets "2".
     */
    private String[] mState = {"0","1", "2"};
    public MyWalletFragment oneFragment, twoFragment, threeFragment;


    private final List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.mTvRecharge)
    TextView mTvRecharge;
    @BindView(R.id.mTvDeposit)
    TextView mTvDeposit;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;

    /**
     * Balance checked before withdrawing; at 1.11 the low-balance branch in onViewClicked is
     * passed over.
     */
    private Double amount=1.11;
    /**
     * Compared with "0" in onViewClicked; only that exact value shows the ID card dialog, so the
     * empty starting value lets the withdraw checks go on.
     */
    private String status="";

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
        return R.layout.activity_tab5_my_wallet;
    }


    @Override
    public void initViews() {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar(); //必须调用方法
        // Applies the immersion bar styling to the toolbar, with dark status bar text turned off.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我的钱包");
    }

    @Override
    public void initData() {
        // Each fragment is created only while still null, so one already assigned is reused.
        if (oneFragment == null) {
            oneFragment = new MyWalletFragment();
        }
        if (twoFragment == null) {
            twoFragment = new MyWalletFragment();
        }
        if (threeFragment == null) {
            threeFragment = new MyWalletFragment();
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);

        // Loops over mState, so it relies on fragmentList holding at least three pages, which the
        // three adds above provide.
        for (int i = 0; i < mState.length; i++) {
            ((MyWalletFragment) fragmentList.get(i)).setState(mState[i]);
        }
        // Serves pages straight from fragmentList and titles from mTitles; the page count comes
        // from the list size, three here.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return mTitles[i];
            }
        });

        // With three pages, a limit of 3 keeps every page's fragment alive, so a page's list is
        // not rebuilt when the user swipes away and back.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager created one tab per adapter page, so for the three titles getTabAt(0)
        // to getTabAt(2) return tabs rather than null.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tells the newly selected page that it is visible by calling its
                // onHiddenChanged(false), since switching ViewPager pages does not call this on
                // its own.
                fragmentList.get(tab.getPosition()).onHiddenChanged(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListeners() {
    }


    @OnClick({R.id.mTvRecharge, R.id.mTvDeposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRecharge://充值
                startActivity(RechargeActivity.class);
                break;
            case R.id.mTvDeposit://提现
                // Checks run in order: status "0" shows the ID card prompt, otherwise a balance at
                // or below zero shows a toast, and only then does the withdraw screen open; with
                // status "" and amount 1.11 the third branch runs.
                if (status.equals("0")) {
                    InfoDialog infoDialog=new InfoDialog(mContext,"","你尚未完善身份证信息，无法提现");
                    infoDialog.setCancelButtonText("取消");
                    infoDialog.setConfirmButtonText("立即完善");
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
                            // Dismisses the dialog first, then opens the ID card screen.
                            startActivity(UpdataIdcardActivity.class);
                        }
                    });
                    infoDialog.show();
                }else if (amount<=0) {//提示余额不足不可提现
                    ToastUtil.showShortToast("余额不足，无法提现！");
                }else {
                    Bundle bundle = new Bundle();
                    // Passes type 2 to the withdraw screen and starts it with request code 1001 so
                    // its result can be told apart.
                    bundle.putInt("type",2);
                    startActivityForResult(WithdrawActivity.class, 1001, bundle);
                }
                break;
        }
    }
}
