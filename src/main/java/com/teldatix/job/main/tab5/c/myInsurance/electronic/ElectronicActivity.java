/*
 * Shows an electronic insurance policy page in a WebView and lets the user have it sent by email.
 * initData takes the page URL and the policy id from the launching Intent. The toolbar's confirm
 * button opens a DownloadDialog, and the address typed there goes with the stored id to the
 * presenter. On success the presenter calls insurancepolicy_get_policy_email back to show a toast.
 * WebView resume, pause and destroy are forwarded through WebViewLifecycleUtils, and the back key
 * steps through page history before leaving the screen.
 */
package com.teldatix.job.main.tab5.c.myInsurance.electronic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.web.MJavascriptInterface;
import com.teldatix.job.web.WebViewLifecycleUtils;

import io.reactivex.ObservableTransformer;

public class ElectronicActivity extends BaseActivity<ElectronicContract.View, ElectronicContract.Presenter> implements ElectronicContract.View, View.OnClickListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Starts as "" and is replaced in initData; getStringExtra returns null if the Intent has no
     * "id" extra.
     */
    private String id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_electronic;
    }

    @Override
    public ElectronicContract.View createView() {
        return this;
    }

    @Override
    public ElectronicContract.Presenter createPresenter() {
        return new ElectronicPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar keeps the toolbar clear of the status bar, and statusBarDarkFont(false, ...)
        // asks for light status bar icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("电子保单");
        // The toolbar's confirm view is shown and relabelled as the download button; its clicks go
        // to onClick below.
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("下载");
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

        //获取WebView设置对象
        WebSettings ws = mWebView.getSettings();
        //支持JavaScript
        ws.setJavaScriptEnabled(true);
        //如果宿网页面中有弹出窗口的内容（前提是在放到容器中显示）， 那么这里则不能少
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问Content Provider
        ws.setAllowContentAccess(true);
        //支持缩放
        ws.setSupportZoom(true);
        //不使用内置缩放控件
        ws.setBuiltInZoomControls(false);
        // Together with overview mode set below, a page whose viewport is wider than the screen is
        // zoomed out to fit its width.
        ws.setUseWideViewPort(true);
        //适应屏幕, 内容将自动缩放
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A transparent background lets the layout behind show until the page paints.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        ws.setLoadWithOverviewMode(true);
        //设置缓存方式
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ws.setDisplayZoomControls(true);
        // Scripts in file URLs may reach neither other origins nor other local files.
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowFileAccessFromFileURLs(false);
        // 设置其能够读取http和https混合的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http resources such as images; the
            // method exists only from API 21 on, hence the version check.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 on, images load with the page; below it they are not loaded
            // automatically.
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }

        // Exposes MJavascriptInterface to page scripts as the global object "android"; with
        // JavaScript enabled above, the loaded page can call its exposed methods.
        MJavascriptInterface mJavascriptInterface = new MJavascriptInterface(this, mWebView);
        mWebView.addJavascriptInterface(mJavascriptInterface, "android");
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // The id is stored here so the download callback can send it later.
        id = getIntent().getStringExtra("id");
        mWebView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mTvConfirm:
                // A new dialog is built on every tap, and its submit callback sends the saved id
                // and the typed email to the presenter.
                DownloadDialog downloadDialog = new DownloadDialog(mContext);
                downloadDialog.setClickListener(new DownloadDialog.ClickListener() {
                    @Override
                    public void onClick(String email) {
                        mPresenter.insurancepolicy_get_policy_email(id, email);
                        // DownloadDialog also dismisses itself after this callback returns, so
                        // this call only closes it a little sooner.
                        downloadDialog.dismiss();
                    }
                });
                downloadDialog.show();
                break;
        }
    }

    @Override
    public void insurancepolicy_get_policy_email() {
        // The presenter calls this only when the server reply code is "0".
        ToastUtil.showShortToast("发送成功");
    }

    @Override
    public void getError(int code) {

    }

    /**
     * 功能：获取绑定生命周期
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // bindToLifecycle ends a request stream at the matching lifecycle event, so a pending
        // email call stops with this screen.
        return bindToLifecycle();
    }

    @Override
    public void onResume() {
        // The WebView resumes before super.onResume, and on pause and destroy it is likewise
        // handled before super.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    public void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    /**
     * Returns true for every URL whatever its scheme, and on an SSL error it calls handler.cancel
     * so a page with a bad certificate does not load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //可做跳转拦截操作
            //如果有重定向的操作，可以通过这里进行操作
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }

            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            }
            return true;

        }

        //设置开始加载页面时
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        //设置结束加载页面时
        @Override
        public void onPageFinished(WebView view, String url) {

        }

        //设置错误时调用的方法
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page; otherwise the default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
