/*
 * Screen where the user changes the login password. The submit click reads the old, new and
 * repeated password fields and checks them locally. It then shows a confirmation dialog with the
 * new password, and only on confirm passes all three strings to the presenter. The presenter
 * reports success by calling update_password() back on this view, which shows a success toast and
 * closes the screen. The three String fields carry the values read at submit time into the
 * dialog's confirm listener.
 */
package com.teldatix.job.main.tab5.setting.changePassword;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordContract.View, ChangePasswordContract.Presenter> implements ChangePasswordContract.View {

    /**
     * These start as empty strings and are overwritten on every submit click, so the confirm
     * listener sends whatever was read at the last click that passed the checks.
     */
    private String oldpassword = "";
    private String password = "";
    private String repassword = "";

    @Override
    public ChangePasswordContract.View createView() {
        return this;
    }

    @Override
    public ChangePasswordContract.Presenter createPresenter() {
        return new ChangePasswordPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_change_password;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mToolbar and mTvTitle are dereferenced directly here, so they must be bound before this
        // runs.
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("修改登录密码");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getError(int method) {

    }

    @Override
    public void initData() {

    }

    /**
     * Success callback from the presenter, reached only when the reply code is "0"; it toasts and
     * closes the screen.
     */
    @Override
    public void update_password() {
        ToastUtil.showShortToast("修改成功！");
        finish();
    }

    /**
     * Gives the presenter a transformer tied to this activity's lifecycle, which the model applies
     * to the request stream.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Filled by ChangePasswordActivity_ViewBinding and set back to null by its unbind().
     */
    Toolbar mToolbar;
    TextView mTvTitle;
    EditText mEtOldPassword;
    EditText mEtPassword;
    EditText mEtRePassword;

    /**
     * Reached from the submit button through a debouncing listener, so a rapid double tap starts
     * one check and one dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                oldpassword = mEtOldPassword.getText().toString();
                password = mEtPassword.getText().toString();
                repassword = mEtRePassword.getText().toString();

                // The checks run in order and stop at the first failure: empty old password, then
                // a new password shorter than 6 characters ("12345" fails, "123456" passes), then
                // a repeat that differs. Only the new password's length is checked; the repeat
                // only has to be equal to it.
                if(TextUtils.isEmpty(oldpassword)) {
                    ToastUtil.showShortToast("请输入原密码");
                    return;
                }

                if(password.length() < 6) {
                    ToastUtil.showShortToast("新密码不能小于6位");
                    return;
                }

                if(!password.equals(repassword)) {
                    ToastUtil.showShortToast("两次输入的新密码不一致");
                    return;
                }

                // The dialog shows the new password in plain text so the user can confirm it.
                // Cancel only dismisses; confirm dismisses and then starts the request.
                final InfoDialog dialog = new InfoDialog(mContext, "", "新密码将设置为：" + password);
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                        // Sends the values captured at the click, not a fresh read of the fields.
                        mPresenter.update_password(oldpassword, password, repassword);
                    }
                });
                dialog.show();
                break;
        }
    }
}
