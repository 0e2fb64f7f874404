/*
 * Lets the user pick group categories from a two-level list and returns the choice to the calling
 * screen. Loading starts with the root categories under id "7" (flag 1), then each root gets its
 * own child request (flag 2), and the children are cached in mMap by parent id. Tapping a root
 * shows its cached children in a three-column grid, and tapping a child toggles it. The confirm
 * button joins every selected child across all roots into comma-separated ids and names, sent back
 * with result code 1014.
 */
package com.teldatix.job.main.tab4.creatGroup.classify;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.main.tab4.adapter.TeamClassifyRootAdapter;
import com.teldatix.job.main.tab4.adapter.TeamClassifySubAdapter;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamClassifyActivity extends BaseActivity<TeamClassifyContract.View, TeamClassifyContract.Presenter> implements TeamClassifyContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvRight)
    TextView mTvRight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRootRecyclerView)
    RecyclerView mRootRecyclerView;
    @BindView(R.id.mSubRecyclerView)
    RecyclerView mSubRecyclerView;

    private TeamClassifyRootAdapter mRootAdapter;
    private TeamClassifySubAdapter mSubAdapter;

    /**
     * Children per root, keyed by the parent id taken from the first child in each reply; the same
     * CategoryEntity objects back the grid, so selections survive switching between roots.
     */
    private Map<String, List<CategoryEntity>> mMap = new HashMap<>();
    /**
     * Id of the first root, which starts selected; used to show its children as soon as their
     * reply arrives.
     */
    private String firstId = "";

    @Override
    public TeamClassifyContract.View createView() {
        return this;
    }

    @Override
    public TeamClassifyContract.Presenter createPresenter() {
        return new TeamClassifyPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_team_classify;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("选择群分类");
        mTvRight.setText("确认");
    }

    @Override
    public void initViews() {

        mRootAdapter = new TeamClassifyRootAdapter(null);
        mSubAdapter = new TeamClassifySubAdapter(null);

        mRootRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Children are laid out three per row, while roots form a single vertical list.
        mSubRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRootRecyclerView.setAdapter(mRootAdapter);
        mSubRecyclerView.setAdapter(mSubAdapter);
    }

    @Override
    public void initListeners() {
        mRootAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.mTextView){
                    List<CategoryEntity> data = mRootAdapter.getData();
                    // After a tap, only the tapped root is marked selected.
                    for (int i = 0; i < data.size(); i++) {
                        if(i == position){
                            data.get(i).setSelect(true);
                        }else{
                            data.get(i).setSelect(false);
                        }
                    }
                    // If this root's children have not arrived yet, or came back empty and were
                    // never stored, mMap has no entry and the grid is given null.
                    mSubAdapter.setNewData(mMap.get(data.get(position).getId()));
                    mRootAdapter.notifyDataSetChanged();
                }
            }
        });

        mSubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.mTextView){
                    CategoryEntity item = mSubAdapter.getItem(position);
                    // Children toggle independently, so several can be chosen, including under
                    // different roots.
                    item.setSelect(!item.isSelect());
                    mSubAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Flag 1 marks this as the root request; its reply triggers one child request per root.
        mPresenter.category_get_list(1, "7");
    }

    @OnClick(R.id.mTvRight)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvRight:
                // 确定
                if(mMap.size() <= 0){
                    mPresenter.category_get_list(1, "7");
                    return;
                }

                String category_id = "";
                String category_name = "";
                int flag = 0;

                // Every cached list is scanned, not just the visible root's, so selections under
                // other roots are included; HashMap iteration order decides the order of the
                // joined ids and names.
                Collection<List<CategoryEntity>> values = mMap.values();
                for (List<CategoryEntity> value : values) {
                    for (int i = 0; i < value.size(); i++) {
                        if(value.get(i).isSelect()){
                            flag++;
                            category_id = category_id + value.get(i).getId() + ",";
                            category_name = category_name + value.get(i).getCategoryName() + ",";
                        }
                    }
                }
                if(flag == 0){
                    ToastUtil.showShortToast("请选择分类");
                    return;
                }

                // Drops the trailing comma, which is always present because flag > 0 means at
                // least one append happened; for ids 12 and 15, "12,15," becomes "12,15".
                category_id = category_id.substring(0, category_id.length()-1);
                category_name = category_name.substring(0, category_name.length()-1);

                Intent intent = new Intent();
                intent.putExtra("category_id", category_id);
                intent.putExtra("category_name", category_name);
                setResult(1014, intent);
                finish();

                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void category_get_list(BaseListEntity baseListEntity, int flag) {
        // A reply without data or with an empty list changes nothing, so a root with no children
        // never gets an mMap entry.
        if (baseListEntity.getData() != null) {
            List<CategoryEntity> datalist = baseListEntity.getData().getDatalist();
            if (datalist != null && datalist.size() > 0) {
                if (flag == 1) {
                    // The first root is pre-selected and its id kept in firstId, then one flag-2
                    // request is issued per root, and each reply is stored when it comes back.
                    datalist.get(0).setSelect(true);
                    mRootAdapter.setNewData(datalist);
                    firstId = datalist.get(0).getId();
                    for (int i = 0; i < datalist.size(); i++) {
                        mPresenter.category_get_list(2, datalist.get(i).getId());
                    }
                } else {
                    mMap.put(datalist.get(0).getParentID(), datalist);
                    // The first root's children are shown as soon as they arrive, while that root
                    // is still selected. A repeated response for the same parent overwrites its
                    // entry without growing the size.
                    if(firstId.equals(datalist.get(0).getParentID())
                            && mRootAdapter.getData().size() > 0
                            && mRootAdapter.getData().get(0).isSelect()){
                        mSubAdapter.setNewData(mMap.get(firstId));
                    }
                }
            }
        }
    }

    @Override
    public void getError(int errorCode) {

    }
}
