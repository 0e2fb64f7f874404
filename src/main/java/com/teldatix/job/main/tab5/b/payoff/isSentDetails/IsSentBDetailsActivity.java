/*
 * Shows one paid-wage record. initData reads the record id from the "bundle" extra and asks the
 * presenter to fetch it. The presenter then calls wages_get_data with a PayOffBEntity, which fills
 * the avatar, name, phone and amount views. The toolbar is set up in initImmersionBar, and tapping
 * mLayout closes the screen.
 */
package com.teldatix.job.main.tab5.b.payoff.isSentDetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.PayOffBEntity;
import com.teldatix.job.utils.GlideApp;

import io.reactivex.ObservableTransformer;

public class IsSentBDetailsActivity extends BaseActivity<IsSentBDetailsContract.View,
        IsSentBDetailsContract.Presenter> implements IsSentBDetailsContract.View {

    /**
     * These view fields stay null until IsSentBDetailsActivity_ViewBinding assigns them, so they
     * must be bound before initImmersionBar or wages_get_data use them.
     */
    Toolbar mToolbar;
    TextView mTvTitle;
    ImageView mIvHead;
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvTime;
    TextView mTvFielID;
    TextView mTvCompanyName;
    TextView mTvAdvance_wages;
    TextView mTvActual_wages;
    TextView mTvEmployTime;
    TextView mTvPayment_mode_text;

    @Override
    public IsSentBDetailsContract.Presenter createPresenter() {
        return new IsSentBDetailsPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false, 0.2f)
                .init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title reads "paid wages details".
        mTvTitle.setText("已发工资详情");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // The launching intent must carry a "bundle" extra holding an "id" string; without the
        // bundle, getBundleExtra returns null and this line throws.
        String id = getIntent().getBundleExtra("bundle").getString("id");
        mPresenter.wages_get_data(id);
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_is_sent_b_details;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayout:
                finish();
                break;
            default:
        }
    }

    @Override
    public void wages_get_data(PayOffBEntity entity) {
        if (entity != null) {
            if (entity.getState() != null) {
                // When state is present it picks the colour: "0" gives black and any other value
                // gives c_888. When state is null, status "4" gives black and anything else gives
                // c_888. Name and phone always get the same colour.
                mTvName.setTextColor(entity.getState().equals("0") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.c_888));
                mTvPhone.setTextColor(entity.getState().equals("0") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.c_888));
            } else {
                mTvName.setTextColor(entity.getStatus().equals("4") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.c_888));
                mTvPhone.setTextColor(entity.getStatus().equals("4") ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.c_888));
            }
            // The avatar is circle-cropped, and icon_head is shown while it loads and if the load
            // fails.
            GlideApp.with(mContext).load(entity.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.icon_head).placeholder(R.mipmap.icon_head).into(mIvHead);
            mTvName.setText(entity.getPersonnelname());
            // For example, phone "123" with status1_text "done" renders as "123  [done]".
            mTvPhone.setText(entity.getPersonnelphone() + "  [" + entity.getStatus1_text() + "]");
            // Both mTvTime and mTvEmployTime show employTime; this one adds a "hire date" prefix.
            mTvTime.setText("入职时间：" + entity.getEmployTime());
            mTvFielID.setText("档案号：" + entity.getFielID());
            mTvCompanyName.setText("所属单位：" + entity.getCompanyName());
            // The reward amount gets a leading minus, so 200 renders as "-¥ 200", beside the
            // actual amount "¥ ...".
            mTvAdvance_wages.setText("-¥ " + entity.getRewardAmount());
            mTvActual_wages.setText("¥ " + entity.getAmount());
            mTvEmployTime.setText(entity.getEmployTime());
            mTvPayment_mode_text.setText(entity.getPayment_mode_text());
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base activity's bindToLifecycle transformer; the presenter hands it to the
        // model, which applies it to the request.
        return bindToLifecycle();
    }

    @Override
    public IsSentBDetailsContract.View createView() {
        return this;
    }
}
