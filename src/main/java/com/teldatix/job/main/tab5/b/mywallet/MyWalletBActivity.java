/*
 * Shows the company wallet: a balance line, a recharge button and three tabbed RecommendFragment
 * pages. It reuses the MineB contract and presenter, fetches the account data on every resume and
 * shows the returned money as the balance. initViews creates or recovers the pages, gives each a
 * state code and a shared type, and puts them in a FragmentPagerAdapter linked to the TabLayout.
 */
package com.teldatix.job.main.tab5.b.mywallet;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.tab5.b.MineBContract;
import com.teldatix.job.main.tab5.b.MineBPresenter;
import com.teldatix.job.main.tab5.b.mywallet.rechargeB.RechargeBActivity;
import com.teldatix.job.main.tab5.c.recommend.RecommendFragment;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class MyWalletBActivity extends BaseActivity<MineBContract.View, MineBContract.Presenter> implements MineBContract.View {
    Toolbar mToolbar;
    TextView mTvTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mTvRecharge;
    TextView mTvDeposit;
    TextView mTvAmount;



    /**
     * mTitles and mState are matched by index and must each have three entries, one per page in
     * fragmentList.
     */
    private String[] mTitles = {"全部", "充值", "支出"};
    private String[] mState = {"0", "1", "2"};
    private String type = "0";

    /**
     * Public fields that keep the pages across initViews calls; each stays null until it is found
     * or created.
     */
    public RecommendFragment oneFragment, twoFragment, threeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_recommend;
    }

    @Override
    public MineBContract.View createView() {
        return this;
    }

    @Override
    public MineBContract.Presenter createPresenter() {
        return new MineBPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我的钱包");
    }

    /**
     * Returns the page fragment the pager restored for this position, or the given new one if none
     * exists.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findPage(int position, T fresh) {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // a recreated activity's manager already holds these pages, and reusing them avoids adding
        // a second copy. Example: pager id 5 at position 1 gives "android:switcher:5:1".
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + position);
        // A missing tag, or a fragment of another class, falls back to the new instance.
        return fresh.getClass().isInstance(f) ? (T) f : fresh;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The deposit button is hidden on this screen.
        mTvDeposit.setVisibility(View.GONE);

        final List<RecommendFragment> fragmentList = new ArrayList<RecommendFragment>();

        /*开始准备页面集合*/
        if (oneFragment == null) {
            oneFragment = findPage(0, new RecommendFragment());
        }
        if (twoFragment == null) {
            twoFragment = findPage(1, new RecommendFragment());
        }
        if (threeFragment == null) {
            threeFragment = findPage(2, new RecommendFragment());
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        /*结束准备页面集合*/

        for (int i = 0; i < mState.length; i++) {
            // Page i gets state mState[i], so pages 0, 1 and 2 get "0", "1" and "2"; all pages
            // share type "0".
            fragmentList.get(i).setState(mState[i]);
            fragmentList.get(i).setType(type);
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

        // A limit of three keeps all three pages alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }

        // 监听tab改变
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected page is told it is shown by calling onHiddenChanged(false) on it
                // directly.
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

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the balance is fetched again after returning from another
        // screen, such as recharge.
        mPresenter.company_get_data_index();
    }

    /**
     * MyWalletBActivity_ViewBinding wires this to clicks on the recharge view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRecharge:
                startActivity(RechargeBActivity.class);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void company_get_data_index(final UserEntity entity) {
        // A null entity leaves the shown balance unchanged.
        if(entity != null){
            mTvAmount.setText("¥ " + entity.getMoney());
        }
    }

    @Override
    public void getError(int errorType) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
