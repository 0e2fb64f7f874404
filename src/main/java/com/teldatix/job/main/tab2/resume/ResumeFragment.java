/*
 * Shows a paged, filterable list of resumes. Five filter bars open popup windows, and each pick
 * sets a string field. Every pick, search, pull-to-refresh or city change resets to page one and
 * sends all those fields to the presenter's resume_get_list. The presenter answers through
 * resume_get_list(ResumeEntity) or getError, and the first answer also fills the filter option
 * lists that later popups reuse. Whether an answer replaces or appends rows depends on whether the
 * swipe layout is in its refreshing state, so each path that wants a fresh first page sets
 * refreshing to true before calling onRefresh.
 */
package com.teldatix.job.main.tab2.resume;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab2.adapter.PersonalResumeAdapter;
import com.teldatix.job.main.tab2.adapter.PersonalResumeClassifyAdapter;
import com.teldatix.job.main.tab2.adapter.PostFootAdapter;
import com.teldatix.job.main.tab2.adapter.PostRootAdapter;
import com.teldatix.job.main.tab2.resumeDetails.ResumeDetailsActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.barLibrary.ImmersionBar;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the presenter's view (createView returns this), as the swipe layout's refresh listener
 * and as the result adapter's load-more listener.
 */
public class ResumeFragment extends BaseFragment<ResumeContract.View, ResumeContract.Presenter> implements ResumeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvSelectCity)
    TextView mTvSelectCity;
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;
    @BindView(R.id.mTvPost)
    TextView mTvPost;
    @BindView(R.id.mTvEducation)
    TextView mTvEducation;
    @BindView(R.id.mTvPay)
    TextView mTvPay;
    @BindView(R.id.mTvExperience)
    TextView mTvExperience;
    @BindView(R.id.mTvSort)
    TextView mTvSort;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Resume rows: replaced with setNewData on a first page and extended with addData on later
     * pages.
     */
    private PersonalResumeAdapter mAdapter;
    /**
     * 学历要求（单选）
     */
    private String degree = "";
    /**
     * 搜索关键字
     */
    private String key_title = "";
    /**
     * 期望薪资（单选）
     */
    private String salary = "";
    /**
     * 求职类别(单选)
     */
    private String positionStr = "";
    /**
     * 工作经验（单选）
     */
    private String work = "";
    /**
     * 排序（单选）
     */
    private String sort_id = "";
    /**
     * One-based page number, sent as a string. onRefresh resets it to 1, onLoadMoreRequested
     * increments it, and getError steps it back after a failed load-more.
     */
    private int pageno = 1;
    /**
     * Page count taken from the last non-empty answer. It starts at 1, so a load-more before any
     * answer ends at once because 1 >= 1.
     */
    private int pageTotal = 1;

    @Override
    public ResumeContract.Presenter createPresenter() {
        // The presenter is built with the fragment's context.
        return new ResumePresenter(mContext);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
    }

    /**
     * 子类如果需要立即初始化，重写此方法并调用super.initImmersionBar();即可
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.title_bg)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resume;
    }

    @Override
    public void initViews() {
        // Coordinates are copied once here, so later changes to App.lat or App.lng do not reach
        // requests until initViews runs again.
        lat = App.lat;
        lng = App.lng;
        // The array order fixes the indices used by onViewClicked and changeDrawable: 0 post, 1
        // education, 2 pay, 3 experience, 4 sort.
        mTextViews = new TextView[]{mTvPost, mTvEducation, mTvPay, mTvExperience, mTvSort};
        // The down arrow marks an idle filter label; the up arrow marks the one whose popup was
        // opened last.
        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);
        // Clearing first keeps the three sort options from piling up if initViews runs again on
        // the same fragment instance.
        sortList.clear();
        // The first option's name is matched in showSortDialog to put the bar label back to "排序".
        sortList.add(new CategoryEntity("默认排序", "", 0));
        sortList.add(new CategoryEntity("按距离从近到远", "1", 0));
        sortList.add(new CategoryEntity("按距离从远到近", "2", 0));
        //解决刷新闪烁现象
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
        // Starts with no rows; the first answer fills it.
        mAdapter = new PersonalResumeAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The saved city is read before the first request; onActivityResult and onHiddenChanged
        // read it again later.
        cityID = PreferencesManager.getInstance().getCityId();
        // Refreshing must be true before onRefresh, because resume_get_list uses that state to
        // replace rows instead of appending them.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void initListeners() {
        // Only taps on the row child R.id.mLayout are handled. They open the details screen with
        // that row's id and userID.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mLayout:
                        // The position indexes the adapter's current data directly.
                        ResumeEntity.DatalistBean datalistBean = mAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("id",datalistBean.getId());
                        bundle.putString("userID",datalistBean.getUserID());
                        startActivity(ResumeDetailsActivity.class,bundle);
                        break;
                }
            }
        });
        // A search action reloads from page one; initList reads the search text again on every
        // request, so the new text is used.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                    hideSoftKeyBoard();
                }
                // Returning false leaves the action to the default editor handling as well.
                return false;
            }
        });
    }

    /**
     * Each filter bar maps to its index in mTextViews. The city label opens SelectCityActivity
     * with request code 1001, and onActivityResult then checks only for result code 1026.
     */
    @OnClick({R.id.mLayPost, R.id.mLayEducation, R.id.mLayPay, R.id.mLayExperience, R.id.mLaySort, R.id.mTvSelectCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayPost:
                changeDrawable(0, view);
                break;
            case R.id.mLayEducation:
                changeDrawable(1, view);
                break;
            case R.id.mLayPay:
                changeDrawable(2, view);
                break;
            case R.id.mLayExperience:
                changeDrawable(3, view);
                break;
            case R.id.mLaySort:
                changeDrawable(4, view);
                break;
            case R.id.mTvSelectCity:
                startActivityForResult(SelectCityActivity.class, 1001);
                break;
        }
    }

    private TextView[] mTextViews;
    private Drawable downDrawable;
    private Drawable upDrawable;

    /**
     * Resets all five labels to the down arrow and color c_333, then marks label i with title_bg
     * and the up arrow before opening its popup. The clicked layout, not the label, anchors the
     * popup.
     */
    private void changeDrawable(int i, View view) {
        for (int j = 0; j < mTextViews.length; j++) {
            mTextViews[j].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[j].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        switch (i) {
            case 0:
                showPostDialog(view);
                break;
            case 1:
                showEducationDialog(view);
                break;
            case 2:
                showPayDialog(view);
                break;
            case 3:
                showExperienceDialog(view);
                break;
            case 4:
                showSortDialog(view);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only the page is reset here. Whether the answer replaces or appends rows depends on the
        // refreshing state the caller set; a swipe gesture sets it by itself.
        pageno = 1;
        initList();

    }


    @Override
    public void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Turns off pull-to-refresh while a further page is requested. resume_get_list, getError
        // and onResume turn it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // With pageTotal 3, once page 3 has loaded, pageno 3 >= 3 ends loading with no request.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The page is advanced before the request; if it fails, getError moves it back so the
            // same page is asked for again.
            pageno++;
            initList();
        }
    }

    /**
     * lastCityID holds the city of the last request sent, and is compared with the saved city to
     * decide whether to reload.
     */
    private String lastCityID = "", cityID = "";
    private String lat = "", lng = "";

    /**
     * Sends every filter field plus the page. The argument order must match the presenter's
     * resume_get_list signature.
     */
    private void initList() {
        key_title = mEtSearch.getText().toString();
        // Recorded when the request is sent, not when the answer arrives.
        lastCityID = cityID;
        mPresenter.resume_get_list(cityID, degree, key_title, salary, positionStr, work, lat, lng, sort_id, pageno + "");
    }

    /**
     * 排序
     */
    private PopupWindow sortPopuoWindow;
    private List<CategoryEntity> sortList = new ArrayList<>();

    /**
     * 显示排序方式
     */
    private void showSortDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Fills the space from the bottom of the anchor to the bottom of the screen. With
        // getScreenHeight() 1920, anchor top 300 and height 120, the height is 1920 - 300 - 120 =
        // 1500.
        int popupWindowHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(mContext).inflate(
                        R.layout.popupwindow_classify, null, false);
        // The shared classify layout shows only its single sub list here; the root column is
        // hidden.
        layout.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        LinearLayout mLayParent = layout.findViewById(R.id.popupwindow);
        // The translucent parent covers the area outside the list, and tapping it dismisses the
        // popup.
        mLayParent.setBackgroundResource(R.color.translucent_50_color);
        mLayParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPopuoWindow.dismiss();
            }
        });
        RecyclerView mRecyclerView = layout.findViewById(R.id.sub_listview);
        layout.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        // This local mAdapter hides the fragment's field. It wraps sortList itself, so the select
        // flags set below remain on the entities and the last pick shows when the popup is
        // reopened.
        SelectTypeAdapter mAdapter = new SelectTypeAdapter(sortList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Clears every flag and sets only the tapped entry, which keeps the choice
                        // single.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                if (data.get(i).getCategoryName().equals("默认排序")) {
                                    mTvSort.setText("排序");
                                } else {
                                    mTvSort.setText(data.get(i).getCategoryName());
                                }

                                sort_id = data.get(i).getId();
                            }
                        }
                        // Refreshes the popup's list, not the resume list.
                        mAdapter.notifyDataSetChanged();
                        sortPopuoWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });
        // Focusable is true, and a non-null background is set next, so the back key and touches
        // outside the window dismiss it.
        sortPopuoWindow = new PopupWindow(layout,
                ScreenUtils.getScreenWidth(), popupWindowHeight, true);
        sortPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        // The y offset is screen height minus popup height: 1920 - 1500 = 420, the anchor's bottom
        // edge in the example above.
        sortPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupWindowHeight);
        sortPopuoWindow.update();
    }

    private PopupWindow postPopuoWindow;

    /**
     * 求职类别
     */
    private void showPostDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int popupWindowHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(mContext).inflate(
                        R.layout.popupwindow_post_post, null, false);
        LinearLayout mLayParent = layout.findViewById(R.id.popupwindow);
        mLayParent.setBackgroundResource(R.color.translucent_50_color);
        mLayParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postPopuoWindow.dismiss();
            }
        });
        RecyclerView mRootListView = layout.findViewById(R.id.root_listview);
        RecyclerView mSubListView = layout.findViewById(R.id.sub_listview);
        mRootListView.setLayoutManager(new LinearLayoutManager(mContext));
        mSubListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The root column is backed by mPostRootList, which the first answer fills with a selected
        // "不限" head followed by the server's positions.
        PostRootAdapter mPostRootAdapter = new PostRootAdapter(mPostRootList);
        // Kept in a field so position_get_list_subcategory can push subcategories into the open
        // popup. It starts from the last loaded subcategories.
        footAdapter = new PostFootAdapter(mPostFootList);
        mRootListView.setAdapter(mPostRootAdapter);
        mSubListView.setAdapter(footAdapter);
        // With no position chosen, the second column stays hidden until a root entry other than
        // the head is tapped.
        if (TextUtils.isEmpty(positionStr)) {
            mSubListView.setVisibility(View.GONE);
        }
        mPostRootAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sub_item:
                        List<CategoryEntity> data = mPostRootAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                // Index 0 is the "不限" head added in resume_get_list. Picking it
                                // clears the position filter and reloads at once.
                                if (i == 0) {
                                    mTvPost.setText("职位");
                                    mSubListView.setVisibility(View.GONE);
                                    positionStr = "";
                                    postPopuoWindow.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(true);
                                    onRefresh();
                                } else {
                                    if (mSubListView.getVisibility() == View.GONE) {
                                        mSubListView.setVisibility(View.VISIBLE);
                                    }
                                    // Any other root entry only asks for its subcategories. The
                                    // filter changes only when a subcategory is tapped.
                                    mPresenter.position_get_list_subcategory(data.get(i).getId());
                                }
                            }
                        }
                        mPostRootAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        footAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.sub_item:
                        List<CategoryEntity> data = footAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                mTvPost.setText(data.get(i).getCategoryName());
                                // The filter takes the subcategory's id; the root pick alone never
                                // sets positionStr.
                                positionStr = data.get(i).getId();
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
        postPopuoWindow = new PopupWindow(layout,
                ScreenUtils.getScreenWidth(), popupWindowHeight, true);
        postPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        postPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupWindowHeight);
        postPopuoWindow.update();
    }


    /**
     * 学历要求
     */
    private PopupWindow educationPopuoWindow;
    private List<CategoryEntity> eduRequestList = new ArrayList<>();

    /**
     * Single-choice education filter built on the classify layout. It is backed by eduRequestList,
     * which stays empty until the first answer arrives.
     */
    private void showEducationDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int popupWindowHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(mContext).inflate(
                        R.layout.popupwindow_classify, null, false);
        // Only the sub list of the shared layout is used.
        layout.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        LinearLayout mLayParent = layout.findViewById(R.id.popupwindow);
        mLayParent.setBackgroundResource(R.color.translucent_50_color);
        mLayParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                educationPopuoWindow.dismiss();
            }
        });
        RecyclerView mRecyclerView = layout.findViewById(R.id.sub_listview);
        layout.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        SelectTypeAdapter mAdapter = new SelectTypeAdapter(eduRequestList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                // The "不限" entry puts the bar label back to "学历". Either way,
                                // degree takes the entry's id.
                                if (data.get(i).getCategoryName().equals("不限")) {
                                    mTvEducation.setText("学历");
                                } else {
                                    mTvEducation.setText(data.get(i).getCategoryName());
                                }
                                degree = data.get(i).getId();
                            }
                        }
                        // Refreshes the popup's list; the local adapter hides the fragment's
                        // field.
                        mAdapter.notifyDataSetChanged();
                        educationPopuoWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });
        educationPopuoWindow = new PopupWindow(layout,
                ScreenUtils.getScreenWidth(), popupWindowHeight, true);
        educationPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        educationPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupWindowHeight);
        educationPopuoWindow.update();
    }


    /**
     * 期望薪资
     */
    private PopupWindow payPopupWindow;
    private List<CategoryEntity> salaryList = new ArrayList<>();

    /**
     * Salary filter shown as a three-column grid from popupwindow_classifys. It is backed by
     * salaryList, filled by the first answer with a "不限" head.
     */
    private void showPayDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int popupWindowHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(mContext).inflate(
                        R.layout.popupwindow_classifys, null, false);
        LinearLayout mLayParent = layout.findViewById(R.id.popupwindow);
        mLayParent.setBackgroundResource(R.color.translucent_50_color);
        mLayParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopupWindow.dismiss();
            }
        });
        RecyclerView mRecyclerView = layout.findViewById(R.id.mRecyclerView);
        PersonalResumeClassifyAdapter mAdapter = new PersonalResumeClassifyAdapter(salaryList);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                // The "不限" entry restores the "薪资" label. Either way, salary takes
                                // the entry's id.
                                if (data.get(i).getCategoryName().equals("不限")) {
                                    mTvPay.setText("薪资");
                                } else {
                                    mTvPay.setText(data.get(i).getCategoryName());
                                }

                                salary = data.get(i).getId();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        payPopupWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });
        payPopupWindow = new PopupWindow(layout,
                ScreenUtils.getScreenWidth(), popupWindowHeight, true);
        payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        payPopupWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupWindowHeight);
        payPopupWindow.update();
    }

    /**
     * 工作经验
     */
    private PopupWindow experiencePopupWindow;
    private List<CategoryEntity> workExpList = new ArrayList<>();

    /**
     * Experience filter shown as a four-column grid. It wraps whatever list workExpList refers to
     * when the popup opens.
     */
    private void showExperienceDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int popupWindowHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout layout = (LinearLayout) LayoutInflater
                .from(mContext).inflate(
                        R.layout.popupwindow_classifys, null, false);
        LinearLayout mLayParent = layout.findViewById(R.id.popupwindow);
        mLayParent.setBackgroundResource(R.color.translucent_50_color);
        mLayParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                experiencePopupWindow.dismiss();
            }
        });
        RecyclerView mRecyclerView = layout.findViewById(R.id.mRecyclerView);
        PersonalResumeClassifyAdapter mAdapter = new PersonalResumeClassifyAdapter(workExpList);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(false);
                            if (i == position) {
                                data.get(i).setSelect(true);
                                // Unlike the other filters, "不限" sets work to "" directly instead
                                // of using the entry's id.
                                if (data.get(i).getCategoryName().equals("不限")) {
                                    mTvExperience.setText("经验");
                                    work = "";
                                } else {
                                    mTvExperience.setText(data.get(i).getCategoryName());
                                    work = data.get(i).getId();
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        experiencePopupWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });
        experiencePopupWindow = new PopupWindow(layout,
                ScreenUtils.getScreenWidth(), popupWindowHeight, true);
        experiencePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        experiencePopupWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupWindowHeight);
        experiencePopupWindow.update();
    }


    @Override
    public void resume_get_list(ResumeEntity resumeEntity) {
        // Turns pull-to-refresh back on after a load-more turned it off.
        mSwipeRefreshLayout.setEnabled(true);
        if (resumeEntity != null) {
            // The option lists are filled only while empty. After the first answer each list holds
            // at least its "不限" head, so later answers never add duplicates.
            if (eduRequestList.size() <= 0) {
                eduRequestList.add(new CategoryEntity("不限", "", 0));
                eduRequestList.addAll(resumeEntity.getEduRequest());
            }
            if (salaryList.size() <= 0) {
                salaryList.add(new CategoryEntity("不限", "", 0));
                salaryList.addAll(resumeEntity.getSalary());
            }
            if (workExpList.size() <= 0) {
                // Takes the answer's list object itself, with no "不限" head added here.
                workExpList = resumeEntity.getWorkExp();
            }
            if (mPostRootList.size() <= 0) {
                mPostRootList.add(new CategoryEntity("不限", "", 0));
                mPostRootList.addAll(resumeEntity.getPosition());
                // Marks the head as selected so the post popup first shows "不限" chosen.
                mPostRootList.get(0).setSelect(true);
            }
            List<ResumeEntity.DatalistBean> list = resumeEntity.getDatalist();
            if (list != null && list.size() > 0) {
                // The page count is updated only from non-empty pages.
                pageTotal = resumeEntity.getPage().getTp();
                // A refresh, search, filter pick or city change shows as refreshing: rows are
                // replaced and load-more is enabled again. A load-more shows as not refreshing:
                // rows are appended and the footer is marked complete.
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
                // An empty or null first page clears the list and shows the no-data view.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
        } else {
            // A null answer is handled like an empty first page.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list) {
        // Stored so the next post popup starts with these subcategories. footAdapter stays set
        // after its popup is dismissed, so this update also reaches it.
        mPostFootList = list;
        if (footAdapter != null) {
            footAdapter.setNewData(list);
        }
    }

    @Override
    public ResumeContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Passes the presenter the transformer from bindToLifecycle, which ties its requests to
        // this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int msgwhat) {
        mSwipeRefreshLayout.setEnabled(true);
        // A failure while not refreshing and past page 1 is a failed load-more. The page goes back
        // by one and the rows stay, so retrying asks for the same page: pageno 3 fails, becomes 2,
        // and the next load-more requests 3 again.
        if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Any other failure clears the rows. A msgwhat of 1 shows the error view; every other
        // value shows the no-data view.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        if (msgwhat == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    private List<CategoryEntity> mPostRootList = new ArrayList<>();
    private PostFootAdapter footAdapter;
    private List<CategoryEntity> mPostFootList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label is updated here, and the list reloads when the saved city id differs from the
        // city of the last request.
        if (resultCode == 1026) {
            // Expects the result intent to carry a "name" extra. The id is read from preferences
            // rather than from the intent.
            mTvSelectCity.setText(data.getStringExtra("name"));
            cityID = PreferencesManager.getInstance().getCityId();
            if (lastCityID == null || !lastCityID.equals(cityID)) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }

    /**
     * 处理Fragment被复用的情况(当前fragment显示或者隐藏时执行)：
     * 比如，Fragment切换(add和hide)
     * 比如，从一个界面跳转到另外一个界面
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, it reloads only if the saved city differs from the
            // one used by the last request.
            cityID = PreferencesManager.getInstance().getCityId();
            if (lastCityID == null || !lastCityID.equals(cityID)) {
                // The null check covers calls that arrive while the swipe layout is not bound.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }
            // The city label is reset from preferences on every show, even when no reload happens.
            mTvSelectCity.setText(PreferencesManager.getInstance().getCity());
        }
    }
}
