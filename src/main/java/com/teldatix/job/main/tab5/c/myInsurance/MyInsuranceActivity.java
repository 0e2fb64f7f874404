/*
 * Hosts the insurance-order tabs: five MyInsuranceFragment pages in a ViewPager, each bound to one
 * order status from "0" to "4" and titled by the matching entry of mTitles. Selecting a tab makes
 * its page reload. The activity can also reload every page, or stop every page's countdown, at
 * once. A static field exposes the live instance while it exists and is cleared on destroy.
 */
package com.teldatix.job.main.tab5.c.myInsurance;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投保
 */
public class MyInsuranceActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Set when getLayoutId runs and nulled in onDestroy, so any reader must handle null.
     */
    public static MyInsuranceActivity myInsuranceActivity;


    @Override
    public int getLayoutId() {
        myInsuranceActivity = this;
        return R.layout.activity_tablayout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("我的投保");
    }

    public MyInsuranceFragment oneFragment;
    public MyInsuranceFragment twoFragment;
    public MyInsuranceFragment threeFragment;
    public MyInsuranceFragment fourFragment;
    public MyInsuranceFragment fiveFragment;
    /**
     * mTitles and mState are matched by index with the five fragments, so all three must keep the
     * same length.
     */
    private String[] mTitles = {"全部", "待支付", "待生效", "保障中", "已结束"};
    private String[] mState = {"0", "1", "2", "3", "4"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initViews() {
        if (oneFragment == null) {
            oneFragment = new MyInsuranceFragment();
        }
        if (twoFragment == null) {
            twoFragment = new MyInsuranceFragment();
        }
        if (threeFragment == null) {
            threeFragment = new MyInsuranceFragment();
        }
        if (fourFragment == null) {
            fourFragment = new MyInsuranceFragment();
        }
        if (fiveFragment == null) {
            fiveFragment = new MyInsuranceFragment();
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);
        fragmentList.add(fiveFragment);
        // Index i of mState goes to fragment i, e.g. the fourth page gets "3"; the cast holds
        // because only MyInsuranceFragment instances are added.
        for (int i = 0; i < mState.length; i++) {
            ((MyInsuranceFragment) fragmentList.get(i)).setState(mState[i]);
        }

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // With the limit equal to the page count (5), every page is kept alive instead of being
        // torn down when off screen.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set again on each tab after setupWithViewPager, which builds the tabs from
        // getPageTitle.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onHiddenChanged(false) is called directly so the selected page reloads from page
                // 1 each time its tab is chosen.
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

    /**
     * Reloads every page; each fragment resets to page 1 and shows its spinner.
     */
    public void setRefresh() {
        for (int i = 0; i < fragmentList.size(); i++) {
            ((MyInsuranceFragment) fragmentList.get(i)).setRefresh();
        }
    }

    /**
     * Stops the one-second countdown on every page by removing its posted runnable.
     */
    public void setStop() {
        for (int i = 0; i < fragmentList.size(); i++) {
            ((MyInsuranceFragment) fragmentList.get(i)).stop();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myInsuranceActivity = null;
        // Stopping the countdowns here keeps their handlers from reposting after the screen is
        // gone.
        setStop();
    }

    @Override
    public void initListeners() {


    }

    @Override
    public void initData() {


    }


    /**
     * No presenter or view for the activity itself; list requests are made by each fragment's own
     * presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
