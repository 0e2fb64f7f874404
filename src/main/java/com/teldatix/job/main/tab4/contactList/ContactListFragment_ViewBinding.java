/*
 * Butter Knife binding that fills the four package-private view fields of ContactListFragment from
 * the inflated layout, and sets them back to null on unbind.
 */
package com.teldatix.job.main.tab4.contactList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;
import com.teldatix.job.widget.SideBar;

public class ContactListFragment_ViewBinding implements Unbinder {
	private ContactListFragment target;

	@UiThread
	public ContactListFragment_ViewBinding(ContactListFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when an id is missing or has the wrong view type, so the
		// layout must contain all four views.
		target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mSideBar = Utils.findRequiredViewAsType(source, R.id.mSideBar, "field 'mSideBar'", SideBar.class);
		target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.mTvDialog, "field 'mTvDialog'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ContactListFragment target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSwipeRefresh = null;
		target.mRecyclerView = null;
		target.mSideBar = null;
		target.mTvDialog = null;
	}
}
