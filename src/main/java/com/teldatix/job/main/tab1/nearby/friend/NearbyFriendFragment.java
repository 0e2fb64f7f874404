/*
 * Shows a paged list of nearby users that can be narrowed by sex, age bracket and province, city
 * and district, and lets the user open a profile or send a friend request. Filter choices made in
 * popup windows are kept in fields (sex, age, provinceID, cityID, areaID). Each applied change
 * restarts from page one through onRefresh, which passes the filters and the stored coordinates to
 * the presenter's friend_members_list request. The presenter answers through friend_members_list
 * or getError. Both use the refresh spinner and the adapter's loading state to decide whether to
 * replace the list, append a page or roll back the page number. Swipe-to-refresh is switched off
 * while a next page is requested and switched back on by either callback.
 */
package com.teldatix.job.main.tab1.nearby.friend;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.NewFriendEntity;
import com.teldatix.job.main.tab1.adapter.NearbyFriendAdapter;
import com.teldatix.job.main.tab1.adapter.NearbyFriendAreaAdapter;
import com.teldatix.job.main.tab1.adapter.NearbyFriendCityAdapter;
import com.teldatix.job.main.tab1.adapter.NearbyFriendProvinceAdapter;
import com.teldatix.job.main.tab1.adapter.SelectTypeAdapter;
import com.teldatix.job.main.tab1.friendData.FriendDataActivity;
import com.teldatix.job.main.tab4.add.friend.AddFriendContract;
import com.teldatix.job.main.tab4.add.friend.AddFriendPresenter;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.cityPicker.bean.CityBean;
import com.teldatix.job.widget.cityPicker.bean.DistrictBean;
import com.teldatix.job.widget.cityPicker.bean.ProvinceBean;
import com.teldatix.job.widget.cityPicker.utils.utils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.ObservableTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as its own contract view, refresh listener and load-more listener. mContext, mPresenter,
 * mErrorView and mNoDataView are not declared here and come from the BaseFragment hierarchy.
 */
public class NearbyFriendFragment extends BaseFragment<AddFriendContract.View, AddFriendContract.Presenter> implements AddFriendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 规定每个视图点击间隔
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    private NearbyFriendAdapter mAdapter;
    /**
     * Set only when the add confirmation is accepted. friend_create_data uses it to find the row
     * to update by user ID rather than by list position.
     */
    private String selectUserID;

    /**
     * Options for the sex and age popups. The label read by getCategoryName is shown in the
     * header, and the value from getId is copied into sex or age.
     */
    private List<CategoryEntity> sexList = new ArrayList<>();
    private List<CategoryEntity> ageList = new ArrayList<>();

    @BindView(R.id.mTvSex)
    TextView mTvSex;
    @BindView(R.id.mTvAge)
    TextView mTvAge;
    @BindView(R.id.mTvHometown)
    TextView mTvHometown;
    private PopupWindow mPopupWindow;
    private PopupWindow mHometownPopupWindow;

    /**
     * Index 0 is sex, 1 is age and 2 is hometown. This order must match the positions
     * onViewClicked passes to changeDrawable and the index showDialog writes to.
     */
    private TextView[] mTextViews;

    private Drawable downDrawable;
    private Drawable upDrawable;

    /**
     * pageno is the page most recently requested. pageTotal is overwritten from every non-empty
     * response. Both start at 1, so a load-more request before the first response ends
     * immediately.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    private String age = "";
    private String sex = "";

    /**
     * Copied from App once in initViews and sent unchanged with every list request.
     */
    private String lat = "";
    private String lng = "";

    /**
     * The hometown selection, written by the three popup lists and sent with every list request.
     */
    private String provinceID = "";
    private String cityID = "";
    private String areaID = "";

    private long lastClickTime = 0;


    /**
     * Filled by initJsonData with a whole-country entry at index 0, ahead of the parsed provinces.
     * The province click handler's position 0 case relies on this.
     */
    private List<ProvinceBean> mProvinceList = new ArrayList<>();
    /**
     * A single list reused as the district adapter's data, rebuilt on every city tap.
     */
    private List<DistrictBean> mDistrictList = new ArrayList<>();
    /**
     * A shared "不限" entry with an empty id. It is placed first in every city's district list, so
     * choosing it clears areaID while keeping cityID.
     */
    private DistrictBean mDistrictBean;

    @Override
    public AddFriendContract.Presenter createPresenter() {
        return new AddFriendPresenter(mContext);
    }

    @Override
    public void initViews() {
        mDistrictBean = new DistrictBean();
        mDistrictBean.setId("");
        mDistrictBean.setName("不限");

        // The coordinates are read only here, so a location change in App after this point is not
        // picked up.
        lat = App.lat;
        lng = App.lng;

        // The order here fixes the meaning of the index used by changeDrawable and showDialog.
        mTextViews = new TextView[]{mTvSex, mTvAge, mTvHometown};

        downDrawable = getResources().getDrawable(R.mipmap.icon_down);
        upDrawable = getResources().getDrawable(R.mipmap.icon_up);

        // The lists are cleared before filling so that a second call to initViews on the same
        // instance does not duplicate the options.
        sexList.clear();
        sexList.add(new CategoryEntity("不限性别", "", 0));
        sexList.add(new CategoryEntity("只看男性", "男", 0));
        sexList.add(new CategoryEntity("只看女性", "女", 0));

        ageList.clear();
        ageList.add(new CategoryEntity("不限年龄", "", 0));
        ageList.add(new CategoryEntity("18岁以下", "1", 0));
        ageList.add(new CategoryEntity("18-24", "2", 0));
        ageList.add(new CategoryEntity("25-30", "3", 0));
        ageList.add(new CategoryEntity("31-40", "4", 0));
        ageList.add(new CategoryEntity("40岁以上", "5", 0));


        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);

        // The adapter starts with no data. Rows arrive only through friend_members_list.
        mAdapter = new NearbyFriendAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The spinner is set before the request because friend_members_list reads isRefreshing to
        // choose between replacing and appending rows.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view retries from page one through the same refresh path.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        };

        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<NewFriendEntity> mList = adapter.getData();
                switch (view.getId()) {
                    case R.id.mLayout:
                        // Debounce: a repeat tap within FAST_CLICK_DELAY_TIME returns without
                        // opening the profile again.
                        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
                        lastClickTime = System.currentTimeMillis();
                        Bundle bundle = new Bundle();
                        // The profile screen receives the row's user ID under "id" and an empty
                        // "group_id".
                        bundle.putString("id", mList.get(position).getUserID());
                        bundle.putString("group_id", "");
                        startActivity(FriendDataActivity.class, bundle);
                        break;
                    case R.id.mTvAdd:
                        InfoDialog dialog = new InfoDialog(mContext, "", "确定添加Ta为好友吗?");
                        dialog.setCancelButtonText("取消");
                        dialog.setConfirmButtonText("确定");
                        dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The ID is stored before the request so that the response handler
                                // can match the row even if the list order changes meanwhile.
                                selectUserID = mList.get(position).getUserID();
                                mPresenter.friend_create_data(selectUserID, "");
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });

        // Loads the province tree here, so it is ready before the hometown popup is first built.
        initJsonData();
    }

    /**
     * Reads the asset file as one string through utils.getJson and parses it with Gson into an
     * ArrayList of ProvinceBean, using a TypeToken for the generic type. The whole-country entry
     * is added before the parsed provinces, so those provinces start at index 1.
     */
    public void initJsonData() {//解析数据
        String JsonData = utils.getJson(mContext, "simple_cities_pro_city_dis.json");//获取assets目录下的json文件数据
        Type Type = new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType();
        mProvinceList.add(new ProvinceBean("", "全国", true));
        mProvinceList.addAll(new Gson().fromJson(JsonData, Type));
    }

    /**
     * Maps the three filter headers to indexes 0, 1 and 2 of mTextViews.
     */
    @OnClick({R.id.mLaySex, R.id.mLayAge, R.id.mLayHometown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLaySex:
                changeDrawable(0, view);
                break;
            case R.id.mLayAge:
                changeDrawable(1, view);
                break;
            case R.id.mLayHometown:
                changeDrawable(2, view);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh, whether from a gesture, a filter change or a retry, restarts at page one
        // and replaces the list once the response arrives.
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
        // The swipe-to-refresh gesture is switched off until the next page arrives, so a refresh
        // cannot overlap it.
        mSwipeRefreshLayout.setEnabled(false);

        // Example: with pageTotal 3 and pageno 3, no request is sent. The adapter shows its end
        // state, and refresh is switched back on at once because no callback will do it.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // pageno is raised before the request. getError lowers it again if this page fails, so
            // a retry asks for the same page.
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The page number is sent as a string. The arguments are positional, and the empty strings
        // fill slots this screen does not use.
        mPresenter.friend_members_list("", provinceID, cityID, areaID, age, sex, "", lng, lat, pageno + "");
    }

    /**
     * Resets all three headers to the down arrow and default color, marks the tapped one with the
     * up arrow and title color, and then opens the popup for that index.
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
            case 1:
                showDialog(view, position);
                break;
            case 2:
                showHometownDialog(view);
                break;
        }
    }

    /**
     * Builds a new popup on every call, unlike the hometown popup. The height h is the screen
     * space below the tapped header. Example: with a 1920 px screen and a header at y 300 that is
     * 120 px tall, h is 1500 and the window is shown at y 1920 - 1500 = 420, just under the
     * header.
     */
    private void showDialog(View view, int index) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);

        int h = (ScreenUtils.getScreenHeight() - position[1] - view.getMeasuredHeight());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout popupWindowView = (LinearLayout) inflater.inflate(R.layout.popupwindow_classify, null, false);
        // The layout holds two sections. The root section is hidden here and the sub-list section
        // is shown, which gives the single-list form.
        popupWindowView.findViewById(R.id.root_popupwindow).setVisibility(View.GONE);

        LinearLayout mBackLinearLayout = (LinearLayout) popupWindowView.findViewById(R.id.popupwindow);
        mBackLinearLayout.setBackgroundResource(R.color.translucent_50_color);
        // Tapping the translucent area outside the list closes the popup without changing any
        // filter.
        mBackLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        RecyclerView mRecyclerView = popupWindowView.findViewById(R.id.sub_listview);
        popupWindowView.findViewById(R.id.sub_popupwindow).setVisibility(View.VISIBLE);

        SelectTypeAdapter srAdapter = new SelectTypeAdapter(null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(srAdapter);

        // A tap marks only the chosen entry as selected and writes its label into the header. If
        // the choice is the "不限" entry, the header shows the generic word instead. The chosen id
        // goes into sex or age, and the list then reloads from page one.
        srAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                List<CategoryEntity> mList = adapter.getData();
                switch (view.getId()) {
                    case R.id.sub_item:
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSelect(false);
                            if (i == position) {
                                mList.get(i).setSelect(true);
                                mTextViews[index].setText(mList.get(i).getCategoryName());

                                switch (index) {
                                    case 0:
                                        if (mList.get(i).getCategoryName().equals("不限性别")) {
                                            mTextViews[index].setText("性别");
                                        }
                                        sex = mList.get(i).getId();
                                        break;
                                    case 1:
                                        if (mList.get(i).getCategoryName().equals("不限年龄")) {
                                            mTextViews[index].setText("年龄");
                                        }
                                        age = mList.get(i).getId();
                                        break;
                                    case 3:
                                        if (mList.get(i).getCategoryName().equals("默认排序")) {
                                            mTextViews[index].setText("排序");
                                        }
                                        break;
                                }
                            }
                        }
                        // Redraws the marks, then closes the popup and starts a refresh with the
                        // spinner on, so the response replaces the list.
                        srAdapter.notifyDataSetChanged();
                        mPopupWindow.dismiss();
                        mSwipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });

        // Only indexes 0 and 1 reach this method from changeDrawable, so the sex or age options
        // are loaded accordingly.
        switch (index) {
            case 0:
                srAdapter.setNewData(sexList);
                break;
            case 1:
                srAdapter.setNewData(ageList);
                break;
        }

        // The window is full width and h tall. Passing focusable true lets it take touches and key
        // events while shown.
        mPopupWindow = new PopupWindow(popupWindowView,
                ScreenUtils.getScreenWidth(), h, true);

        // 3.设置一下背景色，防止出现奇怪的效果
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 6.显示PopupWindow
        mPopupWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - h);
        // Applies the background and position set on the window before it appeared.
        mPopupWindow.update();
    }

    /**
     * Builds the three-level picker only on the first call and then reuses it, so selection marks
     * stay between openings. The window's height is fixed from the first call, while the vertical
     * offset uses the h of the current call.
     */
    private void showHometownDialog(View view) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);

        int h = (ScreenUtils.getScreenHeight() - position[1] - view.getMeasuredHeight());

        if (mHometownPopupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            LinearLayout popupWindowView = (LinearLayout) inflater.inflate(R.layout.popupwindow_nearby_friend_area, null, false);

            LinearLayout mBackLinearLayout = (LinearLayout) popupWindowView.findViewById(R.id.popupwindow);
            mBackLinearLayout.setBackgroundResource(R.color.translucent_50_color);
            mBackLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHometownPopupWindow.dismiss();
                }
            });

            // Provinces scroll horizontally. Cities and districts use vertical lists.
            RecyclerView mRecyclerView = popupWindowView.findViewById(R.id.mRecyclerViewProvince);
            RecyclerView mRecyclerViewCity = popupWindowView.findViewById(R.id.mRecyclerViewCity);
            RecyclerView mRecyclerViewArea = popupWindowView.findViewById(R.id.mRecyclerViewArea);

            // The district panel is hidden when a province is tapped and shown when a city is
            // tapped.
            FrameLayout mFlySub = popupWindowView.findViewById(R.id.mFlySub);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(mLayoutManager);

            mRecyclerViewCity.setLayoutManager(new LinearLayoutManager(mContext));

            mRecyclerViewArea.setLayoutManager(new LinearLayoutManager(mContext));

            final NearbyFriendProvinceAdapter provinceAdapter = new NearbyFriendProvinceAdapter(null);
            mRecyclerView.setAdapter(provinceAdapter);

            final NearbyFriendCityAdapter cityAdapter = new NearbyFriendCityAdapter(null);
            mRecyclerViewCity.setAdapter(cityAdapter);

            final NearbyFriendAreaAdapter areaAdapter = new NearbyFriendAreaAdapter(null);
            mRecyclerViewArea.setAdapter(areaAdapter);

            // A province tap clears the select marks on the cities currently shown and on their
            // districts, marks the tapped province, resets cityID and areaID, and puts that
            // province's cities into the city list. The list reloads only for position 0, the
            // whole-country entry. For other provinces the popup stays open until a district is
            // picked.
            provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    List<ProvinceBean> mData = provinceAdapter.getData();
                    switch (view.getId()) {
                        case R.id.mTextView:
                            List<CityBean> mData2 = cityAdapter.getData();
                            for (int i = 0; i < mData2.size(); i++) {
                                mData2.get(i).setSelect(false);
                                List<DistrictBean> mDistrictBean = mData2.get(i).getCityList();
                                for (int j = 0; j < mDistrictBean.size(); j++) {
                                    mDistrictBean.get(j).setSelect(false);
                                }
                            }

                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setSelect(false);
                                if (i == position) {
                                    mData.get(i).setSelect(true);
                                    provinceID = mData.get(i).getId();
                                    cityID = "";
                                    areaID = "";
                                    mFlySub.setVisibility(View.INVISIBLE);
                                    cityAdapter.setNewData(mData.get(i).getCityList());
                                }
                            }
                            provinceAdapter.notifyDataSetChanged();

                            // The whole-country entry clears all three IDs, relabels the header
                            // and reloads at once.
                            if (position == 0) {
                                mTvHometown.setText("全国");
                                provinceID = "";
                                areaID = "";
                                cityID = "";
                                mSwipeRefreshLayout.setRefreshing(true);
                                onRefresh();
                                mHometownPopupWindow.dismiss();
                            }
                            break;
                    }
                }
            });

            // A city tap records cityID and opens the district panel. Nothing reloads until a
            // district is chosen.
            cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    List<CityBean> mData = cityAdapter.getData();
                    switch (view.getId()) {
                        case R.id.sub_item:
                            List<ProvinceBean> mProvinceData = provinceAdapter.getData();
                            for (int i = 0; i < mProvinceData.size(); i++) {
                                List<CityBean> mData2 = cityAdapter.getData();
                                for (int k = 0; k < mData2.size(); k++) {
                                    mData2.get(k).setSelect(false);
                                    List<DistrictBean> mDistrictBean = mData2.get(k).getCityList();
                                    for (int j = 0; j < mDistrictBean.size(); j++) {
                                        mDistrictBean.get(j).setSelect(false);
                                    }
                                }
                            }

                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setSelect(false);
                                if (i == position) {
                                    cityID = mData.get(i).getId();
                                    mData.get(i).setSelect(true);
                                    mFlySub.setVisibility(View.VISIBLE);

                                    // Example: a city with three districts gives four rows, with
                                    // the shared "不限" entry at row 0.
                                    mDistrictList.clear();
                                    mDistrictList.add(mDistrictBean);
                                    mDistrictList.addAll(mData.get(i).getCityList());
                                    areaAdapter.setNewData(mDistrictList);
                                }
                            }

                            cityAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });

            // A district tap clears the marks on every district of the shown cities, marks the
            // tapped row, stores areaID, shows the district name in the header, reloads from page
            // one and closes the popup.
            areaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    List<DistrictBean> mData = areaAdapter.getData();
                    switch (view.getId()) {
                        case R.id.sub_item:
                            List<CityBean> mCityData = cityAdapter.getData();
                            for (int i = 0; i < mCityData.size(); i++) {
                                List<DistrictBean> mDistrictBean = mCityData.get(i).getCityList();
                                for (int j = 0; j < mDistrictBean.size(); j++) {
                                    mDistrictBean.get(j).setSelect(false);
                                }
                            }

                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setSelect(false);
                                if (i == position) {
                                    areaID = mData.get(i).getId();
                                    mData.get(i).setSelect(true);
                                    mTvHometown.setText(mData.get(i).getName());
                                }
                            }

                            mSwipeRefreshLayout.setRefreshing(true);
                            onRefresh();
                            areaAdapter.notifyDataSetChanged();
                            mHometownPopupWindow.dismiss();
                            break;
                    }
                }
            });

            // Province data is given to the adapter once, when the popup is built.
            provinceAdapter.setNewData(mProvinceList);

            mHometownPopupWindow = new PopupWindow(popupWindowView,
                    ScreenUtils.getScreenWidth(), h, true);
        }

        // 3.设置一下背景色，防止出现奇怪的效果
        mHometownPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 6.显示PopupWindow
        mHometownPopupWindow.showAtLocation(view, Gravity.TOP, 0, ScreenUtils.getScreenHeight() - h);
        mHometownPopupWindow.update();
    }

    /**
     * A failure counts as a load-more failure when no refresh is running and the adapter is
     * loading. In that case the page number rolls back (for example, a failed page 2 returns
     * pageno to 1) and the current rows stay. Otherwise the list is cleared, and index 1 shows the
     * error view while any other index shows the no-data view.
     */
    @Override
    public void getError(int index) {
        mSwipeRefreshLayout.setEnabled(true);
        if (!mSwipeRefreshLayout.isRefreshing() && mAdapter.isLoading()) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.setNewData(null);
        if (index == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * pageTotal is updated only from a non-empty page. During a refresh the rows replace the list
     * and load-more is switched back on. Otherwise they are appended and the load-more footer is
     * reset.
     */
    @Override
    public void friend_members_list(BaseListEntity baseListEntity) {
        mSwipeRefreshLayout.setEnabled(true);
        List<NewFriendEntity> mList = baseListEntity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            pageTotal = baseListEntity.getData().getPage().getTp();
            //是刷新
            if (mSwipeRefreshLayout.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else if (!mSwipeRefreshLayout.isRefreshing() && pageno > 1) {
            mAdapter.loadMoreEnd();
        } else {
            // An empty first page clears the list and shows the no-data view.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void friend_create_data(NewFriendEntity newFriendEntity) {
        // A null result shows no message and leaves the rows unchanged.
        if (newFriendEntity != null) {
            ToastUtil.showShortToast("申请添加好友成功！等待对方确认");
            // Updates the status of the requested user's row and redraws only that row.
            List<NewFriendEntity> data = mAdapter.getData();
            for (int j = 0; j < data.size(); j++) {
                // The loop stops at the first row whose user ID matches, so only one row is
                // updated.
                if (selectUserID != null && selectUserID.equals(data.get(j).getUserID())) {
                    data.get(j).setFriend_status(newFriendEntity.getStatus());
                    mAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    @Override
    public AddFriendContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the transformer from bindToLifecycle() to the presenter through the contract.
        return bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        // Layout containing the three filter headers, the swipe layout and the recycler view bound
        // above.
        return R.layout.fragment_tab1_nearby_person;
    }
}
