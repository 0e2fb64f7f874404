/*
 * Shows one job posting in a four-tab pager (the posting, the company introduction, the company's
 * other positions and company reviews) and handles the actions on it: share, collect, deliver a
 * resume, phone, chat and recommend. initViews reads the position id and coordinates from the
 * launching intent's "bundle" extra and builds the tabs; initData then asks the presenter for the
 * posting. The presenter answers through the View callbacks: position_get_data_user caches the
 * entity and hands URLs and company ids to the fragments once. Most click actions need that cached
 * entity, and when it is still null they show a toast and request the data again instead. A
 * successful delivery, or a return from another screen with result code 1001, reloads the posting.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.App;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.CollectEntity;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.PostDetailsEntity;
import com.teldatix.job.main.tab2.RecommendDialog;
import com.teldatix.job.main.tab2.recommend.RecommendResumeActivity;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.user.register.perfect.person.PerfectPersonActivity;
import com.teldatix.job.tools.ShareHelper;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.ToastUtil;
import com.teldatix.job.widget.InfoDialog;
import com.teldatix.job.widget.NoScrollViewPager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位详情
 */
public class PostDetailsActivity extends BaseActivity<PostDetailsContract.View, PostDetailsContract.Presenter>
        implements PostDetailsContract.View {

    /**
     * The four tab titles, in the same order as the fragments added in initViews; the adapter and
     * tab setup index this array by position, so its length must match the fragment count.
     */
    private String[] mTitles = {"职位详情", "公司介绍", "全部职位", "公司评价"};
    /**
     * Pages of the pager; cleared and refilled on each initViews call, so it never holds
     * duplicates.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * These view fields are assigned by PostDetailsActivity_ViewBinding and set back to null by
     * its unbind.
     */
    TextView mTvTitle;
    ImageButton mIvShare;
    ImageButton mIvRight;
    Toolbar mToolbar;
    TabLayout mTabLayout;
    NoScrollViewPager mViewPager;
    TextView mTvDelivery;
    View mViewRecommend;
    LinearLayout mLayRecommend;
    TextView mTvRecommend;
    /**
     * A layout used as the share panel, shown and hidden through its visibility.
     */
    LinearLayout popupWindow;

    private PostDetailsFragment mPostDetailsFragment;
    private CompanyIntroduceFragment mCompanyIntroduceFragment;
    private AllPositionsFragment mAllPositionsFragment;
    private CompanyEvaluateFragment mCompanyEvaluateFragment;
    /**
     * First holds the launching intent's extras, then is replaced to carry arguments to the chat
     * and recommend screens.
     */
    private Bundle mBundle;
    /**
     * Position id from the intent; sent with every presenter request and passed on to the
     * recommend screen and the reviews fragment.
     */
    private String id = "";
    /**
     * Set from the loaded entity; the deliver action only runs once mEntity is non-null, so by
     * then this is filled.
     */
    private String companyUserID = "";
    private PostDetailsEntity mEntity;
    /**
     * A value of 1 means the user has already applied, and the deliver action then only shows a
     * toast.
     */
    private int isDelivery = 0;
    /**
     * Stays 1 until data arrives; 0 blocks the recommend action, and any value other than 1 hides
     * its views.
     */
    private int isRecommend = 1;
    /**
     * Guards the one-time handoff of URLs and ids to the fragments, so later reloads update only
     * this activity's own views.
     */
    private boolean isLoad = false;

    /**
     * Coordinates sent with the detail request; they fall back to App.lat and App.lng when the
     * bundle has none.
     */
    private String my_lat = "";
    private String my_lng = "";


    @Override
    public PostDetailsContract.Presenter createPresenter() {
        return new PostDetailsPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageResource(R.mipmap.icon_share_title);
        mIvRight.setVisibility(View.VISIBLE);
        // Starts with the empty heart; position_get_data_user and user_add_data_collectPosition
        // switch it to the collect state the server reports.
        mIvRight.setImageResource(R.mipmap.icon_heat_no_select);
        mTvTitle.setText("职位详情");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_post_details;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

        // getBundleExtra returns null when the launcher put no "bundle" extra, and the next line
        // would then throw, so every caller must supply it.
        mBundle = getIntent().getBundleExtra("bundle");
        my_lat = mBundle.getString("lat");
        my_lng = mBundle.getString("lng");
        // TextUtils.isEmpty covers both a missing key (null) and an empty string.
        if (TextUtils.isEmpty(my_lat)) {
            my_lat = App.lat;
        }
        if (TextUtils.isEmpty(my_lng)) {
            my_lng = App.lng;
        }
        id = mBundle.getString("id");


        // Clearing first and reusing existing fragment instances keeps the list at exactly four
        // entries if initViews runs again.
        mFragmentList.clear();
        if (mPostDetailsFragment == null) {
            mPostDetailsFragment = new PostDetailsFragment();
        }
        if (mCompanyIntroduceFragment == null) {
            mCompanyIntroduceFragment = new CompanyIntroduceFragment();
        }
        if (mAllPositionsFragment == null) {
            mAllPositionsFragment = new AllPositionsFragment();
        }
        if (mCompanyEvaluateFragment == null) {
            mCompanyEvaluateFragment = new CompanyEvaluateFragment();
        }
        mFragmentList.add(mPostDetailsFragment);
        mFragmentList.add(mCompanyIntroduceFragment);
        mFragmentList.add(mAllPositionsFragment);
        mFragmentList.add(mCompanyEvaluateFragment);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
        // getItem only when a page is first needed.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // A limit equal to the page count keeps all four pages alive, so no tab's fragment is
        // destroyed when the user moves away from it.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mTabLayout.setupWithViewPager(mViewPager);
        // Titles are set again on each tab after setupWithViewPager; getTabAt returns a tab for
        // indexes 0 to 3 because the adapter has four pages.
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTitles[i]);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Calls onHiddenChanged(false) on the selected page's fragment by hand so it can
                // react as if just shown; the pager itself never calls this.
                mFragmentList.get(tab.getPosition()).onHiddenChanged(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void initData() {
        // First load of the posting; the answer arrives in position_get_data_user.
        getData();
    }

    /**
     * One click handler for all bound views, chosen by view id. Each action that needs posting
     * data checks mEntity first; when it is null it shows a retry toast and calls getData, so a
     * later tap works once the load succeeds. Collect and close run without data.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvShare://分享
                if (mEntity == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    getData();
                    return;
                }
                popupWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.mIvRight://收藏
                // Sends only the id; the new collect state comes back through
                // user_add_data_collectPosition.
                mPresenter.user_add_data_collectPosition(id);
                break;
            case R.id.mTvWeChat://微信
                toShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.mTvWeChatCircle://微信朋友圈
                toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.mTvQQ://QQ
                toShare(SHARE_MEDIA.QQ);
                break;
            case R.id.mIvClose://关闭弹窗
                popupWindow.setVisibility(View.GONE);
                break;
            case R.id.mLayDelivery://投送简历
                if (mEntity == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    getData();
                    return;
                }
                // isDelivery comes from the last load; after a successful delivery the "0" reply
                // triggers a reload that refreshes it.
                if (isDelivery == 1) {
                    ToastUtil.showShortToast("您已投递过该职位，请勿再次投递");
                    return;
                }
                InfoDialog dialog = new InfoDialog(mContext, "", "确定投送简历至该职位吗？");
                dialog.setCancelButtonText("取消");
                dialog.setConfirmButtonText("确定");
                dialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The server's reply code comes back in user_add_data_job.
                        mPresenter.user_add_data_job(id, companyUserID);
                    }
                });
                dialog.show();
                break;
            case R.id.mTvPhone://拨打电话
                if (mEntity == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    getData();
                    return;
                }
                InfoDialog phoneDialog = new InfoDialog(mContext, "", mEntity.getTel());
                phoneDialog.setCancelButtonText("取消");
                phoneDialog.setConfirmButtonText("呼叫");
                phoneDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                phoneDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user, so no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mEntity.getTel())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                });
                phoneDialog.show();
                break;
            case R.id.mTvCommunication://在线沟通
                if (mEntity == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    getData();
                    return;
                }
                // Stores the company as a chat contact through SaveDB, using its user id, head
                // portrait and company name, before opening the chat screen.
                FriendDataEntity entity = new FriendDataEntity();
                entity.setUserID(mEntity.getCompanyUserID());
                entity.setHeadPortrait(mEntity.getHeadPortrait());
                entity.setRealName(mEntity.getCompanyName());
                SaveDB.insertData(entity);

                mBundle = new Bundle();
                // Integer.valueOf throws NumberFormatException when the company user id is not a
                // decimal integer string.
                mBundle.putInt("type_id", Integer.valueOf(mEntity.getCompanyUserID()));
                mBundle.putString("name", mEntity.getCompanyName());
                mBundle.putBoolean("isFirst", false);
                // Request code 1001; onActivityResult checks only the result code, so the chat
                // screen causes a reload only if it returns 1001.
                startActivityForResult(FriendChatActivity.class, 1001, mBundle);
                break;
            case R.id.mLayRecommend://推荐
                if (mEntity == null) {
                    ToastUtil.showShortToast("暂未获取到数据，请稍后重试");
                    getData();
                    return;
                }
                if (isRecommend == 0) {
                    ToastUtil.showShortToast("该公司不接受推荐人才");
                    return;
                }
                // The new bundle carries only the position id; the dialog listeners read mBundle
                // when clicked, so reassigning it before then would change what they send.
                mBundle = new Bundle();
                mBundle.putString("id", id);

                // The explanatory dialog appears while the stored flag is true. Its cancel button
                // clears the flag so later taps go straight to the recommend screen; its confirm
                // button leaves the flag set. Both buttons then open the screen.
                if (PreferencesManager.getInstance().getRecommendShow()) {
                    RecommendDialog mRecommendDialog = new RecommendDialog(mContext, false);
                    mRecommendDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreferencesManager.getInstance().setRecommendShow(false);
                            dialog.dismiss();
                            startActivity(RecommendResumeActivity.class, mBundle);
                        }
                    });
                    mRecommendDialog.setSureClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(RecommendResumeActivity.class, mBundle);
                        }
                    });
                    mRecommendDialog.show();
                } else {
                    startActivity(RecommendResumeActivity.class, mBundle);
                }
                break;
        }
    }

    /**
     * 友盟分享
     */
    private void toShare(SHARE_MEDIA formeDia) {
        // mEntity and its share data must be non-null here; the share panel is opened only after
        // mEntity is set. The log joins the four share fields with no separator.
        Log.e("share_details", mEntity.getShare().getShare_title() + mEntity.getShare().getShare_url()
                + mEntity.getShare().getShare_content() + mEntity.getShare().getShare_img());
        ShareHelper.openShare(mContext, formeDia, mEntity.getShare().getShare_title(),
                mEntity.getShare().getShare_url(), mEntity.getShare().getShare_content(), mEntity.getShare().getShare_img());
        // Hides the share panel after handing the content to ShareHelper.
        popupWindow.setVisibility(View.GONE);
    }


    private void getData() {
        // Reloads the whole posting; used for the first load, for retries when data is missing,
        // after a delivery and on result 1001.
        mPresenter.position_get_data_user(id, my_lat, my_lng);
    }


    @Override
    public void getError(int code) {

    }

    @Override
    public void user_add_data_collectPosition(CollectEntity entity) {
        // Mirrors the server's reply: 1 shows the filled heart, any other value the empty one.
        mIvRight.setImageResource(entity.getIsCollect() == 1 ? R.mipmap.icon_heat_selectde : R.mipmap.icon_heat_no_select);
    }

    @Override
    public void position_get_data_user(PostDetailsEntity entity) {
        // A null entity is ignored, leaving earlier state and views unchanged.
        if (entity != null) {

            mEntity = entity;
            isDelivery = entity.getIsDelivery();
            // parseInt throws NumberFormatException when recommendOffer is not an integer string.
            isRecommend = Integer.parseInt(entity.getRecommendOffer());
            companyUserID = entity.getCompanyUserID();

            mViewRecommend.setVisibility(isRecommend == 1 ? View.VISIBLE : View.GONE);
            mLayRecommend.setVisibility(isRecommend == 1 ? View.VISIBLE : View.GONE);

            mIvRight.setImageResource(entity.getIsCollect() == 1 ? R.mipmap.icon_heat_selectde : R.mipmap.icon_heat_no_select);
            // Example: an apply_num of 12 shows "(12人投递)"; a reward amount of 50 with unit u shows
            // "(获得50元/u)".
            mTvDelivery.setText("(" + entity.getApply_num() + "人投递)");
            mTvRecommend.setText("(获得" + entity.getRewardOfferAmount() + "元/" + entity.getRewardOfferAmountUnit() + ")");
            // Fragments get their URLs and ids only from the first non-null load; later reloads,
            // such as the one after a delivery, do not push new values to them.
            if (!isLoad) {
                isLoad = true;

                if (mPostDetailsFragment != null) {
                    mPostDetailsFragment.setPositionUrl(entity.getPositionUrl());
                }
                if (mCompanyIntroduceFragment != null) {
                    mCompanyIntroduceFragment.setCompanyUrl(entity.getCompanyUrl());
                }
                if (mAllPositionsFragment != null) {
                    mAllPositionsFragment.setCompanyUserID(companyUserID);
                }
                if (mCompanyEvaluateFragment != null) {
                    mCompanyEvaluateFragment.setIsComment(entity.getIsComment());
                    mCompanyEvaluateFragment.setCompanyUserID(companyUserID, id);
                }
            }
        }
    }

    @Override
    public void user_add_data_job(String mStr) {
        // "0" reloads the posting so the applicant count and isDelivery update; "2" offers to
        // complete the resume; any other code is ignored here.
        if (mStr.equals("0")) {
            getData();
        } else if (mStr.equals("2")) {
            InfoDialog mDialog = new InfoDialog(mContext, "", "检测到您的简历信息不完整，\n请先完善简历再投递。");
            mDialog.setCancelButtonText("取消");
            mDialog.setConfirmButtonText("去完善");
            mDialog.setCancelButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            mDialog.setConfirmButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Request code 1001; a reload happens only if that screen returns result code
                    // 1001.
                    startActivityForResult(PerfectPersonActivity.class, 1001);
                }
            });
            mDialog.show();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode, so any screen launched from here that
        // finishes with result 1001 triggers a reload.
        if (resultCode == 1001) {
            getData();
        }
    }

    @Override
    public PostDetailsContract.View createView() {
        return this;
    }
}
