/*
 * Butter Knife binding that fills ConversationListFragment's swipe layout and RecyclerView fields
 * from the inflated layout, and sets them to null on unbind.
 */
package com.teldatix.job.main.tab4.conversationLists;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
	private ConversationListFragment target;

	@UiThread
	public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when an id is missing or has another view type.
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ConversationListFragment target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSwipeRefreshLayout = null;
		target.mRecyclerView = null;
	}
}
