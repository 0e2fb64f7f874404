/*
 * Lets the user edit one text value and hands it back to the screen that started it. initData
 * reads an int "type" and the old "content" from the intent's "bundle" extra, then sets the title,
 * hint, height, gravity and length limit for that type and pre-fills the text. The confirm text
 * wired in initImmersionBar rejects empty input with a toast. Otherwise it returns the text under
 * "content" with a result code chosen by type and finishes. Back navigation finishes without
 * calling setResult, so the caller sees the default cancelled result.
 */
package com.teldatix.job.main.tab4.editTeamData;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.ToastUtil;

public class EditTeamDataActivity extends BaseActivity {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvRight)
    TextView mTvRight;
    @BindView(R.id.mEditText)
    EditText mEditText;

    /**
     * Edit mode, going by the titles and hints below: 1 is a group name, 2 a group introduction, 3
     * a remark or group nickname. initData replaces the starting 1 with the bundle's value, and
     * the confirm handler reads the field again at click time.
     */
    private int type = 1;
    private Bundle mbundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_edit_team_data;
    }

    @Override
    public void initViews() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRight.setText("确定");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确定事件
                String text = mEditText.getText().toString();
                // Empty text is never returned, and the toast names the value missing for the
                // current type. For a type outside 1–3 the click returns with no message.
                if (TextUtils.isEmpty(text)) {
                    if (type == 1)
                        ToastUtil.showShortToast("请输入群组名称");
                    else if (type == 2)
                        ToastUtil.showShortToast("请输入群组简介");
                    else if (type == 3)
                        ToastUtil.showShortToast("请输入群昵称");
                    return;
                }
                // The launching intent is reused as the result, so the caller gets back its own
                // extras, the original bundle included, with "content" added.
                Intent intent = getIntent();
                intent.putExtra("content", text);
                // Result code by type: 1 gives 1008, 2 gives 1007 and 3 gives 1006. The caller
                // tells from the code which value came back.
                if (type == 1) {
                    setResult(1008, intent);
                } else if (type == 2) {
                    setResult(1007, intent);
                } else if (type == 3) {
                    setResult(1006, intent);
                }
                finish();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mbundle = getIntent().getBundleExtra("bundle");
        // Bundle.getInt returns 0 when "type" is absent, and then none of the three setups below
        // applies.
        type = mbundle.getInt("type");
        if (type == 1) {
            mTvTitle.setText("群组名称");
            mEditText.setHint("请输入群组名称...");
            mEditText.setGravity(Gravity.CENTER_VERTICAL);
            mEditText.setHeight(ScreenUtils.dp2px(40));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (type == 2) {
            mTvTitle.setText("群组简介");
            mEditText.setHint("请输入群组简介...");
            // The introduction gets a top-aligned box 100 dp high that allows up to 500
            // characters. Names and remarks are 40 dp high and limited to 20.
            mEditText.setGravity(Gravity.TOP);
            mEditText.setHeight(ScreenUtils.dp2px(100));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
            mEditText.setPadding(ScreenUtils.dp2px(2), ScreenUtils.dp2px(5), 0, 0);
        } else if (type == 3) {
            mTvTitle.setText("修改备注");
            mEditText.setHint("请输入备注名称...");
            mEditText.setGravity(Gravity.CENTER_VERTICAL);
            mEditText.setHeight(ScreenUtils.dp2px(40));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        mEditText.setText(mbundle.getString("content"));
        // Places the cursor after the pre-filled text so typing continues from its end.
        mEditText.setSelection(mEditText.length());
    }
}
