/*
 * Lets the user pick one or more group categories from a four-column grid and returns them to the
 * calling screen. initData asks the presenter for the list, category_get_list stores the reply in
 * mList and shows it, and tapping an item's text flips that entity's select flag. Submit gathers
 * the selected ids and names into comma-joined strings and finishes with result code 1014. The
 * selection state lives on the entity objects that the adapter and mList share.
 */
package com.teldatix.job.main.tab4.selectType;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.main.tab4.adapter.TeamClassifySubAdapter;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SelectTypeActivity extends BaseActivity<SelectTypeContract.View, SelectTypeContract.Presenter> implements SelectTypeContract.View {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBtnSubmit)
    Button mBtnSubmit;
    private TeamClassifySubAdapter mAdapter; //recycleView的适配器
    /**
     * Stays null until the first reply arrives, which the submit loop guards against.
     */
    private List<CategoryEntity> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_group_select_type;
    }

    @Override
    public SelectTypeContract.Presenter createPresenter() {
        return new SelectTypePresenter(mContext);
    }

    @Override
    public SelectTypeContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("选择群类别");
    }

    @Override
    public void initViews() {
        // Starts with no data, and setNewData fills it once the category reply arrives.
        mAdapter = new TeamClassifySubAdapter(null);
        // Four columns that scroll vertically; the staggered layout lets cells of different
        // heights pack together.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                switch (view.getId()) {
                    case R.id.mTextView:
                        // The adapter was given mList itself, so flipping the flag here is what
                        // submit later reads.
                        CategoryEntity categoryEntity = mAdapter.getItem(position);
                        categoryEntity.setSelect(!categoryEntity.isSelect());
                        // Redraws only the tapped cell so it shows its new selection state.
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The reply comes back through category_get_list below.
        mPresenter.category_get_list("7");
    }

    @OnClick(R.id.mBtnSubmit)
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                String category_id = "";
                String category_name = "";
                int type = 0;
                // The null check in the condition means a submit before the data arrives counts
                // zero selections and shows the toast.
                for (int i = 0; mList != null && i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        type++;
                        // Example: selecting ids 3 and 5 builds "3,5," and the trim below turns it
                        // into "3,5".
                        category_id += mList.get(i).getId() + ",";
                        category_name += mList.get(i).getCategoryName() + ",";
                    }
                }
                // type counts the selected items, and it only matters whether it is zero.
                if (type == 0) {
                    ToastUtil.showShortToast("请选择分类");
                } else {
                    // type > 0 guarantees at least one trailing comma, so cutting the last
                    // character always removes a comma.
                    category_id = category_id.substring(0, category_id.length() - 1);
                    category_name = category_name.substring(0, category_name.length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("category_name", category_name);
                    // The result is sent under code 1014 rather than RESULT_OK.
                    setResult(1014, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void getError(int error) {

    }

    @Override
    public void category_get_list(BaseListEntity listEntity) {
        // A reply without data leaves the current list and grid unchanged.
        if (listEntity.getData() != null) {
            mList = (List<CategoryEntity>) listEntity.getData().getDatalist();
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // The presenter applies this transformer to its request so the request is tied to this
        // activity's lifecycle.
        return bindToLifecycle();
    }
}
