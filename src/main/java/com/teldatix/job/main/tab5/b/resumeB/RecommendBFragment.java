/*
 * Shows a pull-to-refresh, paged resume list with two dropdown filters (position and status), a
 * date-time picker and a detail screen opened on row tap. initViews builds the fixed filter lists,
 * the picker's date range and the list adapter, then starts the first load through onRefresh.
 * onRefresh resets pageno to 1 and onLoadMoreRequested advances it until pageTotal, and both go
 * through initList. Header clicks reach onViewClicked, then changeDrawable, which highlights the
 * header and opens a full-width popup below it. Picking a popup entry marks it selected, dismisses
 * the popup and refreshes from page 1.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab5.b.adapter.RecommendBAdapter;
import com.teldatix.job.main.tab5.b.resumeB.details.ResumeBDetailsActivity;
import com.teldatix.job.utils.ScreenUtils;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecommendBFragment extends BaseFragment<ResumeBContract.View, ResumeBContract.Presenter> implements ResumeBContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Minimum gap in milliseconds between two accepted taps on a list row; used with lastClickTime
     * in the row click handler.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvPost)
    TextView mTvPost;
    @BindView(R.id.mTvState)
    TextView mTvState;
    /**
     * A RelativeLayout overlay in the fragment layout, not an android PopupWindow; the hire button
     * shows it and the close icon hides it.
     */
    @BindView(R.id.mPopupWindow)
    RelativeLayout mPopupWindow;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    private RecommendBAdapter mAdapter;
    /**
     * The 1-based page to request; onRefresh sets it to 1 and onLoadMoreRequested increments it.
     */
    private int pageno = 1;
    /**
     * Load-more stops once pageno reaches this value; starting at 1 means the first load-more
     * after a refresh ends paging unless this is raised.
     */
    private int pageTotal = 1;

    /**
     * Filter values stored by setState and setType; an empty string means none was given.
     */
    private String mState = "";
    private String mType = "";

    /**
     * Each popup is rebuilt every time it opens; the field keeps the current instance so its
     * backdrop and item click handlers can dismiss it.
     */
    private PopupWindow postPopuoWindow;
    private PopupWindow statePopuoWindow;

    /**
     * Filter options; because each new popup adapter wraps these same lists, an entry's selected
     * flag carries over to the next opening.
     */
    private List<CategoryEntity> postList = new ArrayList<>();
    private List<CategoryEntity> stateList = new ArrayList<>();


    private Drawable downDrawable;
    private Drawable upDrawable;

    /**
     * Headers indexed by the position passed to changeDrawable: 0 is the position filter, 1 the
     * status filter.
     */
    private TextView[] mTextViews;

    /**
     * Lower and upper bounds handed to the time picker's setRangDate.
     */
    private Calendar startDate;
    private Calendar endDate;


    private long lastClickTime = 0;


    @Override
    public ResumeBContract.Presenter createPresenter() {
        return new ResumeBPresenter(mContext);
    }

    @Override
    public ResumeBContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resume_b;
    }


    @Override
    public void initViews() {

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);  //获取年
        int currentMonth = calendar.get(Calendar.MONTH);  //获取月
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);  //获取日
        // The three-argument Calendar.set changes only year, month and day, so hour and minute
        // keep the current values from getInstance and the lower bound is effectively the moment
        // initViews ran.
        startDate.set(currentYear, currentMonth, currentDay);
        // Calendar months are zero-based, so DECEMBER is month index 11; the upper bound is the
        // last day of 2099.
        endDate.set(2099, Calendar.DECEMBER, 31);


        mTextViews = new TextView[]{mTvPost, mTvState};

        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);


        // Clearing first keeps the lists from doubling if initViews runs again on the same
        // instance, and it also resets any earlier selection.
        postList.clear();
        postList.add(new CategoryEntity("全部职位", "1", 0));
        postList.add(new CategoryEntity("业务员/销售主管", "2", 0));
        postList.add(new CategoryEntity("流水线作业员", "3", 0));
        postList.add(new CategoryEntity("装配工作业员", "4", 0));
        postList.add(new CategoryEntity("快递分拣、打包", "5", 0));
        postList.add(new CategoryEntity("仓库工作人员", "6", 0));
        postList.add(new CategoryEntity("车间技术工", "7", 0));

        stateList.clear();
        stateList.add(new CategoryEntity("全部状态", "1", 0));
        stateList.add(new CategoryEntity("未查看", "2", 0));
        stateList.add(new CategoryEntity("已查看", "3", 0));
        stateList.add(new CategoryEntity("已发面试通知", "4", 0));
        stateList.add(new CategoryEntity("已发录用通知", "5", 0));


        // The adapter starts with no rows; attaching load-more to mRecyclerView makes scrolling to
        // the end call onLoadMoreRequested.
        mAdapter = new RecommendBAdapter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Calling onRefresh directly does not show the SwipeRefreshLayout spinner, so it is turned
        // on by hand first; the retry handler below does the same.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        // The error and no-data views from BaseFragment retry by the same path as a
        // pull-to-refresh gesture.
        View.OnClickListener noDataOrErrorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(noDataOrErrorClickListener);
        mNoDataView.setOnClickListener(noDataOrErrorClickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.mTvHire:

                        mPopupWindow.setVisibility(View.VISIBLE);

                        break;
                    case R.id.mLayout:

                        // Debounce example: with lastClickTime at 10000, a tap at 10600 is 600 ms
                        // later and is dropped, and a tap at 11200 passes and sets lastClickTime
                        // to 11200; the initial 0 lets the first tap through.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();

                        Bundle bundle = new Bundle();
                        // The bundle holds only type 2; the tapped row's position is not included.
                        bundle.putInt("type", 2);
                        startActivity(ResumeBDetailsActivity.class, bundle);


                        break;
                }
            }
        });
    }


    /**
     * Hands the presenter the lifecycle transformer from bindToLifecycle, so streams composed with
     * it end with this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Only stores the value; no reload starts until the next refresh.
     */
    public void setState(String state) {
        this.mState = state;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public void Position_get_list(BaseListEntity entity) {

    }

    @Override
    public void position_get_list_subcategory(List<CategoryEntity> list) {

    }

    @Override
    public void Company_get_list_resume(BaseListEntity entity) {


    }

    @Override
    public void resume_create_data() {

    }

    @Override
    public void company_update_data_resume() {

    }

    @Override
    public void company_delete_data_resume() {

    }

    @Override
    public void staff_update_data() {

    }

    @Override
    public void resume_show_interview(ResumeShowEntity entity) {

    }

    @Override
    public void getError(int type) {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts paging from the first page.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while load-more decides, so a pull cannot start during it,
        // and turned back on before returning; e.g. with pageTotal 3 and pageno 2, page 3 is
        // requested, and the next request finds 3 >= 3 and calls loadMoreEnd.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
    }

    /**
     * mLayPost and mTvState open the two filter popups, with the clicked view as their anchor;
     * mTvTime opens the picker and mIvClose hides the overlay.
     */
    @OnClick({R.id.mLayPost, R.id.mTvState, R.id.mTvTime, R.id.mIvClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvClose:

                mPopupWindow.setVisibility(View.GONE);

                break;
            case R.id.mLayPost:
                changeDrawable(0, view);
                break;
            case R.id.mTvState:
                changeDrawable(1, view);
                break;
            case R.id.mTvTime:


                selectTime(mTvTime, "选择时间");


                break;
        }
    }


    /**
     * Builds a new picker on each call and writes the chosen value into textView as "yyyy-MM-dd
     * HH:mm"; the type array shows year through minute and hides seconds to match that pattern.
     */
    private void selectTime(final TextView textView, String t) {


        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Without an explicit Locale, SimpleDateFormat formats with the device's default
                // locale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");


                textView.setText(format.format(date));


            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(t)
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setTitleColor(mContext.getResources().getColor(R.color.black))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTextColorOut(mContext.getResources().getColor(R.color.c_999))
                .setTextColorCenter(mContext.getResources().getColor(R.color.black))//设置选中项文字颜色
                .setOutSideCancelable(true)
                .setSubmitColor(mContext.getResources().getColor(R.color.title_bg))
                .setCancelColor(mContext.getResources().getColor(R.color.black))
                .setRangDate(startDate, endDate)
                .build();


        // The picker opens at the current time, which lies within the startDate to endDate range.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }


    /**
     * Resets both headers to the down arrow and the default text color, then gives the chosen one
     * the up arrow and the accent color; position must be 0 or 1, because any other value falls
     * outside mTextViews and throws.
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
                showStateDialog(view);
                break;
        }
    }

    private void showPostDialog(View view) {

        //获取控件的位置坐标[x,y]的数组
        int[] location = new int[2];
        //获取控件的位置
        view.getLocationOnScreen(location);

        // Height from the anchor's bottom edge to the screen bottom; e.g. a 1920 screen with the
        // anchor top at 300 and a height of 100 gives 1520, and the popup is placed at y = 1920 -
        // 1520 = 400, right under the anchor.
        int popupHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout popupWindow = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        // Only the sub section of the shared layout is used; its outer container becomes a
        // translucent backdrop that dismisses the popup when tapped.
        popupWindow.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        LinearLayout popupwindow_pop = popupWindow.findViewById(R.id.popupwindow);
        popupwindow_pop.setBackgroundResource(R.color.translucent_50_color);
        popupwindow_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postPopuoWindow.dismiss();
            }
        });
        RecyclerView sub_RecyclerView = popupWindow.findViewById(R.id.sub_listview);
        popupWindow.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        // The adapter wraps postList itself, so the selection flags set below persist in postList.
        final SelectTypeAdapter srAdapter = new SelectTypeAdapter(postList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        sub_RecyclerView.setLayoutManager(manager);
        sub_RecyclerView.setAdapter(srAdapter);
        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategoryEntity> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        // Single selection: every flag is cleared and only the tapped entry is
                        // set.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                            if (i == position) {
                                list.get(i).setSelect(true);
                            }
                        }
                        srAdapter.notifyDataSetChanged();
                        postPopuoWindow.dismiss();
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        // A focusable popup takes touches and the back key, and the background drawable lets
        // outside taps dismiss it on older Android versions.
        postPopuoWindow = new PopupWindow(popupWindow, ScreenUtils.getScreenWidth(), popupHeight, true);

        postPopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        postPopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupHeight);


        postPopuoWindow.update();


    }

    /**
     * Mirrors showPostDialog using stateList and statePopuoWindow; keep the two in step when
     * changing either.
     */
    private void showStateDialog(View view) {

        //获取控件的位置坐标[x,y]的数组
        int[] location = new int[2];
        //获取控件的位置
        view.getLocationOnScreen(location);

        int popupHeight = ScreenUtils.getScreenHeight() - location[1] - view.getMeasuredHeight();

        LinearLayout popupWindow = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_classify, null, false);
        popupWindow.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);
        LinearLayout popupwindow_pop = popupWindow.findViewById(R.id.popupwindow);
        popupwindow_pop.setBackgroundResource(R.color.translucent_50_color);
        popupwindow_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statePopuoWindow.dismiss();
            }
        });
        RecyclerView sub_RecyclerView = popupWindow.findViewById(R.id.sub_listview);
        popupWindow.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);
        final SelectTypeAdapter srAdapter = new SelectTypeAdapter(stateList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        sub_RecyclerView.setLayoutManager(manager);
        sub_RecyclerView.setAdapter(srAdapter);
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
                            }
                        }
                        srAdapter.notifyDataSetChanged();
                        statePopuoWindow.dismiss();
                        mSwipeRefresh.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        statePopuoWindow = new PopupWindow(popupWindow, ScreenUtils.getScreenWidth(), popupHeight, true);

        statePopuoWindow.setBackgroundDrawable(new BitmapDrawable());
        statePopuoWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - popupHeight);


        statePopuoWindow.update();


    }
}
