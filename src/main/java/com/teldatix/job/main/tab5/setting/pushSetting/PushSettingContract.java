/*
 * Declares the two sides of a screen that loads job subcategories, a job list and a user's
 * settings list, and saves those settings. Each of the presenter's four request methods has a view
 * callback of the same name that receives the parsed result. The view also supplies bindLifecycle
 * so that requests follow its lifecycle.
 */
package com.teldatix.job.main.tab5.setting.pushSetting;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface PushSettingContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * type is not used by the request. The presenter hands it back unchanged, so the view can
         * tell which call a subcategory list answers.
         */
        void position_get_list_subcategory(List<CategoryEntity> datalist, int type);

        void position_get_list_job(PostEntity data);

        void user_get_user_deploy_list(BaseListEntity entity);

        void user_get_user_deploy_action();
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void position_get_list_subcategory(String id, int type);    // 子分类

        public abstract void position_get_list_job(String searchKey, String position, String cityId, String areaId, String salaryId, String type, String treat, String recommendOffer, String lat, String lng, String sortId, String pageNo);

        public abstract void user_get_user_deploy_list();

        public abstract void user_get_user_deploy_action(String json);
    }

}
