/*
 * Generic base for screens that pair a view V with a presenter P. onCreate inflates the layout,
 * binds the views, attaches the presenter, builds two stock empty-state views and then calls the
 * subclass hooks. onDestroy undoes this: the progress dialog is dismissed, the presenter detached
 * and the views unbound. Navigation helpers wrap an optional Bundle under the extra key "bundle",
 * and the progress dialog is driven by messages to a lazily created ProgressDialogHandler.
 */
package com.teldatix.job.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teldatix.job.utils.barLibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * Activity 基类。onCreate 顺序：布局 → ButterKnife → Presenter → 沉浸式 → initViews → initListeners → initData
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {
    /**
     * Set in onCreate right after binding and before any subclass hook, so the hooks can use it.
     */
    protected Activity mContext;
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    /**
     * 网络错误时的空布局
     */
    protected View mErrorView;
    /**
     * 无数据时的空布局
     */
    protected View mNoDataView;
    private Unbinder mUnbinder;
    private ProgressDialogHandler mProgressDialogHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = createPresenter();
        V view = createView();
        // The view is attached only when both createPresenter and createView return non-null, so a
        // screen without a presenter simply gets no attach call.
        if (mPresenter != null && view != null) {
            mPresenter.attachView(view);
        }
        // Built before initViews so subclasses can place either view from their hooks.
        mErrorView = createEmptyView(this, "加载失败，点击重试");
        mNoDataView = createEmptyView(this, "暂无数据");
        initImmersionBar();
        initViews();
        initListeners();
        initData();
    }

    /**
     * Package-private and static so BaseFragment builds its empty views the same way: a TextView
     * that fills its parent and shows gray text centered.
     */
    static View createEmptyView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText(text);
        return textView;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public abstract P createPresenter();

    public abstract V createView();

    /**
     * 子类重写时先调用 super.initImmersionBar()
     */
    protected void initImmersionBar() {
        // Runs before initViews, so subclass view setup sees the bar already applied.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Wraps RxLifecycle's bindToLifecycle: a stream composed with it ends at the lifecycle event
     * opposite to the one at which it was subscribed, e.g. onDestroy for a subscription in
     * onCreate.
     */
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // The Bundle goes inside the Intent under the key "bundle", so the started screen must
        // read getBundleExtra("bundle"); a null bundle starts it with no extras.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // With no focused view the decor view stands in, so there is always a window token to hide
        // the keyboard from.
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void initProgressDialog(ProgressCancelListener listener, boolean cancelable, String title) {
        mProgressDialogHandler = new ProgressDialogHandler(this, listener, cancelable, title);
    }

    public void showProgressDialog() {
        if (mProgressDialogHandler == null) {
            // The first call with no handler set up creates a default one: no cancel listener, not
            // cancelable, with a default loading text.
            initProgressDialog(null, false, "正在加载...");
        }
        // Showing is queued as a message on the handler rather than done directly.
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the dialog is dismissed, the presenter loses its
        // view so later callbacks see a null mView, and the bound views are released.
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
