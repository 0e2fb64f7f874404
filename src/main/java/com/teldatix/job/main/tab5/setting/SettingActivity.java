/*
 * onContentChanged binds the three views as soon as the layout is set. initImmersionBar then
 * styles the toolbar, and initViews fills in the service number. initListeners routes six rows to
 * this activity's onClick, which picks the action by view id. There is no presenter or view, and
 * logout runs only after it is confirmed in a dialog.
 */
package com.teldatix.job.main.tab5.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab5.qrCode.QrCodeActivity;
import com.teldatix.job.main.tab5.setting.changePassword.ChangePasswordActivity;
import com.teldatix.job.main.tab5.setting.pushSetting.PushSettingActivity;
import com.teldatix.job.main.tab5.setting.setPassword.SetPasswordActivity;
import com.teldatix.job.widget.InfoDialog;

/**
 * Settings, reached from both "我的" tabs with the customer-service number in bundle "tel". Opens
 * the password, trade-password, push and QR-code screens, dials the service number and logs out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvTel;

    /**
     * Customer-service number from the calling tab; may be empty before its data arrived.
     */
    private String tel = "";

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // No committed view binding for this screen: the views are looked up here, before the
        // base class uses the toolbar.
        mToolbar = findViewById(R.id.mToolbar);
        mTvTitle = findViewById(R.id.mTvTitle);
        mTvTel = findViewById(R.id.setting_tel);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Styles the toolbar and status bar; the back arrow finishes only this screen.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("设置");
    }

    @Override
    public BasePresenter createPresenter() {
        // Null presenter and view: nothing on this screen waits on a model.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initViews() {
        // Reads tel from the Bundle stored under the extra "bundle". With no bundle or no tel key,
        // the field stays empty, so the label is blank and the service row does nothing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.getString("tel") != null) {
            tel = bundle.getString("tel");
        }
        mTvTel.setText(tel);
    }

    @Override
    public void initListeners() {
        // Six rows share one listener; each click lands in onClick, which picks the action by view
        // id.
        findViewById(R.id.setting_change_password).setOnClickListener(this);
        findViewById(R.id.setting_trade_password).setOnClickListener(this);
        findViewById(R.id.setting_push).setOnClickListener(this);
        findViewById(R.id.setting_qr_code).setOnClickListener(this);
        findViewById(R.id.setting_service).setOnClickListener(this);
        findViewById(R.id.setting_logout).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_change_password:
                // The first four rows each start one screen by its class.
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.setting_trade_password:
                startActivity(SetPasswordActivity.class);
                break;
            case R.id.setting_push:
                startActivity(PushSettingActivity.class);
                break;
            case R.id.setting_qr_code:
                startActivity(QrCodeActivity.class);
                break;
            case R.id.setting_service:
                // With an empty number the tap does nothing. ACTION_DIAL opens the dialer with the
                // number filled in and leaves placing the call to the user, so no call permission
                // is needed.
                if (!TextUtils.isEmpty(tel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                }
                break;
            case R.id.setting_logout:
                // The dialog has an empty title. Cancel only dismisses it; confirm dismisses it
                // and then leaves for login.
                InfoDialog dialog = new InfoDialog(mContext, "", "确定退出登录吗？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel closes the dialog and keeps the user signed in on this screen.
                        dialogInterface.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Clears the session and opens login on a new task.
                        App.gologin();
                    }
                });
                // A new dialog is built on each logout tap.
                dialog.show();
                break;
        }
    }
}
