/*
 * Lets the user pick a punch-card location from places near the device. initData starts location
 * updates every 1000 ms in bd09ll coordinates. Each fix overwrites the shared App.mLatLng, and
 * only the first non-null fix calls getNeatby. getNeatby's reverse geocode fills the list with
 * nearby points of interest. Tapping a child view of a list item turns that item into JSON and
 * returns it as the poiInfo extra with RESULT_OK. onDestroy unregisters the listener and stops the
 * client that initData started.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab3.adapter.PunchCardLocationAdapter;
import com.teldatix.job.utils.ToastUtil;

public class PunchCardLocationActivity extends BaseActivity {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    LocationClient mLocClient;

    private PunchCardLocationAdapter mAdapter;



    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_punch_card_location;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("选择打卡位置");
    }

    @Override
    public void initViews() {

        // The list starts with no data and is filled later by the reverse-geocode callback.
        mAdapter = new PunchCardLocationAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);

    }

    @Override
    public void initListeners() {

        // Fires for child views that the adapter registers for clicks, not for a tap on the whole
        // row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Reuses the launching intent as the result, so any extras the caller sent come
                // back along with poiInfo.
                Intent intent = getIntent();
                // Gson writes the item as JSON, so the caller must parse poiInfo back into the
                // same type.
                intent.putExtra("poiInfo",new Gson().toJson(mAdapter.getItem(i)));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override
    public void initData() {

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms makes the client deliver repeated fixes about once a second until
        // it is stopped, not a single fix.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        mLocClient.start();
    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix leaves isFirstLoc true, so the next non-null fix still starts the nearby
            // search.
            if (location == null)
                return;

            // Every fix overwrites the static App.mLatLng, so that field holds the latest position
            // for as long as the client runs.
            App.mLatLng = new LatLng(location.getLatitude(),location.getLongitude());
            // Makes the nearby search run once per activity instance even though fixes keep
            // arriving; a failed search is not retried, because the flag is already false.
            if (isFirstLoc) {
                isFirstLoc = false;
                getNeatby(new LatLng(location.getLatitude(),location.getLongitude()));
            }
        }

    }

    /**
     * Initialized when the activity is constructed, so it is non-null by the time initData
     * registers it.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;// 是否首次定位

    @Override
    protected void onDestroy() {
        // mLocClient is null if initData never ran, and then there is nothing to stop.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }

    private void getNeatby(LatLng latLng){
        // A new GeoCoder is made for each lookup and destroyed in the reverse-geocode callback,
        // after either outcome.
        final GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            /**
             * 反向地理编码查询结果回调函数
             *
             * @param reverseGeoCodeResult 反向地理编码查询结果
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // On success the POI list becomes the adapter's data; on a null result or any
                // error code the list is cleared and a toast is shown.
                if (reverseGeoCodeResult != null&&reverseGeoCodeResult.error== SearchResult.ERRORNO.NO_ERROR){
                    mAdapter.setNewData(reverseGeoCodeResult.getPoiList());
                }else {
                    mAdapter.setNewData(null);
                    ToastUtil.showShortToast("获取位置失败");
                }
                mCoder.destroy();
            }

            /**
             * 地理编码查询结果回调函数
             *
             * @param geoCodeResult 地理编码查询结果
             */
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                if (geoCodeResult!=null&&geoCodeResult.error==SearchResult.ERRORNO.NO_ERROR){

                }
            }
        });
        //经纬度
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

}
