/*
 * Shows a paged, filterable list of rental listings and sends every filter choice with each list
 * request. The filter bar has four tabs. Area, sort and price each open a popup, and the fourth
 * tab shows an inline overlay of multi-select lists. Each choice updates a string field and then
 * calls onRefresh. initList packs all these fields, the city label and the search text into one
 * presenter call. The presenter answers through renting_get_list or getError, and both use the
 * swipe layout's refreshing flag to tell a first-page load from a load-more. Each onResume also
 * fetches the area list and the user's verification status, and that status decides where the add
 * button leads.
 */
package com.teldatix.job.main.tab1.renting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.base.ProgressObserver;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.RentingEntity;
import com.teldatix.job.main.selectCity.SelectCityActivity;
import com.teldatix.job.main.tab1.adapter.RentingAdapter;
import com.teldatix.job.main.tab1.adapter.ScreenLabelAdapter;
import com.teldatix.job.main.tab1.adapter.ScreenLayoutAdapter;
import com.teldatix.job.main.tab1.adapter.ScreenModesAdapter;
import com.teldatix.job.main.tab1.adapter.ScreenRenvontAdapter;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab1.renting.addrenting.AddRentingActivity;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab1.renting.dialog.AttestationDialog;
import com.teldatix.job.main.tab2.adapter.PersonalResumeClassifyAdapter;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.web.NoTitleWebViewActivity;

import butterknife.BindView;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 出租
 */
public class RentingActivity extends BaseActivity<RentingContract.View, RentingContract.Presenter> implements RentingContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Used as the immersion bar's title bar, and its navigation icon closes the screen.
     */
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    //选择城市
    @BindView(R.id.mTvSelectCity)
    TextView mTvSelectCity;
    /**
     * Its text is read again by initList on every request, including load-more, so edits take
     * effect on the next request even without pressing search.
     */
    @BindView(R.id.mEtSearch)
    EditText mEtSearch;

    /**
     * The four tab labels below are put into mTextViews in this order, so their indices 0 to 3
     * match the positions that changeDrawable switches on.
     */
    @BindView(R.id.mTvArea)
    TextView mTvArea;
    @BindView(R.id.mTvSynthesize)
    TextView mTvSynthesize;
    @BindView(R.id.mTvRent)
    TextView mTvRent;
    @BindView(R.id.mTvScreen)
    TextView mTvScreen;

    /**
     * Besides its spinner, this layout holds two flags that act as state. The refreshing flag
     * marks a first-page request, and the enabled flag is turned off while a load-more is pending.
     */
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created with null data, then filled by renting_get_list, with setNewData for a first page
     * and addData for later pages.
     */
    private RentingAdapter mAdapter;

    //排序
    private List<CategoryEntity> sortList = new ArrayList<>();
    /**
     * Price choices whose ids "" to "5" are sent as rental; the "" entry sends no price bucket.
     */
    private List<CategoryEntity> priceList = new ArrayList<>();
    /**
     * Rebuilt on every area response, with an unrestricted entry always at index 0 and then the
     * server's entries.
     */
    private List<CategoryEntity> mAreaList = new ArrayList<>();

    /**
     * 选择城市请求码
     */
    private final int SELECTCITY = 1001;

    /**
     * One-based page number, sent as a string. onLoadMoreRequested raises it before the request,
     * and getError lowers it again when a load-more fails, so a retry asks for the same page.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty response. Load-more stops once pageno reaches it;
     * starting at 1 means no second page is requested before a response sets it.
     */
    private int pageTotal = 1;

    /**
     * These three popups are rebuilt each time their tab is tapped. They are kept as fields so the
     * listeners created inside them can dismiss them.
     */
    private PopupWindow pricePopuoWindow;
    private PopupWindow sortPopuoWindow;
    private PopupWindow areaPopuoWindow;

    /**
     * 四个小箭头
     */
    private TextView mTextViews[];
    /**
     * Every tab shows the down arrow except the one last tapped, which shows the up arrow.
     */
    private Drawable downDrawable, upDrawable;

    /**
     * Inline filter overlay. Tab 3 shows it, and submit, clean and the back key hide it.
     */
    @BindView(R.id.mRlyScreenWindow)
    RelativeLayout mRlyScreenWindow;
    @BindView(R.id.mModesRecyclerView)
    RecyclerView mModesRecyclerView;
    @BindView(R.id.mLayoutRecyclerView)
    RecyclerView mLayoutRecyclerView;
    @BindView(R.id.mRenvontRecyclerView)
    RecyclerView mRenvontRecyclerView;
    @BindView(R.id.mLabelRecyclerView)
    RecyclerView mLabelRecyclerView;
    /**
     * These four adapters hold the overlay's multi-select lists; their selection flags are read
     * only when submit is tapped.
     */
    private ScreenModesAdapter screenModesAdapter;
    private ScreenLayoutAdapter screenLayoutAdapter;
    private ScreenRenvontAdapter screenRenvontAdapter;
    private ScreenLabelAdapter screenLabelAdapter;

    private int selectPosition = -1;

    /**
     * Each of the multi-select fields holds selected names, each followed by a comma. For example,
     * picking two entries A and B gives "A,B,". Nothing is selected gives "".
     */
    private String modes = "";
    private String layout = "";
    /**
     * Lower and upper rent typed in the price popup. They are sent as typed and shown again when
     * the popup reopens.
     */
    private String lrental = "";
    private String rrental = "";
    /**
     * Id of the chosen price bucket, sent alongside the typed range.
     */
    private String rental = "";
    private String province = "";
    /**
     * Overwritten from the city label's text before every request, so the label, not this field,
     * decides the city that is sent.
     */
    private String city = "";
    /**
     * Chosen area name, or "" for the unrestricted entry.
     */
    private String area = "";
    /**
     * Id of the chosen sort entry, "" for the default sort.
     */
    private String type = "";
    private String label = "";
    private String renvont = "";

    /**
     * Coordinates taken from the launching intent, or from App's values when either extra is
     * missing or empty.
     */
    private String lat = "";
    private String lng = "";
    private String searchkey = "";
    /**
     * City id read from preferences on each resume and passed to the area request.
     */
    private String cityID = "";

    /**
     * Each entry's name is what gets sent when it is selected, so the ids of these local lists are
     * all "".
     */
    private List<CategoryEntity> modesList = new ArrayList<>();
    private List<CategoryEntity> layoutList = new ArrayList<>();
    private List<CategoryEntity> renvontList = new ArrayList<>();
    private List<CategoryEntity> labelList = new ArrayList<>();

    /**
     * Verification status from the last successful response. It stays "" until a response with
     * code 0 arrives, and a response with any other code leaves it unchanged.
     */
    private String verified = "";

    /**
     * Set when the status request fails, so the next tap on the add button requests the status
     * again instead of acting on a stale value.
     */
    private boolean verifyFailed = false;

    /**
     * The presenter makes the requests and reports back through the RentingContract.View methods
     * below.
     */
    @Override
    public RentingContract.Presenter createPresenter() {
        return new RentingPresenter(mContext);
    }

    @Override
    public RentingContract.View createView() {
        return this;
    }

    /**
     * The toolbar is given to the immersion bar as the title bar so that it sits below the status
     * bar; the status bar icons use a light font.
     */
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_renting;
    }

    /**
     * Sets up the labels and the five lists and their layout managers; it loads no data.
     */
    @Override
    public void initViews() {
        // The saved city, or a fixed default when none is saved, becomes the label text that
        // initList sends as the city.
        city = PreferencesManager.getInstance().getCity();
        if (TextUtils.isEmpty(city)) {
            mTvSelectCity.setText("宁波");
        } else {
            mTvSelectCity.setText(city);
        }
        // Order must match the indices 0 to 3 used by onClick and changeDrawable.
        mTextViews = new TextView[]{mTvArea, mTvSynthesize, mTvRent, mTvScreen};
        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new RentingAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        // Listings appear in a two-column staggered grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The overlay lists use three columns. Nested scrolling is off so they scroll with the
        // overlay rather than on their own; the label list below keeps the default.
        StaggeredGridLayoutManager modesManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mModesRecyclerView.setLayoutManager(modesManager);
        mModesRecyclerView.setNestedScrollingEnabled(false);
        screenModesAdapter = new ScreenModesAdapter(null);
        mModesRecyclerView.setAdapter(screenModesAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mLayoutRecyclerView.setLayoutManager(layoutManager);
        mLayoutRecyclerView.setNestedScrollingEnabled(false);
        screenLayoutAdapter = new ScreenLayoutAdapter(null);
        mLayoutRecyclerView.setAdapter(screenLayoutAdapter);

        StaggeredGridLayoutManager renvontManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRenvontRecyclerView.setLayoutManager(renvontManager);
        mRenvontRecyclerView.setNestedScrollingEnabled(false);
        screenRenvontAdapter = new ScreenRenvontAdapter(null);
        mRenvontRecyclerView.setAdapter(screenRenvontAdapter);

        StaggeredGridLayoutManager labelManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mLabelRecyclerView.setLayoutManager(labelManager);
        screenLabelAdapter = new ScreenLabelAdapter(null);
        mLabelRecyclerView.setAdapter(screenLabelAdapter);
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view starts a first-page load again. Setting the refreshing
        // flag first makes the response replace the list.
        View.OnClickListener mErrorOrNoDataClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mErrorOrNoDataClickListener);
        mNoDataView.setOnClickListener(mErrorOrNoDataClickListener);

        //搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                    //隐藏软键盘
                    hideSoftKeyBoard();
                }
                return false;
            }
        });

        // Opens the listing's H5 detail page in a web view, keyed by the tapped row's position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<RentingEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class).putExtra("url", list.get(position).getH5_detail()).putExtra("title", "租房详情"));
                        break;
                }
            }
        });

        // This toggle and the three below only flip the item's flag and redraw. No request is made
        // until submit is tapped.
        screenModesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击selectList选择模式
                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        screenModesAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        screenLayoutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击selectList选择模式
                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        screenLayoutAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        screenRenvontAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击selectList选择模式
                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        screenRenvontAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        screenLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击selectList选择模式
                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        screenLabelAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Builds the fixed filter lists, requests the label list, and starts the first page load.
     */
    @Override
    public void initData() {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");

        // Both coordinates fall back together, so a lone missing value cannot be paired with the
        // other from the intent.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            lat = App.lat;
            lng = App.lng;
        }

        //综合排序
        sortList.clear();
        // Sort ids "" to "4" are copied into type when chosen; the first entry's "" asks for the
        // default order.
        sortList.add(new CategoryEntity("综合排序", "", 0));
        sortList.add(new CategoryEntity("离我最近", "1", 0));
        sortList.add(new CategoryEntity("最新发布", "2", 0));
        sortList.add(new CategoryEntity("价格从低到高", "3", 0));
        sortList.add(new CategoryEntity("价格从高到低", "4", 0));
        //价格
        priceList.clear();
        priceList.add(new CategoryEntity("不限", "", 0));
        priceList.add(new CategoryEntity("1000元以下", "1", 0));
        priceList.add(new CategoryEntity("1000-2000元", "2", 0));
        priceList.add(new CategoryEntity("2000-3000元", "3", 0));
        priceList.add(new CategoryEntity("3000-5000元", "4", 0));
        priceList.add(new CategoryEntity("5000元以上", "5", 0));

        //模式
        modesList.clear();
        // The ids are "" because submit sends the selected names, not ids.
        modesList.add(new CategoryEntity("整租", "", 0));
        modesList.add(new CategoryEntity("合租", "", 0));
        modesList.add(new CategoryEntity("短租", "", 0));
        screenModesAdapter.setNewData(modesList);

        //户型
        layoutList.clear();
        layoutList.add(new CategoryEntity("1室", "", 0));
        layoutList.add(new CategoryEntity("2室", "", 0));
        layoutList.add(new CategoryEntity("3室", "", 0));
        layoutList.add(new CategoryEntity("4室", "", 0));
        layoutList.add(new CategoryEntity("5室", "", 0));
        screenLayoutAdapter.setNewData(layoutList);

        //装修
        renvontList.clear();
        renvontList.add(new CategoryEntity("豪华装修", "", 0));
        renvontList.add(new CategoryEntity("精装修", "", 0));
        renvontList.add(new CategoryEntity("简单装修", "", 0));
        renvontList.add(new CategoryEntity("毛坯", "", 0));
        screenRenvontAdapter.setNewData(renvontList);

        //获取房屋标签
        mPresenter.renting_get_lable();

        // Setting the refreshing flag before onRefresh makes renting_get_list treat the answer as
        // a first page and replace the adapter data.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);

        // Read again on every resume, so an area list stored for another city is replaced. The
        // response ends in position_get_list_subcategory.
        cityID = PreferencesManager.getInstance().getCityId();
        mPresenter.position_get_list_subcategory(cityID, 2);

        // Fetched on each resume, so a status changed on another screen is picked up on return.
        getVerified();
    }

    /**
     * Sends the token both as a URL parameter and as a separate argument. The response is parsed
     * by hand rather than through the presenter.
     */
    private void getVerified() {
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Api.getApiService()
                .user_get_verify_status(Api.getUrl(Api.WsMethod.user_get_verify_status, param), PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {

                    @Override
                    public void onNext(String string) {
                        verifyFailed = false;
                        JsonParser jsonParser = new JsonParser();
                        // toString on a Gson element gives its JSON text. A numeric 0 therefore
                        // matches "0", but a quoted "0" would appear as "\"0\"" and not match.
                        // Only on a match is data parsed into CollectEntity and its status copied.
                        if (jsonParser.parse(string).getAsJsonObject().get("code").toString().equals("0")) {
                            CollectEntity entity = new Gson().fromJson(jsonParser.parse(string).getAsJsonObject().get("data").toString(), CollectEntity.class);
                            verified = entity.getVerified();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the flag changes here; verified keeps its previous value.
                        verifyFailed = true;
                    }
                }, false, true, "正在加载..."));
    }

    /**
     * Handles the city label, the four tabs, the add button and the overlay's clean and submit
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择城市
            case R.id.mTvSelectCity:
                startActivityForResult(SelectCityActivity.class, SELECTCITY);
                break;
            //区域
            case R.id.mLayArea:
                // Each tab passes its index and its own view. The view is the anchor the popup is
                // sized and placed against.
                changeDrawable(0, v);
                break;
            //综合
            case R.id.mLaySynthesize:
                changeDrawable(1, v);
                break;
            //租金
            case R.id.mLayRent:
                changeDrawable(2, v);
                break;
            //筛选
            case R.id.mLayScreen:
                changeDrawable(3, v);
                break;
            //添加出租出售
            case R.id.mIvAddRenting:
                // A verified value of "1" opens the add form, and "3" shows the notice dialog. Any
                // other value goes to the attestation screen and closes this one. That includes
                // the initial "" before the status response arrives. After a failed status
                // request, the tap requests the status again instead.
                if (verifyFailed) {
                    getVerified();
                } else if (verified.equals("1")) {
                    startActivity(AddRentingActivity.class);
                } else if (verified.equals("3")) {
                    showDialog();
                } else {
                    startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
                    // Closing this screen means returning from the attestation screen leads to the
                    // screen before this one.
                    finish();
                }
                break;

            //清空
            case R.id.mTvClean:
                modes = "";
                layout = "";
                renvont = "";
                label = "";
                mRlyScreenWindow.setVisibility(View.GONE);
                for (int i = 0; i < modesList.size(); i++) {
                    modesList.get(i).setSelect(false);
                }
                screenModesAdapter.notifyDataSetChanged();
                for (int i = 0; i < layoutList.size(); i++) {
                    layoutList.get(i).setSelect(false);
                }
                screenLayoutAdapter.notifyDataSetChanged();
                for (int i = 0; i < renvontList.size(); i++) {
                    renvontList.get(i).setSelect(false);
                }
                screenRenvontAdapter.notifyDataSetChanged();
                for (int i = 0; i < labelList.size(); i++) {
                    labelList.get(i).setSelect(false);
                }
                screenLabelAdapter.notifyDataSetChanged();
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                break;

            //筛选
            case R.id.mTvSubmit:
                // The four strings are rebuilt from scratch, so items deselected since the last
                // submit drop out. For example, a layout with its second and fourth entries
                // selected gives two names, each followed by a comma.
                modes = "";
                layout = "";
                renvont = "";
                label = "";
                for (int i = 0; i < modesList.size(); i++) {
                    if (screenModesAdapter.getData().get(i).isSelect()) {
                        modes += screenModesAdapter.getData().get(i).getCategoryName() + ",";
                    }
                }
                if (TextUtils.isEmpty(modes)) {
                    modes = "";
                }
                for (int i = 0; i < layoutList.size(); i++) {
                    if (screenLayoutAdapter.getData().get(i).isSelect()) {
                        layout += screenLayoutAdapter.getData().get(i).getCategoryName() + ",";
                    }
                }
                if (TextUtils.isEmpty(layout)) {
                    layout = "";
                }
                for (int i = 0; i < renvontList.size(); i++) {
                    if (screenRenvontAdapter.getData().get(i).isSelect()) {
                        renvont += screenRenvontAdapter.getData().get(i).getCategoryName() + ",";
                    }
                }
                if (TextUtils.isEmpty(renvont)) {
                    renvont = "";
                }
                // Labels are sent by their label value, while the other three lists send category
                // names.
                for (int i = 0; i < labelList.size(); i++) {
                    if (screenLabelAdapter.getData().get(i).isSelect()) {
                        label += screenLabelAdapter.getData().get(i).getLabel() + ",";
                    }
                }
                if (TextUtils.isEmpty(label)) {
                    label = "";
                }
                // The refresh is started before the overlay is hidden. Either order sends the same
                // fields, because they were all set above.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                mRlyScreenWindow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Not cancelable, so the only way out is the button, which opens attestation and closes this
     * screen.
     */
    private void showDialog() {
        AttestationDialog dialog = new AttestationDialog(mContext);
        dialog.setKnowButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified", verified));
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Only the page is reset; the old rows stay until renting_get_list replaces them, because the
     * refreshing flag is set by every caller here.
     */
    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    /**
     * Swipe refresh is disabled so a pull cannot start a first-page request while a later page is
     * pending. For example, with pageno 3 and pageTotal 3 it ends paging at once and enables the
     * swipe again; with pageno 2 it requests page 3.
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    /**
     * Fifteen values go to the presenter in a fixed order. The city comes from the label and the
     * search key from the field at request time.
     */
    private void initList() {
        city = mTvSelectCity.getText().toString();
        searchkey = mEtSearch.getText().toString();
        mPresenter.renting_get_list(modes, layout, lrental, rrental, rental, province, city, area, type, label, renvont, lat, lng, searchkey, pageno + "");
    }

    /**
     * 租房列表
     *
     * @param entity
     */
    @Override
    public void renting_get_list(BaseListEntity entity) {
        // Re-enables swipe refresh on every response, undoing onLoadMoreRequested.
        mSwipeRefresh.setEnabled(true);
        List<RentingEntity> mList = entity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // pageTotal is updated only when items arrive, so an empty response keeps the previous
            // total.
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            mAdapter.loadMoreEnd();
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * 租房标签
     *
     * @param entity
     */
    @Override
    public void renting_get_lable(BaseListEntity entity) {
        labelList = entity.getData().getDatalist();
        if (labelList != null && labelList.size() > 0) {
            screenLabelAdapter.setNewData(labelList);
        } else {
            // A null or empty result becomes a fresh empty list, so the loops that walk labelList
            // in onClick stay valid.
            labelList = new ArrayList<>();
            screenLabelAdapter.setNewData(labelList);
        }
    }

    /**
     * 获取区域
     *
     * @param list
     * @param selectPosition
     */
    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list, int selectPosition) {
        mAreaList.clear();
        mAreaList.add(new CategoryEntity("不限", "", 0));
        mAreaList.addAll(list);
    }

    /**
     * A failed load-more is recognised by the adapter still loading while no refresh is shown. The
     * page is stepped back and the adapter shows its retry footer; other failures clear the list.
     */
    @Override
    public void getError(int i) {
        mSwipeRefresh.setEnabled(true);
        if (!mSwipeRefresh.isRefreshing() && mAdapter.isLoading()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // A code of 1 shows the error view, and any other code shows the no-data view. Both are
        // wired in initListeners to reload the first page.
        if (i == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Hands the presenter the base activity's lifecycle transformer, so its requests are disposed
     * along with this screen.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * Switches on the result code rather than the request code. On 1026 the returned name becomes
     * the label text that initList sends as the city.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1026:
                //获取选择的城市
                mTvSelectCity.setText(data.getStringExtra("name"));
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    /**
     * 区域，综合，租金，筛选 显示选中的文字颜色 和 底部箭头
     */
    private void changeDrawable(int position, View parentView) {
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        mTextViews[position].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[position].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        switch (position) {
            case 0:
                //区域
                showAreaDialog(parentView);
                break;
            case 1:
                //综合
                showEducationDialog(parentView);
                break;
            case 2:
                //租金
                showPriceDialog(parentView);
                break;
            case 3:
                //筛选
                mRlyScreenWindow.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 选择区域 dialog
     *
     * @param view
     */
    private void showAreaDialog(View view) {
        // The popup fills the space below the anchor. For example, with a screen height of 1920,
        // an anchor top at 300 and a height of 100, padding is 1520, and the popup is placed at y
        // 1920 − 1520 = 400, the anchor's bottom edge.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int padding = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classifys, null, false);

        //点击空白，dialog消失
        final LinearLayout rootLay = (LinearLayout) contentView.findViewById(R.id.popupwindow);
        // The content root is a half-transparent backdrop over the list, and tapping it closes the
        // popup.
        rootLay.setBackgroundResource(R.color.translucent_50_color);
        rootLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopuoWindow.dismiss();
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        // The adapter works on mAreaList itself, so the selection stays marked when the popup
        // reopens, until the next area response rebuilds the list.
        final PersonalResumeClassifyAdapter areaAdapter = new PersonalResumeClassifyAdapter(mAreaList);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(areaAdapter);

        areaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> datas = areaAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Single selection: every entry is cleared and only the tapped position is
                        // set. The unrestricted entry restores the tab's default text and sends
                        // "".
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelect(false);
                            if (i == position) {
                                datas.get(i).setSelect(true);
                                if (datas.get(i).getCategoryName().equals("不限")) {
                                    mTvArea.setText("区域");
                                    area = "";
                                } else {
                                    mTvArea.setText(datas.get(i).getCategoryName());
                                    area = datas.get(i).getCategoryName();
                                }
                            }
                        }
                        areaAdapter.notifyDataSetChanged();
                        areaPopuoWindow.dismiss();

                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        // Focusable so it takes key and touch input. The non-null background lets touches outside
        // and the back key dismiss it on older platform versions.
        areaPopuoWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), padding, true);
        areaPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        areaPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - padding);
        areaPopuoWindow.update();
    }

    /**
     * 选择综合类型
     *
     * @param view
     */
    private void showEducationDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int padding = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        // This layout holds two lists. Only the sub list is shown here, filled with the sort
        // entries.
        contentView.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        contentView.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);

        //点击空白，dialog消失
        final LinearLayout rootLay = (LinearLayout) contentView.findViewById(R.id.popupwindow);
        rootLay.setBackgroundResource(R.color.translucent_50_color);
        rootLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopuoWindow.dismiss();
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.sub_listview);
        final SelectTypeAdapter mSortAdapter = new SelectTypeAdapter(sortList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mSortAdapter);

        mSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> datas = mSortAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelect(false);
                            if (i == position) {
                                datas.get(i).setSelect(true);
                                if (datas.get(i).getCategoryName().equals("综合排序")) {
                                    mTvSynthesize.setText("综合");
                                } else {
                                    mTvSynthesize.setText(datas.get(i).getCategoryName());
                                }
                                // The entry's id becomes the sort type, so the first entry sends
                                // "".
                                type = datas.get(i).getId();
                            }
                        }
                        mSortAdapter.notifyDataSetChanged();
                        sortPopuoWindow.dismiss();

                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        sortPopuoWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), padding, true);
        sortPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        sortPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - padding);
        sortPopuoWindow.update();
    }

    /**
     * 租金筛选
     *
     * @param view
     */
    private void showPriceDialog(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int padding = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_price, null, false);

        //点击空白，dialog消失
        final LinearLayout rootLay = (LinearLayout) contentView.findViewById(R.id.popupwindow);
        rootLay.setBackgroundResource(R.color.translucent_50_color);
        rootLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pricePopuoWindow.dismiss();
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.sub_listview);
        // The price layout shows the bucket list together with the two range fields and a confirm
        // button.
        contentView.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        final SelectTypeAdapter mSortAdapter = new SelectTypeAdapter(priceList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mSortAdapter);

        mSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> datas = mSortAdapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setSelect(false);
                            if (i == position) {
                                datas.get(i).setSelect(true);
                                if (datas.get(i).getCategoryName().equals("不限")) {
                                    mTvRent.setText("租金");
                                } else {
                                    mTvRent.setText(datas.get(i).getCategoryName());
                                }
                                // Choosing a bucket leaves any typed range in place, so both are
                                // sent together.
                                rental = datas.get(i).getId();
                            }
                        }
                        mSortAdapter.notifyDataSetChanged();
                        pricePopuoWindow.dismiss();

                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        final EditText mEtLPrice = (EditText) contentView.findViewById(R.id.mEtLPrice);
        final EditText mEtRPrice = (EditText) contentView.findViewById(R.id.mEtRPrice);
        // Restores the range entered last time, because this popup is rebuilt on every open.
        if (!TextUtils.isEmpty(lrental)) {
            mEtLPrice.setText(lrental);
        }
        if (!TextUtils.isEmpty(rrental)) {
            mEtRPrice.setText(rrental);
        }

        //确认
        TextView mTvConfirm = (TextView) contentView.findViewById(R.id.mTvConfirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range is taken as typed without checks, and the bucket choice stays as it
                // was.
                lrental = mEtLPrice.getText().toString();
                rrental = mEtRPrice.getText().toString();
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                pricePopuoWindow.dismiss();
            }
        });

        pricePopuoWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), padding, true);
        pricePopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        pricePopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - padding);
        pricePopuoWindow.update();
    }

    /**
     * Back first closes the filter overlay if it is open, and otherwise closes the screen; the
     * event is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mRlyScreenWindow.getVisibility() == View.VISIBLE) {
                mRlyScreenWindow.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
