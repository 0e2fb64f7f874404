/*
 * Screen with two tabs, "find people" and "find group", each backed by its own fragment in a
 * ViewPager linked to a TabLayout. initImmersionBar styles the toolbar, sets the title, and makes
 * the back icon close the activity. initViews builds the fragment list and the pager adapter. The
 * activity has no presenter and no view of its own, because the fragments make their own requests.
 */
package com.teldatix.job.main.tab4.add;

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
import com.teldatix.job.main.tab4.add.friend.AddFriendFragment;
import com.teldatix.job.main.tab4.add.group.AddGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class AddFriendOrGroupActivity extends BaseActivity {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private AddFriendFragment mAddFriendFragment;
    private AddGroupFragment mAddGroupFragment;
    /**
     * The order of the titles must match the order of mFragmentList: getPageTitle and the tab loop
     * index both arrays with the same position.
     */
    private final String[] TAB_TITLES = {"找人", "找群"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("添加");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_add_friend_or_group;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter backs this screen; AddFriendFragment creates its own.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // Clearing first and reusing existing instances keep the list at exactly two fragments if
        // initViews runs again.
        mFragmentList.clear();
        if (mAddFriendFragment == null) {
            mAddFriendFragment = new AddFriendFragment();
        }
        if (mAddGroupFragment == null) {
            mAddGroupFragment = new AddGroupFragment();
        }
        mFragmentList.add(mAddFriendFragment);
        mFragmentList.add(mAddGroupFragment);

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        // A limit equal to the tab count keeps both pages attached, so switching tabs does not
        // rebuild either fragment or reload its list.
        mViewPager.setOffscreenPageLimit(TAB_TITLES.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager makes one tab per page; getTabAt returns null, and this line throws,
        // if fewer tabs exist than titles.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            mTabLayout.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

}
