/*
 * Shows five staff lists in a tabbed pager, each tab backed by a StaffBFragment filtered by its
 * own status code. initViews reuses any page fragments the fragment manager still holds, gives
 * each one its code, and links the pager and tabs. initData then opens the tab whose index arrives
 * in the launch intent. The add icon opens AddStaffActivity, and a result code of 1024 makes all
 * five pages refresh. The screen has no presenter or view contract of its own.
 */
package com.teldatix.job.main.tab5.b.staff;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab5.b.staff.addStaff.AddStaffActivity;

import java.util.ArrayList;
import java.util.List;

public class StaffBActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvRight)
    ImageView mIvRight;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * mTitles and mState line up by index: the tab at index i lists staff with status mState[i],
     * so index 2 uses "6".
     */
    private String[] mTitles = {"全部","已通过","未入职","已入职","已离职"};
    private String[] mState = {"0","3","6","4","5"};
    /**
     * Filled once in initViews, either with restored fragments or with new ones.
     */
    public StaffBFragment oneFragment,twoFragment,threeFragment,fourFragment,fiveFragment;
    /**
     * Only initViews fills this list; a second call would add five more entries after the first
     * five.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaffBActivity.this.finish();
            }
        });
        mTvTitle.setText("员工管理");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_add_white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_talents;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // findPage is tried first so that after the activity is recreated the pager's existing
        // fragments are reused rather than left beside new copies.
        if(oneFragment == null){
            oneFragment = findPage(0, new StaffBFragment());
        }
        if(twoFragment == null){
            twoFragment = findPage(1, new StaffBFragment());
        }
        if(threeFragment == null){
            threeFragment = findPage(2, new StaffBFragment());
        }
        if(fourFragment == null){
            fourFragment = findPage(3, new StaffBFragment());
        }
        if(fiveFragment == null){
            fiveFragment = findPage(4, new StaffBFragment());
        }

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(fourFragment);
        fragmentList.add(fiveFragment);

        // The loop runs over mState, so the list must hold at least five entries by this point,
        // which the adds above ensure.
        for (int i = 0; i < mState.length; i++) {
            ((StaffBFragment) fragmentList.get(i)).setState(mState[i]);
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
        // With the limit equal to the tab count, all five pages stay alive while swiping, so each
        // keeps its loaded list.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // The titles are set again on each tab after setupWithViewPager has created the tabs from
        // the adapter.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The newly selected page is told it is no longer hidden, since a pager does not
                // call onHiddenChanged for page switches.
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
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1024; onActivityResult checks only the result code, so this value
                // is not read back.
                startActivityForResult(AddStaffActivity.class,1024);
            }
        });
    }

    /**
     * Returns the page fragment the pager restored for this position, or the given new one if none
     * exists.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findPage(int position, T fresh) {
        // FragmentPagerAdapter tags its fragments as "android:switcher:" plus the pager id and the
        // position, so this finds the page a previous instance left in the fragment manager.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        // isInstance returns false for null, so when nothing was found, or the fragment has
        // another type, the fresh instance is used.
        return fresh.getClass().isInstance(f) ? (T) f : fresh;
    }

    @Override
    public void initData() {
        // The intent must carry a "bundle" extra, or this throws; a "type" of 3 opens the fourth
        // tab, and a bundle with no "type" gives 0, the first tab.
        mViewPager.setCurrentItem(getIntent().getBundleExtra("bundle").getInt("type"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // The request code is ignored, so any screen started from here that returns 1024 reloads
        // all five lists.
        if (resultCode == 1024) {
            for (int i = 0; i < mState.length; i++) {
                ((StaffBFragment) fragmentList.get(i)).initRefresh();
            }
        }
    }
}
