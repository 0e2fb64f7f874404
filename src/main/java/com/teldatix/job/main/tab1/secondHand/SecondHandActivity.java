/*
 * Shows second-hand items in a two-column staggered grid, filtered by category, sort order, price
 * (a preset or a custom range), labels, publish time and a search keyword. Each filter change
 * stores its value in a string field. It then sets the swipe indicator to refreshing and calls
 * onRefresh, which resets pageno to 1 and passes every filter to the presenter. The list comes
 * back through secondhand_get_list, and failures come back through getError. Both use the swipe
 * indicator's refreshing state to tell a first page, which replaces the data, from a load-more
 * page, which is appended. initData requests the category and label lists once, and the
 * verification status fetched on every resume decides what the add button opens.
 */
package com.teldatix.job.main.tab1.secondHand;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldatix.job.R;
import com.teldatix.job.api.Api;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.base.ProgressObserver;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.SecondHandEntity;
import com.teldatix.job.main.tab1.adapter.ClassifyAdapter;
import com.teldatix.job.main.tab1.adapter.ScreenAdapter;
import com.teldatix.job.main.tab1.adapter.SecondHandAdapter;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab1.adapter.TimeAdapter;
import com.teldatix.job.main.tab1.renting.attestation.AttestationActivity;
import com.teldatix.job.main.tab1.renting.dialog.AttestationDialog;
import com.teldatix.job.main.tab1.secondHand.addSecondHand.AddSecondHandActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.web.NoTitleWebViewActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as its own contract view, as the click handler for the four filter tabs and the panel
 * buttons, as the swipe-refresh listener, and as the item adapter's load-more listener.
 */
public class SecondHandActivity extends BaseActivity<SecondHandContract.View, SecondHandContract.Presenter>
        implements SecondHandContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Toolbar mToolbar;
    EditText mEtSearch;
    TextView mTvClassify, mTvSynthesize, mTvRent, mTvScreen;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;

    /**
     * 1-based page of the latest list request; onRefresh resets it to 1, onLoadMoreRequested
     * increments it, and getError steps it back after a failed load-more.
     */
    private int pageno = 1;
    /**
     * Total page count taken from the last non-empty list response; starting at 1 means load-more
     * ends immediately until a real count arrives.
     */
    private int pageTotal = 1;
    private int selectPosition = 0;
    /**
     * Filter values sent on every list request: typeid from the category popup, type from the sort
     * popup, price/lprice/rprice from the price popup, label from the screen panel joined with
     * ";", time from the time grid, and searchkey re-read from the search field in initList.
     */
    private String typeid = "", type = "", price = "", lprice = "", rprice = "",
            label = "", time = "", searchkey = "";
    /**
     * The four fixed sort options built in initData; the id of the chosen one becomes type.
     */
    private List<CategoryEntity> sortList = new ArrayList<>();
    /**
     * Preset price ranges; the first entry "不限" has an empty id, so choosing it sends an empty
     * price.
     */
    private List<CategoryEntity> priceList = new ArrayList<>();
    /**
     * Filled by secondhand_get_category with a leading "全部" entry whose id is empty; it is empty
     * until that response arrives, so an early tap opens an empty category popup.
     */
    private List<CategoryEntity> classifyList = new ArrayList<>();
    /**
     * Replaced by the list from secondhand_get_lable and handed to screenAdapter as its data, so
     * select flags toggled in the adapter are read back through this list by mTvClean and
     * mTvSubmit.
     */
    private List<CategoryEntity> labelList = new ArrayList<>();
    /**
     * Fixed publish-time options; timeAdapter shows this very list, so flags set in its click
     * handler and cleared by mTvClean refer to the same objects.
     */
    private List<CategoryEntity> timeList = new ArrayList<>();
    /**
     * A new window is built each time its tab is tapped; the field lets the backdrop and item
     * handlers dismiss the current one.
     */
    private PopupWindow pricePopuoWindow, sortPopuoWindow, classifyPopuoWindow;
    RecyclerView mTimeRecyclerView;
    private TimeAdapter timeAdapter;
    RecyclerView mScreenRecyclerView;
    private ScreenAdapter screenAdapter;
    /**
     * Tab labels in the order classify, sort, price, screen; changeDrawable indexes this array
     * with the 0 to 3 passed from onClick.
     */
    private TextView[] mTextViews;
    private Drawable downDrawable, upDrawable;
    /**
     * Status from getVerified: "1" opens the add screen, "3" shows the attestation dialog, and any
     * other value, including the initial empty one, opens attestation directly.
     */
    private String verified = "";
    private SecondHandAdapter mAdapter;
    RelativeLayout mRlyScreenWindow;

    @Override
    public SecondHandContract.View createView() {
        return this;
    }

    @Override
    public SecondHandContract.Presenter createPresenter() {
        // The presenter gets the activity context; its results come back through the secondhand_*
        // callbacks below.
        return new SecondHandPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_second_hand;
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
    public void initViews() {
        // Order must match the indices 0 to 3 that onClick passes to changeDrawable.
        mTextViews = new TextView[]{mTvClassify, mTvSynthesize, mTvRent, mTvScreen};
        // The down arrow marks idle tabs and the up arrow marks the tab whose popup or panel is
        // open.
        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);

        // Starts with no data; the first page arrives through the refresh that initData starts.
        mAdapter = new SecondHandAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Ties load-more to mRecyclerView; onLoadMoreRequested runs when the grid is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 筛选
        StaggeredGridLayoutManager screenLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mScreenRecyclerView.setLayoutManager(screenLayoutManager);
        mScreenRecyclerView.setNestedScrollingEnabled(false);
        // Empty until secondhand_get_lable supplies the labels.
        screenAdapter = new ScreenAdapter(null);
        mScreenRecyclerView.setAdapter(screenAdapter);

        StaggeredGridLayoutManager timeManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mTimeRecyclerView.setLayoutManager(timeManager);
        mTimeRecyclerView.setNestedScrollingEnabled(false);
        // Gets its data from timeList in initData.
        timeAdapter = new TimeAdapter(null);
        mTimeRecyclerView.setAdapter(timeAdapter);
    }

    @Override
    public void initListeners() {
        // Shared retry handler: tapping the error view or the no-data view shows the spinner and
        // reloads page 1 with the current filters.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSwipeRefresh.setRefreshing(true);
                    onRefresh();
                    hideSoftKeyBoard();
                }
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on mLayout are handled; they open the item's H5 detail page in a web
                // view titled 详情.
                List<SecondHandEntity> list = adapter.getData();
                SecondHandEntity entity = null;
                switch (view.getId()) {
                    case R.id.mLayout:
                        entity = list.get(position);
                        startActivity(new Intent(mContext, NoTitleWebViewActivity.class)
                                .putExtra("url", entity.getH5_detail())
                                .putExtra("title", "详情"));
                        break;
                }
            }
        });

        // 筛选点击
        screenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Toggles just the tapped label, so several labels can be selected at
                        // once; label itself is rebuilt only when mTvSubmit is tapped.
                        if (list.get(position).isSelect()) {
                            list.get(position).setSelect(false);
                        } else {
                            list.get(position).setSelect(true);
                        }
                        screenAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

        // 筛选 - 时间
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Single choice: clears every flag, marks the tapped entry and stores its
                        // id in time immediately, but no request is sent until the panel is
                        // submitted or cleared.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                time = list.get(i).getId();
                            }
                        }
                        timeAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {
        // Each list is cleared before filling, so running initData again does not duplicate
        // entries.
        sortList.clear();
        sortList.add(new CategoryEntity("综合排序", "1", 0));
        sortList.add(new CategoryEntity("最近发布", "2", 0));
        sortList.add(new CategoryEntity("价格从高到低", "3", 0));
        sortList.add(new CategoryEntity("价格从低到高", "4", 0));

        priceList.clear();
        priceList.add(new CategoryEntity("不限", "", 0));
        priceList.add(new CategoryEntity("100元以下", "1", 0));
        priceList.add(new CategoryEntity("100-500元", "2", 0));
        priceList.add(new CategoryEntity("500-1000元", "3", 0));
        priceList.add(new CategoryEntity("1000-2000元", "4", 0));
        priceList.add(new CategoryEntity("2000元以上", "5", 0));

        // 发布时间
        timeList.clear();
        timeList.add(new CategoryEntity("1天", "1", 0));
        timeList.add(new CategoryEntity("7天", "2", 0));
        timeList.add(new CategoryEntity("14天", "3", 0));
        timeList.add(new CategoryEntity("30天内", "4", 0));
        timeList.add(new CategoryEntity("30天以上", "5", 0));
        timeAdapter.setNewData(timeList);

        // Category and label lists are requested once; their replies fill classifyList and
        // labelList through the callbacks below.
        mPresenter.secondhand_get_category();

        mPresenter.secondhand_get_lable();

        // Setting refreshing before onRefresh is what makes secondhand_get_list treat the reply as
        // a first page and replace the data.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load-more request still pending at a pause was disposed with it; refresh works again.
        mSwipeRefresh.setEnabled(true);
        // Fetched on every resume, so coming back from attestation picks up a new status.
        getVerified();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLayClassify:
                changeDrawable(0, view);
                break;
            case R.id.mLaySynthesize:
                changeDrawable(1, view);
                break;
            case R.id.mLayRent:
                changeDrawable(2, view);
                break;
            case R.id.mLayScreen:
                changeDrawable(3, view);
                break;
            case R.id.mIvAddRenting:
                if (verified.equals("1")) {
                    startActivity(AddSecondHandActivity.class);
                } else if (verified.equals("3")) {
                    showDialog();
                } else {
                    // Any status other than "1" or "3" opens attestation with the current status
                    // and closes this screen.
                    startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified",verified));
                    finish();
                }
                break;
            case R.id.mTvClean:
                // Clearing resets label and time, unmarks every time and label entry, hides the
                // panel and reloads page 1; category, sort, price and search are kept.
                label = "";
                time = "";
                mRlyScreenWindow.setVisibility(View.GONE);
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setSelect(false);
                }
                timeAdapter.notifyDataSetChanged();
                for (int i = 0; i < labelList.size(); i++) {
                    labelList.get(i).setSelect(false);
                }
                screenAdapter.notifyDataSetChanged();
                //查询
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                break;
            case R.id.mTvSubmit:
                // Rebuilds label from the selected entries, each title followed by ";", so
                // selecting "A" and "C" gives "A;C;". The loop is bounded by labelList but reads
                // screenAdapter's data, which is the same list once secondhand_get_lable has set
                // it. time was already set by the time grid.
                label = "";
                for (int i = 0; i < labelList.size(); i++) {
                    List<CategoryEntity> list = screenAdapter.getData();
                    if (list.get(i).isSelect()) {
                        label += list.get(i).getTitle() + ";";
                    }
                }
                if (TextUtils.isEmpty(label)) label = "";
                Log.e("label= ", label);
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                mRlyScreenWindow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // The dialog cannot be cancelled; its acknowledge button dismisses it and opens
        // attestation. Unlike the direct path in onClick, this screen stays open.
        AttestationDialog dialog = new AttestationDialog(mContext);
        dialog.setKnowButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                startActivity(new Intent(mContext, AttestationActivity.class).putExtra("verified",verified));
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 获取用户认证状态
     */
    private void getVerified() {
        // The token goes into the query pairs that build the URL and is also passed as a separate
        // argument.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_token", PreferencesManager.getInstance().getToken()));
        Api.getApiService()
                .user_get_verify_status(Api.getUrl(Api.WsMethod.user_get_verify_status, list), PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(mContext, new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {

                        // Gson's toString on the code element returns its JSON text, so only a
                        // numeric 0 equals "0", while a quoted string "0" would not. Only that
                        // reply updates verified.
                        if (new JsonParser().parse(response).getAsJsonObject().get("code").toString().equals("0")) {
                            // The data object is serialized back to text and mapped onto
                            // CollectEntity to read its verified field.
                            CollectEntity entity = new Gson().fromJson(new JsonParser().parse(response).getAsJsonObject().get("data").toString(), CollectEntity.class);
                            verified = entity.getVerified();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, true, "正在加载..."));
    }

    @Override
    public void onRefresh() {
        // A refresh always starts from page 1; pageTotal keeps its old value until a non-empty
        // reply arrives.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe is disabled during a load-more so a refresh cannot start mid-page. It is
        // re-enabled by a list reply, by getError, by the end branch below, or by onResume.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, a request at pageno 3 ends loading, while one at pageno 2 moves to 3
        // and fetches it.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The field is read on every request, so a load-more uses whatever text is in the box now,
        // even if it was never submitted as a search.
        searchkey = mEtSearch.getText().toString();
        mPresenter.secondhand_get_list(typeid, type, price, lprice, rprice, label, time, searchkey, pageno + "");
    }

    @Override
    public void secondhand_get_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<SecondHandEntity> list = entity.getData().getDatalist();
        if (null != list && list.size() > 0) {
            // pageTotal only changes on a non-empty reply.
            pageTotal = entity.getData().getPage().getTp();
            // Refreshing is true only when a refresh or filter change set it before the request,
            // so the reply replaces the data; otherwise it is a load-more page and is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                // Re-enables load-more after a refresh, because an earlier loadMoreEnd may have
                // turned it off.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            mAdapter.loadMoreEnd();
        } else {
            // A null or empty first page clears the list and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    //详细分类
    @Override
    public void secondhand_get_category(BaseListEntity entity) {
        // Rebuilds classifyList with "全部" first, followed by each server category's title and id;
        // a null or empty reply leaves the previous list in place.
        List<CategoryEntity> list = entity.getData().getDatalist();
        if (null != list && list.size() > 0) {
            classifyList.clear();
            classifyList.add(new CategoryEntity("全部", "", 0));
            for (int i = 0; i < list.size(); i++) {
                classifyList.add(new CategoryEntity(list.get(i).getTitle(), list.get(i).getId(), 0));
            }
        }
    }

    //筛选
    @Override
    public void secondhand_get_lable(BaseListEntity entity) {
        // Takes the server list as labelList; on null or empty it becomes a new empty list, so the
        // loops in onClick still run safely.
        labelList = entity.getData().getDatalist();
        if (null != labelList && labelList.size() > 0) {
            screenAdapter.setNewData(labelList);
        } else {
            labelList = new ArrayList<>();
            screenAdapter.setNewData(null);
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter compose its requests with this activity's lifecycle binding, so they
        // end with the lifecycle.
        return this.<T>bindToLifecycle();
    }

    @Override
    public void getError(int errorId) {
        // A failure while a load-more is pending, with no refresh running, steps pageno back so a
        // retry asks for the same page, and keeps the loaded items.
        mSwipeRefresh.setEnabled(true);
        if (!mSwipeRefresh.isRefreshing() && mAdapter.isLoading()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Error id 1 shows the error view and any other id shows the no-data view; both retry when
        // tapped.
        if (errorId == 1) mAdapter.setEmptyView(mErrorView);
        else mAdapter.setEmptyView(mNoDataView);
    }

    private void changeDrawable(int selectPosition, View view) {
        // Resets every tab to the idle arrow and color, then highlights the chosen one.
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setCompoundDrawablesWithIntrinsicBounds(null, null, downDrawable, null);
            mTextViews[i].setTextColor(ContextCompat.getColor(mContext, R.color.c_333));
        }
        mTextViews[selectPosition].setTextColor(ContextCompat.getColor(mContext, R.color.title_bg));
        mTextViews[selectPosition].setCompoundDrawablesWithIntrinsicBounds(null, null, upDrawable, null);
        // Positions 0 to 2 open popups; position 3 only shows the screen panel, which mTvSubmit,
        // mTvClean or the back key hides.
        switch (selectPosition) {
            case 0:
                showClassifyDialog(view);
                break;
            case 1:
                showEducationDialog(view);
                break;
            case 2:
                showPriceDialog(view);
                break;
            case 3:
                //筛选
                mRlyScreenWindow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //全部分类
    private void showClassifyDialog(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The height runs from the tab's bottom edge to the screen bottom. For example, a 1920
        // screen with the tab top at 300 and a tab height of 120 gives 1500.
        int measuredHeight = ScreenUtils.getScreenHeight() - location[1] - v.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        // The classify layout is reused here: its root section is hidden and its sub section is
        // shown.
        layout.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        LinearLayout linearLayout = layout.findViewById(R.id.popupwindow);
        linearLayout.setBackgroundResource(R.color.translucent_50_color);
        // Tapping the translucent backdrop outside the list closes the popup.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classifyPopuoWindow.dismiss();
            }
        });
        RecyclerView sub_listview = layout.findViewById(R.id.sub_listview);
        layout.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        // The adapter shows classifyList itself, so the marked entry is still marked when the
        // popup is rebuilt.
        final ClassifyAdapter srAdapter = new ClassifyAdapter(classifyList);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        sub_listview.setLayoutManager(layoutManager);
        sub_listview.setAdapter(srAdapter);

        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // "全部" resets the tab text to 分类, and its empty id clears typeid.
                                if (list.get(i).getCategoryName().equals("全部"))
                                    mTvClassify.setText("分类");
                                else
                                    mTvClassify.setText(list.get(i).getCategoryName());
                                typeid = list.get(i).getId();
                            }
                        }
                        srAdapter.notifyDataSetChanged();
                        classifyPopuoWindow.dismiss();
                        //查询
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }

            }
        });

        classifyPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), measuredHeight, true);
        classifyPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        // The y offset is screen height minus popup height, which is the tab's bottom edge: 1920 -
        // 1500 = 420 in the example above.
        classifyPopuoWindow.showAtLocation(v, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - measuredHeight);
        classifyPopuoWindow.update();
    }

    //综合排序
    private void showEducationDialog(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int measuredHeight = ScreenUtils.getScreenHeight() - location[1] - v.getMeasuredHeight();

        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        layout.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);

        LinearLayout linearLayout = layout.findViewById(R.id.popupwindow);
        linearLayout.setBackgroundResource(R.color.translucent_50_color);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPopuoWindow.dismiss();
            }
        });
        RecyclerView sub_listview = layout.findViewById(R.id.sub_listview);
        layout.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        // Built on sortList, so the last choice stays marked across openings.
        final SelectTypeAdapter srAdapter = new SelectTypeAdapter(sortList);
        sub_listview.setLayoutManager(new LinearLayoutManager(mContext));
        sub_listview.setAdapter(srAdapter);

        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                                // The default sort resets the tab text to 综合; any other choice
                                // shows its own name.
                                if (list.get(i).getCategoryName().equals("综合排序"))
                                    mTvSynthesize.setText("综合");
                                else
                                    mTvSynthesize.setText(list.get(i).getCategoryName());
                                type = list.get(i).getId();
                            }
                        }
                        srAdapter.notifyDataSetChanged();
                        sortPopuoWindow.dismiss();
                        //查询
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }

            }
        });

        sortPopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), measuredHeight, true);
        sortPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        sortPopuoWindow.showAtLocation(v, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - measuredHeight);
        sortPopuoWindow.update();
    }

    //价格
    private void showPriceDialog(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int measuredHeight = ScreenUtils.getScreenHeight() - location[1] - v.getMeasuredHeight();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_price, null, false);
        LinearLayout linearLayout = layout.findViewById(R.id.popupwindow);
        linearLayout.setBackgroundResource(R.color.translucent_50_color);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pricePopuoWindow.dismiss();
            }
        });
        RecyclerView sub_listview = layout.findViewById(R.id.sub_listview);
        layout.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        final SelectTypeAdapter srAdapter = new SelectTypeAdapter(priceList);
        sub_listview.setLayoutManager(new LinearLayoutManager(mContext));
        sub_listview.setAdapter(srAdapter);

        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);

                                // "不限" resets the tab text to 价格 and sends an empty price. A
                                // preset choice leaves lprice and rprice as they were, so they
                                // still go with each request.
                                if (list.get(i).getCategoryName().equals("不限"))
                                    mTvRent.setText("价格");
                                else
                                    mTvRent.setText(list.get(i).getCategoryName());

                                price = list.get(i).getId();
                            }
                        }
                        srAdapter.notifyDataSetChanged();
                        pricePopuoWindow.dismiss();
                        //查询
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }

            }
        });

        final EditText mEtLPrice = (EditText) layout.findViewById(R.id.mEtLPrice);
        final EditText mEtRPrice = (EditText) layout.findViewById(R.id.mEtRPrice);
        // The range fields are prefilled with the last custom values.
        if (!TextUtils.isEmpty(lprice)) mEtLPrice.setText(lprice);
        if (!TextUtils.isEmpty(rprice)) mEtRPrice.setText(rprice);
        TextView mTvSubmit = (TextView) layout.findViewById(R.id.mTvConfirm);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming a custom range unmarks every preset, sets price to "1" and stores
                // both fields as typed, even when empty, before reloading page 1.
                for (int i = 0; i < srAdapter.getData().size(); i++) {
                    srAdapter.getData().get(i).setSelect(false);
                }
                srAdapter.notifyDataSetChanged();

                price = "1";
                mTvRent.setText("自定义价格");
                lprice = mEtLPrice.getText().toString();
                rprice = mEtRPrice.getText().toString();
                //查询
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
                pricePopuoWindow.dismiss();
            }
        });

        pricePopuoWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(), measuredHeight, true);
        pricePopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        pricePopuoWindow.showAtLocation(v, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - measuredHeight);
        pricePopuoWindow.update();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the screen panel if it is showing, and otherwise finishes; either way
        // the key is consumed.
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
