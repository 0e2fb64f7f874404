package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK: receives keyword completions.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
