/*
 * Edits an emergency contact for an insurance policy: a name, a phone number, a relationship
 * picked from a fixed list, and an on/off flag. initData reads an optional "id" extra and, when it
 * is present, asks the presenter to load the saved contact, which comes back through
 * insurancepolicy_get_data and fills the fields. onClick checks the three inputs in order and
 * sends them with the flag to the presenter. On success the screen shows a toast and closes. The
 * id field carries over from load to submit, so a missing extra submits an empty id.
 */
package com.teldatix.job.main.tab5.c.myInsurance.linkman;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.LinkmanEntity;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class LinkmanActivity extends BaseActivity<LinkmanContract.View, LinkmanContract.Presenter> implements LinkmanContract.View, View.OnClickListener {
    Toolbar mToolbar;
    EditText mEtName;
    EditText mEtPhone;
    TextView mTvSelectType;
    ImageView mIvSelect;
    TextView mTvTitle;
    /**
     * Starts true, so an untouched toggle submits "1"; each tap on mIvSelect flips it and swaps
     * the icon to match.
     */
    private boolean isSelect = true;
    private List<String> mTypeList = new ArrayList<>();
    private String id = "";
    private String name = "";
    private String phone = "";
    private String type = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_link_man;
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
        mTvTitle.setText("紧急联系人");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // A missing or empty extra becomes "" so the later submit never sends null. Only a
        // non-empty id fetches the existing contact, and that result arrives later and may
        // overwrite anything typed in the meantime.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            id = "";
        } else {
            mPresenter.insurancepolicy_get_data(id);
        }
        // Only the names of these six relationship labels are copied into mTypeList, which backs
        // the picker, so the label text itself is what gets submitted as type.
        List<CategoryEntity> data = new ArrayList<>();
        data.add(new CategoryEntity("配偶", ""));
        data.add(new CategoryEntity("父母", ""));
        data.add(new CategoryEntity("子女", ""));
        data.add(new CategoryEntity("朋友", ""));
        data.add(new CategoryEntity("亲戚", ""));
        data.add(new CategoryEntity("本人", ""));
        for (int i = 0; i < data.size(); i++) {
            mTypeList.add(data.get(i).getCategory_name());
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first so it does not cover the picker or toast shown by the
        // branches below.
        hideSoftKeyBoard();
        switch (view.getId()) {
            case R.id.mTvSelectType:
                selectType(mTvSelectType, mTypeList);
                break;
            case R.id.mIvSelect:
                isSelect = !isSelect;
                mIvSelect.setImageResource(isSelect ? R.mipmap.icon_selected : R.mipmap.icon_no_select);
                break;
            case R.id.mTvSubmit:
                // Values are read from the views at submit time. Checks run name, then phone, then
                // relationship, and the first empty one shows its toast and returns, so at most
                // one message appears per tap.
                name = mEtName.getText().toString();
                phone = mEtPhone.getText().toString();
                type = mTvSelectType.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请填写紧急联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("请填写紧急联系人手机号码");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showShortToast("请选择与被保人关系");
                    return;
                }
                mPresenter.insurancepolicy_get_emergency_contact(id, name, phone, type, isSelect ? "1" : "0");
                break;
        }
    }

    /**
     * Builds a new single-column picker on each call. On confirm, options1 is the index into list:
     * picking the third row sets textView to list.get(2). The other two positions are unused
     * because only one list is set.
     */
    private void selectType(final TextView textView, final List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                textView.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(20)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    public void getError(int type) {

    }

    @Override
    public LinkmanContract.Presenter createPresenter() {
        return new LinkmanPresenter(mContext);
    }

    @Override
    public LinkmanContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void insurancepolicy_get_emergency_contact() {
        ToastUtil.showShortToast("提交成功");
        finish();
    }

    @Override
    public void insurancepolicy_get_data(LinkmanEntity data) {
        // A null entity leaves the fields as they are; otherwise the three server values replace
        // the current text, and the loaded relationship becomes what the next submit sends.
        if (data != null) {
            mEtName.setText(data.getUrgent_name());
            mEtPhone.setText(data.getUrgent_phone());
            mTvSelectType.setText(data.getUrgent_concat());
        }
    }
}
