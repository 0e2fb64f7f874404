/*
 * Shows one section of the user's resume as a list: work history, education or certificates,
 * chosen by the integer "type" in the launching intent's "bundle" extra. initViews sets the titles
 * and picks an adapter, and initData asks the presenter for the list. The presenter answers
 * through user_get_list_exp or delete_add_data_exp. Adding an entry or tapping a row opens the
 * matching edit screen with request code 1001. A 1024 result from that screen reloads the list,
 * and a successful delete trims it; either way, 1024 and the type are passed back to this screen's
 * caller.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.main.tab5.c.adapter.MyResumeEditCertificateAdapter;
import com.teldatix.job.main.tab5.c.adapter.MyResumeEditEducationAdapter;
import com.teldatix.job.main.tab5.c.adapter.MyResumeEditWorkAdapter;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class ExperienceActivity extends BaseActivity<ExperienceContract.View, ExperienceContract.Presenter> implements ExperienceContract.View {

    TextView mTvTitle;
    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    Button mBtnAdd;

    private BaseQuickAdapter mAdapter;

    /**
     * Section selector read in initViews, sent as text with every presenter call and returned to
     * the caller in the result intent.
     */
    private int type = 1; // 1 工作经历 2 教育经历 3 获奖证书
    /**
     * Row waiting to be deleted: set when the user confirms and read when the server reports
     * success, so the right row is removed after the asynchronous call.
     */
    private int selectPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_experience;
    }

    @Override
    public ExperienceContract.Presenter createPresenter() {
        return new ExperiencePresenter(mContext);
    }

    @Override
    public ExperienceContract.View createView() {
        return this;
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
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getBundleExtra returns null when the launcher put no "bundle" extra, so the caller must
        // always supply it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type"); // 1 工作经历 2 教育经历 3 获奖证书
        // Only 1, 2 and 3 assign mAdapter; initListeners and the callbacks use it without a check,
        // so the type must be one of these.
        switch (type){
            case 1:
                mTvTitle.setText("工作经历");
                mBtnAdd.setText("添加工作经历");
                // Every adapter starts with no data; rows arrive later through user_get_list_exp.
                mAdapter = new MyResumeEditWorkAdapter(null);
                break;
            case 2:
                mTvTitle.setText("教育经历");
                mBtnAdd.setText("添加教育经历");
                mAdapter = new MyResumeEditEducationAdapter(null);
                break;
            case 3:
                mTvTitle.setText("获奖证书");
                mBtnAdd.setText("添加获奖证书");
                mAdapter = new MyResumeEditCertificateAdapter(null);
                break;
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        // One listener serves two child views of each row: the delete control and the row layout.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.mTvDelete:
                        // Deletion waits for confirmation in a dialog; cancel only dismisses it.
                        InfoDialog dialog = new InfoDialog(mContext, "", "是否删除该条记录?");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确定");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Storing the position here lets delete_add_data_exp remove the
                                // same row; for example, confirming on row 2 stores 2, and a
                                // successful reply later removes index 2.
                                selectPosition = position;
                                // The id comes from the row's ExperienceEntity, and the type is
                                // sent as text, e.g. "2" for the education section.
                                mPresenter.delete_add_data_exp(((ExperienceEntity) mAdapter.getItem(position)).getId(), type + "");
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.mLayout:
                        Bundle bundle = new Bundle();
                        // isAdd false plus the row id asks the edit screen for an existing record;
                        // onViewClicked sends isAdd true and no id.
                        bundle.putBoolean("isAdd", false);
                        bundle.putString("id", ((ExperienceEntity) mAdapter.getItem(position)).getId());

                        switch (type){
                            case 1:
                                // All three edit screens share request code 1001 because
                                // onActivityResult looks only at the result code.
                                startActivityForResult(EditWorkActivity.class, 1001, bundle);
                                break;
                            case 2:
                                startActivityForResult(EditEducationActivity.class, 1001, bundle);
                                break;
                            case 3:
                                startActivityForResult(EditCertificateActivity.class, 1001, bundle);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Runs once the views and type are set; later reloads come from onActivityResult.
        mPresenter.user_get_list_exp(type + "");
    }

    /**
     * Bound to mBtnAdd by ExperienceActivity_ViewBinding; opens an empty editor for the current
     * section.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnAdd:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);

                switch (type){
                    case 1:
                        startActivityForResult(EditWorkActivity.class, 1001, bundle);
                        break;
                    case 2:
                        startActivityForResult(EditEducationActivity.class, 1001, bundle);
                        break;
                    case 3:
                        startActivityForResult(EditCertificateActivity.class, 1001, bundle);
                        break;
                }
                break;
        }
    }

    @Override
    public void user_get_list_exp(List<ExperienceEntity> array) {
        // The presenter passes null here on failure, and that null goes straight to setNewData.
        mAdapter.setNewData(array);
    }

    @Override
    public void delete_add_data_exp() {
        // Removes the row chosen in the confirm handler locally instead of refetching the list.
        mAdapter.remove(selectPosition);

        Intent intent = new Intent();
        intent.putExtra("type", type);
        // Result code 1024 with the type tells the screen that opened this one which section
        // changed.
        setResult(1024, intent);

        // Once the last row is gone, the shared no-data view is shown in place of the empty list.
        if (mAdapter.getData().size() <= 0){
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1024 triggers a refresh; any other result code leaves the list unchanged.
        if (resultCode == 1024){
            Intent intent = new Intent();
            intent.putExtra("type", type);
            setResult(1024, intent);
            // Refetches the whole list because the edit screen may have added or changed any row.
            mPresenter.user_get_list_exp(type + "");
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Exposes the base activity's lifecycle binding with the generic signature the contract
        // asks for, so presenter requests are tied to this screen's lifecycle.
        return (ObservableTransformer<T, T>) this.<T>bindToLifecycle();
    }
}
