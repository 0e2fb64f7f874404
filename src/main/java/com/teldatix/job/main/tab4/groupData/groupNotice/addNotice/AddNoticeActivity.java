/*
 * Screen for writing a group notice, used both to publish a new one and to edit an existing one.
 * initData reads the launch bundle; an empty or missing type means publish and any other value
 * means edit, which decides both the title and what happens after success. The finish button sends
 * the text through AddNoticePresenter, which calls AddNoticeModel. Only when the server replies
 * with code "0" does the presenter call back create_announcement_data here.
 */
package com.teldatix.job.main.tab4.groupData.groupNotice.addNotice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails.NoticeDetailsActivity;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class AddNoticeActivity extends BaseActivity<AddNoticeContract.View, AddNoticeContract.Presenter> implements AddNoticeContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mEtContents)
    EditText mEtContents;

    /**
     * Both are copied from the launch bundle and can become null there, since only type and
     * contents get an empty fallback; they are only forwarded, to the request and to the details
     * screen.
     */
    private String group_id = "";
    private String is_manager = "";
    private String type = "";

    @Override
    public AddNoticeContract.Presenter createPresenter() {
        return new AddNoticePresenter(mContext);
    }

    @Override
    public AddNoticeContract.View createView() {
        return this;
    }

    @Override
    public void initListeners() {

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
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Requires the "bundle" extra; getBundleExtra returns null without it and the next line
        // would throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");
        group_id = bundle.getString("group_id");
        is_manager = bundle.getString("is_manager");
        String contents = bundle.getString("contents");

        // The fallbacks keep type.isEmpty() here and in create_announcement_data from throwing
        // when the caller sent no type.
        if (type == null) {
            type = "";
        }
        if (contents == null) {
            contents = "";
        }

        mTvTitle.setText(type.isEmpty() ? "发布群公告" : "编辑群公告");

        mEtContents.setText(contents);
        mEtContents.setFocusable(true);
    }

    @OnClick(R.id.mTvFinish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvFinish:    //完成
                String contents = mEtContents.getText().toString();
                // TextUtils.isEmpty only rejects null or an empty string, so text made only of
                // spaces is still sent; the break skips the request.
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.showShortToast("内容不能为空！");
                    break;
                }
                mPresenter.create_announcement_data(group_id, contents);
                break;
        }
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_add_notice;
    }

    /**********************************   以下为MVP    ********************************************/

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void create_announcement_data() {
        // Publish opens the details screen for the group, then finishes so Back does not return to
        // the editor; edit just finishes, back to the details screen that started it, which
        // refetches in onResume.
        if (type.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", group_id);
            bundle.putString("is_manager", is_manager);
            startActivity(NoticeDetailsActivity.class, bundle);
            finish();
        } else {
            finish();
        }
    }
}
