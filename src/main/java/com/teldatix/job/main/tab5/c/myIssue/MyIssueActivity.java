/*
 * Hosts two tabs in a ViewPager over a fixed two-fragment list, labelled from mTitles by position.
 * initViews fills the list, sets the adapter and then attaches the TabLayout, so the tabs take
 * their titles from the adapter. initImmersionBar places the toolbar, sets its title and makes the
 * back arrow finish the screen.
 */
package com.teldatix.job.main.tab5.c.myIssue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own publications in two tabs: rentals (RentingFragment) and second-hand items
 * (SaleBuyFragment). Each fragment loads its own list.
 */
public class MyIssueActivity extends BaseActivity {
    Toolbar mToolbar;
    TextView mTvTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Index i labels fragmentList entry i, so the labels and the fragments added in initViews must
     * stay in the same order and count.
     */
    private String[] mTitles = new String[]{"租房", "摆地摊"};

    /**
     * Filled only in initViews. The adapter's getCount comes from its size.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我的发布");
    }

    @Override
    public BasePresenter createPresenter() {
        // Each tab is a fragment with its own presenter.
        return null;
    }

    @Override
    public BaseView createView() {
        // This stays null along with the presenter, since the screen itself issues no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {
        fragmentList.add(new RentingFragment());
        fragmentList.add(new SaleBuyFragment());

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
        // With two pages and a limit of two, neither fragment is dropped when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // This is called after setAdapter so the TabLayout finds a populated adapter and builds
        // one titled tab per page.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Left empty because the screen fetches no data of its own.
     */
    @Override
    public void initData() {

    }
}
