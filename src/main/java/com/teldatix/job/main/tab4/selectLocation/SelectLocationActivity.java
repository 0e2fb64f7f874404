/*
 * Lets the user pick a point on a Baidu map and returns it to the launching screen with result
 * code 1001. Once location permissions are granted, initMap starts a one-shot location fix whose
 * listener centers the map and asks the presenter for nearby addresses. Panning the map, typing a
 * keyword (suggestion search) or submitting a search each update the shared mLatLng and refill one
 * of two lists, with the presenter answering through address_list and files_upload. Confirm
 * returns name, address and coordinates directly or, when the launch bundle's isChat flag is set,
 * first snapshots the map and uploads it so the image URL and size go back too.
 */
package com.teldatix.job.main.tab4.selectLocation;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.UploadEntity;
import com.teldatix.job.main.tab4.adapter.SelectAddressAdapter;
import com.teldatix.job.main.tab4.adapter.SelectLocationAdapter;
import com.teldatix.job.utils.BitmapUtils;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 在地图上选择位置
 */
@RuntimePermissions
public class SelectLocationActivity extends BaseActivity<SelectLocationContract.View, SelectLocationContract.Presenter>
        implements SelectLocationContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recy_data_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_location)//定位按钮
    ImageButton mIvLocation;
    @BindView(R.id.select_recy_data_view)
    RecyclerView mSelectRecyclerView;
    /**
     * Nearby-address list under the map, filled by address_list for both nearby POI queries (flag
     * 2) and keyword searches (flag 1); selectPosition indexes it while type is "1".
     */
    private SelectLocationAdapter mAdapter;
    /**
     * Suggestion list shown while typing, filled directly by the suggestion listener;
     * selectPosition indexes it while type is "2".
     */
    private SelectAddressAdapter mSelectAddressAdapter;
    /**
     * Launch extras from the intent's "bundle" extra: title, isChat, fromTeam and, with fromTeam,
     * lat and lng as strings. Its getters are called without a null check, so callers must attach
     * it.
     */
    private Bundle mbundle;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    /**
     * Also marks a request in flight: the listener sets it to null after its first handled fix,
     * and the locate button starts a new request only while it is null.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private boolean isFirstLoc = true;// 是否首次定位
    /**
     * Cleared after the first fix that carries district and street address, so fixes from a later
     * locate-button request do not query nearby addresses through the listener.
     */
    private boolean isSearch = true;//是否需要查找定位周围的地址
    private boolean isStartScreenShot = false;//避免重复提交
    private GeoCoder mSearch = null;         //地理编码检索实例
    private PoiSearch mPoiSearch; //检索地址
    private SuggestionSearch mSuggestionSearch;//搜索关键字
    /**
     * Shared by every path: set by location fixes, suggestion results, the team coordinates and
     * each finished map move; read by initPoiList and by both result builders.
     */
    private LatLng mLatLng;//选择的位置的经纬度
    private String message = "";//搜索的关键字
    /**
     * Set by whichever list was clicked last; the confirm button reads it to pick the adapter and
     * the coordinate source.
     */
    private String type = "1";//1代表选择的是定位周围的地址 2代表选择的是输入框搜索结果
    private boolean fromTeam;//是否从团队详情跳转过来
    /**
     * While false, the next finished map move only sets it back to true instead of querying nearby
     * addresses; code that animates the map to a chosen point clears it so the list and selection
     * are not replaced.
     */
    private boolean isLocation = false;
    private int bitmapWidth = 0;//图片的宽度
    private int bitmapHeight = 0;//图片的高度
    /**
     * Stays 0 until an item is clicked, so confirming at once returns the first entry of the list
     * named by type.
     */
    private int selectPosition = 0;//默认选中第一个
    private boolean isSettingText = false;//代码设置输入框文字时不发起联想搜索

    @Override
    public SelectLocationContract.Presenter createPresenter() {
        return new SelectLocationPresenter(mContext);
    }

    @Override
    public SelectLocationContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_select_location;
    }

    @Override
    public void initData() {
    }

    /**
     * Besides the status bar, wires the toolbar, title, confirm and locate buttons, and assigns
     * mbundle, which initMap and the confirm handler read later.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvConfirm.setText("确定");
        // getBundleExtra gives null when the caller attached no "bundle" extra, and the next line
        // would then throw.
        mbundle = getIntent().getBundleExtra("bundle");
        String title = mbundle.getString("title");
        mTvTitle.setText(title);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mLatLng stays null until a fix, suggestion result, team point or map move sets
                // it, so confirming earlier only shows the toast.
                if (mLatLng == null) {
                    ToastUtil.showShortToast("正在定位，请稍后");
                    return;
                }
                // Chat callers get a map snapshot: screenshot uploads it and files_upload sends
                // the result, so nothing is returned here.
                if (mbundle.getBoolean("isChat")) {
                    screenshot(selectPosition);
                } else {
                    // Name and address come from the nearby item, but the coordinates are the map
                    // center in mLatLng, which follows the last finished map move.
                    if (type.equals("1")) {//选择的是定位周围的地址
                        AddressEntity ent = mAdapter.getItem(selectPosition);
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        // When getItem returns null, fixed placeholder text is returned in place
                        // of the name and address.
                        if (ent != null) {
                            bundle.putString("name", ent.getName());
                            bundle.putString("address", ent.getAddress());
                        } else {
                            bundle.putString("name", "未知具体地址的位置");
                            bundle.putString("address", "未知具体地址的位置");
                        }
                        bundle.putString("latitude", mLatLng.latitude + "");
                        bundle.putString("longitude", mLatLng.longitude + "");
                        intent.putExtras(bundle);
                        // Returns the launching intent itself with the extras added; coordinates
                        // travel as strings built by concatenation, for example 31.23 becomes
                        // "31.23".
                        setResult(1001, intent);
                        finish();
                    } else {//选择的是搜索结果
                        // Here the coordinates come from the suggestion item itself, falling back
                        // to mLatLng only when getItem returns null.
                        AddressEntity ent = mSelectAddressAdapter.getItem(selectPosition);
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        if (ent != null) {
                            bundle.putString("name", ent.getName());
                            bundle.putString("address", ent.getAddress());
                            bundle.putString("latitude", ent.getLat() + "");
                            bundle.putString("longitude", ent.getLng() + "");
                        } else {
                            bundle.putString("name", "未知具体地址的位置");
                            bundle.putString("address", "未知具体地址的位置");
                            bundle.putString("latitude", mLatLng.latitude + "");
                            bundle.putString("longitude", mLatLng.longitude + "");
                        }
                        intent.putExtras(bundle);
                        setResult(1001, intent);
                        finish();
                    }
                }
            }
        });
        mIvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null listener means the request from initMap or from an earlier tap has
                // not delivered its handled fix yet (with fromTeam it never does), so the tap is
                // ignored.
                if (myListener != null) {
                    return;
                }
                myListener = new MyLocationListenner();
                // Re-arms centering so the new fix moves the map; isSearch stays false, so nearby
                // addresses are refreshed by the map-move listener when the animation finishes and
                // isLocation is true.
                isFirstLoc = true;
                // 定位初始化
                mLocClient = new LocationClient(mContext);
                mLocClient.registerLocationListener(myListener);
                // Same settings as in initMap: bd09ll coordinates, GPS on, a 5000 ms span and
                // address lookup; the listener stops and discards this client after its first
                // handled fix.
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);// 打开gps
                option.setCoorType("bd09ll"); // 设置坐标类型
                option.setScanSpan(5000);//定位请求间隔5000毫秒
                option.setIsNeedAddress(true);
                mLocClient.setLocOption(option);
                mLocClient.start();
            }
        });

    }

    @Override
    public void initViews() {
        // Keyword suggestions run through SuggestionSearch; its listener converts the results and
        // drives both the suggestion list and the nearby list.
        mSuggestionSearch = SuggestionSearch.newInstance();    //关键字联想搜索
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {

                //处理suggestionResult,获取地址数据
                try {
                    if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {

                        List<AddressEntity> list = new ArrayList<>();
                        for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                            // Suggestions lacking a key or a point are dropped; the address column
                            // is city and district joined with no separator.
                            if (info.key != null && info.pt != null && !TextUtils.isEmpty(String.valueOf(info.pt.latitude)) && !TextUtils.isEmpty(String.valueOf(info.pt.longitude))) {

                                list.add(new AddressEntity(info.key, info.city + info.district, info.pt.latitude, info.pt.longitude));
                            }
                        }
                        // An empty result leaves both lists and mLatLng unchanged.
                        if (list.size() > 0) {
                            // The first suggestion becomes the current point and the nearby list
                            // is reloaded around it, which is the list shown again after a
                            // suggestion is clicked.
                            mLatLng = new LatLng(list.get(0).getLat(), list.get(0).getLng());
                            initPoiList();
                            mSelectAddressAdapter.setNewData(list);
                        }
                    }
                } catch (Exception e) {

                }
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        //适配器
        mAdapter = new SelectLocationAdapter(null);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.isAutoMeasureEnabled();
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setAdapter(mAdapter);
        mTvConfirm.setVisibility(View.VISIBLE);
        //适配器
        mSelectAddressAdapter = new SelectAddressAdapter(null);
        mSelectRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectRecyclerView.setAdapter(mSelectAddressAdapter);
        //检查位置获取权限
        SelectLocationActivityPermissionsDispatcher.openMapWithPermissionCheck(this);
    }

    /**
     * Runs only after the permissions are granted, through openMap. Starts a location client
     * feeding myListener, disables rotation and tilt gestures, and installs the map-move listener
     * that keeps mLatLng on the map center.
     */
    private void initMap() {
        fromTeam = mbundle.getBoolean("fromTeam", false);//是否从团队详情跳转过来
        mPoiSearch = PoiSearch.newInstance();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);//是否显示自己位置
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(5000);//定位请求间隔5000毫秒
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mMapView.showZoomControls(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mSearch = GeoCoder.newInstance();         // 地理编码检索实例
        // Team callers pass a fixed point: the map centers on it and nearby addresses load at
        // once, while myListener drops device fixes.
        if (fromTeam) {
            // lat and lng are parsed with Double.valueOf, so a missing or non-numeric string
            // throws here.
            mLatLng = new LatLng(Double.valueOf(mbundle.getString("lat")), Double.valueOf(mbundle.getString("lng")));
            //定位的地址
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(mLatLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
            initPoiList();
        }
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            public void onMapStatusChangeStart(MapStatus status) {

            }

            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Every finished move, from code or from the user, moves mLatLng to the new map
                // center.
                mLatLng = status.target;
                // Example: a list tap sets isLocation false, so that animation's finish only sets
                // it back to true; the user's next pan finds it true and queries nearby addresses
                // for the new center.
                if (isLocation) {
                    initPoiList();
                } else {
                    isLocation = true;
                }
            }

            public void onMapStatusChange(MapStatus status) {

            }
        });
    }

    /**
     * Called when any listed permission is refused; the map is then never initialized, since only
     * openMap calls initMap.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    /**
     * Called when the user blocked the request permanently; offers a route to the system settings
     * instead.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    @Override
    public void initListeners() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs a full search, whose results come back through
                // address_list with flag 1; returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  // 修改回车键功能
                    message = mEtSearch.getText().toString();
                    initsearchList();
                    hideSoftKeyBoard();
                }

                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored, as is text set from code while isSettingText is true.
                if (TextUtils.isEmpty(editable) || isSettingText) {
                    return;
                }
                message = mEtSearch.getText().toString();
                mRecyclerView.setVisibility(View.GONE);
                mSelectRecyclerView.setVisibility(View.VISIBLE);
                // The suggestion city is always 上海, whatever the device location.
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .city("上海")// 必填
                        .keyword(message));// 必填
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Keeps the list as it is: isLocation false makes the coming map-move finish skip
                // the reload while still moving mLatLng to the item's point.
                type = "1";
                selectPosition = position;
                isLocation = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(mAdapter.getItem(position).getLat(),
                        mAdapter.getItem(position).getLng())).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });
        mSelectAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Hides both lists while the field text is replaced, then shows the nearby list
                // again, which holds the addresses loaded around the first suggestion.
                type = "2";
                selectPosition = position;
                isLocation = false;
                mRecyclerView.setVisibility(View.GONE);
                mSelectRecyclerView.setVisibility(View.GONE);
                MapStatus.Builder builder = new MapStatus.Builder();
                // setText fires afterTextChanged, which returns early while isSettingText is set,
                // so no new suggestion request is sent. The visibility calls after it show the
                // nearby list again. They must stay after setText.
                isSettingText = true;
                mEtSearch.setText(mSelectAddressAdapter.getItem(position).getName());
                isSettingText = false;
                mRecyclerView.setVisibility(View.VISIBLE);
                mSelectRecyclerView.setVisibility(View.GONE);
                //定位的地址
                builder.target(new LatLng(mSelectAddressAdapter.getItem(position).getLat(),
                        mSelectAddressAdapter.getItem(position).getLng())).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        });
    }


    /**
     * The flag blocks a second snapshot and upload while one is pending; files_upload clears it.
     * The bitmap size is kept for the result extras.
     */
    private void screenshot(final int selectPosition) {
        if (!isStartScreenShot) {
            isStartScreenShot = true;
            //截取地图
            mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
                public void onSnapshotReady(Bitmap snapshot) {
                    bitmapHeight = snapshot.getHeight();
                    bitmapWidth = snapshot.getWidth();
                    // The position is passed through the presenter so files_upload reads the same
                    // list item.
                    String imageBase64 = BitmapUtils.getImageBase64(snapshot);
                    //上传截取的图片
                    mPresenter.files_upload(imageBase64, selectPosition);
                }
            });
        }
    }

    /**
     * 搜索
     */
    private void initsearchList() {

        // Flag 1 makes address_list center the map on the first result.
        mPresenter.get_search_list(message, "0", 1);
    }

    /**
     * 地址列表
     */
    private void initPoiList() {
        // Flag 2 makes address_list only fill the list without moving the map; mLatLng must be
        // non-null here.
        mPresenter.get_poi_list(mLatLng.latitude + "", mLatLng.longitude + "", "0", 2);

    }

    /**
     * Receives keyword search results (flag 1) and nearby results (flag 2) into the same list and
     * sizes the list to its content.
     */
    @Override
    public void address_list(BaseListEntity<AddressEntity> data, int flag) {
        ViewGroup.LayoutParams linearParams = mRecyclerView.getLayoutParams(); //取列表当前的布局参数
        if (data != null) {
            List<AddressEntity> mData = data.getData().getDatalist();
            mAdapter.setNewData(mData);
            if (mAdapter.getData().size() > 0) {
                // At 75dp per row the list grows up to 3 rows, then stays at 225dp: 2 results give
                // 150dp, 5 results give 225dp and scroll.
                if (mAdapter.getData().size() > 3) {
                    linearParams.height = ScreenUtils.dp2px(225);// 列表的高最多设为225dp
                } else {
                    linearParams.height = ScreenUtils.dp2px(mAdapter.getData().size() * 75);
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                if (flag == 1) {
                    //定位的地址
                    isLocation = false;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(mAdapter.getItem(0).getLat(), mAdapter.getItem(0).getLng())).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            } else {
                // No results: hide the list and let the next finished map move query again.
                isLocation = true;
                mRecyclerView.setVisibility(View.GONE);
                linearParams.height = 0;
            }
        } else {
            isLocation = true;
            mRecyclerView.setVisibility(View.GONE);
            linearParams.height = 0;
        }
        mRecyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到列表
    }

    /**
     * Upload answer for chat mode. The pending flag is cleared first, so a null result leaves the
     * screen open and lets the user confirm again.
     */
    @Override
    public void files_upload(UploadEntity v, int selectPosition) {
        isStartScreenShot = false;
        if (v != null) {
            // Name and address always come from the nearby list at the position handed to
            // screenshot; the coordinates are the map center.
            AddressEntity ent = mAdapter.getItem(selectPosition);
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            if (ent != null) {
                bundle.putString("name", ent.getName());
                bundle.putString("address", ent.getAddress());
            } else {
                bundle.putString("name", "未知具体地址的位置");
                bundle.putString("address", "未知具体地址的位置");
            }
            // Along with the uploaded image URL, the snapshot's pixel width and height from
            // screenshot are returned.
            bundle.putString("imageUrl", v.getPic_url());
            bundle.putInt("width", bitmapWidth);
            bundle.putInt("height", bitmapHeight);
            bundle.putString("latitude", mLatLng.latitude + "");
            bundle.putString("longitude", mLatLng.longitude + "");
            intent.putExtras(bundle);
            setResult(1001, intent);
            finish();
        }
    }

    @Override
    public void getError(int state) {

    }

    /**
     * Handles one fix and then tears its client down, so each LocationClient yields a single
     * handled fix.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // With fromTeam the fix is dropped before the teardown below, so this client keeps
            // reporting every 5000 ms until onDestroy stops it, and myListener never becomes null.
            if (fromTeam) {
                return;
            }
            mLatLng = new LatLng(latitude, longitude);
            // Only the first fix carrying district and street address starts the nearby query;
            // other fixes still move the location marker.
            if (isSearch && location.getDistrict() != null && location.getAddrStr() != null) {
                isSearch = false;
                initPoiList();
            }
            // Accuracy and direction are fixed at 0, so the marker shows position only.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    .direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                //定位的地址
                LatLng latLng = new LatLng(latitude, longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Nulling myListener and mLocClient re-enables the locate button and makes onDestroy
            // skip the stop.
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myListener);
            myListener = null;
            mLocClient = null;
        }
    }


    @Override
    protected void onPause() {
        // The map view is given the activity's pause and resume so it can suspend and restart its
        // rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * 销毁资源
     */
    @Override
    protected void onDestroy() {
        // mLocClient is null once a fix has been handled, so it is stopped only while a request is
        // still running.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // 销毁地图
        if (null != mMapView) {
            mMapView.onDestroy();
            // Nulling mMapView makes any fix arriving later return early in MyLocationListenner.
            mMapView = null;
        }
        if (null != mPoiSearch) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        if (null != mSearch) {
            mSearch.destroy();
        }
        if (null != mSuggestionSearch) {
            mSuggestionSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Hands the system's answer to the PermissionsDispatcher helper, which calls openMap when all
     * are granted and one of the denied or never-ask handlers otherwise.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SelectLocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Requires all six listed permissions; once granted it builds the map and starts locating.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void openMap() {
        initMap();
    }

    /**
     * Delegates to bindToLifecycle from the base activity, letting the presenter tie its Rx
     * streams to this screen.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Shown before asking again when a rationale is due; the dialog decides whether the request
     * continues.
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("打开地图需要获取定位的权限", request);

    }


    /**
     * Not cancelable, so the user must answer: proceed continues the permission request, cancel
     * abandons it.
     */
    private void showRationaleDialog(String messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }


    /**
     * Explains that the permissions must be enabled by hand and offers to open this app's details
     * page in system Settings; the negative button only closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少定位的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI with this app's package name selects its own details page.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
