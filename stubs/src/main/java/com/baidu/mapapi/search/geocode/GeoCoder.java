package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the Baidu search SDK's geocoder. A reverse search answers on the main thread with
 * one place at the requested position, named and addressed by its coordinates ("lat,lng"). A
 * missing position, one out of range, or the location SDK's "no position" value
 * (Double.MIN_VALUE, Double.MIN_VALUE) answers RESULT_NOT_FOUND.
 */
public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        LatLng latLng = option.location;
        if (latLng == null || Math.abs(latLng.latitude) > 90 || Math.abs(latLng.longitude) > 180
                || (latLng.latitude == Double.MIN_VALUE && latLng.longitude == Double.MIN_VALUE)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo poi = new PoiInfo();
            poi.address = String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
            poi.name = poi.address;
            poi.location = latLng;
            result.poiList = new ArrayList<>();
            result.poiList.add(poi);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
    }
}
