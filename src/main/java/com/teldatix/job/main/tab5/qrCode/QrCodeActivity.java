package com.teldatix.job.main.tab5.qrCode;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.utils.GlideApp;

import io.reactivex.ObservableTransformer;

/**
 * The user's invite QR code, from both "我的" tabs, the development screen and settings. Started
 * with no extras; the image URL is fetched.
 */
public class QrCodeActivity extends BaseActivity<QrCodeContract.View, QrCodeContract.Presenter> implements QrCodeContract.View {
    Toolbar mToolbar;
    TextView mTvTitle;
    ImageView mIvQrCode;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // No committed view binding for this screen: the views are looked up here, before the
        // base class uses the toolbar.
        mToolbar = findViewById(R.id.mToolbar);
        mTvTitle = findViewById(R.id.mTvTitle);
        mIvQrCode = findViewById(R.id.qrcode_image);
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
        mTvTitle.setText("我的二维码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    public QrCodeContract.Presenter createPresenter() {
        return new QrCodePresenter(mContext);
    }

    @Override
    public QrCodeContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mPresenter.members_invite_qrcode();
    }

    @Override
    public void members_invite_qrcode(String qrCode) {
        GlideApp.with(this).load(qrCode).into(mIvQrCode);
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
