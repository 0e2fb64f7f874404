/*
 * Shows claim records on six tabbed pages: a TabLayout over a ViewPager, with one
 * MyClaimSettlementFragment per page. initViews gives page i the status filter mState[i] and the
 * title mTitles[i], then attaches the pager and the tabs. Each fragment loads its own list through
 * its own presenter, so this activity has none. The two arrays and the fragment list are matched
 * by index and must stay the same length, six.
 */
package com.teldatix.job.main.tab5.c.myClaimSettlement;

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
 * 我的理赔
 */
public class MyClaimSettlementActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Tab labels. Index i labels page i and must line up with mState.
     */
    private String[] mTitles = {"全部", "审核中", "已通过", "理赔中", "已理赔", "已拒绝"};
    /**
     * Request status value for page i, so page 0 asks for "0" and page 3 for "3".
     */
    private String[] mState = {"0", "1", "2","3","4","5"};
    private final List<Fragment> fragmentList = new ArrayList<>();
    public MyClaimSettlementFragment oneFragment,twoFragment,threeFragment,fourFragment,fiveFragment,sixFragment;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Puts the toolbar below the status bar with light status-bar icons, then makes the back
        // arrow finish the activity.
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我的理赔");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {

        if (oneFragment == null) {
            oneFragment = new MyClaimSettlementFragment();
        }
        if (twoFragment == null) {
            twoFragment = new MyClaimSettlementFragment();
        }
        if (threeFragment == null) {
            threeFragment = new MyClaimSettlementFragment();
        }
        if (fourFragment == null) {
            fourFragment = new MyClaimSettlementFragment();
        }
        if (fiveFragment == null) {
            fiveFragment = new MyClaimSettlementFragment();
        }
        if (sixFragment == null) {
            sixFragment = new MyClaimSettlementFragment();
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);
        fragmentList.add(fiveFragment);
        fragmentList.add(sixFragment);
        // States are set before the adapter is attached because each fragment sends mState in the
        // first load its initViews starts; setting a state later would leave that load using the
        // empty default.
        for (int i = 0; i < mState.length; i++) {
            ((MyClaimSettlementFragment) fragmentList.get(i)).setState(mState[i]);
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

            // ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }


        });
        // A limit of six with six pages keeps every page's fragment in memory, so all six lists
        // load when the screen opens and are kept while the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // Creates one tab per adapter page, with its text taken from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTitles.length; i++) { //设置标题
            // getTabAt returns a tab for each i here, because the call above created six tabs for
            // six pages.
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Calls onHiddenChanged(false) directly on the chosen page's fragment, because
                // paging between tabs does not show or hide fragments by itself.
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
    public void initData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter of its own; each page's fragment creates one in its
        // createPresenter.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initListeners() {

    }

}
