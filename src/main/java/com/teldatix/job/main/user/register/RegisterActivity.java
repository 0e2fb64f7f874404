/*
 * Hosts the two registration fragments in a ViewPager with a TabLayout. initViews fills
 * fragmentList, the adapter serves fragments and titles from the same positions, and
 * setupWithViewPager builds one tab per page from getPageTitle. The activity itself has no
 * presenter or view.
 */
package com.teldatix.job.main.user.register;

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
import com.teldatix.job.main.user.register.firmRegister.firmRegisterFragment;
import com.teldatix.job.main.user.register.perRegister.PerRegisterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration with two tabs: an individual account (PerRegisterFragment) and a company account
 * (firmRegisterFragment). Started from login for a result; a fragment that registers sets
 * result 1025 on this activity and finishes it.
 */
public class RegisterActivity extends BaseActivity {
    Toolbar mToolbar;
    TextView mTvTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Tab titles by position: index 0 labels PerRegisterFragment and index 1 labels
     * firmRegisterFragment. This array and the order of the fragmentList.add calls must change
     * together.
     */
    private String[] mTitles = new String[]{"个人注册", "企业注册"};

    /**
     * Holds the fragment instances the adapter returns; getItem hands out these objects rather
     * than creating new ones.
     */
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
        mTvTitle.setText("注册");
    }

    @Override
    public BasePresenter createPresenter() {
        // Each tab is a fragment with its own presenter.
        return null;
    }

    @Override
    public BaseView createView() {
        // Together with createPresenter returning null, the base class gets neither side of the
        // MVP pair for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initViews() {
        fragmentList.add(new PerRegisterFragment());
        fragmentList.add(new firmRegisterFragment());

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
        // A limit of 2 (the number of titles) keeps the page that is not on screen alive, so input
        // typed in one tab survives switching to the other.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }
}
