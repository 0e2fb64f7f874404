/*
 * Hosts a five-tab pager of TalentsFragment pages under a toolbar, each page listing recommended
 * talents for one status. initViews reuses pages the fragment manager restored, or creates new
 * ones, and gives page i the status mState[i]. It then wires the pager, the tabs and a
 * tab-selection callback. initData opens the tab whose index arrives as "type" in the "bundle"
 * extra. mTitles, mState and the page list are indexed together, so all three must stay the same
 * length.
 */
package com.teldatix.job.main.tab5.c.talents;

import android.os.Bundle;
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

public class TalentsActivity extends BaseActivity {

    TabLayout mTabLayout;
    Toolbar mToolbar;
    TextView mTvTitle;
    ViewPager mViewPager;
    /**
     * Tab titles in pager order; index i labels the page that queries with status mState[i].
     */
    private String[] mTitles = {"全部", "已推荐", "邀面试", "已录用", "已离职"};
    /**
     * Status each page sends with its request, matched to mTitles by index and passed to the
     * server unchanged.
     */
    private String[] mState = {"-1", "0", "8", "4", "5"};
    /**
     * Kept across initViews calls so that existing pages are reused, not replaced.
     */
    public TalentsFragment oneFragment, twoFragment, threeFragment, fourFragment, fiveFragment;

    /**
     * Returns null because the activity makes no requests itself; each page fragment builds its
     * own presenter.
     */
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
        return R.layout.activity_tab5_talents;
    }


    @Override
    public void initViews() {
        final List<Fragment> fragmentList = new ArrayList<>();
        // Must run after mViewPager is bound, because findPage builds the tag from the pager's id.
        if (oneFragment == null) {
            oneFragment = findPage(0);
        }
        if (twoFragment == null) {
            twoFragment = findPage(1);
        }
        if (threeFragment == null) {
            threeFragment = findPage(2);
        }

        if (fourFragment == null) {
            fourFragment = findPage(3);
        }


        if (fiveFragment == null) {
            fiveFragment = findPage(4);
        }

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);
        fragmentList.add(fiveFragment);
        // The loop bound is mState.length, so adding a status without a matching page would run
        // past the end of fragmentList.
        for (int i = 0; i < mState.length; i++) {
            ((TalentsFragment) fragmentList.get(i)).setState(mState[i]);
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
        // A limit of 5 keeps every other page alive, so switching tabs neither destroys a page nor
        // reloads its list.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        //将TabLayout和ViewPager关联起来
        mTabLayout.setupWithViewPager(mViewPager);
        //设置每个Tab的标题
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tells the newly selected page that it is shown again.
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
     * Returns the page fragment the pager adapter restored for this position, or a new one.
     */
    private TalentsFragment findPage(int position) {
        // FragmentPagerAdapter tags the pages it adds as android:switcher:<pager id>:<position>,
        // and its instantiateItem reuses the fragment found under that tag instead of calling
        // getItem. The list must therefore hold that same instance, or setState would reach a page
        // that is never shown.
        Fragment f = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof TalentsFragment ? (TalentsFragment) f : new TalentsFragment();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        // getInt returns 0 when "type" is absent, which opens the first tab; if the "bundle" extra
        // is missing, mBundle is null and this line throws.
        mViewPager.setCurrentItem(mBundle.getInt("type"));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and keeps the status-bar text light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我推荐的人才");
    }
}
