/*
 * Shows one job application the user submitted. initData reads the posting id from the launching
 * intent and asks the presenter to load it. The presenter calls back Position_get_data_user with
 * the parsed entity. That callback fills the header, gives the status history to the adapter, and
 * switches the banner, colors and schedule block on the status code. Tapping the company area
 * opens the posting itself in PostDetailsActivity, using the same id.
 */
package com.teldatix.job.main.tab5.c.myPost.details;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseActivity;
import com.teldatix.job.entity.MyPostDetailsEntity;
import com.teldatix.job.main.tab2.postDetails.PostDetailsActivity;
import com.teldatix.job.main.tab5.c.adapter.MyPostDetailsAdapter;
import com.teldatix.job.utils.GlideApp;

import io.reactivex.ObservableTransformer;

/**
 * @describe 我投递的职位详情
 */

public class MyPostDetailsActivity extends BaseActivity<MyPostDetailsContract.View, MyPostDetailsContract.Presenter> implements MyPostDetailsContract.View {


    /**
     * The companion binding class fills these fields by their exact names, so renaming a field
     * means renaming it in the binding too.
     */
    Toolbar mToolbar;
    TextView mTvTitle;
    TextView mTvState;
    ImageView mIvCover;
    TextView mTvState_Text;
    TextView mTvJobTitle;
    ImageView mIvHeadPortrait;
    TextView mTvCompanyName;
    TextView mTvState_Title;
    RecyclerView mRecyclerView;
    LinearLayout mLayMianShi;
    TextView mTvAddress;
    TextView mTvLinkMan;
    TextView mTvTime;
    private MyPostDetailsAdapter mAdapter;

    /**
     * The posting id is kept after initData so that onViewClicked can pass it on.
     */
    private String id = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab5_my_post_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        // The navigation arrow only finishes this activity and returns no result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("投递职位详情");
    }

    @Override
    public void initViews() {

        // The list starts empty and is filled later by setNewData when the details arrive.
        mAdapter = new MyPostDetailsAdapter(null);

        // Vertical scrolling is turned off on the manager, so the list never scrolls on its own
        // inside the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // The launching intent must carry a Bundle extra named "bundle" holding an "id" string; if
        // that Bundle is absent, getString is called on null and the activity fails.
        id = getIntent().getBundleExtra("bundle").getString("id");
        mPresenter.Position_get_data_user(id);
    }

    @Override
    public MyPostDetailsContract.Presenter createPresenter() {
        return new MyPostDetailsPresenter(mContext);
    }

    @Override
    public MyPostDetailsContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int i) {

    }


    /**
     * Only the company area reaches this handler. It passes the id under the same "id" key that
     * initData reads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLayCompany:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(PostDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void Position_get_data_user(MyPostDetailsEntity entity) {
        // A null entity leaves every view as the layout defined it.
        if (entity != null) {
            GlideApp.with(mContext).load(entity.getHeadPortrait()).placeholder(R.mipmap.icon_small_default).error(R.mipmap.icon_small_default).into(mIvHeadPortrait);

            mTvJobTitle.setText(entity.getJobTitle());
            mTvCompanyName.setText(entity.getCompanyName());
            // The status history rows replace whatever the adapter held before.
            mAdapter.setNewData(entity.getStatusList());

            // 0->已投递, 1->面试邀请, 4->录用通知
            switch (entity.getStatus()) {
                case "0": //简历查看
                    // A status other than "0", "1" or "4" matches no branch, so the state text,
                    // cover and schedule block keep their layout defaults.
                    mLayMianShi.setVisibility(View.GONE);
                    mTvState.setText("已投递");
                    mTvState.setTextColor(mContext.getResources().getColor(R.color.title_bg));
                    mTvState_Text.setText("你投递的简历企业已查看,请等待企业处理。");
                    mIvCover.setImageResource(R.mipmap.icon_recommend);
                    break;
                case "1": //面试邀请
                    // For status "1" the schedule block shows interview data. The contact line
                    // joins name and phone with two spaces, so a link man "A" with phone "123"
                    // reads "A  123".
                    mLayMianShi.setVisibility(View.VISIBLE);
                    mTvState_Title.setText("面试安排");
                    mTvState.setText("邀请面试");
                    mTvState.setTextColor(mContext.getResources().getColor(R.color.ce28000));
                    mTvState_Text.setText("企业已邀请您推荐的人才参加面试");
                    mIvCover.setImageResource(R.mipmap.icon_interview);

                    mTvTime.setText(entity.getInterview().getInterviewTime());
                    mTvAddress.setText(entity.getInterview().getInterviewAddr());
                    mTvLinkMan.setText(entity.getInterview().getLinkMan() + "  " + entity.getInterview().getLinkPhone());

                    break;
                case "4": //录用通知
                    // Status "4" reuses the same schedule block and its time, address and contact
                    // views, retitled for onboarding details.
                    mLayMianShi.setVisibility(View.VISIBLE);
                    mTvState_Title.setText("入职信息");
                    mTvState.setText("已录用");
                    mTvState.setTextColor(mContext.getResources().getColor(R.color.c1fa415));
                    mTvState_Text.setText("企业已向您发送录用通知,请准时报到。");
                    mIvCover.setImageResource(R.mipmap.icon_hire);

                    // Status "4" takes time, address, link man and phone from the hire object,
                    // so it must be non-null.
                    mTvTime.setText(entity.getHire().getInterviewTime());
                    mTvAddress.setText(entity.getHire().getInterviewAddr());
                    mTvLinkMan.setText(entity.getHire().getLinkMan() + "  " + entity.getHire().getLinkPhone());
                    break;
            }
        }
    }
}
