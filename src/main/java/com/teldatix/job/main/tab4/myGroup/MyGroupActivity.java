/*
 * Hosts three MyGroupFragment pages in a ViewPager under a TabLayout, one page per entry of
 * mTitles. The toolbar's back icon finishes the screen, and its right-hand button opens
 * CreatGroupActivity. initViews creates the fragments and gives each one its matching mTypes value
 * through setState, so that its list request carries that status. It then wires an inline
 * FragmentPagerAdapter and links the tabs to the pager. The activity has no presenter or view of
 * its own: createPresenter and createView return null, and initListeners and initData are empty.
 */
package com.teldatix.job.main.tab4.myGroup;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.teldatix.job.main.tab4.creatGroup.CreatGroupActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群组
 */
public class MyGroupActivity extends BaseActivity {

    TextView mTvTitle;
    Toolbar mToolbar;
    ImageButton mIvRight;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * mTitles, mTypes and fragmentList are parallel, so index 0 gets title mTitles[0] and status
     * "1", and so on. The setState loop and getPageTitle index across them, so all three must keep
     * the same length.
     */
    private String[] mTitles = {"我创建的", "我管理的", "我加入的"};
    private String[] mTypes = {"1", "2", "3"};
    public MyGroupFragment oneProFragment;
    public MyGroupFragment twoProFragment;
    public MyGroupFragment threeProFragment;

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_my_group;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar) has the immersion bar offset the toolbar for the status bar, so
        // mToolbar must already be bound when this runs.
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我的群组");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_add_white);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CreatGroupActivity.class);
            }
        });
    }

    @Override
    public void initViews() {
        if (oneProFragment == null) {
            oneProFragment = new MyGroupFragment();
        }
        if (twoProFragment == null) {
            twoProFragment = new MyGroupFragment();
        }
        if (threeProFragment == null) {
            threeProFragment = new MyGroupFragment();
        }
        // Clearing before adding keeps exactly three entries even if initViews runs again on
        // fragments that the fields already hold.
        fragmentList.clear();
        fragmentList.add(oneProFragment);
        fragmentList.add(twoProFragment);
        fragmentList.add(threeProFragment);
        // Each fragment gets its status before the pager attaches it, so its first request in
        // onResume already sends it; for example, the second tab sends status "2".
        for (int j = 0; j < mTypes.length; j++) {
            ((MyGroupFragment) fragmentList.get(j)).setState(mTypes[j]);
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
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
        // A limit equal to the tab count keeps all three pages alive once they are created, so
        // switching tabs doesn't tear down their lists.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager builds the tabs from getPageTitle; this loop then sets the same
        // titles on each tab directly.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
