/*
 * Shows one location from the launching Intent on a Baidu map, with its name and address beneath
 * it. The title, coordinates and address texts all come from a Bundle stored under the extra key
 * "bundle". The map is set up only after LocationActivityPermissionsDispatcher finds fine-location
 * permission held or granted; until then mBaiduMap stays null, which onDestroy checks. The
 * navigation row is hidden, and the toolbar back icon simply finishes the activity.
 */
package com.teldatix.job.main.tab4.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.utils.ToastUtil;

import permissions.dispatcher.PermissionRequest;

public class LocationActivity extends BaseActivity {
    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvLocation;
    TextView mTvLocations;
    TextView mTvNavigation;
    View mViewNavigation;
    MapView mBaiduMapView;

    /**
     * Extras from the launching Intent. initImmersionBar assigns it, and initMap reads it again
     * for the coordinates and address texts.
     */
    private Bundle mbundle;
    /**
     * Assigned only in initMap, so it stays null if location permission is never granted.
     */
    BaiduMap mBaiduMap;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The Intent must carry a Bundle under "bundle". Without one, getBundleExtra returns null
        // and the next line throws.
        mbundle=getIntent().getBundleExtra("bundle");
        mTvTitle.setText(mbundle.getString("title"));
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view contract is used here. Both factories return null because the
        // screen only displays the passed-in data.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_chat_location;
    }

    @Override
    public void initViews() {
        // Map setup goes through the dispatcher. It calls openMap at once if permission is held;
        // otherwise it first shows a rationale or asks the system.
        LocationActivityPermissionsDispatcher.openMapWithPermissionCheck(this);
    }

    private void initMap(){
        mBaiduMapView.setVisibility(View.VISIBLE);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_sing);
        mBaiduMap = mBaiduMapView.getMap();
        // 隐藏放大缩小的缩放按钮
        mBaiduMapView.showZoomControls(false);


        // 设置地图手势失效
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);// 取消旋转
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);// 取消俯视
        //设置位置数据
        double mLat = Double.valueOf(mbundle.getString("lat"));
        double mLng =  Double.valueOf(mbundle.getString("lng"));
        mTvLocation.setText(mbundle.getString("addressName"));
        mTvLocations.setText(mbundle.getString("address"));
        LatLng point = new LatLng(mLat, mLng);
        // Existing overlays are removed first, so a repeated call still leaves a single marker on
        // the map.
        mBaiduMap.clear();
        // zIndex 9 places this marker above overlays with a lower index. draggable lets the user
        // move the pin.
        OverlayOptions mOverlayOptions = new MarkerOptions().position(point).icon(bitmapDescriptor).zIndex(9).draggable(true);
        mBaiduMap.addOverlay(mOverlayOptions);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(18.0f);
        // The camera animates to the marker at zoom level 18 rather than jumping there, so the pin
        // ends up centred.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // The navigation entry and its companion view are both hidden, so this screen offers no
        // route action.
        mTvNavigation.setVisibility(View.GONE);
        mViewNavigation.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        // MapView must receive the activity's pause and resume calls so the map follows the
        // activity lifecycle.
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
        // 未获得定位权限时地图未初始化
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // The map view is destroyed before super.onDestroy, while the activity is still intact.
        if (mBaiduMapView != null) {
            mBaiduMapView.onDestroy();
            mBaiduMapView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher. It matches its request code, then chooses
        // openMap, the never-ask-again dialog or the denial toast.
        LocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

/*-----------------------------------权限相关---------------------------------*/

    void openMap() {
        //需要执行的方法
        initMap();
    }

    void showRationaleForCamera(final PermissionRequest request) {
        //在权限被拒绝过一次后，再次访问的时候，执行该方法
        // 此处应该 显示对话框去 提示用户，为什么需要该权限
        showRationaleDialog("打开地图需要获取定位的权限", request);
    }

    /**
     * Reached on a plain refusal or when the rationale dialog is cancelled. initMap does not run,
     * so no marker is drawn.
     */
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
    }

    void onCameraNeverAskAgain() {
        //引导用户到应用设置页开启
        AskForPermission();
    }


    /**
     * The dialog is not cancelable, so back or an outside tap cannot dismiss it. The user must
     * pick a button, which either resumes the permission request or ends it as a denial.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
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
                .setMessage(message)
                .show();
    }

    /**
     * Shown once the system will no longer prompt for the permission. The positive button opens
     * this app's details page in system Settings, using a package: URI built from
     * getPackageName(). Cancel just closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少定位的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                return;
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();

    }

}
