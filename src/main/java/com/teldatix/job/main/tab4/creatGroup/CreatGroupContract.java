/*
 * Declares the calls between a group-creation view and its presenter. The presenter's
 * group_create_data and files_upload take the form's values as strings, and each pairs by name
 * with a view callback that receives a TeamEntity or an UploadEntity. bindLifecycle hands out the
 * view's lifecycle transformer.
 */
package com.teldatix.job.main.tab4.creatGroup;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

/**
 * Links the create-group screen and its presenter.
 */
public interface CreatGroupContract {
    public interface View extends BaseView {
        void group_create_data(TeamEntity entity);

        void files_upload(UploadEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    public abstract static class Presenter extends BasePresenter<View> {
        public abstract void group_create_data(String logo, String name, String lat, String lng, String province, String city, String area, String address, String category_id, String members, String contents);

        public abstract void files_upload(String file_contents);
    }
}
