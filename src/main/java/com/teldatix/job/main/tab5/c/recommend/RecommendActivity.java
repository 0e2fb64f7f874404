/*
 * Shows one wallet's balance above a three-tab pager of its transaction pages, and decides what
 * the withdraw button does from the balance and the user's verification status. The launching
 * bundle supplies type. Type picks the title and which wallet is read from user data, and it is
 * passed with each tab's state code to that tab's RecommendFragment. Each resume reloads user data
 * through MineCPresenter, whose callback fills amount. It also reloads verified through a direct
 * API call. The withdraw handler reads both fields, so until the replies arrive it sees a null
 * amount and an empty status.
 */
package com.teldatix.job.main.tab5.c.recommend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.base.ProgressObserver;
import com.teldatix.job.entity.BalanceEntity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab1.renting.dialog.AttestationDialog;
import com.teldatix.job.main.tab5.c.MineCContract;
import com.teldatix.job.main.tab5.c.MineCPresenter;
import com.teldatix.job.main.tab5.c.recommend.recharge.RechargeActivity;
import com.teldatix.job.main.tab5.c.recommend.withdraw.WithdrawActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 描述：我的金额
 */
public class RecommendActivity extends BaseActivity<MineCContract.View, MineCContract.Presenter> implements MineCContract.View {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTvRecharge)
    TextView mTvRecharge;
    @BindView(R.id.mTvDeposit)
    TextView mTvDeposit;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;

    /**
     * Tab类型
     */
    private String[] mTitles = {"\u5168\u90e8", "\u6536\u5165", "\u652f\u51fa"};
    /**
     * State codes handed to the pages in order; index i pairs with mTitles[i] and fragmentList[i],
     * so the three must keep the same length and order.
     */
    private String[] mState = {"0", "1", "2"};
    private final List<Fragment> fragmentList = new ArrayList<>();
    public RecommendFragment oneFragment;
    public RecommendFragment twoFragment;
    public RecommendFragment threeFragment;
    /**
     * Balance of the selected wallet; stays null until user_get_data receives a non-null entity,
     * and while null the withdraw tap is refused.
     */
    private Double amount;
    /**
     * Wallet type from the launching bundle: 1 selects the payroll wallet and any other value the
     * recommend wallet; every page also gets it as a string.
     */
    private int type;
    /**
     * Verification status from the last successful status reply; empty until then, so an early
     * withdraw tap with a positive balance opens the attestation screen.
     */
    private String verified = "";

    @Override
    public MineCContract.Presenter createPresenter() {
        return new MineCPresenter(mContext);
    }

    @Override
    public MineCContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_recommend;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The launching intent must carry the bundle extra, since getBundleExtra returns null
        // without it and the next line would throw; a missing "type" key reads as 0, which takes
        // the non-2 title and the recommend wallet.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        mTvTitle.setText(type == 2 ? "\u63a8\u5e7f" : "\u5de5\u8d44");
        // Recharge stays hidden here, so in practice the deposit button is the only click
        // onViewClicked receives.
        mTvRecharge.setVisibility(View.GONE);

        // Pages already restored by the fragment manager are reused, so the state and type set
        // below reach the fragments the pager really shows.
        if (oneFragment == null)
            oneFragment = findPage(0);
        if (twoFragment == null)
            twoFragment = findPage(1);
        if (threeFragment == null)
            threeFragment = findPage(2);

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);

        // The loop bound comes from mState, so fragmentList must hold exactly that many pages.
        for (int i = 0; i < mState.length; i++) {
            ((RecommendFragment) fragmentList.get(i)).setState(mState[i]);
            ((RecommendFragment) fragmentList.get(i)).setType(type + "");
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
        // 设置ViewPager缓存界面数为标题个数
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // 与ViewPager关联，开始设置每个Tab的标题
        mTabLayout.setupWithViewPager(mViewPager);
        // 设置每个标题
        for (int i = 0; i < mTitles.length; i++) {
            // getTabAt is non-null for each index here because setupWithViewPager just created one
            // tab per page.
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab tells its page it is visible again through
                // onHiddenChanged(false); reselecting a tab does nothing.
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
    private RecommendFragment findPage(int position) {
        // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
        // id>:<position> and reuses a fragment with that tag instead of calling getItem, so after
        // recreation a fresh instance would be configured here but never displayed.
        Fragment f = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof RecommendFragment ? (RecommendFragment) f : new RecommendFragment();
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.mTvRecharge, R.id.mTvDeposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRecharge: //充值
                startActivity(RechargeActivity.class);
                break;
            case R.id.mTvDeposit: //提现
                // A zero, negative or not yet loaded balance stops here with a toast, before the
                // status is looked at.
                if (amount == null || amount <= 0) {
                    ToastUtil.showShortToast("\u4f59\u989d\u4e0d\u8db3\uff0c\u65e0\u6cd5\u63d0\u73b0\uff01");
                    return;
                }
                // Status "1" opens withdrawal for result 1001, carrying type; "3" shows the notice
                // dialog first; any other value, the empty default included, opens attestation
                // with the current status.
                if (verified.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    startActivityForResult(WithdrawActivity.class, 1001, bundle);
                } else if (verified.equals("3")) {
                    showDialog();
                } else {
                    startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
                }
                break;
        }
    }

    /**
     * Non-cancelable notice whose only way out is its button, which dismisses it and opens
     * attestation with the current status.
     */
    private void showDialog() {
        AttestationDialog dialog = new AttestationDialog(mContext);
        dialog.setKnowButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from recharge, withdrawal or
        // attestation refreshes the balance and the status.
        mPresenter.user_get_data();
        getVerified();
    }

    private void getVerified() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Api.getApiService().user_get_verify_status(Api.getUrl(Api.WsMethod.user_get_verify_status,params),PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        // The reply must be a JSON object with a code field; code is compared
                        // through JsonElement.toString, so only a numeric 0 matches, as a JSON
                        // string would print with its quotes.
                        JsonObject j = new JsonParser().parse(result).getAsJsonObject();
                        String code = j.get("code").toString();
                        if (code.equals("0")) {
                            // Only the data object's verified value is kept; on any other code, or
                            // on an error, verified keeps its previous value.
                            CollectEntity entity = new Gson().fromJson(new JsonParser().parse(result).getAsJsonObject().get("data").toString(), CollectEntity.class);
                            verified = entity.getVerified();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, true, "\u6b63\u5728\u52a0\u8f7d..."));
    }

    @Override
    public void user_get_data(UserEntity entity) {
        if (entity != null) {
            // Type 1 reads the payroll wallet and any other type the recommend wallet, for both
            // the stored amount and the displayed text; a null entity leaves both unchanged.
            amount = Double.valueOf(type == 1 ? entity.getPayrollWallet() : entity.getRecommendWallet());
            mTvAmount.setText(type == 1 ? "\u00a5 " + entity.getPayrollWallet() : "\u00a5 " + entity.getRecommendWallet());
        }
    }

    @Override
    public void user_get_idcard(BalanceEntity entity) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from withdrawal, whatever the resultCode, reloads every page from page one.
        if (requestCode == 1001) {
            for (int i = 0; i < mState.length; i++) {
                ((RecommendFragment) fragmentList.get(i)).setRefresh();
            }
        }
    }

}
