/*
 * Shows the promotion wallet balance with three paged record lists, and decides where a withdrawal
 * tap leads. initData creates three GeneralizeWalletFragment pages, gives each the mState entry at
 * its index, and attaches them to the ViewPager and TabLayout. On each resume, two requests run.
 * MineCPresenter returns user data through user_get_data, which sets amount and mTvAmount.
 * getVerified stores the verification status in verified. onViewClicked reads both fields, so a
 * deposit tap acts on the values loaded at the latest resume.
 */
package com.teldatix.job.main.tab5.c.generalizeWallet;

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
 * 推广钱包
 */
public class GeneralizeWalletActivity extends BaseActivity<MineCContract.View, MineCContract.Presenter> implements MineCContract.View {

    Toolbar mToolbar;
    TextView mTvTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mTvRecharge;
    TextView mTvDeposit;
    TextView mTvAmount;
    /**
     * Tab titles by position; title i labels the page whose fragment receives mState[i] as its
     * list type.
     */
    private String[] mTitles = {"全部", "收入", "支出"};
    /**
     * Each value becomes the fragment's request type at the same index, so both arrays must keep
     * the same length and order.
     */
    private String[] mState = {"0", "1", "2"};
    public GeneralizeWalletFragment oneFragment;
    public GeneralizeWalletFragment twoFragment;
    public GeneralizeWalletFragment threeFragment;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until user_get_data delivers a balance; onViewClicked treats null the same as a zero or
     * negative balance.
     */
    private Double amount;
    /**
     * Starts empty and changes only when getVerified gets a success code, so before that a deposit
     * tap opens AttestationActivity.
     */
    private String verified = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_recommend;
    }

    @Override
    public MineCContract.View createView() {
        return GeneralizeWalletActivity.this;
    }

    @Override
    public MineCContract.Presenter createPresenter() {
        return new MineCPresenter(GeneralizeWalletActivity.this.mContext);
    }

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
        mTvTitle.setText("推广");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Recharge is hidden on this screen, leaving only the deposit action visible.
        mTvRecharge.setVisibility(View.GONE);
        // The null checks keep any fragment already assigned to these public fields instead of
        // replacing it.
        if (null == oneFragment) {
            oneFragment = new GeneralizeWalletFragment();
        }
        if (null == twoFragment) {
            twoFragment = new GeneralizeWalletFragment();
        }
        if (null == threeFragment) {
            threeFragment = new GeneralizeWalletFragment();
        }
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);

        // This must come before the pager builds the fragments' views, because each fragment's
        // initViews loads its first page using the state it holds.
        for (int i = 0; i < mState.length; i++) {
            ((GeneralizeWalletFragment) fragmentList.get(i)).setState(mState[i]);
        }
        // The adapter hands out the same three instances on every call.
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
        // With the limit equal to the page count, no page's view is destroyed on tab switches, so
        // lists are not reloaded when the user moves between tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager already takes titles from getPageTitle; this sets the same text
        // directly on each tab.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tells the newly selected page it is visible through onHiddenChanged(false).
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
    public void getError(int type) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return GeneralizeWalletActivity.this.bindToLifecycle();
    }

    /**
     * The view binding wires both mTvRecharge and mTvDeposit here. For deposit, a null or
     * non-positive amount shows a toast and returns. A verified value of "1" opens
     * WithdrawActivity for request 1001 with type 2. "3" shows the attestation dialog first. Any
     * other value, including the initial empty string, opens AttestationActivity directly,
     * carrying verified.
     */
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.mTvRecharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.mTvDeposit:
                if (amount == null || amount <= 0) {
                    ToastUtil.showShortToast("余额不足，无法提现！");
                    return;
                } else {
                    if (verified.equals("1")) {
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        startActivityForResult(WithdrawActivity.class, 1001, bundle);
                    } else {
                        if (verified.equals("3")) {
                            showDialog();
                        } else {
                            startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
                        }
                    }
                }
                break;
        }
    }

    /**
     * The dialog cannot be closed with back or an outside tap; its know button dismisses it and
     * opens AttestationActivity with the current verified value.
     */
    private void showDialog() {
        AttestationDialog dialog = new AttestationDialog(mContext);
        dialog.setKnowButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The request code is not checked, so any OK result, such as the
        // withdraw screen opened with 1001, reloads all three lists from page one.
        if (resultCode == -1) {
            for (int i = 0; i < mState.length; i++) {
                ((GeneralizeWalletFragment) fragmentList.get(i)).setRefresh();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the balance and status update after returning from
        // withdrawal or attestation.
        mPresenter.user_get_data();
        getVerified();
    }

    /**
     * Sends the user token both in the URL parameters and as a separate argument. The request runs
     * on the io scheduler and its result is handled on the main thread. Errors are ignored,
     * leaving verified unchanged.
     */
    private void getVerified() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Api.getApiService().user_get_verify_status(Api.getUrl(Api.WsMethod.user_get_verify_status, params), PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(result).getAsJsonObject();
                        // Only a code field whose JSON text equals 0 updates verified; any other
                        // response keeps the previous value.
                        if (object.get("code").toString().equals("0")) {
                            // The result is parsed a second time to map its data object to
                            // CollectEntity, and only the verified value is kept.
                            CollectEntity collectEntity = new Gson().fromJson(new JsonParser().parse(result).getAsJsonObject().get("data").toString(), CollectEntity.class);
                            verified = collectEntity.getVerified();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, false, true, "正在加载..."));
    }



    @Override
    public void user_get_data(UserEntity data) {
        if (data != null) {
            // The parsed value gates withdrawal, while the raw wallet value is shown with a
            // currency prefix.
            amount = Double.valueOf(data.getRecommendWallet());
            mTvAmount.setText("¥ " + data.getRecommendWallet());
        }
    }

    @Override
    public void user_get_idcard(BalanceEntity balanceEntity) {

    }
}
