/*
 * Displays one punch location on a Baidu map: coordinates, address and work text arrive as strings
 * in the Intent's "bundle" extra, and a marker is placed there with the camera zoomed in. The map
 * is set up only once fine location permission is held. initViews routes through the permissions
 * dispatcher, which calls openMap directly, after a rationale dialog, or from
 * onRequestPermissionsResult. The map view's pause, resume and destroy are forwarded from the
 * activity's own lifecycle.
 */
package com.teldatix.job.main.tab3.punchCard;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.utils.ToastUtil;

import butterknife.BindView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class LocationActivity extends BaseActivity {


    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvLocation)
    TextView mTvLocation;
    @BindView(R.id.mTvLocations)
    TextView mTvLocations;
    @BindView(R.id.mBaiduMapView)
    MapView mBaiduMapView;

    private double lng;
    private double lat;

    /**
     * Assigned only in initMap, so it stays null if permission is never granted; onDestroy checks
     * for that.
     */
    BaiduMap mBaiduMap;

    /**
     * Read in initImmersionBar and consumed by initMap, which needs it to be set by then.
     */
    private Bundle mbundle;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         mbundle= getIntent().getBundleExtra("bundle");

        mTvTitle.setText("打卡详情");
    }

    @Override
    public void initViews() {
        LocationActivityPermissionsDispatcher.openMapWithPermissionCheck(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_location;
    }

    /**
     * Clears earlier overlays before adding the single marker, so a repeated call still leaves
     * only one pin on the map.
     */
    private void initMap() {
        mBaiduMapView.setVisibility(View.VISIBLE);
        final BitmapDescriptor bitmapPing = BitmapDescriptorFactory.fromResource(R.mipmap.icon_sing);
        mBaiduMap = mBaiduMapView.getMap();
        //隐藏缩放控件
        mBaiduMapView.showZoomControls(false);
        //禁用地图旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //禁用地图俯仰手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        // Double.valueOf parses the bundle text, e.g. "39.915" becomes 39.915; the bundle must
        // hold numeric strings under "lat" and "lng".
        lat = Double.valueOf(mbundle.getString("lat"));
        lng = Double.valueOf(mbundle.getString("lng"));
        mTvLocation.setText(mbundle.getString("addressName"));
        mTvLocations.setText(mbundle.getString("work_text"));

        LatLng latLng = new LatLng(lat, lng);
        mBaiduMap.clear();
        // The marker uses the icon_sing image, sits at z-index 9 and can be dragged, but this
        // class never updates lat and lng from a drag.
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(bitmapPing)
                .zIndex(9)
                .draggable(true));

        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres the camera on the pin at zoom level 18 with an animated move instead of a jump.
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onPause() {
        mBaiduMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mBaiduMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        //关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // The map view is destroyed before the base class finishes, and nulling the field keeps it
        // from being destroyed a second time.
        if (mBaiduMapView != null) {
            mBaiduMapView.onDestroy();
            mBaiduMapView = null;
        }
        super.onDestroy();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher; without this forward, a grant from the system dialog
        // would never reach openMap.
        LocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only after the dispatcher has confirmed the permission, and it is the only path into
     * initMap.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void openMap() {
        initMap();
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("打开地图需要获取定位的权限", request);
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onCameraDenied() {
        // Reached on a plain denial, either from the system dialog or from the rationale's cancel
        // button; the map is not set up.
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void onCameraNeverAskAgain() {
        // Reached when the denial can no longer be asked again, so only the system settings screen
        // can grant it.
        AskForPermission();
    }

    /**
     * Not cancellable, so the user must choose: the positive button asks the system again, and the
     * negative one ends in onCameraDenied.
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
     * "设置" opens this app's details page through a package: URI built from getPackageName, while
     * "取消" only closes the dialog.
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
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
