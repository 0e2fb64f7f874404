/*
 * Shows one group notice in a WebView and, when is_manager is "1" or "2", offers a bottom menu to
 * edit or delete it. onResume asks NoticeDetailsPresenter for the notice every time the screen
 * comes to the front, so returning from AddNoticeActivity reloads the page. Each reply sets
 * mEntity and id and loads the entity's html_url. Edit and delete read mEntity and id, so both
 * stop with a toast until a reply has arrived. A successful delete sets result 1001 and closes the
 * screen.
 */
package com.teldatix.job.main.tab4.groupData.groupNotice.noticeDetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.TeamLogEntity;
import com.teldatix.job.main.tab4.groupData.groupNotice.addNotice.AddNoticeActivity;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;

import io.reactivex.ObservableTransformer;

public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsContract.View, NoticeDetailsContract.Presenter> implements NoticeDetailsContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Created on the first menu tap and reused afterwards; popupLayout keeps its content so the
     * menu buttons can be rebound on each show.
     */
    private PopupWindow mPopupwindow;
    private RelativeLayout popupLayout;

    /**
     * id and mEntity keep their defaults until get_announcement_data receives a non-null entity.
     */
    private String id = "";     //公告id
    private String group_id = "";       //群id
    private TeamLogEntity mEntity;  //公告详情

    @Override
    public NoticeDetailsContract.Presenter createPresenter() {
        return new NoticeDetailsPresenter(mContext);
    }

    @Override
    public NoticeDetailsContract.View createView() {
        return this;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opening the menu needs mIvRight, which initData hides unless is_manager is "1" or "2".
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupwindow(v);
            }
        });
        mTvTitle.setText("公告详情");
    }

    @Override
    public void initViews() {
        // JavaScript and DOM storage let the notice page run its scripts; wide viewport with
        // overview mode and an initial scale of 1 fit the page to the screen width.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setInitialScale(1);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void initData() {
        // Requires the "bundle" extra. A missing is_manager hides the menu button.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        group_id = bundle.getString("group_id");
        String is_manager = bundle.getString("is_manager");

        mIvRight.setVisibility("1".equals(is_manager) || "2".equals(is_manager) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The group id is passed as the presenter's id argument; fetching here and not in initData
        // also refreshes the page after an edit.
        mPresenter.get_announcement_data(group_id);
    }

    @Override
    public void get_announcement_data(TeamLogEntity entity) {
        // A null entity is ignored, leaving the previously loaded page and state in place.
        if (entity != null) {
            mEntity = entity;
            id = entity.getId();
            mWebView.loadUrl(entity.getHtml_url());
        }
    }

    @Override
    public void delete_announcement_data() {
        // If this screen was started for a result, the caller receives code 1001.
        setResult(1001);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPopupwindow(View view) {
        if (mPopupwindow == null) {
            popupLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_team_log, null, false);
            // This local RelativeLayout shadows the field of the same name, which is why the click
            // handler reaches the window through NoticeDetailsActivity.this; tapping the
            // translucent backdrop closes the menu.
            RelativeLayout mPopupwindow = (RelativeLayout) popupLayout.findViewById(R.id.popupwindow);
            mPopupwindow.setBackgroundResource(R.color.translucent_40_color);
            mPopupwindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NoticeDetailsActivity.this.mPopupwindow.dismiss();
                }
            });
            // A full-screen focusable window with clipping off can reach over the system bars; a
            // background drawable is set so that, on older platform versions, touches outside and
            // Back can dismiss it.
            this.mPopupwindow = new PopupWindow(popupLayout, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), true);
            this.mPopupwindow.setClippingEnabled(false);
            this.mPopupwindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // Always true at this point; the listeners are set again on every show, each call
        // replacing the one before, so each view holds one handler.
        if (this.mPopupwindow != null) {
            popupLayout.findViewById(R.id.mTvEdit).setOnClickListener(new View.OnClickListener() {   //编辑
                @Override
                public void onClick(View v) {
                    if (mEntity != null) {
                        Bundle bundle = new Bundle();
                        // No is_manager is passed; AddNoticeActivity uses it only for a new
                        // notice, and type "1" makes this an edit.
                        bundle.putSerializable("contents", mEntity.getContents());
                        bundle.putString("group_id", group_id);
                        bundle.putString("type", "1");
                        // On return, the updated content comes from the fetch in onResume.
                        startActivityForResult(AddNoticeActivity.class, 1001, bundle);
                        mPopupwindow.dismiss();
                    } else {
                        ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    }
                }
            });
            popupLayout.findViewById(R.id.mTvDelete).setOnClickListener(new View.OnClickListener() {   //删除
                @Override
                public void onClick(View v) {
                    InfoDialog infoDialog = new InfoDialog(mContext, "", "确定删除该公告吗?");
                    infoDialog.setCancelButtonText("取消");
                    infoDialog.setConfirmButtonText("确定");
                    infoDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int integer) {
                            dialogInterface.dismiss();
                        }
                    });
                    infoDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int integer) {
                            dialogInterface.dismiss();
                            // mEntity is checked when the delete is confirmed because the reply
                            // may still be pending when the menu opens.
                            if (mEntity == null) {
                                ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                                return;
                            }
                            // id is the notice id taken from the last loaded entity.
                            mPresenter.delete_announcement_data(id, group_id);
                        }
                    });
                    infoDialog.show();
                    // The menu closes right away while the dialog stays open, so the dialog's
                    // buttons act on their own.
                    mPopupwindow.dismiss();
                }
            });
            popupLayout.findViewById(R.id.mTvCancel).setOnClickListener(new View.OnClickListener() {   //取消
                @Override
                public void onClick(View v) {
                    mPopupwindow.dismiss();
                }
            });

        }

        // Anchored at the bottom and lifted by the navigation bar height so the menu sits above
        // that bar.
        this.mPopupwindow.showAtLocation(view, Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight());
        this.mPopupwindow.update();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_notice_details;
    }

    @Override
    public void getError(int code) {

    }

    /**********************************   以下为MVP    ********************************************/

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
