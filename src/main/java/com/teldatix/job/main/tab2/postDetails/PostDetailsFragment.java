package com.teldatix.job.main.tab2.postDetails;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

/**
 * Tab "职位详情" of PostDetailsActivity: the post's H5 page in a WebView. The activity hands the
 * URL over with setPositionUrl when the details arrive, which may be before or after the view
 * exists.
 */
public class PostDetailsFragment extends BaseFragment {
    WebView mWebView;
    ProgressBar mProgressBar;

    /**
     * The last URL handed over, loaded once the WebView exists.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.post_details_fragment;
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
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Links stay inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        load();
    }

    @Override
    public void initListeners() {

    }

    public void setPositionUrl(String url) {
        setUrl(url);
    }

    void setUrl(String url) {
        // Every details response hands the URL over again; an unchanged URL is not reloaded.
        if (TextUtils.equals(this.url, url)) {
            return;
        }
        this.url = url;
        load();
    }

    private void load() {
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
