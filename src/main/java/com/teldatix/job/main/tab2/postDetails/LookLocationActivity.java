/*
 * Shows one address on a Baidu map and opens navigation in whichever installed map app the user
 * picks. initViews records which of three map apps are installed and then asks the permission
 * dispatcher for fine location. Only after permission is granted does openMap run initMap, which
 * reads coordinates and names from the "bundle" intent extra and draws a marker. mbundle is loaded
 * in initImmersionBar, so initMap relies on that method having run first. The map view's lifecycle
 * is forwarded in onPause, onResume and onDestroy.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.teldatix.job.utils.AppUtils;
import com.teldatix.job.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class LookLocationActivity extends BaseActivity{

    TextView mTvTitle;
    Toolbar mToolbar;
    TextView mTvLocation;
    TextView mTvLocations;
    TextView mTvNavigation;
    View mViewNavigation;
    MapView mBaiduMapView;
    BaiduMap mBaiduMap;
    private Bundle mbundle;
    /**
     * Coordinates stay at 0.0 unless the bundle supplies both values, so a missing pair puts the
     * marker at 0,0.
     */
    private double lat, lng;
    private String address = "";
    /**
     * Set once in initViews and read by the navigation button and by selectDialog.
     */
    private boolean haveBaidu, haveMini, haveGoogle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_chat_location;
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
    public void initViews() {
        // These package names must match the ones set with setPackage on the AutoNavi and Google
        // intents below.
        haveBaidu = AppUtils.isAvilible(mContext, "com.baidu.BaiduMap");  //百度地图
        haveMini = AppUtils.isAvilible(mContext, "com.autonavi.minimap"); //高德地图
        haveGoogle = AppUtils.isAvilible(mContext, "com.google.android.apps.maps"); //谷歌地图

        // The map is built only along this permission path, through openMap.
        LookLocationActivityPermissionsDispatcher.openMapWithPermissionCheck(this);
    }

    private void initMap() {
        // The map view is made visible only here, that is, once location permission has been
        // granted.
        mBaiduMapView.setVisibility(View.VISIBLE);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_sing);
        mBaiduMap = mBaiduMapView.getMap();
        mBaiduMapView.showZoomControls(false);//隐藏缩放按钮
        //去除旋转，改为正北朝上
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //去除看楼轴，改为平面地图
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        // Both strings must be non-empty before they are parsed. A non-numeric value makes
        // Double.valueOf throw.
        if (!TextUtils.isEmpty(mbundle.getString("lat")) && !TextUtils.isEmpty(mbundle.getString("lng"))) {
            lat = Double.valueOf(mbundle.getString("lat"));
            lng = Double.valueOf(mbundle.getString("lng"));
        }
        mTvLocation.setText(mbundle.getString("addressName"));
        // Defaults to an empty string, and that value feeds both the label and the address-based
        // navigation intents.
        address = mbundle.getString("address", "");
        mTvLocations.setText(address);
        LatLng latLng = new LatLng(lat, lng);

        // Clearing first leaves exactly one marker even if initMap runs again.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(descriptor).
                zIndex(9).draggable(true));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no supported app installed the user sees a toast and no dialog, so
                // selectDialog never builds an empty list.
                if (!haveBaidu && !haveMini && !haveGoogle){
                    ToastUtil.showShortToast("抱歉，您还未安装支持的导航软件(百度地图，高德地图，谷歌地图)，无法导航");
                    return;
                }
                selectDialog();
            }
        });
        // Loads the extras that initMap reads, which ties initMap to this method having run.
        mbundle = getIntent().getBundleExtra("bundle");
        mTvTitle.setText("查看位置/导航");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mTvNavigation.setVisibility(View.VISIBLE);
        mViewNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectMapDialog showDialog(SelectMapDialog.SelectDialogListener listener, List<String> strArgs){
        SelectMapDialog dialog = new SelectMapDialog(
                this,
                R.style.transparentFrameWindowStyles,
                listener, strArgs, "选择地图导航");
        dialog.setItemColor(getResources().getColor(R.color.title_bg), getResources().getColor(R.color.title_bg));
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    private void selectDialog(){
        // Labels are added in the order Baidu, AutoNavi, Google, so a position always indexes this
        // list. The switch matches on the label text, so the labels and case strings must stay
        // identical.
        final List<String> names = new ArrayList<>();
        if (haveBaidu) names.add("百度地图");
        if (haveMini) names.add("高德地图");
        if (haveGoogle) names.add("谷歌地图");

        showDialog(new SelectMapDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (names.get(position)){
                    case "百度地图":
                        // Baidu and AutoNavi navigate by the encoded address text. Google uses the
                        // coordinates, so with no lat or lng in the bundle it receives q=0.0,0.0.
                        Intent intentBaidu = new Intent().setData(Uri.parse("baidumap://map/geocoder?src=萝卜囊&address="+Uri.encode(address)));
                        startActivity(intentBaidu);
                        break;
                    case "高德地图":
                        Intent intentMini = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("androidamap://keywordNavi?sourceApplication=萝卜囊&keyword="+Uri.encode(address)+"&style=2"));
                        intentMini.setPackage("com.autonavi.minimap");
                        startActivity(intentMini);
                        break;
                    case "谷歌地图":
                        Intent intentGoogle = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("google.navigation:q="+lat+","+lng));
                        intentGoogle.setPackage("com.google.android.apps.maps");
                        startActivity(intentGoogle);
                        break;
                }

            }
        }, names);
    }

    @Override
    public void onPause() {
        //在activity执行onPause时必须执行mMapView. onPause ()
        mBaiduMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时必须执行mMapView. onResume ()
        mBaiduMapView.onResume();
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // mBaiduMap is still null if initMap never ran, for example when permission was denied.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        //在activity执行onDestroy时必须执行mMapView.onDestroy()
        if (mBaiduMapView!=null){
            // The view is nulled after onDestroy so it is not destroyed twice.
            mBaiduMapView.onDestroy();
            mBaiduMapView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which then calls openMap, onCameraDenied or
        // onCameraNeverAskAgain.
        LookLocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void openMap() {
        initMap();
    }

    /**
     * The dispatcher calls this when a rationale should be shown; the dialog explains that
     * location permission is needed.
     */
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("打开地图需要获取定位的权限", request);
    }

    /**
     * A plain denial closes the screen, since the map cannot be shown.
     */
    void onCameraDenied() {
        ToastUtil.showShortToast("你拒绝了权限，该功能不可用");
        finish();
    }

    /**
     * After "don't ask again" the screen stays open and the user is pointed to system settings.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    /**
     * The dialog cannot be cancelled, so one of its buttons must settle the request: proceed asks
     * the system again, and cancel reports a denial.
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
     * Opens this app's details page in system settings. Cancel only dismisses the dialog.
     */
    private void AskForPermission() {  //点击拒绝且不再询问之后再次去请求权限时调用
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少定位的权限,请去设置界面打开\n" +
                "打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置",new DialogInterface.OnClickListener() {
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
