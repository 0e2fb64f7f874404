package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu search SDK's keyword completion. It answers on the main thread with the
 * keyword itself as the one suggestion, in the requested city (district ""), at the position set by
 * the system properties location.lat and location.lng. An empty keyword, or no such position,
 * answers RESULT_NOT_FOUND with no suggestions.
 */
public class SuggestionSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult();
        result.suggestions = new ArrayList<>();
        LatLng pt = null;
        try {
            pt = new LatLng(Double.parseDouble(System.getProperty("location.lat")),
                    Double.parseDouble(System.getProperty("location.lng")));
        } catch (NullPointerException | NumberFormatException e) {
            // No position is set.
        }
        if (TextUtils.isEmpty(option.keyword) || pt == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = option.keyword;
            info.city = option.city;
            info.district = "";
            info.pt = pt;
            result.suggestions.add(info);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    /** Answers still on their way are no longer delivered. */
    public void destroy() {
        mListener = null;
    }
}
