/*
 * Shows the user's friends in a paged, pull-to-refresh list under a header with a search box and
 * entries for new friends and groups. A refresh can come from a pull, the search key, onResume,
 * setRefresh or a type-2 bus event. Each one resets the page to 1 and asks the presenter for
 * friends. The reply arrives in friend_list, which decides between replacing and appending rows by
 * whether the swipe spinner is showing. Load-more raises pageno until it reaches the page total
 * from the last reply, and it disables pull-to-refresh while a page is loading.
 */
package com.teldatix.job.main.tab4.contactList;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.FriendListEntity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.main.tab4.adapter.ContactAdapter;
import com.teldatix.job.main.tab4.myGroup.MyGroupActivity;
import com.teldatix.job.main.tab4.newFriend.NewFriendActivity;
import com.teldatix.job.main.tab4.selectFriend.SelectFriendContract;
import com.teldatix.job.main.tab4.selectFriend.SelectFriendPresenter;
import com.teldatix.job.widget.SideBar;
import com.teldatix.job.widget.pageNavigationView.RoundMessageView;

import io.reactivex.ObservableTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListFragment extends BaseFragment<SelectFriendContract.View, SelectFriendContract.Presenter>
		implements SelectFriendContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter
		.RequestLoadMoreListener {
	/**
	 * Set by ContactListFragment_ViewBinding. Its refreshing flag is also the signal friend_list
	 * uses to tell a page-1 reply from a load-more reply.
	 */
	SwipeRefreshLayout mSwipeRefresh;
	RecyclerView mRecyclerView;
	SideBar mSideBar;
	TextView mTvDialog;
	
	
	private EditText mEtSearch;
	private RoundMessageView mNewFriendMessage;
	private TextView mTvMyGroupCount;
	private ContactAdapter mAdapter;
	/**
	 * pageno is the last page requested, counted from 1. pageTotal comes from the latest non-empty
	 * reply and starts at 1, so a load-more before any data arrives ends at once (1 >= 1).
	 */
	private int pageno = 1, pageTotal = 1;
	/**
	 * Static handle to the most recently initialised instance, assigned in initViews.
	 */
	public static ContactListFragment mContactListFragment;

	@Override
	public SelectFriendContract.Presenter createPresenter() {
		return new SelectFriendPresenter(mContext);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_tab4_contact_list;
	}
	
	@Override
	public SelectFriendContract.View createView() {
		return this;
	}
	
	
	@Override
	public void initViews() {
		mContactListFragment = this;
		// Paired with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
		mSideBar.setTextView(mTvDialog);
		
		@SuppressLint("InflateParams")
		View head = LayoutInflater.from(mContext).inflate(R.layout.head_tab4_contact_layout, null);
		
		// ConversationListFragment shares this header layout and shows this in-mail row, so it is
		// hidden here.
		head.findViewById(R.id.mLayInMail).setVisibility(View.GONE);
		
		mNewFriendMessage = head.findViewById(R.id.mNewFriendMessage);
		mEtSearch = head.findViewById(R.id.mEtSearch);
		mTvMyGroupCount = head.findViewById(R.id.mTvMyGroupCount);
		head.findViewById(R.id.mLayNewFriend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(NewFriendActivity.class);
			}
		});
		head.findViewById(R.id.mLayMyGroup).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(MyGroupActivity.class);
			}
		});
		
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(manager);
		// The adapter starts empty, and rows come only from friend_list.
		mAdapter = new ContactAdapter(null);
		mAdapter.setLayoutManager(manager);
		mSwipeRefresh.setOnRefreshListener(this);
		mSwipeRefresh.setColorSchemeResources(R.color.title_bg);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		mAdapter.addHeaderView(head);
	}
	
	@Override
	public void initListeners() {
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Only the search action reacts. The query text is read later in initList, so a
				// search is just a page-1 refresh with the field's current text. Returning false
				// keeps the editor's default handling.
				if (i == EditorInfo.IME_ACTION_SEARCH) {
					hideSoftKeyBoard();
					mSwipeRefresh.setRefreshing(true);
					onRefresh();
				}
				return false;
			}
		});
		
		mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
			}
		});
	}
	
	
	public void refreshList() {
	
	}
	
	/**
	 * Shows the spinner before refreshing, so that friend_list treats the reply as page 1 and
	 * replaces the list.
	 */
	public void setRefresh() {
		mSwipeRefresh.setRefreshing(true);
		onRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Every return to this fragment reloads page 1 with the current search text.
		mSwipeRefresh.setRefreshing(true);
		onRefresh();
	}
	
	@Override
	public void getError(int errorType) {
		// A failed request empties the list and re-enables pull-to-refresh, which
		// onLoadMoreRequested may have disabled.
		mSwipeRefresh.setRefreshing(false);
		mSwipeRefresh.setEnabled(true);
		mAdapter.setNewData(null);
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void friend_list(FriendListEntity entity) {
		List<FriendListEntity.DatalistBean> list = entity.getDatalist();
		// new_friend arrives as a string. A non-numeric value makes parseInt throw
		// NumberFormatException.
		int number = Integer.parseInt(entity.getMy().getNew_friend());
		mNewFriendMessage.setMessageNumber(number);
		((MainActivity) getActivity()).setMessageFragmentNumber(1, number);
		// Shows the group count followed by a Chinese "groups" suffix.
		mTvMyGroupCount.setText(entity.getMy().getGroup() + "个群组");
		if (list != null && list.size() > 0) {
			// pageTotal is only updated when the reply has rows.
			pageTotal = entity.getPage().getTp();
			// Example: pageTotal 3. Page 1 arrives while refreshing and replaces the list.
			// Load-more then requests pages 2 and 3, which are appended with the spinner off. The
			// next request finds pageno 3 >= 3 and ends load-more.
			if (mSwipeRefresh.isRefreshing()) {
				mAdapter.setNewData(list);
				mSwipeRefresh.setRefreshing(false);
				// Turns load-more back on in case loadMoreEnd switched it off in an earlier round.
				mAdapter.setEnableLoadMore(true);
			} else {
				mAdapter.addData(list);
				mAdapter.loadMoreComplete();
				// Restores the pull-to-refresh that onLoadMoreRequested disabled for this page.
				mSwipeRefresh.setEnabled(true);
			}
		} else {
			// A null or empty page clears the whole list on a refresh and ends load-more
			// otherwise.
			if (mSwipeRefresh.isRefreshing()) {
				mSwipeRefresh.setRefreshing(false);
				mAdapter.setNewData(null);
			} else {
				mAdapter.loadMoreEnd();
				mSwipeRefresh.setEnabled(true);
			}
		}
	}
	
	@Override
	public <T> ObservableTransformer<T, T> bindLifecycle() {
		// Hands the presenter the base fragment's lifecycle transformer, so its request is tied to
		// this fragment.
		return bindToLifecycle();
	}
	
	@Override
	public void onRefresh() {
		// Resetting to page 1 together with a showing spinner makes the reply replace the list.
		pageno = 1;
		initList();
	}
	
	private void initList() {
		// Arguments are the search text, an empty string and the page number as a string.
		mPresenter.friend_list(mEtSearch.getText().toString(), "", pageno + "");
	}
	
	@Override
	public void onLoadMoreRequested() {
		// Disabling the swipe keeps the spinner off, so friend_list appends this page. It also
		// stops a pull from starting page 1 while this page is in flight.
		mSwipeRefresh.setEnabled(false);
		if (pageno >= pageTotal) {
			mAdapter.loadMoreEnd();
			mSwipeRefresh.setEnabled(true);
		} else {
			pageno++;
			initList();
		}
	}
	
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		// Only type-2 events reload. ThreadMode.MAIN delivers them on the main thread, where the
		// views are touched.
		if (event.getType() == 2) {
			mSwipeRefresh.setRefreshing(true);
			onRefresh();
		}
	}
}
