/*
 * Shows a paged list of recommended job posts that the user can narrow by position category,
 * district, salary, full-time or part-time, and welfare tags. Each filter choice is kept in a
 * string field. Every filter change sets the page back to 1 and calls initList, which passes all
 * the filters, the city and the stored coordinates to the presenter's position_get_list_job
 * request. The presenter answers through position_get_list_job(PostEntity), which fills or extends
 * the list and fills the category lists the popups use while they are still empty. It also answers
 * through position_get_list_subcategory, which feeds either the sub-position list or the district
 * list. Pull-to-refresh and load-more share pageno and pageTotal, and the swipe layout's
 * refreshing flag decides whether a response replaces the rows or is appended to them.
 */
package com.teldatix.job.main.tab1.recommended;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.main.tab2.adapter.PersonalResumeClassifyAdapter;
import com.teldatix.job.main.tab2.adapter.PostAdapter;
import com.teldatix.job.main.tab2.adapter.PostFootAdapter;
import com.teldatix.job.main.tab2.adapter.PostFullTimeAdapter;
import com.teldatix.job.main.tab2.adapter.PostRootAdapter;
import com.teldatix.job.main.tab2.adapter.PostSalaryAdapter;
import com.teldatix.job.main.tab2.post.PostContract;
import com.teldatix.job.main.tab2.post.PostPresenter;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.web.MyWebViewActivity;
import com.teldatix.job.widget.ScrollRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐岗位
 */
public class RecommendedActivity extends BaseActivity<PostContract.View, PostContract.Presenter> implements PostContract.View,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {



    /**
     * Holds the rows of the main job list and also drives load-more through setOnLoadMoreListener,
     * loadMoreComplete, loadMoreEnd and loadMoreFail.
     */
    private PostAdapter mAdapter;

    //关键字
    private String searchKey = "";
    //工作地点
    private String areaID = "";
    //薪资
    private String salaryID = "";
    //全职/兼职
    private String type = "";
    //福利标签
    private String treat = "";

    //职位id
    private String positionStr = "";


    /**
     * One-based page number sent with each request. onRefresh sets it to 1, onLoadMoreRequested
     * raises it before requesting, and getError lowers it again after a failed load-more so that
     * the same page is asked for on retry.
     */
    private int pageno = 1;
    /**
     * Page count taken from getPage().getTp() of the last non-empty response. It starts at 1, so
     * load-more ends at once until a response raises it.
     */
    private int pageTotal = 1;


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    /**
     * Label of the position tab: the chosen sub-position's name, or "职位" after "不限" is picked.
     */
    @BindView(R.id.mTvPost)
    TextView mTvPost;
    /**
     * Label of the district tab: the chosen district's name, or "区域" when "不限" is picked.
     */
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvMore)
    TextView mTvMore;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Top-level position categories for the position popup. position_get_list_job fills this once
     * and puts a "不限" entry with an empty id at index 0, which the root click handler treats as
     * clearing the position filter.
     */
    private List<CategoryEntity> mPostRootList = new ArrayList<>();
    /**
     * Sub-positions of the root that was picked last, replaced by each type-1
     * position_get_list_subcategory response. showPostDialog builds footAdapter from it, so
     * reopening the popup shows the last loaded sub-positions.
     */
    private List<CategoryEntity> mPostFootList = new ArrayList<>();
    /**
     * Salary options, taken from a job-list response only while this list is empty.
     */
    private List<CategoryEntity> mSalaryList = new ArrayList<>();
    /**
     * Welfare tags, taken from a job-list response only while this list is empty. Several may be
     * selected at once.
     */
    private List<CategoryEntity> mJobTreatmentList = new ArrayList<>();
    /**
     * Districts of the current city, rebuilt on each type-2 subcategory response with "不限" first.
     */
    private List<CategoryEntity> mAreaList = new ArrayList<>();
    /**
     * Fixed full-time and part-time options, built in initViews.
     */
    private List<CategoryEntity> fullTimeList = new ArrayList<>();

    /**
     * Kept as a field so that position_get_list_subcategory can push sub-positions into the open
     * position popup. It is null until that popup has been built once.
     */
    private PostFootAdapter footAdapter;
    /**
     * City id read from preferences in initViews. It is used for the district lookup and as a
     * filter on every job request.
     */
    private String cityID = "";
    /**
     * Parent id of the first district in the last district response.
     */
    private String areaParentId = "";
    /**
     * Coordinates are copied from App in initViews and sent with every list request, so they are
     * not updated later.
     */
    private String my_lat = "";
    private String my_lng = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_recommended;
    }

    /**
     * Uses PostPresenter from the tab2 post package, with this activity as its view.
     */
    @Override
    public PostContract.Presenter createPresenter() {
        return new PostPresenter(mContext);
    }

    @Override
    public PostContract.View createView() {
        return this;
    }

    /**
     * Pads the toolbar below the status bar with light status-bar text. The back icon finishes the
     * screen, and the right-hand button is shown as "规则", which opens the rules page in
     * onViewClicked.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(false,0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
        mTvTitle.setText("推荐岗位");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("规则");
    }

    /**
     * All setup is done in initViews.
     */
    @Override
    public void initData() { }

    /**
     * Arrow icons for the three filter tabs: the tab whose popup was opened last shows the up
     * arrow, and the others show the down arrow.
     */
    private Drawable downDrawable;
    private Drawable upDrawable;

    /**
     * The order matters: changeDrawable uses index 0 for position, 1 for district and 2 for more.
     */
    private TextView[] mTextViews;
    /**
     * Order matters here: the adapter and load-more listener are set up before the first request,
     * and the district lookup and the first job request are both started here.
     */
    @Override
    public void initViews() {

        my_lat = App.lat;
        my_lng = App.lng;

        mTextViews = new TextView[]{
                mTvPost, mTvArea, mTvMore
        };

        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);

        // Clearing first keeps a second run from adding the fixed full-time entries twice.
        mPostRootList.clear();
        mPostFootList.clear();
        mSalaryList.clear();
        mJobTreatmentList.clear();
        fullTimeList.clear();

        //筛选所需的固定数据
        fullTimeList.add(new CategoryEntity("不限", "", 0));
        // These ids end up in type. The first entry's empty id means no restriction.
        fullTimeList.add(new CategoryEntity("全职", "20", 0));
        fullTimeList.add(new CategoryEntity("兼职", "21", 0));

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        // Starts with no data. Rows arrive through setNewData or addData in position_get_list_job.
        mAdapter = new PostAdapter(null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // Calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        cityID = PreferencesManager.getInstance().getCityId();
        //position_get_list_subcategory 后面参数的意议：1-职位 2-区域
        mPresenter.position_get_list_subcategory(cityID,2);

        // Must come before onRefresh: position_get_list_job checks isRefreshing to decide whether
        // the first page replaces the rows rather than being appended.
        mSwipeRefreshLayout.setRefreshing(true);
        //默认搜索不限条件
        onRefresh();
    }

    @Override
    public void initListeners() {

        // Tapping a row's mLayout opens the post details screen with that row's id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.mLayout:
                        PostEntity.DatalistBean entity = mAdapter.getData().get(position);

                        Bundle bundle = new Bundle();
                        bundle.putString("id",entity.getId());
                        startActivity(PostDetailsActivity.class,bundle);

                        break;
                }
            }
        });
    }

    /**
     * The rules button opens a web page. The three filter tabs each go through changeDrawable,
     * which highlights the tab and opens its popup.
     */
    @OnClick({R.id.mLayPost, R.id.mLayArea, R.id.mLayMore,R.id.mTvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                Bundle bundle = new Bundle();
                bundle.putString("url", Api.HOST_H5+"/h5/index/star_detail");
                bundle.putString("title","推荐规则");
                startActivity(MyWebViewActivity.class, bundle);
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
        }
    }

    /**
     * Resets all three tabs to grey text with a down arrow, then colours the chosen tab and gives
     * it an up arrow before opening the matching popup.
     */
    private void changeDrawable(int position, View view) {
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        mTextViews[position].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[position].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        switch (position) {
            case 0:
                showPostDialog(view);
                break;
            case 1:
                showAreaDialog(view);
                break;
            case 2:
                showMoreDialog(view);
                break;
        }
    }


    /**
     * Gives the presenter the RxLifecycle transformer, so that its requests are disposed along
     * with this activity.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /*网络错误*/
    @Override
    public void getError(int errorType) {
        // Turns pull-to-refresh back on, because onLoadMoreRequested turned it off for the request
        // that failed.
        mSwipeRefreshLayout.setEnabled(true);
        // Not refreshing while the adapter is loading means a load-more failed. The page is rolled
        // back and the rows already shown are kept, so the footer can retry the same page.
        if (!mSwipeRefreshLayout.isRefreshing() && mAdapter.isLoading()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh empties the list. errorType 1 shows the error view, and any other value
        // shows the no-data view.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        if (errorType == 1){
            mAdapter.setEmptyView(mErrorView);
        }else{
            mAdapter.setEmptyView(mNoDataView);
        }

    }

    /**
     * The user's pull sets the refreshing flag itself. Code callers set it before calling here,
     * because position_get_list_job uses that flag to replace the rows rather than append.
     */
    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Turns off pull-to-refresh while a page loads. A refresh started during that load would set
     * the refreshing flag and make the page replace the list. Example: with pageTotal 3 and pageno
     * 2, pageno becomes 3 and page 3 is requested. The next call finds 3 >= 3 and ends load-more.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        if (pageno >= pageTotal){
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        }else{
            pageno += 1;
            initList();
        }

    }

    /**
     * Sends every current filter with the page number as a string. Empty strings are passed for
     * filters that are not set. The literal "1" and "" arguments are the same on every call.
     */
    private void initList() {
        mPresenter.position_get_list_job(searchKey, positionStr, cityID, areaID, salaryID, type, treat, "1", my_lat, my_lng, "", pageno+"");
    }

    /**
     * Kept as a field so that the click handlers built inside showPostDialog can dismiss it.
     */
    private PopupWindow postPopuoWindow;

    /**
     * Builds a new popup on each open. y is the screen height below the tapped tab, so the popup
     * covers from the tab's bottom to the screen bottom. Example: a 1920 screen with the tab at
     * 300 and height 100 gives y = 1520, shown at offset 400.
     */
    private void showPostDialog(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = ScreenUtils.getScreenHeight()-location[1]-view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_post_post, null, false);

        final LinearLayout popupwindow = layout.findViewById(R.id.popupwindow);
        // The outer layout is dimmed, and tapping it dismisses the popup.
        popupwindow.setBackgroundResource(R.color.translucent_50_color);
        popupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postPopuoWindow.dismiss();
            }
        });

        RecyclerView rootListView = layout.findViewById(R.id.root_listview);
        RecyclerView sub_listview = layout.findViewById(R.id.sub_listview);

        rootListView.setLayoutManager(new LinearLayoutManager(mContext));
        sub_listview.setLayoutManager(new LinearLayoutManager(mContext));

        final PostRootAdapter rootAdapter = new PostRootAdapter(mPostRootList);
        // Replaced on each open, so position_get_list_subcategory always feeds the popup that is
        // currently built.
        footAdapter = new PostFootAdapter(mPostFootList);
        rootListView.setAdapter(rootAdapter);
        sub_listview.setAdapter(footAdapter);

        // The sub-position column stays hidden until a position has been chosen. Once one has, the
        // column reopens with the last loaded sub-positions.
        if (TextUtils.isEmpty(positionStr)){
            sub_listview.setVisibility(View.GONE);
        }

        // Marks only the tapped root as selected. Index 0 ("不限") clears positionStr, resets the
        // label, closes the popup and refreshes. Any other root only loads its sub-positions, and
        // the list is not refreshed until a sub-position is picked.
        rootAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sub_item:
                        List<CategoryEntity> mList = rootAdapter.getData();
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelect(false);
                            if (i == position) {
                                mList.get(i).setSelect(true);
                                if(i==0) //不限
                                {
                                    mTvPost.setText("职位");
                                    sub_listview.setVisibility(View.GONE);
                                    positionStr = "";
                                    postPopuoWindow.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(true);
                                    onRefresh();
                                } else {
                                    if(sub_listview.getVisibility()==View.GONE)
                                        sub_listview.setVisibility(View.VISIBLE);
                                    // Type 1 asks for sub-positions of this root. The answer
                                    // replaces footAdapter's data in
                                    // position_get_list_subcategory.
                                    mPresenter.position_get_list_subcategory(mList.get(i).getId(),1);
                                }
                            }
                        }
                        rootAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Marks only the tapped sub-position as selected, shows its name on the tab, stores its id
        // in positionStr, then closes the popup and refreshes from page 1.
        footAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sub_item:
                        List<CategoryEntity> mList = footAdapter.getData();
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelect(false);
                            if (i == position) {
                                mList.get(i).setSelect(true);
                                mTvPost.setText(mList.get(i).getCategoryName());
                                positionStr = mList.get(i).getId();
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

        // Full screen width with height y. Passing true makes the popup focusable, so the back key
        // dismisses it.
        postPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), y, true);
        postPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        postPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight()-y);
        postPopuoWindow.update();
    }

    private PopupWindow areaPopuoWindow;

    /**
     * Same placement as showPostDialog, but shows mAreaList as a four-column grid. A pick takes
     * effect at once rather than waiting for a search button.
     */
    private void showAreaDialog(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = ScreenUtils.getScreenHeight()-location[1]-view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classifys, null, false);

        final LinearLayout popupwindow = layout.findViewById(R.id.popupwindow);
        popupwindow.setBackgroundResource(R.color.translucent_50_color);
        popupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaPopuoWindow.dismiss();
            }
        });

        RecyclerView listView = layout.findViewById(R.id.mRecyclerView);

        final PersonalResumeClassifyAdapter areaAdapter = new PersonalResumeClassifyAdapter(mAreaList);
        listView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        listView.setAdapter(areaAdapter);

        areaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> mList = areaAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelect(false);
                            if (i == position) {
                                mList.get(i).setSelect(true);

                                // "不限" is matched by its name, so the tab falls back to its
                                // default label. Its empty id clears areaID.
                                if (mList.get(i).getCategoryName().equals("不限"))
                                {
                                    mTvArea.setText("区域");
                                } else {
                                    mTvArea.setText(mList.get(i).getCategoryName());
                                }

                                areaID = mList.get(i).getId();
                            }
                        }
                        areaAdapter.notifyDataSetChanged();

                        // Dismissed and refreshed after the selection loop, so the new areaID is
                        // sent with page 1.
                        areaPopuoWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        areaPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), y, true);
        areaPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        areaPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight()-y);
        areaPopuoWindow.update();
    }


    private PopupWindow morePopupWindow;

    /**
     * Salary and job type are single-choice grids that only update salaryID and type. Welfare tags
     * can be toggled on and off and are joined into treat. No request is sent until the search or
     * clean button is tapped. A choice is stored in its field at once, so even after the popup is
     * closed the next refresh from any tab uses it.
     */
    private void showMoreDialog(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = ScreenUtils.getScreenHeight()-location[1]-view.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_post_more, null, false);

        final LinearLayout popupwindow = layout.findViewById(R.id.popupwindow);
        popupwindow.setBackgroundResource(R.color.translucent_50_color);
        popupwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupWindow.dismiss();
            }
        });

        ScrollRecyclerView mSalaryRecyclerView = layout.findViewById(R.id.mSalaryRecyclerView);
        ScrollRecyclerView mPostTypeRecyclerView = layout.findViewById(R.id.mPostTypeRecyclerView);
        ScrollRecyclerView mWelfareRecyclerView = layout.findViewById(R.id.mWelfareRecyclerView);

        // Salary options use three columns. Job type and welfare use four.
        mSalaryRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mPostTypeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mWelfareRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        final PostSalaryAdapter salaryAdapter = new PostSalaryAdapter(mSalaryList);
        final PostFullTimeAdapter typeAdapter = new PostFullTimeAdapter(fullTimeList);
        // Welfare tags reuse the salary adapter class with their own list.
        final PostSalaryAdapter jobTreatmentAdapter = new PostSalaryAdapter(mJobTreatmentList);

        mSalaryRecyclerView.setAdapter(salaryAdapter);
        mPostTypeRecyclerView.setAdapter(typeAdapter);
        mWelfareRecyclerView.setAdapter(jobTreatmentAdapter);

        // Single choice: clears every flag, then selects the tapped item and stores its id.
        salaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> mList = salaryAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelect(false);
                            if (i == position) {
                                mList.get(i).setSelect(true);
                                salaryID = mList.get(i).getId();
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
                List<CategoryEntity> mList = typeAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelect(false);
                            if (i == position) {
                                mList.get(i).setSelect(true);
                                type = mList.get(i).getId();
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
                List<CategoryEntity> mList = jobTreatmentAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Toggles the tapped tag, then rebuilds treat from every selected id
                        // joined by ";". Example: tags "3" and "7" selected give "3;7;", and the
                        // trailing ";" is cut to "3;7". With none selected, treat stays "".
                        mList.get(position).setSelect(!mList.get(position).isSelect());
                        treat = "";
                        for (int i=0;i<mList.size();i++){
                            if (mList.get(i).isSelect()){
                                treat += mList.get(i).getId()+";";
                            }
                        }
                        if (!TextUtils.isEmpty(treat)){
                            treat = treat.substring(0, treat.length() - 1);
                        }

                        jobTreatmentAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Clears every selection in the three grids and their filter fields, then closes and
        // refreshes. The position and district filters are left as they are.
        layout.findViewById(R.id.mBtnClean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CategoryEntity> mList = salaryAdapter.getData();
                List<CategoryEntity> mList1 = typeAdapter.getData();
                List<CategoryEntity> mList2 = jobTreatmentAdapter.getData();

                for (int i=0;i<mList.size();i++){
                    mList.get(i).setSelect(false);
                }
                salaryAdapter.notifyDataSetChanged();
                for (int i=0;i<mList1.size();i++){
                    mList1.get(i).setSelect(false);
                }
                typeAdapter.notifyDataSetChanged();
                for (int i=0;i<mList2.size();i++){
                    mList2.get(i).setSelect(false);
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
        // Refreshes with the selections already stored in salaryID, type and treat.
        layout.findViewById(R.id.mBtnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
                morePopupWindow.dismiss();
            }
        });

        morePopupWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), y, true);
        morePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        morePopupWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight()-y);
        morePopupWindow.update();

    }

    /**
     * Turns pull-to-refresh back on in every case, because a load-more request had turned it off.
     */
    @Override
    public void position_get_list_job(PostEntity entity) {
        mSwipeRefreshLayout.setEnabled(true);
        if (entity != null){
            // Later responses never replace the salary and welfare lists once they are filled, so
            // selection flags set in the More popup survive.
            if (mSalaryList.size() <= 0){
                mSalaryList = entity.getSalary();
            }

            if (mJobTreatmentList.size() <= 0){
                mJobTreatmentList = entity.getJobTreatment();
            }

            // Filled once, with "不限" at index 0 selected, so the position popup opens with no
            // position chosen.
            if(mPostRootList.size()<=0){
                //第一项为不限
                mPostRootList.add(new CategoryEntity("不限", "", 0));
                mPostRootList.addAll(entity.getPosition());
                //默认选中第一个不限
                mPostRootList.get(0).setSelect(true);
            }

            //列表
            List<PostEntity.DatalistBean> datalist = entity.getDatalist();
            // A non-empty page updates pageTotal. While refreshing, it replaces the rows and
            // re-enables load-more. Otherwise it is appended and the footer is reset for the next
            // page.
            if(datalist!=null && datalist.size()>0){
                pageTotal = entity.getPage().getTp();
                if(mSwipeRefreshLayout.isRefreshing()) {
                    mAdapter.setNewData(datalist);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(datalist);
                    mAdapter.loadMoreComplete();
                }
            } else if (pageno > 1) {
                mAdapter.loadMoreEnd();
            } else {
                // An empty first page clears the list and shows the no-data view.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            // A null response is handled the same way as an empty first page, even during
            // load-more.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> datalist, int type) {
        if (type==1){

            // Stored so that a reopened position popup starts with these sub-positions. The open
            // one is updated only if footAdapter has been built.
            mPostFootList = datalist;

            if(footAdapter!=null)
                footAdapter.setNewData(datalist);
        } else {
            // Rebuilt from scratch with "不限" first. A null response leaves only "不限".
            mAreaList.clear();
            mAreaList.add(new CategoryEntity("不限", "", 0));
            if (datalist != null)
                mAreaList.addAll(datalist);

            //默认都传第一个的parentID；
            if(datalist!=null && datalist.size()>0)
            {
                areaParentId = datalist.get(0).getParentID();
            }

        }
    }
}
