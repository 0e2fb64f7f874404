/*
 * Declares the personal-profile flow. The presenter saves the profile, loads the data that fills
 * the form, fetches subcategory and category lists and uploads files, and the view has one
 * callback for each request.
 */
package com.teldatix.job.main.user.register.perfect.person;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the personal-profile screen (PerfectPersonActivity) and PerfectPersonPresenter.
 */
public interface PerfectPersonContract {
    public interface View extends BaseView {
        void user_data_my_info();

        void user_update_data_show(PerfectFilterEntity entity);

        /**
         * Counterpart of the presenter's position_get_list_subcategory(id, listType); the int lets
         * one callback serve more than one list.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, int type);

        void category_get_list(BaseListEntity entity);

        /**
         * Likewise, picType mirrors the presenter's files_upload argument, so one upload callback
         * can serve several picture fields.
         */
        void files_upload(UploadEntity entity, int picType);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * Every user_data_my_info parameter is a String, so a misplaced argument compiles; keep the
     * callers, this declaration and the implementation in the same order.
     */
    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * The 46 profile fields in the order of ApiService.user_data_my_info, without the token.
         */
        public abstract void user_data_my_info(String headPortrait, String realName, String sex, String housingProvinceID, String housingCityID, String housingAreaID, String housingStreetID, String provinceID, String cityID, String areaID, String streetID, String address, String lat, String lng, String email, String marital, String political, String birthday, String workExp, String first_work, String idCard, String idcardPic, String idcardPic1, String idcardPic2, String expectProvinceID, String expectCityID, String expectAreaID, String expectStreetID, String expectSalaryType, String expectSalary, String expectCategory, String skill, String isVisiblePhone, String rStatus, String level, String national, String jobStatus, String isRecommend, String degree, String languages, String school, String learningStart, String learningEnd, String major, String major1, String aboutMe);

        public abstract void user_update_data_show();

        public abstract void position_get_list_subcategory(String id, int listType);

        public abstract void files_upload(String file_contents, int picType);

        /**
         * Its result reaches the view through category_get_list as a BaseListEntity.
         */
        public abstract void category_get_list(String id);
    }
}
