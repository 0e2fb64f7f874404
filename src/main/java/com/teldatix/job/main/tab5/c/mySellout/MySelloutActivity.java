/*
 * Shows sold orders in four tabs, each backed by its own MySelloutFragment that lists orders for
 * one status. initImmersionBar styles the toolbar, makes its back icon finish the activity and
 * sets the title. initViews builds or reuses the four fragments and gives each the status at the
 * same index of mState. It then installs a pager adapter over fragmentList, links the tabs to the
 * pager, and forwards tab selection to the chosen fragment. findPage reads mViewPager's id, so the
 * views must be bound before initViews runs.
 */
package com.teldatix.job.main.tab5.c.mySellout;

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

public class MySelloutActivity extends BaseActivity {


    TabLayout mTabLayout;
    Toolbar mToolbar;
    TextView mTvTitle;
    ViewPager mViewPager;

    public MySelloutFragment oneFragment;

    public MySelloutFragment twoFragment;

    public MySelloutFragment threeFragment;

    public MySelloutFragment fourFragment;

    /**
     * Tab titles and status values are paired by index: tab i shows mTitles[i] and its fragment is
     * given mState[i]. Both arrays must stay the same length as fragmentList, because the state
     * loop and the title loop use their lengths to index the fragments and tabs.
     */
    private String[] mTitles = new String[]{"全部", "待发货", "已发货", "已收货"};
    private String[] mState = new String[]{"0", "2", "3", "4"};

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
        mTvTitle.setText("我卖出的");

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view belongs to the activity itself; each fragment creates its own
        // presenter to load its list.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {
        // The null checks keep fragments already assigned. findPage returns a fragment the
        // FragmentManager has restored, so after recreation the adapter hands back the attached
        // instance instead of a detached new one.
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

        for (int i = 0; i < mState.length; i++) {
            ((MySelloutFragment) fragmentList.get(i)).setState(mState[i]);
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
        // An offscreen limit equal to the tab count keeps all four pages alive, so switching tabs
        // does not destroy a page's list.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager takes tab labels from getPageTitle; this loop sets the same titles
        // explicitly on each created tab.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tells the fragment of the newly selected tab that it is visible again.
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
    private MySelloutFragment findPage(int position) {
        // FragmentPagerAdapter tags the fragments it adds as "android:switcher:<pager
        // id>:<position>", so for a pager id of 7, position 2 is looked up as
        // "android:switcher:7:2"; any other type found under the tag is ignored.
        Fragment f = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof MySelloutFragment ? (MySelloutFragment) f : new MySelloutFragment();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }
}
