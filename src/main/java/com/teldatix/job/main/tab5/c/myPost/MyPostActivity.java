/*
 * Hosts four MyPostFragment pages under a tab strip, one per status filter, and opens on the tab
 * index passed in the starting intent. initViews reuses pages that the fragment manager restored,
 * gives each page its status by position, and wires up the pager and tabs. initData then picks the
 * starting page, so it relies on the adapter already being set. No presenter or view is created
 * here; each page loads its own list.
 */
package com.teldatix.job.main.tab5.c.myPost;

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

public class MyPostActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView mTvTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    public MyPostFragment oneFragment;
    public MyPostFragment twoFragment;
    public MyPostFragment threeFragment;
    public MyPostFragment fourFragment;

    /**
     * mTitles and mState are parallel arrays: the page at index i shows title i and lists with
     * status mState[i]; for example, index 1 uses "0".
     */
    private String[] mTitles = {"全部","已投递","邀面试","已录用"};
    private String[] mState = {"-1", "0", "1", "4"};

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
        mTvTitle.setText("我投递的职位");
    }

    @Override
    public void initViews() {
        final List<Fragment> fragmentList = new ArrayList<>();

        // Looking up restored pages first keeps the adapter's list in step with the fragments that
        // the manager re-attaches after recreation.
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

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);

        // The status is set on every page, restored ones included, before the adapter can hand
        // them out.
        for (int i = 0; i < mState.length; i ++) {
            ((MyPostFragment)fragmentList.get(i)).setState(mState[i]);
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

        // A limit of 4 keeps all four pages alive, because no page is ever more than three
        // positions away, so switching tabs does not rebuild a page or restart its load.
        mViewPager.setOffscreenPageLimit(mTitles.length);

        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position equals the list index, so the selected page gets
                // onHiddenChanged(false).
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
    private MyPostFragment findPage(int position) {
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming,
        // which is how it tags each page it adds.
        Fragment f = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof MyPostFragment ? (MyPostFragment) f : new MyPostFragment();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // getInt returns 0 when "type" is absent, so the first tab opens; the "bundle" extra
        // itself must be present.
        int type = bundle.getInt("type");

        mViewPager.setCurrentItem(type);
    }
}
