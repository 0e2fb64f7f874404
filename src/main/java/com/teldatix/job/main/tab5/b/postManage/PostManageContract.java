/*
 * Declares both sides of the post-management screen. The presenter takes string arguments for the
 * paged list and for each per-post action. The view gets one callback per request: the list as a
 * BaseListEntity, each switch with a PostManageEntity, and a bare callback for delete.
 */
package com.teldatix.job.main.tab5.b.postManage;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.PostManageEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links the company's post-management list (PostManageActivity) and PostManagePresenter.
 */
public interface PostManageContract {
    public interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void Position_get_list(BaseListEntity entity);

        void position_update_data_isTop(PostManageEntity entity);

        void position_update_data_jobStatus(PostManageEntity entity);

        void position_update_data_flag(PostManageEntity entity);

        void position_delete_data_position();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void Position_get_list(String pageNo, String state, String type);

        public abstract void position_update_data_isTop(String id, String isTop);

        public abstract void position_update_data_jobStatus(String id, String status);

        /**
         * urgent is the value that the model sends under the status key to list or unlist a post.
         */
        public abstract void position_update_data_flag(String id, String urgent);

        public abstract void position_delete_data_position(String id);
    }
}
