/*
 * Screen with two swipeable pages, nearby people and nearby groups, switched by a tab strip.
 * initViews fills a fragment list that the pager adapter reads by position, links the tabs to the
 * pager, then gives each tab a custom title view. A tab listener bolds the title of the selected
 * tab and unbolds the one left behind. The toolbar and search button are wired in
 * initImmersionBar, and no presenter or view contract is created.
 */
package com.teldatix.job.main.tab1.nearby;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab1.nearby.friend.NearbyFriendFragment;
import com.teldatix.job.main.tab1.nearby.group.NearbyGroupFragment;
import com.teldatix.job.main.tab4.add.AddFriendOrGroupActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 附近的用户和群组
 * </pre>
 */
public class NearbyActivity extends BaseActivity {

    // 由 NearbyActivity_ViewBinding 绑定
    Toolbar mToolbar;
    ImageButton mIvSearch;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    private ViewHolder holder;

    /**
     * Its length sets both the adapter's page count and the number of tabs styled in initTabView,
     * so it must stay in step with the fragments added in initViews.
     */
    private final String[] TAB_TITLES = new String[]{"附近的人", "附近的群"};

    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Needs mToolbar and mIvSearch to be bound already, or these calls fail on null.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {//当点击menu  home 按钮时执行
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddFriendOrGroupActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_nearby;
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
        // Cleared first so that a repeated call still leaves exactly two fragments, at positions 0
        // and 1, matching the titles.
        mFragmentList.clear();
        mFragmentList.add(new NearbyFriendFragment());
        mFragmentList.add(new NearbyGroupFragment());

        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);

        // Must follow setupWithViewPager, which creates the tabs. Before that, getTabAt returns
        // null and setCustomView would fail.
        initTabView();
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化tab和设置样式
     */
    private void initTabView() {
        holder = null;
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_nearby_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.mTabTitle.setText(TAB_TITLES[i]);
            // The first tab starts out selected, and the listener is only added below, so its bold
            // title is set by hand here.
            if (i == 0) {
                holder.mTabTitle.getPaint().setFakeBoldText(true);
            }
        }
        //设置Tab的选中监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选中
                // Each event builds a new holder around the tab's custom view; the shared holder
                // field only keeps the last one.
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabTitle.getPaint().setFakeBoldText(true);
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选中
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabTitle.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //已选中的标签再次被选中
            }
        });
    }

    @Override
    public void initListeners() {

    }

    class ViewHolder {
        TextView mTabTitle;

        ViewHolder(View view) {
            mTabTitle = (TextView) view.findViewById(R.id.mTabTitle);
        }
    }

    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException if getCount exceeds the list size, which is why the
            // count and the list must both be two.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
}
