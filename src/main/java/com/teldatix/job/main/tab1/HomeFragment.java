/*
 * Runs the home tab: a header with banner, menu grid and a two-tab article preview sits above a
 * paged list that shows posts when the stored user type is "1" and resumes otherwise. The
 * presenter answers through the View callbacks below. The fragment keeps pageno and pageTotal
 * itself, and uses the swipe layout's refreshing flag to decide whether a page replaces the list
 * or is appended to it. cityID, from preferences or location, chooses what is listed. lastCityID
 * holds the city of the last request, so city selection, location and reshowing the tab refresh
 * only on a real change.
 */
package com.teldatix.job.main.tab1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.ArticleEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;
import com.teldatix.job.entity.ResumeEntity;
import com.teldatix.job.entity.UserEntity;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab1.adapter.ArticleAdapter;
import com.teldatix.job.main.tab1.insurance.InsuranceActivity;
import com.teldatix.job.main.tab1.nearby.NearbyActivity;
import com.teldatix.job.main.tab1.recommended.RecommendedActivity;
import com.teldatix.job.main.tab1.renting.RentingActivity;
import com.teldatix.job.main.tab1.secondHand.SecondHandActivity;
import com.teldatix.job.main.tab1.weblist.WebListActivity;
import com.teldatix.job.main.tab2.adapter.PersonalResumeAdapter;
import com.teldatix.job.main.tab2.adapter.PostAdapter;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab2.resumeDetails.ResumeDetailsActivity;
import com.teldatix.job.main.tab5.b.payoff.PayOffBActivity;
import com.teldatix.job.main.tab5.c.recommend.RecommendActivity;
import com.teldatix.job.utils.DPIUtil;
import com.teldatix.job.utils.GlideBannerLoader;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.web.MyWebViewActivity;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Home screen fragment and its own presenter view: it handles clicks, pull-to-refresh, load-more
 * of the list adapter and banner taps.
 */
public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnBannerListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvSelectCity)
    TextView mTvSelectCity;
    @BindView(R.id.mTvSearch)
    TextView mTvSearch;
    @BindView(R.id.mIvFellow)
    ImageView mIvFellow;
    @BindView(R.id.mScrollView)
    MyScrollView mScrollView;
    @BindView(R.id.scrollView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Scroll offset in pixels. It is preset to 46dp in initViews and overwritten by
     * getScollYDistance on every scroll event.
     */
    private int height = 0;
    /**
     * Pull-down arrows swapped onto the right side of the city selector as the toolbar changes
     * from transparent to opaque.
     */
    private Drawable drawable_black;
    private Drawable drawable_white;

    private TextView mTvLeft;
    private View mViewLeft;
    private TextView mTvRight;
    private View mViewRight;
    private TextView mTvUnfold;
    private TextView mTvArticleMore;
    private FrameLayout mFlyMore;
    private RecyclerView mRecyclerView1;


    private PostAdapter mPostAdapter;
    private ArticleAdapter mArticleAdapter;
    private PersonalResumeAdapter mPersonalResumeAdapter;

    /**
     * Full article list from the last news response. Only its first three items show until the
     * preview is unfolded.
     */
    private List<ArticleEntity> mArtcleEntityList;
    private List<CategoryEntity> mBannerList;

    /**
     * Index 0 is requested at startup and by the left tab, index 1 by the right tab.
     */
    private String[] articleTypes = {"3", "2"};

    /**
     * One-based page of the last list request. onRefresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageno = 1;
    /**
     * Page count from getTp of the last non-empty list response. Load-more stops once pageno
     * reaches it.
     */
    private int pageTotal = 1;
    /**
     * Total article count from the news response, compared with 10 when the preview is unfolded.
     * It is reset to 0 on a tab switch.
     */
    private int articleNumber = 0;
    private String userType;
    private String user_name = "";
    private String user_phone = "";
    private String analysisUrl = "";
    /**
     * False while the three-item preview shows. Once true, the next tap on the more frame opens
     * WebListActivity instead of unfolding.
     */
    private boolean isUnfold = false;
    /**
     * Stays true until the first scroll event that falls within the toolbar's height.
     */
    private boolean isfirst = true;

    /**
     * Article type handed to WebListActivity. The tab taps keep it matched to articleTypes.
     */
    private String type = "3";

    /**
     * lastCityID is set when a list request is sent, not when its answer arrives.
     */
    private String cityID = "", lastCityID = "";
    /**
     * Location copied from App in initViews and sent with every list request.
     */
    private String lat = "", lng = "";

    private Bundle mBundle;
    private Banner mBanner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }

    /**
     * Builds the header and footer and picks the list adapter by user type. It then starts the
     * first requests: security info, page one of the list, articles for articleTypes[0] and banner
     * categories. Last, it registers a one-shot location callback.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drawable_white = getResources().getDrawable(R.mipmap.icon_pull_down_white);
        drawable_black = getResources().getDrawable(R.mipmap.icon_pull_down);

        // Inflated without a parent and added below as the header of whichever list adapter is
        // chosen. The article preview list mRecyclerView1 lives inside it.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_home, null);
        TextView mTvListName = headView.findViewById(R.id.mTvListName);
        mBanner = headView.findViewById(R.id.mBanner);

        mTvSelectCity.setOnClickListener(this);
        headView.findViewById(R.id.mRlyLeft).setOnClickListener(this);
        headView.findViewById(R.id.mRlyRight).setOnClickListener(this);
        mFlyMore = headView.findViewById(R.id.mFlyMore);
        mFlyMore.setOnClickListener(this);
        mTvLeft = headView.findViewById(R.id.mTvLeft);
        mTvRight = headView.findViewById(R.id.mTvRight);
        mTvUnfold = headView.findViewById(R.id.mTvUnfold);
        mTvArticleMore = headView.findViewById(R.id.mTvArticleMore);
        mViewLeft = headView.findViewById(R.id.mViewLeft);
        mViewRight = headView.findViewById(R.id.mViewRight);
        mRecyclerView1 = headView.findViewById(R.id.mRecyclerView1);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty. news_get_list fills it.
        mArticleAdapter = new ArticleAdapter(null);
        mRecyclerView1.setAdapter(mArticleAdapter);

        userType = PreferencesManager.getInstance().getUserType();

        // A user type of "1" gets the post list and menu group 1. Any other value gets the resume
        // list and menu group 2.
        mTvListName.setText(userType.equals("1") ? "职位列表" : "简历列表");
        headView.findViewById(R.id.mLayMenus1).setVisibility(userType.equals("1") ? View.VISIBLE : View.GONE);
        headView.findViewById(R.id.mLayMenus2).setVisibility(!userType.equals("1") ? View.VISIBLE : View.GONE);

        headView.findViewById(R.id.mLayMenu1).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu2).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu3).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu4).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu5).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu6).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu7).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu8).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu9).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu10).setOnClickListener(this);
        headView.findViewById(R.id.mLayMenu11).setOnClickListener(this);
        headView.findViewById(R.id.mTvMore).setOnClickListener(this);

        mTvSearch.setOnClickListener(this);

        // Blank 10dp spacer added as the list footer.
        View footView = new View(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(10));
        layoutParams.height = ScreenUtils.dp2px(10);

        footView.setLayoutParams(layoutParams);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off the change animation, so items updated in place are redrawn without a
        // cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        if (userType.equals("1")) {
            mTvSearch.setText("输入职位名称搜索");
            mIvFellow.setVisibility(View.VISIBLE);

            mPostAdapter = new PostAdapter(null);
            mPostAdapter.addHeaderView(headView);
            mPostAdapter.addFooterView(footView);
            mRecyclerView.setAdapter(mPostAdapter);
            // Binds onLoadMoreRequested to the list reaching its end.
            mPostAdapter.setOnLoadMoreListener(this, mRecyclerView);

            mPostAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.mLayout:
                            // position indexes the adapter's data list. The post id is the only
                            // extra that PostDetailsActivity gets.
                            PostEntity.DatalistBean datalistBean = mPostAdapter.getData().get(position);
                            mBundle = new Bundle();
                            mBundle.putString("id", datalistBean.getId());
                            startActivity(PostDetailsActivity.class, mBundle);
                            break;
                    }
                }
            });
        } else {
            mTvSearch.setText("输入简历名称搜索");
            mIvFellow.setVisibility(View.VISIBLE);

            mPersonalResumeAdapter = new PersonalResumeAdapter(null);
            mPersonalResumeAdapter.addHeaderView(headView);
            mPersonalResumeAdapter.addFooterView(footView);
            mRecyclerView.setAdapter(mPersonalResumeAdapter);
            mPersonalResumeAdapter.setOnLoadMoreListener(this, mRecyclerView);

            mPersonalResumeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.mLayout:
                            // Resume details get both the resume id and the owner's userID.
                            ResumeEntity.DatalistBean datalistBean = mPersonalResumeAdapter.getData().get(position);
                            mBundle = new Bundle();
                            mBundle.putString("id", datalistBean.getId());
                            mBundle.putString("userID", datalistBean.getUserID());
                            startActivity(ResumeDetailsActivity.class, mBundle);
                            break;
                    }
                }
            });
        }

        // The base class sets up mImmersionBar. It is then set with the toolbar as the title bar
        // and a light status-bar font.
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

        mIvFellow.setOnClickListener(this);

        // Read before onRefresh, because initList sends this id and copies it into lastCityID.
        cityID = PreferencesManager.getInstance().getCityId();
        mPresenter.job_get_security();
        // Refreshing must be set before onRefresh. The list callbacks use isRefreshing() to tell a
        // replacing first page from an appended one.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();

        mPresenter.news_get_list(articleTypes[0]);
        mPresenter.position_get_list_subcategory();

        // When location resolves, the address is looked up through the presenter. address_get_data
        // clears this callback on its first result, so a later fix does not prompt again.
        App.setmLocationComplete(new App.LocationComplete() {
            @Override
            public void locationSuccess(String address) {
                mPresenter.address_get_data(address);
            }
        });
        App.initLocation();


    }

    @Override
    public void initViews() {
        // Copied once here. A later change to App.lat or App.lng does not reach the list requests.
        lat = App.lat;
        lng = App.lng;
        height = DPIUtil.dip2px(mContext, 46);
    }

    @Override
    public void initListeners() {
        // Fades the toolbar background in proportion to scroll until the toolbar's bottom is
        // passed. Example: with the bottom at 200px and a scroll of 100px, scale is 0.5 and alpha
        // is 127.5, cut to 127.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Drawable mDrawable = mToolbar.getBackground();
                height = getScollYDistance();
                int tkmHeight = mToolbar.getBottom();

                //滑动距离不超过标题栏底部时，按比例设置背景透明度
                if (height <= tkmHeight) {
                    // isfirst is cleared as soon as any event lands within the toolbar height.
                    isfirst = false;
                    float scale = (float) height / tkmHeight;
                    float alpha = (255 * scale);
                    mDrawable.setAlpha((int) alpha);
                    mTvSelectCity.setTextColor(mContext.getResources()
                            .getColor(R.color.c_333));
                    mTvSelectCity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_black, null);
                } else if (isfirst) {
                    mTvSelectCity.setTextColor(mContext.getResources()
                            .getColor(R.color.c_333));
                    mTvSelectCity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_black, null);
                    mDrawable.setAlpha(0);
                } else {
                    // Past the toolbar after that: the background is fully opaque, with white text
                    // and a white arrow.
                    mDrawable.setAlpha(255);
                    mTvSelectCity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_white, null);
                    mTvSelectCity.setTextColor(mContext.getResources()
                            .getColor(R.color.white));
                }
            }
        });
    }

    //获取RecyclerView滑动的距离
    public int getScollYDistance() {
        // Estimates the offset as the first visible position times that view's height, minus its
        // top. Example: position 2, height 300 and top -50 give 650. The header is position 0, and
        // every row above is counted at the height of the first visible view.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvSelectCity:
                // Uses request code 1001. onActivityResult checks only the result code 1026.
                startActivityForResult(SelectCityActivity.class, 1001);
                break;
            case R.id.mIvFellow:
                startActivity(NearbyActivity.class);//附近
                break;
            case R.id.mFlyMore:
                // The first tap unfolds the full stored list. With 10 or fewer articles the frame
                // is hidden. With more, the unfold label gives way to the more label, and the next
                // tap opens WebListActivity with the current type. Example: 8 articles hide the
                // frame, while 15 keep it for a second tap.
                if (!isUnfold) {
                    if (articleNumber <= 10) {
                        mFlyMore.setVisibility(View.GONE);
                    } else {
                        mFlyMore.setVisibility(View.VISIBLE);
                        mTvUnfold.setVisibility(View.GONE);
                        mTvArticleMore.setVisibility(View.VISIBLE);
                    }
                    isUnfold = true;
                    mArticleAdapter.setNewData(mArtcleEntityList);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("type", type);
                    startActivity(WebListActivity.class, mBundle);
                }
                break;
            case R.id.mRlyLeft:
                // type is set before getNews, so a later open of WebListActivity matches the tab
                // now shown.
                type = "3";
                getNews(true);
                break;
            case R.id.mRlyRight:
                type = "2";
                getNews(false);
                break;

            case R.id.mLayMenu1:
                ((MainActivity) Objects.requireNonNull(getActivity())).selectPage(1);
                break;
            // 企业推荐
            case R.id.mLayMenu2:
                mBundle = new Bundle();
                mBundle.putInt("type", 1);
                startActivity(RecommendActivity.class, mBundle);
                break;
            // 附近
            case R.id.mLayMenu3:
                startActivity(NearbyActivity.class);
                break;
            // 推荐职位
            case R.id.mLayMenu4:
                startActivity(RecommendedActivity.class);
                break;
            // 搜索
            case R.id.mTvSearch:
            case R.id.mLayMenu5:
            case R.id.mTvMore://更多
                ((MainActivity) Objects.requireNonNull(getActivity())).selectPage(1);
                break;
            // 发薪
            case R.id.mLayMenu6:
                startActivity(PayOffBActivity.class);
                break;
            // 社保查询
            case R.id.mLayMenu7:
                ((MainActivity) Objects.requireNonNull(getActivity())).showSocialSecurity(user_name, user_phone);
                break;
            // 数据统计
            case R.id.mLayMenu8:
                mBundle = new Bundle();
                // analysisUrl is empty until job_get_security has answered.
                mBundle.putString("url", analysisUrl);
                mBundle.putString("title", "数据统计");
                startActivity(MyWebViewActivity.class, mBundle);
                break;
            // 租房
            case R.id.mLayMenu9:
                startActivity(RentingActivity.class);
                break;
            // 二手
            case R.id.mLayMenu10:
                startActivity(SecondHandActivity.class);
                break;
            // 保险
            case R.id.mLayMenu11:
                startActivity(InsuranceActivity.class);
                break;
        }
    }


    /**
     * mark true selects the left tab and articleTypes[0], false the right tab and articleTypes[1].
     * It collapses the preview back to its folded state, so the new response shows three items
     * with the unfold label, then requests the articles.
     */
    private void getNews(boolean mark) {
        mTvLeft.setTextColor(ContextCompat.getColor(mContext, mark ? R.color.title_bg : R.color.c_666));
        mTvRight.setTextColor(ContextCompat.getColor(mContext, mark ? R.color.c_666 : R.color.title_bg));
        mViewLeft.setVisibility(mark ? View.VISIBLE : View.INVISIBLE);
        mViewRight.setVisibility(!mark ? View.VISIBLE : View.INVISIBLE);
        isUnfold = false;
        articleNumber = 0;
        mTvUnfold.setVisibility(View.VISIBLE);
        mTvArticleMore.setVisibility(View.GONE);
        mFlyMore.setVisibility(View.VISIBLE);
        mPresenter.news_get_list(articleTypes[mark ? 0 : 1]);
    }

    @Override
    public void onRefresh() {
        // Restarts paging. Code callers set the refreshing flag before calling, and the swipe
        // gesture sets it itself.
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
        // The swipe layout stays disabled until the requested page arrives, so a refresh cannot
        // overlap it.
        mSwipeRefreshLayout.setEnabled(false);
        // On the last page no request is sent: load-more ends and refresh is enabled again.
        // Example: with pageTotal 3, pages 2 and 3 are fetched, then this branch runs.
        if (pageno >= pageTotal) {
            if (userType.equals("1")) {
                mPostAdapter.loadMoreEnd();
            } else {
                mPersonalResumeAdapter.loadMoreEnd();
            }
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    /**
     * Sends the request for the current city, location and page. The response comes back to
     * position_get_list_job or resume_get_list.
     */
    private void initList() {
        lastCityID = cityID;
        if (userType.equals("1")) {
            // The page number is sent as a string.
            mPresenter.position_get_list_job(cityID, lat, lng, pageno + "");
        } else {
            mPresenter.resume_get_list(cityID, lat, lng, pageno + "");
        }
    }

    /**
     * Returns the RxLifecycle transformer, so presenter requests end with this fragment's
     * lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * Stops the spinner and empties the list, whether a refresh or a load-more was running.
     */
    @Override
    public void getError(int e) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (userType.equals("1")) {
            mPostAdapter.setNewData(null);
        } else {
            mPersonalResumeAdapter.setNewData(null);
        }
    }

    @Override
    public void position_get_list_job(PostEntity postEntity) {
        mSwipeRefreshLayout.setEnabled(true);
        if (postEntity != null) {
            List<PostEntity.DatalistBean> datalistBeans = postEntity.getDatalist();
            if (datalistBeans != null && datalistBeans.size() > 0) {
                pageTotal = postEntity.getPage().getTp();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mPostAdapter.setNewData(datalistBeans);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mPostAdapter.setEnableLoadMore(true);
                } else {
                    mPostAdapter.addData(datalistBeans);
                    mPostAdapter.loadMoreComplete();
                }
            } else if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
                mPostAdapter.loadMoreEnd();
            } else {
                // An empty or missing first page clears the whole list. pageTotal keeps its
                // previous value.
                mSwipeRefreshLayout.setRefreshing(false);
                mPostAdapter.setNewData(null);
            }
        } else if (!mSwipeRefreshLayout.isRefreshing() && mPostAdapter.isLoading()) {
            // Rolls back the failed page, so a retry asks for it again. Example: a failed page 3
            // sets pageno to 2, and the next load-more requests 3.
            pageno--;
            mPostAdapter.loadMoreFail();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            mPostAdapter.setNewData(null);
        }
    }

    @Override
    public void resume_get_list(ResumeEntity resumeEntity) {
        mSwipeRefreshLayout.setEnabled(true);
        if (resumeEntity != null) {
            List<ResumeEntity.DatalistBean> datalistBeans = resumeEntity.getDatalist();
            if (datalistBeans != null && datalistBeans.size() > 0) {
                pageTotal = resumeEntity.getPage().getTp();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mPersonalResumeAdapter.setNewData(datalistBeans);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mPersonalResumeAdapter.setEnableLoadMore(true);
                } else {
                    mPersonalResumeAdapter.addData(datalistBeans);
                    mPersonalResumeAdapter.loadMoreComplete();
                }
            } else if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
                mPersonalResumeAdapter.loadMoreEnd();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                mPersonalResumeAdapter.setNewData(null);
            }
        } else if (!mSwipeRefreshLayout.isRefreshing() && mPersonalResumeAdapter.isLoading()) {
            pageno--;
            mPersonalResumeAdapter.loadMoreFail();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            mPersonalResumeAdapter.setNewData(null);
        }
    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> subCategoryEntityList) {
        // Stored so that OnBannerClick positions index the same list the images came from. A null
        // list leaves the banner unstarted.
        mBannerList = subCategoryEntityList;
        if (subCategoryEntityList != null) {
            //设置图片资源:url或本地资源
            List<String> images = new ArrayList<>();
            for (int i = 0; i < subCategoryEntityList.size(); i++) {
                images.add(subCategoryEntityList.get(i).getPicUrl());
            }
            //设置图片加载器
            mBanner.setImages(images)
                    .setBannerStyle(1)
                    .setImageLoader(new GlideBannerLoader(R.mipmap.icon_big_default))
                    .setIndicatorGravity(6)
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .start();
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void news_get_list(List<ArticleEntity> artcleEntityList, int num, String type) {
        if (artcleEntityList == null) {
            mArticleAdapter.setNewData(null);
            mFlyMore.setVisibility(View.GONE);
        } else {
            articleNumber = num;
            mArtcleEntityList = artcleEntityList;
            mFlyMore.setVisibility(num > 3 ? View.VISIBLE : View.GONE);
            if (artcleEntityList.size() > 3) {
                mArticleAdapter.setNewData(artcleEntityList.subList(0, 3));
            } else {
                mArticleAdapter.setNewData(artcleEntityList);
            }
        }
    }

    @Override
    public void job_get_security(UserEntity userEntity) {
        // A null user leaves the earlier values, or the empty defaults, in place.
        if (userEntity != null) {
            user_name = userEntity.getUser_name();
            user_phone = userEntity.getUser_phone();
            analysisUrl = userEntity.getAnalysisUrl();
        }
    }

    @Override
    public void address_get_data(final AddressEntity addressEntity) {
        App.setmLocationComplete(null);
        final String cityName = addressEntity.getCityName();
        if (!TextUtils.equals(cityName, PreferencesManager.getInstance().getCity())) {
            InfoDialog infoDialog = new InfoDialog(mContext, "",
                    "当前定位为“" + cityName + "”，是否切换至" + cityName);
            infoDialog.setCancelButtonText("取消");
            infoDialog.setConfirmButtonText("确定");
            infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mTvSelectCity.setText(addressEntity.getCityName());
                    PreferencesManager.getInstance().setCity(addressEntity.getCityName());
                    cityID = addressEntity.getCityID();
                    PreferencesManager.getInstance().setCityId(addressEntity.getCityID());
                    mSwipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
            infoDialog.show();
        } else {
            mTvSelectCity.setText(addressEntity.getCityName());
            PreferencesManager.getInstance().setCity(addressEntity.getCityName());
            cityID = addressEntity.getCityID();
            PreferencesManager.getInstance().setCityId(addressEntity.getCityID());
            if (!TextUtils.equals(lastCityID, cityID)) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (mBannerList.get(position).getClickType().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", mBannerList.get(position).getLinkUrl());
            bundle.putString("title", "详情");
            startActivity(MyWebViewActivity.class, bundle);
        } else if (mBannerList.get(position).getClickType().equals("0") && PreferencesManager.getInstance().getUserType().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mBannerList.get(position).getLinkUrl());
            startActivity(PostDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1026) {
            mTvSelectCity.setText(data.getStringExtra("name"));
            cityID = PreferencesManager.getInstance().getCityId();
            // Refreshes only when the city differs from the one the list was last requested for.
            if (lastCityID == null || !lastCityID.equals(cityID)) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            cityID = PreferencesManager.getInstance().getCityId();
            if (lastCityID == null || !lastCityID.equals(cityID)) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
            mTvSelectCity.setText(PreferencesManager.getInstance().getCity());
        }
    }

}
