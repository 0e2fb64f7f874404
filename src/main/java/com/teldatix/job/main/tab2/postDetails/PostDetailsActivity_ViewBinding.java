/*
 * Finds each view of PostDetailsActivity by id, stores it in the activity's matching field after a
 * type check, and sends clicks on eleven views to onViewClicked. The lookup throws when a required
 * id is missing or has the wrong type, so the activity's layout must be set before binding. unbind
 * reverses the work: it clears the activity's view fields and removes every click listener it
 * added.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.NoScrollViewPager;

/**
 * Keeps the target and each clickable view so unbind can detach the listeners; a null target marks
 * a binding that is already cleared.
 */
public class PostDetailsActivity_ViewBinding implements Unbinder {
    private PostDetailsActivity target;

    /**
     * Each of these is kept only so unbind can remove that view's click listener.
     */
    private View ivShareView;
    private View ivRightView;
    private View layRecommendView;
    private View tvPhoneView;
    private View tvCommunicationView;
    private View layDeliveryView;
    private View ivCloseView;
    private View tvWeChatView;
    private View tvWeChatCircleView;
    private View tvQQView;
    private View mViewView;

    public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // description string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        // For a clickable field, the view is found once, cast to the field's type, kept for unbind
        // and given a listener.
        View view = Utils.findRequiredView(source, R.id.mIvShare, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.mIvShare, "field 'mIvShare'", ImageButton.class);
        ivShareView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvRight, "field 'mIvRight' and method 'onViewClicked'");
        target.mIvRight = Utils.castView(view, R.id.mIvRight, "field 'mIvRight'", ImageButton.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.mTvDelivery, "field 'mTvDelivery'", TextView.class);
        target.mViewRecommend = Utils.findRequiredView(source, R.id.mViewRecommend, "field 'mViewRecommend'");
        view = Utils.findRequiredView(source, R.id.mLayRecommend, "field 'mLayRecommend' and method 'onViewClicked'");
        target.mLayRecommend = Utils.castView(view, R.id.mLayRecommend, "field 'mLayRecommend'", LinearLayout.class);
        layRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.mTvRecommend, "field 'mTvRecommend'", TextView.class);
        target.popupWindow = Utils.findRequiredViewAsType(source, R.id.popupWindow, "field 'popupWindow'", LinearLayout.class);
        // Views bound only for clicks have no activity field; the error text names just the
        // method.
        view = Utils.findRequiredView(source, R.id.mTvPhone, "method 'onViewClicked'");
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvCommunication, "method 'onViewClicked'");
        tvCommunicationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayDelivery, "method 'onViewClicked'");
        layDeliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvWeChat, "method 'onViewClicked'");
        tvWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvWeChatCircle, "method 'onViewClicked'");
        tvWeChatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvQQ, "method 'onViewClicked'");
        tvQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mView is bound only for its click listener, routed to the same handler as the others.
        view = Utils.findRequiredView(source, R.id.mView, "method 'onViewClicked'");
        mViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PostDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any code that reads these activity fields gets null.
        target.mTvTitle = null;
        target.mIvShare = null;
        target.mIvRight = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvDelivery = null;
        target.mViewRecommend = null;
        target.mLayRecommend = null;
        target.mTvRecommend = null;
        target.popupWindow = null;

        // Removes each stored listener before dropping the reference, so the views no longer reach
        // the activity through them.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        layRecommendView.setOnClickListener(null);
        layRecommendView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvCommunicationView.setOnClickListener(null);
        tvCommunicationView = null;
        layDeliveryView.setOnClickListener(null);
        layDeliveryView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvWeChatView.setOnClickListener(null);
        tvWeChatView = null;
        tvWeChatCircleView.setOnClickListener(null);
        tvWeChatCircleView = null;
        tvQQView.setOnClickListener(null);
        tvQQView = null;
        mViewView.setOnClickListener(null);
        mViewView = null;
    }
}
