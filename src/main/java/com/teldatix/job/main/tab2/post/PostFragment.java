/*
 * Shows a paged, filterable list of job posts and hands each query to the presenter from
 * PostContract. Four tab buttons open popups for position, area, "more" (salary, full-time or
 * part-time, benefits) and sort order, and a search box adds a keyword. Each filter choice writes
 * into a field of this fragment, and a refresh resets the page to 1 and sends every field to the
 * presenter in one call. Results come back through position_get_list_job or getError, which use
 * the swipe layout's refreshing flag to decide between replacing the list and appending a page.
 * The position and salary options are filled from the first list response, and the area options
 * are loaded per city whenever the stored city changes on resume or unhide.
 */
package com.teldatix.job.main.tab2.post;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab2.adapter.PersonalResumeClassifyAdapter;
import com.teldatix.job.main.tab2.adapter.PostAdapter;
import com.teldatix.job.main.tab2.adapter.PostFootAdapter;
import com.teldatix.job.main.tab2.adapter.PostFullTimeAdapter;
import com.teldatix.job.main.tab2.adapter.PostRootAdapter;
import com.teldatix.job.main.tab2.adapter.PostSalaryAdapter;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.barLibrary.ImmersionBar;
import com.teldatix.job.widget.ScrollRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MVP view, as the pull-to-refresh listener and as the adapter's load-more
 * listener, so the three paths all meet in onRefresh, onLoadMoreRequested and the presenter
 * callbacks below.
 */
public class PostFragment extends BaseFragment<PostContract.View, PostContract.Presenter> implements PostContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvSelectCity)
    TextView mTvSelectCity;    //筛选城市
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;        //搜索
    @BindView(R.id.mTvPost)
    TextView mTvPost;  //职位
    @BindView(R.id.mTvArea)
    TextView mTvArea;  //区域
    @BindView(R.id.mTvMore)
    TextView mTvMore;  //更多
    @BindView(R.id.mTvSort)
    TextView mTvSort;     //排序

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Overwritten from the search box on every request, so the text typed at that moment also
     * applies to filter changes and load-more pages.
     */
    private String searchKey = "";
    /**
     * Area filter id; "" sends no area, and it is reset to "" whenever the city changes.
     */
    private String areaID = "";
    private String salaryID = "";
    /**
     * Holds "", "20" or "21" from fullTimeList.
     */
    private String type = "";
    /**
     * Semicolon-joined ids of every selected benefit, or "" when none is selected.
     */
    private String treat = "";
    /**
     * Second-level position id; "" means no position filter, and it also decides whether the
     * second-level list is shown when the position popup opens.
     */
    private String positionStr = "";
    /**
     * 1-based page to request, sent to the presenter as a string.
     */
    private int pageno = 1;
    /**
     * Page count from the last non-empty response; load-more stops once pageno reaches it.
     */
    private int pageTotal = 1;

    /**
     * First-level positions, filled once with a "不限" entry at index 0 ahead of the server's items.
     */
    private List<CategoryEntity> mPostRootList = new ArrayList<>();  //职位
    private List<CategoryEntity> sortList = new ArrayList<>();   //排序
    /**
     * Second-level positions; the field is replaced by each subcategory response of type 1.
     */
    private List<CategoryEntity> mPostFootList = new ArrayList<>();  //职位
    private List<CategoryEntity> mSalaryList = new ArrayList<>();    //薪资
    private List<CategoryEntity> mJobTreatmentList = new ArrayList<>();   //更多
    /**
     * Rebuilt on every area response, always starting with a "不限" entry whose id is "".
     */
    private List<CategoryEntity> mAreaList = new ArrayList<>(); //区域
    private List<CategoryEntity> fullTimeList = new ArrayList<>();  //全职/兼职

    private PostAdapter mAdapter;
    /**
     * Kept as a field so the subcategory callback can push new items into a position popup that is
     * already open; null until that popup is first opened.
     */
    private PostFootAdapter footAdapter;

    private Drawable downDrawable;
    private Drawable upDrawable;

    /**
     * Order must match the index passed to changeDrawable: 0 position, 1 area, 2 more, 3 sort.
     */
    private TextView[] mTextViews; //Tab栏

    /**
     * Each popup is rebuilt every time its tab is tapped; the field lets the popup's own click
     * handlers dismiss it.
     */
    private PopupWindow morePopupWindow;
    private PopupWindow areaPopuoWindow;
    private PopupWindow postPopuoWindow;
    private PopupWindow sortPopuoWindow;

    /**
     * Read from PreferencesManager here and again on resume and unhide.
     */
    private String cityID = "";
    /**
     * Compared with cityID to detect a city change; it holds the parent id of the last area list
     * loaded, so "" at first forces the first area load.
     */
    private String areaParentId = ""; //区域的parentId
    /**
     * Starts at "", the empty id of "默认排序". No entry is
     * marked selected at first.
     */
    private String sort_id = "";
    private String my_lat = "";  //我的纬度
    private String my_lng = "";  //我的经度

    @Override
    public PostContract.Presenter createPresenter() {
        return new PostPresenter(mContext);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.title_bg)
                .init();
    }

    @Override
    public void initViews() {
        // Coordinates are copied once, so later changes to App.lat or App.lng are not sent until
        // the views are built again.
        my_lat = App.lat;
        my_lng = App.lng;

        mTextViews = new TextView[]{mTvPost, mTvArea, mTvMore, mTvSort};

        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);

        // The lists are fields, so they are cleared before the fixed entries are re-added, which
        // keeps a repeated initViews from doubling them.
        mPostRootList.clear();
        mPostFootList.clear();
        mSalaryList.clear();
        mJobTreatmentList.clear();
        fullTimeList.clear();

        // An id of "" is the "no filter" choice, so type goes back to "" when "不限" is picked.
        fullTimeList.add(new CategoryEntity("不限", "", 0));
        fullTimeList.add(new CategoryEntity("全职", "20", 0));
        fullTimeList.add(new CategoryEntity("兼职", "21", 0));

        sortList.clear();
        // Sort ids "" (default), "1" (near to far) and "2" (far to near) are sent as sort_id.
        sortList.add(new CategoryEntity("默认排序", "", 0));
        sortList.add(new CategoryEntity("按距离从近到远", "1", 0));
        sortList.add(new CategoryEntity("按距离从远到近", "2", 0));

        //解决刷新一直闪烁的问题
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);//设置进度条的颜色
        // Starts with no data; rows arrive only through position_get_list_job.
        mAdapter = new PostAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        cityID = PreferencesManager.getInstance().getCityId();
    }

    @Override
    public void initListeners() {

        // Tapping a row's mLayout opens the details screen, passing the post's id under the key
        // "id".
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mLayout:
                        PostEntity.DatalistBean bean = mAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId());
                        startActivity(PostDetailsActivity.class, bundle);
                        break;
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The refreshing flag must be set before onRefresh, because
                    // position_get_list_job checks it to replace the rows instead of appending
                    // them.
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();

                    hideSoftKeyBoard();
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.mTvSelectCity, R.id.mLayPost, R.id.mLayArea, R.id.mLayMore, R.id.mLaySort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSelectCity:
                // The picker's result arrives in onActivityResult, which checks only the result
                // code 1026, not this request code.
                startActivityForResult(SelectCityActivity.class, 1001);
                break;
            case R.id.mLayPost:
                changeDrawable(0, view);
                break;
            case R.id.mLayArea:
                changeDrawable(1, view);
                break;
            case R.id.mLayMore:
                changeDrawable(2, view);
                break;
            case R.id.mLaySort:
                changeDrawable(3, view);
                break;
        }
    }

    /**
     * 选项卡
     *
     * @param index
     */
    private void changeDrawable(int index, View view) {
        // Resets all four tabs to the down arrow and default colour, then marks only the tapped
        // one with the up arrow and accent colour.
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        mTextViews[index].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[index].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);

        switch (index) {
            case 0: //职位
                showPostDialog(view);
                break;
            case 1: //区域
                showAreaDialog(view);
                break;
            case 2: //更多
                showMoreDialog(view);
                break;
            case 3: //排序
                showEducationDialog(view);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh goes back to page 1; callers set the refreshing flag first so the response
        // replaces the list.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads so a refresh cannot start mid-request;
        // position_get_list_job, getError and onResume turn it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Example: with pageTotal 3 and pageno 3 the adapter is told there is no more data and no
        // request is sent; with pageno 2 it becomes 3 and page 3 is fetched.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    /**
     * 请求接口
     */
    private void initList() {
        searchKey = mEtSearch.getText().toString();
        // All filters go in one call, with one argument always sent as "" and the page number
        // turned into a string.
        mPresenter.position_get_list_job(searchKey, positionStr, cityID, areaID, salaryID, type, treat, "", my_lat, my_lng, sort_id, "" + pageno);
    }

    private void showEducationDialog(View view) {
        int[] location = new int[2];

        view.getLocationOnScreen(location);

        // Space from the bottom of the tapped tab to the bottom of the screen; e.g. screen height
        // 1920, tab top at 300 and tab height 120 give a 1500-pixel popup.
        int popupHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);

        // The shared two-list layout is reused with its first list hidden and only the second list
        // shown for the sort options.
        View view1 = layout.findViewById(R.id.root_popupwindow);
        view1.setVisibility(View.GONE);
        LinearLayout popupwindowLayout = layout.findViewById(R.id.popupwindow);
        // The half-transparent backdrop outside the list dismisses the popup when tapped, leaving
        // the current sort unchanged.
        popupwindowLayout.setBackgroundResource(R.color.translucent_50_color);
        popupwindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopuoWindow.dismiss();
            }
        });

        RecyclerView recyclerView = layout.findViewById(R.id.sub_listview);
        View view2 = layout.findViewById(R.id.sub_popupwindow);
        view2.setVisibility(View.VISIBLE);

        SelectTypeAdapter srAdapter = new SelectTypeAdapter(sortList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(srAdapter);

        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Single choice: every entry is cleared, then only the tapped one is
                        // marked and its id copied to sort_id.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // The default entry puts the tab label back to "排序" rather than
                                // showing its own name.
                                if (list.get(i).getCategoryName().equals("默认排序")) {
                                    mTvSort.setText("排序");
                                } else {
                                    mTvSort.setText(list.get(i).getCategoryName());
                                }

                                sort_id = list.get(i).getId();
                            }
                        }
                        srAdapter.notifyDataSetChanged();

                        // The popup is closed before the refresh so the loading indicator is
                        // visible.
                        sortPopuoWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        // The popup is focusable and given a background drawable, which lets the back key and
        // outside touches close it.
        sortPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), popupHeight, true);
        sortPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        // The y offset is screen height minus popupHeight, i.e. the tab's bottom edge; with the
        // numbers above, 1920 − 1500 = 420.
        sortPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupHeight);
        sortPopuoWindow.update();
    }

    /**
     * 职位
     *
     * @param view
     */
    private void showPostDialog(View view) {
        int[] location = new int[2];

        view.getLocationOnScreen(location);

        int popupHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_post_post, null, false);
        LinearLayout popupwindowLayout = layout.findViewById(R.id.popupwindow);
        popupwindowLayout.setBackgroundResource(R.color.translucent_50_color);
        popupwindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postPopuoWindow.dismiss();
            }
        });

        RecyclerView rootRecyclerView = layout.findViewById(R.id.root_listview);
        RecyclerView sub_listview = layout.findViewById(R.id.sub_listview);
        rootRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sub_listview.setLayoutManager(new LinearLayoutManager(mContext));

        // The first-level adapter shares mPostRootList, so it is empty until the first list
        // response has filled that list.
        PostRootAdapter rootAdapter = new PostRootAdapter(mPostRootList);
        footAdapter = new PostFootAdapter(mPostFootList);
        rootRecyclerView.setAdapter(rootAdapter);
        sub_listview.setAdapter(footAdapter);

        // With no second-level position chosen the right-hand list starts hidden and only appears
        // after a first-level entry is tapped.
        if (TextUtils.isEmpty(positionStr)) {
            sub_listview.setVisibility(View.GONE);
        }

        rootAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = rootAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // Index 0 is the "不限" entry added in position_get_list_job;
                                // picking it clears the position filter and refreshes at once.
                                if (i == 0) {
                                    //不限
                                    mTvPost.setText("职位");
                                    sub_listview.setVisibility(View.GONE);
                                    positionStr = "";
                                    postPopuoWindow.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(true);
                                    onRefresh();
                                } else {
                                    if (sub_listview.getVisibility() == View.GONE) {
                                        sub_listview.setVisibility(View.VISIBLE);
                                    }
                                    //请求二级职位
                                    mPresenter.position_get_list_subcategory(list.get(i).getId(), 1);
                                }
                            }
                        }
                        rootAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = footAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // Only the second-level id is sent as the position filter; the
                                // first-level choice just selects which sub-list is shown.
                                mTvPost.setText(list.get(i).getCategoryName());
                                positionStr = list.get(i).getId();
                                postPopuoWindow.dismiss();
                                mSwipeRefreshLayout.setRefreshing(true);
                                onRefresh();
                            }
                        }
                        footAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        postPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), popupHeight, true);
        postPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        postPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupHeight);
        postPopuoWindow.update();
    }

    /**
     * 区域
     *
     * @param view
     */
    private void showAreaDialog(View view) {
        int[] location = new int[2];

        view.getLocationOnScreen(location);

        int popupHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classifys, null, false);
        LinearLayout popupwindowLayout = layout.findViewById(R.id.popupwindow);
        popupwindowLayout.setBackgroundResource(R.color.translucent_50_color);
        popupwindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopuoWindow.dismiss();
            }
        });

        RecyclerView recyclerView = layout.findViewById(R.id.mRecyclerView);

        // Shares mAreaList, which the area request made on resume or unhide fills, so the grid is
        // empty until that response has arrived.
        final PersonalResumeClassifyAdapter areaAdapter = new PersonalResumeClassifyAdapter(mAreaList);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(areaAdapter);

        areaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = areaAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // The "不限" entry has id "", so choosing it also clears areaID and
                                // puts the tab label back to "区域".
                                if (list.get(i).getCategoryName().equals("不限")) {
                                    mTvArea.setText("区域");
                                } else {
                                    mTvArea.setText(list.get(i).getCategoryName());
                                }
                                areaID = list.get(i).getId();
                            }
                        }
                        areaAdapter.notifyDataSetChanged();

                        areaPopuoWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        areaPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), popupHeight, true);
        areaPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        areaPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupHeight);
        areaPopuoWindow.update();
    }

    /**
     * 更多
     *
     * @param view
     */
    private void showMoreDialog(View view) {
        int[] location = new int[2];

        view.getLocationOnScreen(location);

        int popupHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_post_more, null, false);
        LinearLayout popupwindowLayout = layout.findViewById(R.id.popupwindow);
        popupwindowLayout.setBackgroundResource(R.color.translucent_50_color);
        popupwindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopupWindow.dismiss();
            }
        });

        // Choices in these three grids only update fields; no request is sent until the search or
        // clear button is pressed.
        ScrollRecyclerView salaryRecyclerView = layout.findViewById(R.id.mSalaryRecyclerView);
        ScrollRecyclerView typeRecyclerView = layout.findViewById(R.id.mPostTypeRecyclerView);
        ScrollRecyclerView welfareRecyclerView = layout.findViewById(R.id.mWelfareRecyclerView);

        // Salary shows three columns; job type and benefits show four.
        salaryRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        typeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        welfareRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        final PostSalaryAdapter salaryAdapter = new PostSalaryAdapter(mSalaryList);
        final PostFullTimeAdapter typeAdapter = new PostFullTimeAdapter(fullTimeList);
        final PostSalaryAdapter jobTreatmentAdapter = new PostSalaryAdapter(mJobTreatmentList);
        salaryRecyclerView.setAdapter(salaryAdapter);
        typeRecyclerView.setAdapter(typeAdapter);
        welfareRecyclerView.setAdapter(jobTreatmentAdapter);

        salaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = salaryAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // Single choice: the tapped salary replaces salaryID and every
                                // other entry is unmarked.
                                salaryID = list.get(i).getId();
                            }
                        }
                        salaryAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = typeAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                type = list.get(i).getId();
                            }
                        }
                        typeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        jobTreatmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = jobTreatmentAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Benefits are multi-select: the tap toggles one entry and treat is
                        // rebuilt from every selected entry in list order; e.g. selected ids "3"
                        // and "7" give "3;7;", then the trailing ";" is cut to leave "3;7".
                        list.get(position).setSelect(!list.get(position).isSelect());
                        treat = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                treat += list.get(i).getId() + ";";
                            }
                        }
                        if (!TextUtils.isEmpty(treat)) {
                            treat = treat.substring(0, treat.length() - 1);
                        }

                        jobTreatmentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        // Clears every selection in all three grids, resets the three fields to "" and refreshes
        // with those filters removed.
        layout.findViewById(R.id.mBtnClean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CategoryEntity> list1 = salaryAdapter.getData();
                List<CategoryEntity> list2 = typeAdapter.getData();
                List<CategoryEntity> list3 = jobTreatmentAdapter.getData();

                for (int i = 0; i < list1.size(); i++) {
                    list1.get(i).setSelect(false);
                }
                salaryAdapter.notifyDataSetChanged();

                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setSelect(false);
                }
                typeAdapter.notifyDataSetChanged();

                for (int i = 0; i < list3.size(); i++) {
                    list3.get(i).setSelect(false);
                }
                jobTreatmentAdapter.notifyDataSetChanged();

                morePopupWindow.dismiss();

                salaryID = "";
                type = "";
                treat = "";

                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
        // Sends whatever salary, type and benefits are currently selected.
        layout.findViewById(R.id.mBtnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();

                morePopupWindow.dismiss();
            }
        });

        morePopupWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), popupHeight, true);
        morePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupHeight);
        morePopupWindow.update();
    }

    @Override
    public void position_get_list_job(PostEntity postEntity) {
        // Undoes the disable done in onLoadMoreRequested once any response arrives.
        mSwipeRefreshLayout.setEnabled(true);
        if (postEntity != null) {
            // The option lists are taken from the first non-null response only; later responses
            // leave them unchanged while they have items.
            if (mSalaryList.size() <= 0) {
                this.mSalaryList = postEntity.getSalary();
            }

            if (mJobTreatmentList.size() <= 0) {
                this.mJobTreatmentList = postEntity.getJobTreatment();
            }

            // A "不限" entry is put at index 0 and marked selected, which the position popup relies
            // on to clear the filter.
            if (mPostRootList.size() <= 0) {
                mPostRootList.add(new CategoryEntity("不限", "", 0));
                mPostRootList.addAll(postEntity.getPosition());
                mPostRootList.get(0).setSelect(true);
            }

            List<PostEntity.DatalistBean> list = postEntity.getDatalist();

            if (list != null && list.size() > 0) {
                // pageTotal is updated only from non-empty pages.
                pageTotal = postEntity.getPage().getTp();

                // A refresh replaces the rows and re-enables load-more, which loadMoreEnd may have
                // switched off; otherwise the page is appended and the footer is reset.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mAdapter.setNewData(list);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                }
            } else if (pageno > 1) {
                mAdapter.loadMoreEnd();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list, int type) {
        //1是职位，2是区域
        if (type == 1) {
            // The new list replaces the field and goes straight into the position popup's adapter
            // when that popup has been built.
            this.mPostFootList = list;
            if (footAdapter != null) {
                footAdapter.setNewData(list);
            }
        } else {
            // Area list is rebuilt from scratch with "不限" first, so selections made in earlier
            // area lists are dropped.
            mAreaList.clear();
            mAreaList.add(new CategoryEntity("不限", "", 0));
            mAreaList.addAll(list);

            if (list != null && list.size() > 0) {
                // Remembers the parent id of the returned areas; onResume and onHiddenChanged
                // compare it with cityID to decide whether to reload.
                areaParentId = list.get(0).getParentID();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter a transformer tied to this fragment's lifecycle, so its streams are
        // cut when the fragment goes away.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        mSwipeRefreshLayout.setEnabled(true);
        // A failure while loading more (not refreshing and past page 1) steps pageno back so the
        // retry asks for the same page; e.g. page 3 fails, pageno returns to 2 and the next scroll
        // asks for 3 again.
        if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh empties the list; error type 1 shows the error view and any other type
        // the no-data view.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1026 from the city picker only updates the label; the new city id is read
        // from preferences in onResume.
        if (resultCode == 1026) {
            mTvSelectCity.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
        // If the stored city differs from the one the areas were loaded for, the areas are fetched
        // again, the area tab and filter are reset, and the list is refreshed.
        cityID = PreferencesManager.getInstance().getCityId();
        // On the first resume areaParentId is "", so for any non-empty stored city id this branch
        // runs and makes the first area load and list request.
        if (areaParentId == null || !areaParentId.equals(cityID)) {
            areaParentId = cityID;
            mPresenter.position_get_list_subcategory(areaParentId, 2);
            mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTvArea.setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
            mTvArea.setText("区域");
            areaID = "";
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
        mTvSelectCity.setText(PreferencesManager.getInstance().getCity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same city check as onResume, for when the fragment is shown again by hide/show, which
        // does not itself trigger onResume.
        if (!hidden) {
            cityID = PreferencesManager.getInstance().getCityId();
            if (areaParentId == null || !areaParentId.equals(cityID)) {
                areaParentId = cityID;
                mPresenter.position_get_list_subcategory(areaParentId, 2);
                mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
                mTvArea.setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
                mTvArea.setText("区域");
                areaID = "";
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
            mTvSelectCity.setText(PreferencesManager.getInstance().getCity());
        }
    }

    @Override
    public PostContract.View createView() {
        // The fragment itself serves as the view the presenter reports to.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post;
    }
}
