/*
 * Pairs the conversation screen's presenter and view. The presenter fetches a data count, and the
 * result comes back through the view's post_get_data_count.
 */
package com.teldatix.job.main.tab4.conversationLists;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PostManageEntity;

import io.reactivex.ObservableTransformer;

public interface ConversationListContract {
	
	abstract class Presenter extends BasePresenter<View> {
		public abstract void post_get_data_count();
	}
	
	interface View extends BaseView {
		void post_get_data_count(PostManageEntity entity);
		
		<T> ObservableTransformer<T, T> bindLifecycle();
	}
}
