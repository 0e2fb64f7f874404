/*
 * Hosts four resume tabs in a ViewPager with a TabLayout: three ResumeBFragment pages, then a
 * DownloadBFragment. initViews reads "industryID" and "type" from the intent's "bundle" extra. It
 * reuses pages the FragmentManager restored through findPage or creates new ones. It then gives
 * the first three pages a state code and the industry id and wires up the adapter and tabs.
 * initData selects the page given by "type".
 */
package com.teldatix.job.main.tab5.b.resumeB;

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

public class ResumeBActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Field names do not follow pager order: the pages run one, two, four, three, so fourFragment
     * is index 2 and threeFragment is index 3.
     */
    public ResumeBFragment oneFragment;
    public ResumeBFragment twoFragment;
    public DownloadBFragment threeFragment;
    public ResumeBFragment fourFragment;


    private String[] mTitles = {"邀请的简历", "投递的简历", "推荐的简历", "下载的简历"};
    /**
     * State codes by page index: 0 gets "4", 1 gets "1", 2 gets "2"; having three entries keeps
     * the loop below off the DownloadBFragment at index 3.
     */
    private String[] mState = {"4", "1", "2"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_talents;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("简历管理");


    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    private String industryID = "";

    @Override
    public void initViews() {


        // The intent must carry a "bundle" extra; without it getBundleExtra returns null and this
        // line throws.
        industryID = getIntent().getBundleExtra("bundle").getString("industryID");
        mViewPager.setCurrentItem(getIntent().getBundleExtra("bundle").getInt("type"));



        final List<Fragment> fragmentList = new ArrayList<>();

        // After recreation, FragmentPagerAdapter reattaches the fragments it saved under their
        // tags, so fresh instances made here would never be shown and setState would configure
        // objects off screen.
        if (oneFragment == null) {
            oneFragment = findPage(0, new ResumeBFragment());
        }
        if (twoFragment == null) {
            twoFragment = findPage(1, new ResumeBFragment());
        }

        if (fourFragment == null) {
            fourFragment = findPage(2, new ResumeBFragment());
        }
        if (threeFragment == null) {
            threeFragment = findPage(3, new DownloadBFragment());
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(fourFragment);
        fragmentList.add(threeFragment);

        // The casts hold because mState's three indices cover only the ResumeBFragment pages.
        for (int i = 0; i < mState.length; i++) {
            ((ResumeBFragment) fragmentList.get(i)).setState(mState[i]);
            ((ResumeBFragment) fragmentList.get(i)).setID(industryID);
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
        // A limit of 4 keeps every page alive, so switching tabs does not destroy page views.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager already takes titles from getPageTitle; this sets the same texts on
        // each tab again.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Calling onHiddenChanged(false) tells the newly selected page it is now visible.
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

    /**
     * Returns the page fragment the pager restored for this position, or the given new one if none
     * exists.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findPage(int position, T fresh) {
        // Looks up the tag FragmentPagerAdapter gives pages, "android:switcher:" plus the pager id
        // plus the position; that position is the item id because getItemId is not overridden. A
        // missing fragment or one of another class returns fresh.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        return fresh.getClass().isInstance(f) ? (T) f : fresh;
    }

    @Override
    public void initData() {
        // "type" is a page index from 0 to 3 in pager order, so 3 opens the DownloadBFragment.
        mViewPager.setCurrentItem(getIntent().getBundleExtra("bundle").getInt("type"));
    }
}
