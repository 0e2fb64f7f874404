/*
 * Drives the login screen in two modes: account with password, or phone with SMS code. Tapping
 * either tab label sets the shared mode flag, which both login and the account picker read. User
 * actions go to the presenter, which calls do_login, send_sms or company_get_list_username back
 * once the server answers with code "0". Typing an 11-character number into either input starts an
 * account lookup, and when several accounts come back a bottom dialog lets the user pick one,
 * setting the user type sent with the next login. On creation the activity also checks storage,
 * camera, location and audio permissions through the generated dispatcher.
 */
package com.teldatix.job.main.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.App;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ItemEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.user.findpass.FindPassActivity;
import com.teldatix.job.main.user.register.RegisterActivity;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.TimeCountUtil;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.smartDialog.OnItemClickListener;
import com.teldatix.job.widget.smartDialog.SmartDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * @ClassName: LoginActivity
 * @PackAge: com.teldatix.job.main.user.login
 */

public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View, View.OnClickListener {

    /**
     * Assigned by LoginActivity_ViewBinding and cleared again by its unbind, which is why these
     * view fields are package-private.
     */
    Toolbar mToolbar;
    TextView mTvNum;

    TextView mTvSms;

    LinearLayout mLayNumLogin;

    LinearLayout mLaySmsLogin;
    EditText mEtNum;

    EditText mEtPassword;

    EditText mEtPhone;
    EditText mEtCode;
    LinearLayout mLayRegister;
    ImageView mIvEye;
    Button mBtnSendSms;

    /**
     * Countdown tied to the send-SMS button. It is created in initViews, started only from
     * send_sms after the server accepts a request, and cancelled in onDestroy.
     */
    private TimeCountUtil timeCountUtil;

    /**
     * login treats any value other than "1" as SMS mode, and the account picker fills the account
     * field only while the value is "1".
     */
    private String type = "1";//登录方式 1 密码登录 2 短信登录

    /**
     * Sent with every login. It stays "1" until the user picks an entry in the account dialog,
     * which replaces it with that entry's user type and keeps it across mode switches.
     */
    private String userType = "1";//选择登录的用户类型

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    /**
     * Uses the toolbar as the immersion title bar with dark status-bar text, then makes the
     * toolbar's back icon close the screen.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_login_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The countdown needs mBtnSendSms already set, so it is built here. The permission check then
     * runs through the dispatcher each time the screen is created.
     */
    @Override
    public void initViews() {
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mBtnSendSms);
        LoginActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Both watchers run the same lookup. afterTextChanged fires on every edit, so a request goes
     * out each time the length becomes exactly 11, including when a twelfth character is deleted.
     */
    @Override
    public void initListeners() {
        //输入满11位时查询该手机号下的账号
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact length counts: 10 or 12 characters send nothing, and clearing the
                // field on a mode switch (length 0) never triggers a lookup.
                if (s.length() == 11) {
                    hideSoftKeyBoard();
                    mPresenter.company_get_list_username(s.toString());
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone-field lookups also end in the account dialog, but a choice made there only
                // changes userType, because select fills mEtNum only in password mode.
                if (s.length() == 11) {
                    hideSoftKeyBoard();
                    mPresenter.company_get_list_username(s.toString());
                }
            }
        });
    }


    /**
     * Routes clicks by view id. Each tab case sets the mode flag, enlarges the active label to 23
     * and shrinks the other to 17, clears the other mode's input, swaps the visible form, and
     * shows the register row only in password mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvNum:
                type = "1";
                mTvNum.setTextSize(23);
                mTvNum.setTextColor(getResources().getColor(R.color.title_bg));

                mTvSms.setTextSize(17);
                mTvSms.setTextColor(getResources().getColor(R.color.c_333));

                mEtPhone.setText("");

                mLayNumLogin.setVisibility(View.VISIBLE);
                mLaySmsLogin.setVisibility(View.GONE);

                mLayRegister.setVisibility(View.VISIBLE);
                break;
            case R.id.mTvSms:
                type = "2";
                mTvSms.setTextSize(23);
                mTvSms.setTextColor(getResources().getColor(R.color.title_bg));

                mTvNum.setTextSize(17);
                mTvNum.setTextColor(getResources().getColor(R.color.c_333));

                mEtNum.setText("");

                mLayNumLogin.setVisibility(View.GONE);
                mLaySmsLogin.setVisibility(View.VISIBLE);

                mLayRegister.setVisibility(View.GONE);
                break;
            case R.id.mTvFindPass:
                startActivity(FindPassActivity.class);
                break;
            case R.id.mTvRegister:
                // Request code 1001 is sent, but onActivityResult reacts only to result code 1025,
                // whatever the request code.
                startActivityForResult(RegisterActivity.class, 1001);
                break;
            case R.id.mBtnLogin:
                login();
                break;
            case R.id.mBtnSendSms:
                // Same check as SMS login: the number must start with "1" and be exactly 11
                // characters, so a 10-character entry gets a toast and no request. An empty
                // sms_type is passed.
                String phone = mEtPhone.getText().toString();
                if (phone.startsWith("1") && phone.length() == 11) {
                    mPresenter.send_sms(phone, "");
                } else {
                    ToastUtil.showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.mIvEye:
                // isHidden starts true, so the first tap reveals the password with the open-eye
                // icon, and each later tap flips it back.
                if (isHidden) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEye.setImageResource(R.mipmap.icon_eye_open);
                    isHidden = false;
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEye.setImageResource(R.mipmap.icon_eye_close);
                    isHidden = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates only the current mode's fields and sends the other credential as an empty string.
     * The server gets either account plus password with code "", or phone plus code with password
     * "". For example, in password mode a 5-character password is stopped with a toast, while 6 or
     * more calls do_login with the current userType.
     */
    private void login() {
        String phone = mEtPhone.getText().toString();
        String num = mEtNum.getText().toString();
        String pwd = mEtPassword.getText().toString();
        String code = mEtCode.getText().toString();
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(num)) {
                if (pwd.length() >= 6) {
                    mPresenter.do_login(num, pwd, "", userType);
                } else {
                    ToastUtil.showShortToast("密码不能少于6位");
                }
            } else {
                ToastUtil.showShortToast("请输入正确的账号");
            }
        } else {
            if (phone.startsWith("1") && phone.length() == 11) {
                if (!TextUtils.isEmpty(code)) {
                    mPresenter.do_login(phone, "", code, userType);
                } else {
                    ToastUtil.showShortToast("请输入验证码");
                }
            } else {
                ToastUtil.showShortToast("请输入正确的手机号");
            }
        }
    }


    /**
     * Result code 1025 from any launched screen sends the user straight to MainActivity and closes
     * this screen; any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1025) {
            startActivity(new Intent(App.getContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * Called by the presenter only after a success code. A null entity leaves the screen as it is;
     * otherwise the user is saved through App before MainActivity starts and this screen finishes.
     */
    @Override
    public void do_login(UserEntity entity) {
        if (entity != null) {
            App.saveAsPerson(entity);
            startActivity(new Intent(App.getContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * The countdown starts only after the server reports success, so a failed request leaves it
     * idle.
     */
    @Override
    public void send_sms() {
        timeCountUtil.start();
    }

    /**
     * The picker appears only when the lookup returns two or more accounts; with one or none
     * nothing happens and userType keeps its value. getData() must not be null here, or this
     * throws.
     */
    @Override
    public void company_get_list_username(BaseListEntity baseListEntity) {
        List<CategoryEntity> list = baseListEntity.getData().getDatalist();
        if (list != null && list.size() > 1) {
            select(mEtNum, list, "选择萝卜囊号登录");
        }
    }

    /**
     * Builds one item per account, labelled as the username followed by the real name in
     * parentheses, and carrying the username and user type. Height is 350 dp for five or more
     * items, otherwise 50 per item plus 125, so two items give 225 dp and four give 325 dp.
     * Picking an item sets userType, and in password mode also writes the username into the given
     * field.
     */
    private void select(final EditText tv, List<CategoryEntity> list, String title) {
        SmartDialog dialog = new SmartDialog();
        ArrayList<ItemEntity> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ItemEntity entity = new ItemEntity(list.get(i).getUsername() + "(" + list.get(i).getRealName() + ")", list.get(i).getUsername(), list.get(i).getUserType());
            items.add(entity);
        }
        int dataSize;
        if (items.size() >= 5) {
            dataSize = 350;
        } else {
            dataSize = items.size() * 50 + 125;
        }
        dialog.init(mContext).recyclerViewOrientation(256).items(items)
                .dialogHeight(ScreenSizeUtil.dip2px(mContext, dataSize)).onItemClick(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemEntity entity) {
                userType = entity.getUserType();
                if (type.equals("1")) {
                    tv.setText(entity.getUserName());
                }
            }
        }).title(title).backgroundResEnable(true).animEnable(false).cancelVisible(true).titleVisible(true).cancelableOutside(true)
                .titleGravity(Gravity.CENTER).gravity(Gravity.BOTTOM).titleColor(R.color.c_333).titleSize(20).itemOrientation(1)
                .display().animDuration(400);
    }

    /**
     * Hands the base class's lifecycle transformer to the presenter, which passes it into each
     * model request.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    private boolean isHidden = true;//密码显示隐藏标识  true 隐藏  false 显示

    void takePhotos() {

    }

    /**
     * Forwards the result to the dispatcher, which ignores request codes other than its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when the system asks for a rationale. The dialog is not cancelable,
     * so the user must choose, and the request either proceeds or is cancelled.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    /**
     * Reached on cancel in the rationale dialog, or when a request is denied while the system
     * still offers a rationale.
     */
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * Reached when a denial comes back and the system no longer offers a rationale; the user is
     * then pointed to the app's settings page.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    private void showRationaleDialog(String msg, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();//请求权限
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(msg)
                .show();
    }

    /**
     * The negative button only closes the dialog. The positive button opens this app's system
     * settings page, addressed by a "package:" URI built from the package name.
     */
    private void AskForPermission() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        //通过android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        //这个Intent action,进入当前应用的设置界面
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings
                        .ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        dialog.create().show();
    }

    /**
     * Cancels the countdown before the base teardown so it stops ticking on the send button once
     * the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getError(int code) {

    }
}
