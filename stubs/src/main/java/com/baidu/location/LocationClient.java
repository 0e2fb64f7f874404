package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's client. start() reports a position to the registered
 * listeners on the main thread, then again every scan span (1000 ms or more) until stop().
 *
 * The position is the newest last known location of Android's LocationManager; without one it is
 * taken from the system properties location.lat and location.lng (decimal degrees). With neither,
 * the report is a failure (BDLocation.TypeServerError). City, district and address come from the
 * system properties location.city, location.district and location.address when the option asks
 * for an address; a missing address is written from the coordinates ("lat,lng").
 */
public class LocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        Location last = lastKnownLocation();
        if (last != null) {
            location.locType = LocationManager.GPS_PROVIDER.equals(last.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            location.latitude = last.getLatitude();
            location.longitude = last.getLongitude();
        } else {
            try {
                location.latitude = Double.parseDouble(System.getProperty("location.lat"));
                location.longitude = Double.parseDouble(System.getProperty("location.lng"));
                location.locType = BDLocation.TypeNetWorkLocation;
            } catch (NullPointerException | NumberFormatException e) {
                // No position: the report stays a failure.
                return new BDLocation();
            }
        }
        if (mOption.isNeedAddress) {
            location.city = System.getProperty("location.city", "");
            location.district = System.getProperty("location.district", "");
            location.addrStr = System.getProperty("location.address",
                    String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude));
        }
        return location;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // Without the location permission the device's position is not readable.
            }
        }
        return newest;
    }
}
