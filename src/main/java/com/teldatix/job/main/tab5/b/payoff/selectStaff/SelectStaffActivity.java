/*
 * Shows a three-page tabbed pager of staff-list fragments and gives each page its own state filter
 * before the pager is set up. initViews reuses any fragment the fragment manager already holds for
 * a page position, or creates a new one. It then hands the fragments to a FragmentPagerAdapter
 * whose titles come from a parallel array. initImmersionBar sets up the toolbar with a back arrow
 * that closes the screen. This screen creates no presenter or view contract of its own; each page
 * fragment loads its own data.
 */
package com.teldatix.job.main.tab5.b.payoff.selectStaff;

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

public class SelectStaffActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Titles and state filters are parallel arrays: the page at index i is labelled mTitles[i] and
     * its fragment receives mState[i]. Both arrays must keep the same length and order as the
     * three fragments.
     */
    private String[] mTitles = {"全部", "已入职", "已离职"};
    private String[] mState = {"0", "4", "5"};
    /**
     * The three page fragments; initViews fills only those that are still null.
     */
    public SelectStaffFragment oneFragment, twoFragment, threeFragment;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("选择员工");
    }

    @Override
    public void initViews() {
        final List<Fragment> fragmentList = new ArrayList<>();
        // Looking each position up first means that after the activity is recreated, the fragments
        // restored by the fragment manager are the ones configured and shown, not fresh instances
        // the adapter would never attach.
        if (oneFragment==null){
            oneFragment=findPage(0);
        }
        if (twoFragment==null){
            twoFragment=findPage(1);
        } if (threeFragment==null){
            threeFragment=findPage(2);
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        // The loop runs over mState's length, so fragmentList needs at least that many entries;
        // for example, index 1 gets state "4".
        for (int i = 0; i < mState.length; i++) {
            ((SelectStaffFragment) fragmentList.get(i)).setState(mState[i]);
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
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // destroy a page's view or reload its list.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTitles.length; i++) {
            // setupWithViewPager has already built the tabs from getPageTitle; this loop sets the
            // same labels again directly on each tab.
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tells the fragment of the newly selected tab that it is shown, through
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
     * Returns the page fragment the pager restored for this position, or a new one if none exists.
     */
    private SelectStaffFragment findPage(int position) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof SelectStaffFragment ? (SelectStaffFragment) f : new SelectStaffFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain views with the four ids that the view binding looks up.
        return R.layout.activity_tab5_talents;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen has no presenter of its own.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
