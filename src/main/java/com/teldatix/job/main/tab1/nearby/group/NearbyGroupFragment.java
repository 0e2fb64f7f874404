/*
 * Shows a paged, pull-to-refresh list of groups near the location stored in App, filtered by
 * chosen sub-categories and a sort order. initViews builds the adapters and loads the first page,
 * and initListeners asks the presenter for root categories; each root reply fans out into one
 * sub-category request per root, whose replies fill mMap. The filter panel and the sort popup set
 * category_id and orderby, then cleanAndRefresh reloads from page 1. The fields pageno, pageTotal
 * and mLoadingMore are shared by onRefresh, onLoadMoreRequested, group_get_list and getError. A
 * reply replaces the list when the refresh spinner is showing and is appended otherwise.
 */
package com.teldatix.job.main.tab1.nearby.group;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.main.tab1.adapter.NearbyGroupAdapter;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab4.adapter.TeamClassifyRootAdapter;
import com.teldatix.job.main.tab4.adapter.TeamClassifySubAdapter;
import com.teldatix.job.main.tab4.add.group.AddGroupContract;
import com.teldatix.job.main.tab4.add.group.AddGroupPresenter;
import com.teldatix.job.main.tab4.groupData.GroupDataActivity;
import com.teldatix.job.utils.ScreenUtils;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyGroupFragment extends BaseFragment<AddGroupContract.View, AddGroupContract.Presenter>
        implements AddGroupContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout mLayoutType;
    RecyclerView mRootRecyclerView;
    RecyclerView mSubRecyclerView;
    TextView mTvAllType;
    TextView mTvSort;
    private NearbyGroupAdapter mAdapter;
    private TextView[] mTextViews;
    // sub categories keyed by their parent category id
    private Map<String, List<CategoryEntity>> mMap = new HashMap<>();
    /**
     * pageno is the page most recently requested; pageTotal is taken from the last non-empty reply
     * and starts at 1, so load-more ends at once until a reply says otherwise.
     */
    private int pageno = 1, pageTotal = 1;
    /**
     * orderby holds the id of the chosen sort entry and category_id the comma-joined ids of
     * selected sub-categories; both are empty when nothing is chosen.
     */
    private String lat = "", lng = "", orderby = "", category_id = "";
    private TeamClassifyRootAdapter mRootAdapter;
    private TeamClassifySubAdapter mSubAdapter;
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last accepted group tap, compared against FAST_CLICK_DELAY_TIME to drop repeated
     * taps.
     */
    private long lastClickTime = 0;
    private Drawable downDrawable, upDrawable;
    private PopupWindow mPopupWindow;
    /**
     * Sort choices shown in the popup; each entry's id ("0", "1", "2") becomes orderby when
     * picked.
     */
    private List<CategoryEntity> sortList = new ArrayList<>();
    /**
     * Id of the first root category, so its children can be shown as soon as their reply arrives.
     */
    private String firstId = "";
    /**
     * True while a load-more page request is outstanding; getError uses it to roll back pageno
     * instead of emptying the list.
     */
    private boolean mLoadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab1_nearby_group;
    }

    @Override
    public AddGroupContract.Presenter createPresenter() {
        return new AddGroupPresenter(mContext);
    }

    @Override
    public AddGroupContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The location is read once here, so later changes in App are not used until the views are
        // set up again.
        lat = App.lat;
        lng = App.lng;
        mTextViews = new TextView[]{mTvAllType, mTvSort};
        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);
        sortList.clear();
        sortList.add(new CategoryEntity("默认排序", "0", 0));
        sortList.add(new CategoryEntity("群成员从多到少", "1", 0));
        sortList.add(new CategoryEntity("群成员从少到多", "2", 0));
        mRootAdapter = new TeamClassifyRootAdapter(null);
        mSubAdapter = new TeamClassifySubAdapter(null);
        mRootRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSubRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRootRecyclerView.setAdapter(mRootAdapter);
        mSubRecyclerView.setAdapter(mSubAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        mAdapter = new NearbyGroupAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Showing the spinner before the first request is what makes group_get_list replace, not
        // append, the first page.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<TeamEntity> datas = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // Example: a tap at 5000 ms is accepted, one at 5600 ms is ignored, and
                        // one at 6000 ms is accepted because 6000 - 5000 is not below 1000.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME)
                            return;
                        lastClickTime = System.currentTimeMillis();
                        Bundle b = new Bundle();
                        b.putString("id", datas.get(position).getId());
                        startActivity(GroupDataActivity.class, b);
                        break;
                }
            }
        });
        mRootAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mTextView:
                        List<CategoryEntity> datas = mRootAdapter.getData();
                        // Root selection is single: only the tapped root stays selected. Its
                        // children come from mMap, which is null when its reply has not arrived or
                        // the root had no children, leaving the sub list empty.
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelect(i == position);
                        }
                        mSubAdapter.setNewData(mMap.get(datas.get(position).getId()));
                        mRootAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mSubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mTextView:
                        CategoryEntity item = mSubAdapter.getItem(position);
                        // Sub-categories toggle independently, and the flag lives on the entities
                        // in mMap, so selections under other roots survive switching roots.
                        item.setSelect(!item.isSelect());
                        mSubAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        // Request type 1 loads the root categories; the reply comes back through category_get_list
        // with type 1.
        mPresenter.category_get_list(1, "7");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayAllType:
                changeDrawable(0, view);
                break;
            case R.id.mLaySort:
                changeDrawable(1, view);
                break;
            // Clears selections under every root, not only the shown one, and reloads without a
            // category filter; orderby is kept.
            case R.id.mBtnClean:
                category_id = "";
                for (List<CategoryEntity> items : mMap.values()) {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelect(false);
                    }
                }
                mSubAdapter.notifyDataSetChanged();
                cleanAndRefresh();
                break;
            case R.id.mBtnSearchs:
                // An empty mMap means no sub-categories have arrived yet, so the categories are
                // requested again instead of searching.
                if (mMap.size() <= 0) {
                    mPresenter.category_get_list(1, "7");
                    return;
                }
                category_id = "";
                // position counts selected entries. Example: selected ids 12 and 15 build "12,15,"
                // and the trailing comma is cut to give "12,15". The order follows HashMap
                // iteration, not screen order.
                int position = 0;
                for (List<CategoryEntity> items : mMap.values()) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelect()) {
                            position++;
                            category_id += items.get(i).getId() + ",";
                        }
                    }
                }
                if (position == 0) {
                    category_id = "";
                } else {
                    category_id = category_id.substring(0, category_id.length() - 1);
                }
                cleanAndRefresh();
                break;
        }
    }

    private void cleanAndRefresh() {
        // Hiding the panel and showing the spinner makes the reply replace the current list.
        mLayoutType.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only pageno is reset; pageTotal keeps its old value until a non-empty reply updates it.
        pageno = 1;
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
        mLoadingMore = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads so both cannot run at once. It is turned back
        // on below only when no request started; otherwise group_get_list, getError or onResume
        // does it.
        mSwipeRefreshLayout.setEnabled(false);
        // Example: with pageTotal 3, pageno 3 ends paging, while pageno 2 is raised to 3 and page
        // 3 is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            ++pageno;
            mLoadingMore = true;
            initList();
        }
        mSwipeRefreshLayout.setEnabled(!mLoadingMore);
    }

    private void initList() {
        // The page number is sent as a string, and the fifth argument is always empty here.
        mPresenter.group_get_list(lat, lng, orderby, category_id, "", pageno + "");
    }

    /**
     * type indexes mTextViews: 0 opens the filter panel and 1 the sort popup. Every tab is reset
     * to a down arrow and the default color before the chosen one is highlighted.
     */
    private void changeDrawable(int type, View view) {
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        mTextViews[type].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[type].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        switch (type) {
            case 0:
                mLayoutType.setVisibility(View.VISIBLE);
                break;
            case 1:
                showDialog(view, type);
                mLayoutType.setVisibility(View.GONE);
                break;
        }
    }

    private void showDialog(View v, final int type) {
        int safeTop;
        int[] locationOfSearchView = new int[2];
        v.getLocationOnScreen(locationOfSearchView);
        // Example: an anchor at screen y 200 with height 100 on a 1920 px screen gives safeTop
        // 300, dialogHeight 1620 and a y offset of 1920 - 1620 = 300, so the popup starts right
        // under the anchor.
        safeTop = locationOfSearchView[1] + v.getMeasuredHeight();
        int dialogHeight = ScreenUtils.getScreenHeight() - safeTop;
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.popupwindow_classify, null, false);
        // The shared popup layout has a root panel and a sub panel; only the sub panel is used for
        // sorting.
        view.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        LinearLayout popupView = (LinearLayout) view.findViewById(R.id.popupwindow);
        popupView.setBackgroundResource(R.color.translucent_50_color);
        // Tapping the translucent backdrop around the list closes the popup.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        RecyclerView subListView = (RecyclerView) view.findViewById(R.id.sub_listview);
        view.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        final SelectTypeAdapter srAdapter = new SelectTypeAdapter(null);
        subListView.setLayoutManager(new LinearLayoutManager(mContext));
        subListView.setAdapter(srAdapter);
        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Sort choice is single: the tapped entry becomes selected, its label
                        // replaces the tab text, its id becomes orderby, and the list reloads from
                        // page 1.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                mTextViews[type].setText(data.get(i).getCategoryName());
                                orderby = data.get(i).getId();
                            }
                        }
                        srAdapter.notifyDataSetChanged();
                        mPopupWindow.dismiss();
                        cleanAndRefresh();
                        break;
                }
            }
        });
        // sortList is reused by each popup, so the last selection shows again next time it opens.
        srAdapter.setNewData(sortList);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), dialogHeight, true);
        // A focusable popup with a background drawable set closes on outside touches and back
        // presses.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - dialogHeight);
        mPopupWindow.update();
    }

    @Override
    public void getError(int type) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed load-more rolls pageno back so the next attempt asks for the same page.
        // Example: pageno 3 fails, becomes 2, and the next load-more requests 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            --pageno;
            mAdapter.loadMoreFail();
            mSwipeRefreshLayout.setEnabled(true);
            return;
        }
        // Other errors empty the list. Type 1 shows the error view and other types show the no-data
        // view.
        mAdapter.setNewData(null);
        if (type == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);

    }

    @Override
    public void group_get_list(BaseListEntity data) {
        mLoadingMore = false;
        mSwipeRefreshLayout.setEnabled(true);
        // pageTotal is updated only from non-empty replies.
        List<TeamEntity> datas = data.getData().getDatalist();
        if (datas != null && datas.size() > 0) {
            pageTotal = data.getData().getPage().getTp();
            // A showing spinner means the request came from a refresh (initViews, pull or
            // cleanAndRefresh), so the page replaces the list; otherwise it is a load-more page
            // and is appended.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(datas);
                mSwipeRefreshLayout.setRefreshing(false);
                // Re-enables paging in case an earlier load-more had ended it.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datas);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefreshLayout.isRefreshing()) {
            mAdapter.loadMoreEnd();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void category_get_list(BaseListEntity data, int type) {
        // Type 1 replies carry root categories; any other type carries the children of one root.
        if (data.getData() == null)
            return;
        List<CategoryEntity> datas = data.getData().getDatalist();
        if (datas == null || datas.size() <= 0)
            return;
        if (type == 1) {
            // The first root starts selected. Its id is kept so its children can be shown once
            // they arrive.
            datas.get(0).setSelect(true);
            mRootAdapter.setNewData(datas);
            firstId = datas.get(0).getId();
            for (int i = 0; i < datas.size(); i++) {
                // One child request is sent per root, and replies may arrive in any order, hence
                // the firstId check below.
                mPresenter.category_get_list(2, datas.get(i).getId());
            }
        } else {
            // The entry is keyed by the first child's parentID. A root with no children adds no
            // entry.
            mMap.put(datas.get(0).getParentID(), datas);
            // Only the first root's children are shown on arrival; the others are shown when their
            // root is tapped.
            if (firstId.equals(datas.get(0).getParentID())) {
                mSubAdapter.setNewData(mMap.get(firstId));
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

}
