/*
 * Lists the user's stored conversations from the local greenDAO tables, with pinned ones first,
 * under a header row that opens MessageActivity and shows a count fetched from the server.
 * refreshList runs at start, on pull-to-refresh and on sticky type-1 bus events. It loads the
 * current user's conversations newest first, attaches each one's data record, sorts them by
 * session_top and sums the unread counts into MainActivity's badges. A search filters locally by
 * data name instead. Opening a row, or starting with arguments, launches a group or friend chat
 * with request 1001. A 1023 result from that chat is stored through SaveDB.
 */
package com.teldatix.job.main.tab4.conversationLists;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatix.job.App;
import com.teldatix.job.MainActivity;
import com.teldatix.job.R;
import com.teldatix.job.base.BaseFragment;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.PostManageEntity;
import com.teldatix.job.entity.TDataEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TDataEntityDao;
import com.teldatix.job.gen.TMessageListEntityDao;
import com.teldatix.job.main.tab4.SaveDB;
import com.teldatix.job.main.tab4.adapter.ConversationAdapter;
import com.teldatix.job.main.tab4.chat.friend.FriendChatActivity;
import com.teldatix.job.main.tab4.chat.group.GroupChatActivity;
import com.teldatix.job.main.tab4.message.MessageActivity;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationListFragment extends BaseFragment<ConversationListContract.View, ConversationListContract
		.Presenter>
		implements ConversationListContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
	SwipeRefreshLayout mSwipeRefreshLayout;
	RecyclerView mRecyclerView;
	private EditText mEtSearch;
	public ConversationAdapter mAdapter;
	private TextView mTvTime, mTvContent;
	private LinearLayout mLayInMail;
	/**
	 * Static handle to the most recently initialised instance, assigned in initViews.
	 */
	public static ConversationListFragment mConversationListFragment;
	private TMessageListEntityDao mListEntityDao;
	private TDataEntityDao mEntityDao;
	/**
	 * A static unread total, so it is shared by all instances. refreshList resets and recomputes
	 * it on every call.
	 */
	private static long read_num;
	private Handler mHandler = new Handler();
	/**
	 * Once posted, this reloads the list and reposts itself every 3000 ms. onDestroy removes it to
	 * end the loop.
	 */
	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			refreshList();
			mHandler.postDelayed(this, 3000);
		}
	};
	
	@Override
	public ConversationListContract.Presenter createPresenter() {
		return new ConversationListPresenter(mContext);
	}
	
	@Override
	public ConversationListContract.View createView() {
		return this;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_tab4_conversation_list;
	}
	
	@Override
	public void initViews() {
		mConversationListFragment = this;
		@SuppressLint("InflateParams")
		View head = LayoutInflater.from(mContext).inflate(R.layout.head_tab4_contact_layout, null);
		mEtSearch = head.findViewById(R.id.mEtSearch);
		// The header layout is shared with ContactListFragment. Here its message row is hidden and
		// the in-mail row is shown.
		head.findViewById(R.id.mLayMessage).setVisibility(View.GONE);
		mLayInMail = head.findViewById(R.id.mLayInMail);
		mLayInMail.setVisibility(View.VISIBLE);
		mLayInMail.setOnClickListener(this);
		mTvContent = head.findViewById(R.id.mTvContent);
		mTvTime = head.findViewById(R.id.mTvTime);
		
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.title_bg);
		
		mAdapter = new ConversationAdapter(null);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter.addHeaderView(head);
		mRecyclerView.setAdapter(mAdapter);
		
		mListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
		mEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
		// Registration comes last because the sticky subscriber may receive a stored event at
		// once. refreshList needs the adapter, the search field and the DAOs set above.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void initListeners() {
		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_SEARCH) {
					// The search runs against local tables only. No presenter call is made.
					search(mEtSearch.getText().toString());
					hideSoftKeyBoard();
				}
				return false;
			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Only taps on the mLayout child open a chat. A type of 1 opens a group chat, and
				// any other type opens a friend chat. Both use request 1001, so the result reaches
				// onActivityResult.
				if (view.getId() == R.id.mLayout) {
					TMessageListEntity entity = mAdapter.getItem(position);
					Bundle bundle = new Bundle();
					bundle.putInt("type_id", entity.getType_id());
					bundle.putString("name", entity.getMTDataEntity().getData_name());
					bundle.putBoolean("isFirst", false);
					if (entity.getType() == 1)
						startActivityForResult(GroupChatActivity.class, 1001, bundle);
					else
						startActivityForResult(FriendChatActivity.class, 1001, bundle);
				}
			}
		});
		
		initData();
	}
	
	private void initData() {
		// When arguments are present, the fragment opens the chat they describe right away. It
		// reads type_id, name and type, where type 1 means a group chat. It then loads the list
		// either way.
		if (getArguments() != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("type_id", (int) getArguments().get("type_id"));
			bundle.putString("name", (String) getArguments().get("name"));
			bundle.putBoolean("isFirst", false);
			if ((int) getArguments().get("type") == 1)
				startActivityForResult(GroupChatActivity.class, 1001, bundle);
			else
				startActivityForResult(FriendChatActivity.class, 1001, bundle);
		}
		mSwipeRefreshLayout.setRefreshing(true);
		onRefresh();
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.mLayInMail) {
			startActivity(MessageActivity.class);
		}
	}
	
	@Override
	public void onRefresh() {
		refreshList();
	}
	
	private void search(String searchString) {
		// An empty query rebuilds the full list the same way refreshList does, but it leaves the
		// unread total and the spinner alone.
		if (TextUtils.isEmpty(searchString)) {
			List<TMessageListEntity> list = mListEntityDao.queryBuilder()
					.where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()))
					.orderDesc(TMessageListEntityDao.Properties.Update_times)
					.list();
			for (int i = 0; i < list.size(); i ++) {
				TDataEntity entity = mEntityDao.load(list.get(i).getData_id());
				list.get(i).setMTDataEntity(entity);
			}
			List<TMessageListEntity> list1 = new ArrayList<>();
			List<TMessageListEntity> list2 = new ArrayList<>();
			// Pinned rows go to list1 and the rest to list2. Each keeps its update-time order, so
			// appending list2 yields pinned rows first.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getMTDataEntity().getSession_top().equals("1"))
					list1.add(list.get(i));
				else
					list2.add(list.get(i));
			}
			list1.addAll(list2);
			mAdapter.setNewData(list1);
		} else {
			List<TDataEntity> entityList = mEntityDao.queryBuilder()
					.where(TDataEntityDao.Properties.Data_name.like("%" + searchString + "%"))
					.list();
			List<TMessageListEntity> list = new ArrayList<>();
			if (entityList.size() > 0) {
				for (int i = 0; i < entityList.size(); i++) {
					// One query runs per matching data record, restricted to the current user. The
					// results are concatenated, so rows are grouped by data record and sorted by
					// time only within each group.
					list.addAll(mListEntityDao.queryBuilder()
							.where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()),
									TMessageListEntityDao.Properties.Data_id.eq(entityList.get(i).getId()))
							.orderDesc(TMessageListEntityDao.Properties.Update_times)
							.list());
				}
				for (int i = 0; i < list.size(); i ++) {
					TDataEntity entity = mEntityDao.load(list.get(i).getData_id());
					list.get(i).setMTDataEntity(entity);
				}
				
				List<TMessageListEntity> list1 = new ArrayList<>();
				List<TMessageListEntity> list2 = new ArrayList<>();
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getMTDataEntity().getSession_top().equals("1"))
						list1.add(list.get(i));
					else
						list2.add(list.get(i));
				}
				list1.addAll(list2);
				mAdapter.setNewData(list1);
			} else {
				// No matching data record clears the list.
				mAdapter.setNewData(null);
			}
		}
	}
	
	public void refreshList() {
		// Clears the search so that the full list shown matches the box. setText does not fire the
		// editor action, so no search runs.
		mEtSearch.setText("");
		//获取数据库实例
		mListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
		mEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
		List<TMessageListEntity> list = mListEntityDao.queryBuilder()
				.where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()))
				.orderDesc(TMessageListEntityDao.Properties.Update_times)
				.list();
		for (int i = 0; i < list.size(); i ++) {
			TDataEntity entity = mEntityDao.load(list.get(i).getData_id());
			list.get(i).setMTDataEntity(entity);
		}
		List<TMessageListEntity> list1 = new ArrayList<>();
		List<TMessageListEntity> list2 = new ArrayList<>();
		// Example: three conversations with read_num 2, 5 and 4, where the second has msg_hide
		// "1", give a total of 6.
		read_num = 0;
		for (int i = 0; i < list.size(); i++) {
			// TextUtils.equals accepts null, so a null session_top counts as unpinned.
			if (TextUtils.equals(list.get(i).getMTDataEntity().getSession_top(), "1"))
				list1.add(list.get(i));
			else
				list2.add(list.get(i));
			
			if (!TextUtils.equals(list.get(i).getMTDataEntity().getMsg_hide(), "1"))
				read_num = read_num + list.get(i).getRead_num();
		}
		list1.addAll(list2);
		((MainActivity) getActivity()).setMessageNumber(3, read_num);
		((MainActivity) getActivity()).setMessageFragmentNumber(0, read_num);
		mAdapter.setNewData(list1);
		mSwipeRefreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume fetches only the header count. The conversation rows are not reloaded here.
		mPresenter.post_get_data_count();
	}
	
	@Override
	public void getError(int errorType) {
	
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		mHandler.removeCallbacks(mRunnable);
		super.onDestroy();
	}
	
	@Subscribe(sticky = true)
	public void onMessageEvent(MessageEvent event) {
		// Without a threadMode, EventBus calls this on the posting thread. refreshList touches
		// views, so type-1 events must be posted from the main thread.
		if (event.getType() == 1) {
			refreshList();
		}
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void post_get_data_count(PostManageEntity entity) {
		// A null reply leaves the header unchanged. Otherwise it shows the time and a "you have N
		// new messages" line.
		if (entity != null) {
			mTvTime.setText(entity.getAddTime());
			mTvContent.setText("您有" + entity.getCount() + "条新消息");
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1023 is handled. It passes the chat's group_id, msg_hide and
		// session_top to SaveDB together with the type 1.
		if (resultCode == 1023) {
			SaveDB.saveDb(data.getStringExtra("group_id"), 1, data.getStringExtra("msg_hide"), data.getStringExtra("session_top"));
		}
	}
	
	@Override
	public <T> ObservableTransformer<T, T> bindLifecycle() {
		return bindToLifecycle();
	}
}
