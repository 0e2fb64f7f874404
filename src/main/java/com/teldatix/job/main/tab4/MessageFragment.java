/*
 * Hosts a two-page tab screen: a ViewPager holding a conversation list and a contact list, under a
 * TabLayout whose tabs use a custom view with a title and a count badge. The view fields are bound
 * from the layout before initViews runs. initViews builds the pages, and then initTabView
 * decorates the tabs that setupWithViewPager created. The add button opens a full-screen
 * translucent popup, built once and reused, that launches CreatGroupActivity or
 * AddFriendOrGroupActivity. Other code can push badge counts through setMessageNumber and make the
 * contact page reload through setRefresh.
 */
package com.teldatix.job.main.tab4;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.main.tab4.add.AddFriendOrGroupActivity;
import com.teldatix.job.main.tab4.contactList.ContactListFragment;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.creatGroup.CreatGroupActivity;
import com.teldatix.job.utils.ScreenSizeUtil;
import com.teldatix.job.utils.ScreenUtils;
import com.teldatix.job.utils.barLibrary.ImmersionBar;
import com.teldatix.job.widget.BubbleLinearLayout;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab4 消息
 */
public class MessageFragment extends  BaseFragment {

    /**
     * Filled in by MessageFragment_ViewBinding from the layout, so these are null before binding
     * and again after unbind.
     */
    Toolbar mToolbar;
    ImageButton mIvAdd;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * Its length of 2 sets both the adapter's page count and how many tabs initTabView decorates,
     * so it must match the number of fragments added to mFragmentList.
     */
    private final String[] TAB_TITLES = {"消息","通讯录"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ConversationListFragment mConversationListFragment;
    private ContactListFragment mContactListFragment;
    private PopupWindow mPopupWindow;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews() {
        // Cleared first so a repeated call does not leave four entries, while the existing
        // fragment instances are reused rather than recreated.
        mFragmentList.clear();
        if ( mConversationListFragment == null ) {
            mConversationListFragment = new ConversationListFragment();
        }
        if ( mContactListFragment == null ) {
            mContactListFragment = new ContactListFragment();
        }

        mFragmentList.add(mConversationListFragment);
        mFragmentList.add(mContactListFragment);

        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs never
        // tears either page down.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // Creates one tab per adapter page; initTabView relies on these tabs existing, so it must
        // run after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        initTabView();
    }

    public void setRefresh(){
        // Requires initViews to have run first, otherwise mContactListFragment is still null.
        mContactListFragment.setRefresh();
    }

    @Override
    public void initListeners() {


        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog(v);
            }
        });
    }

    private void showAddDialog(View v) {

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int mScreenHeight = ScreenUtils.getScreenHeight();
        int y = location[1];
        int mHeight = v.getMeasuredHeight();

        // The popup and its listeners are built on the first tap only; later taps reshow the same
        // instance.
        if (mPopupWindow == null) {
            LinearLayout mInflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.popupwindow_conversation_add, null, false);
            LinearLayout  mPopupwindow = mInflate.findViewById(R.id.popupwindow);
            BubbleLinearLayout  mBubbleLinearLayout = (BubbleLinearLayout) mPopupwindow.findViewById(R.id.mBubbleLinearLayout);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBubbleLinearLayout.getLayoutParams();
            // Places the bubble just under the add button at status bar height plus button height
            // minus 10dp, e.g. 24px + 48px - 30px (10dp at density 3) = 42px from the top.
            lp.setMargins(0, ImmersionBar.getStatusBarHeight(getActivity()) + v.getMeasuredHeight() - ScreenSizeUtil.dip2px(mContext, 10), 0, 0);
            mBubbleLinearLayout.setLayoutParams(lp);

            mInflate.findViewById(R.id.mTvCreatGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CreatGroupActivity.class);
                    mPopupWindow.dismiss();
                }
            });
            mInflate.findViewById(R.id.mTvAdd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(AddFriendOrGroupActivity.class);
                    mPopupWindow.dismiss();
                }
            });

            // The outer layout covers the whole screen with a translucent backdrop, and a tap on
            // it outside the bubble dismisses the popup.
            mPopupwindow.setBackgroundResource(R.color.translucent_50_color);
            mPopupwindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            // Sized to the full screen and focusable, so it takes touches and key events while
            // shown.
            mPopupWindow = new PopupWindow(mInflate, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), true);

            // Lets the full-screen popup also reach over the status bar on API 21 and above.
            fitPopupWindowOverStatusBar(mPopupWindow, true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        }
        // Anchored at the top with no offset; the bubble's top margin, not the popup position, is
        // what puts the menu under the button.
        mPopupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
        mPopupWindow.update();
    }


    /**
     * Sets PopupWindow's private mLayoutInScreen field by reflection on API 21 and above. If the
     * field is missing or cannot be written, the error is only printed and the popup keeps its
     * normal layout; below API 21 nothing happens.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow mPopupWindow, boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Field layoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                layoutInScreen.setAccessible(needFullScreen);
                layoutInScreen.set(mPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves the pages straight from mFragmentList, while getCount comes from TAB_TITLES, so
     * positions 0 and 1 must both exist in the list.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }
    }
    /**
     * Gives each tab the tablayout_message_layout view, sets its title and badge colours, and
     * bolds the first tab, the one selected at start. The listener then moves the bold title with
     * the selection and keeps the pager on the chosen page.
     */
    private void initTabView() {

        holder = null;
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tablayout_message_layout);
            holder = new ViewHolder(tabAt.getCustomView());
            holder.mTabTitle.setText(TAB_TITLES[i]);
            holder.mMessage.tintMessageBackground(ContextCompat.getColor(mContext, R.color.ffee2C));
            holder.mMessage.setMessageNumberColor(ContextCompat.getColor(mContext, R.color.messageColor));
            if(i==0){
                holder.mTabTitle.getPaint().setFakeBoldText(true);
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabTitle.getPaint().setFakeBoldText(true);
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabTitle.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Scratch reference overwritten for every tab and every callback; each user builds a fresh one
     * before use, so it carries no lasting state.
     */
    private ViewHolder holder;

    /**
     * Sets the badge count of the tab at position 0 or 1. Any exception is swallowed, so a call
     * before the views are bound, or with an out-of-range position where getTabAt returns null,
     * does nothing.
     */
    public void setMessageNumber(int position, int number) {
        try {
        holder = new ViewHolder(mTabLayout.getTabAt(position).getCustomView());
            holder.mMessage.setMessageNumber(number);
        } catch (Exception e) {}
    }

    /**
     * Looks up the title and badge views inside one tab's custom view by id and holds only those
     * two references.
     */
    class ViewHolder {
        TextView mTabTitle;
        RoundMessageView mMessage;
        ViewHolder(View view) {
            mTabTitle = (TextView) view.findViewById(R.id.mTabTitle);
            mMessage = (RoundMessageView) view.findViewById(R.id.mMessage);
        }
    }
    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter or view contract, so both factories return null.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

}
