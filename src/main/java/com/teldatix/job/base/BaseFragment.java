/*
 * Base for the app's fragments: it binds each inflated layout with ButterKnife, ties a presenter
 * to the fragment's view lifetime, and provides navigation, keyboard and progress-dialog helpers.
 * The presenter is attached in onViewCreated and detached in onDestroyView, so it lives exactly as
 * long as one view. Because of that, a fragment whose view is rebuilt from the back stack gets a
 * fresh presenter each time. The immersion bar is set up after the subclass's views and is
 * re-applied when the fragment becomes visible again. Progress dialogs are driven through a
 * handler that is created lazily on first use.
 */
package com.teldatix.job.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.teldatix.job.utils.barLibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * Fragment 基类。onCreateView 填充布局并绑定，onViewCreated 中：Presenter → initViews → initListeners → 沉浸式
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity or the cast throws.
     */
    protected Activity mContext;
    protected P mPresenter;
    /**
     * Stays null until initImmersionBar runs at the end of onViewCreated; the visibility callbacks
     * below check for that.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Rebuilt with every view in onCreateView, for subclasses to show when loading fails or
     * returns no rows.
     */
    protected View mErrorView;
    protected View mNoDataView;
    private Unbinder mUnbinder;
    /**
     * Created by initProgressDialog, or with defaults by the first showProgressDialog call.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must finish before initViews touches the bound fields; the Unbinder is kept so
        // onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, view);
        mErrorView = BaseActivity.createEmptyView(inflater.getContext(), "加载失败，点击重试");
        mNoDataView = BaseActivity.createEmptyView(inflater.getContext(), "暂无数据");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        V v = createView();
        // A fragment without a presenter returns null from createPresenter, so nothing is
        // attached.
        if (mPresenter != null && v != null) {
            mPresenter.attachView(v);
        }
        // Listeners are set after the views are ready, and the bar is set up last so subclass
        // overrides can use bound views such as a toolbar.
        initViews();
        initListeners();
        initImmersionBar();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract P createPresenter();

    /**
     * 默认由 Fragment 自己作为 View（实现了 BaseView 时）
     */
    @SuppressWarnings("unchecked")
    public V createView() {
        // A subclass that does not implement BaseView gets null, and onViewCreated then skips
        // attaching.
        return this instanceof BaseView ? (V) this : null;
    }

    /**
     * 子类如果需要立即初始化，重写此方法并调用super.initImmersionBar();即可
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies this fragment's bar settings when a hidden fragment is shown again.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before the view exists; the first setup then happens in
        // onViewCreated instead.
        if (isVisibleToUser && mImmersionBar != null && getView() != null) {
            mImmersionBar.init();
        }
    }

    /**
     * Exposes bindToLifecycle under the name that the contract interfaces declare.
     */
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            // The extras are nested under the key "bundle", so the target screen must read
            // getBundleExtra("bundle").
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * 经 Fragment 自己的 startActivityForResult，结果回到本 Fragment 的 onActivityResult
     */
    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void hideSoftKeyBoard() {
        if (getActivity() == null) {
            return;
        }
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the decor view still supplies a window token to hide the
            // keyboard from.
            view = getActivity().getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void initProgressDialog(ProgressCancelListener listener, boolean cancelable, String title) {
        // Replaces any earlier handler; it needs mContext, so it only works after onAttach.
        mProgressDialogHandler = new ProgressDialogHandler(mContext, listener, cancelable, title);
    }

    public void showProgressDialog() {
        if (mProgressDialogHandler == null) {
            // The default dialog has no cancel listener and cannot be cancelled.
            initProgressDialog(null, false, "正在加载...");
        }
        // Show and dismiss go through the handler's queue, so they run in the order they were
        // requested.
        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
    }

    public void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and the presenter detached before the bindings are released, so
        // neither one outlives the view.
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
