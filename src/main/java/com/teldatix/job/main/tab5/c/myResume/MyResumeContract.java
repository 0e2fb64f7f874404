/*
 * Declares the calls between the resume screens and their presenter. The presenter side takes the
 * values a screen collects, almost all as Strings. Each View method is the callback named after
 * the request it answers. View also supplies bindLifecycle, the transformer presenters hand to
 * their models with each request.
 */
package com.teldatix.job.main.tab5.c.myResume;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ChangeStatusEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.entity.MyResumeEntity;
import com.teldatix.job.entity.PerfectFilterEntity;
import com.teldatix.job.entity.UploadEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the three resume screens (MyResumeOne/Two/ThreeActivity) and MyResumePresenter.
 */
public interface MyResumeContract {
    public interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void user_data_my_info();

        void user_update_data_show(PerfectFilterEntity entity);

        void resume_get_data(MyResumeEntity entity);

        void update_data_resumeStatus(ChangeStatusEntity entity, String type);

        /**
         * Takes no arguments, so the screen gets no result values from this call.
         */
        void send_sms();

        /**
         * Carries the same int listType that the presenter's request takes, alongside the list.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, int listType);

        void user_get_list_exp(List<ExperienceEntity> list, String type);

        void files_upload(UploadEntity entity);

        /**
         * Parameterised so that both the raw and the typed overrides in the activities compile.
         */
        void category_get_list(BaseListEntity<CategoryEntity> entity);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * Forty-six String parameters with no grouping. A swapped pair still compiles, so callers
         * and the implementation must keep this exact order, IDs and coordinates included.
         */
        public abstract void user_data_my_info(String HeadPortrait, String RealName, String Sex, String HousingProvinceID, String HousingCityID, String HousingAreaID, String HousingStreetID, String ProvinceID, String CityID, String AreaID, String StreetID, String Address, String Lat, String Lng, String Email, String Marital, String Political, String Birthday, String WorkExp, String First_work, String wechat, String goodat, String BankName, String BankCard, String ExpectProvinceID, String ExpectCityID, String ExpectAreaID, String ExpectStreetID, String ExpectSalaryType, String ExpectSalary, String ExpectCategorys, String Skills, String isVisiblePhone, String isRecommend, String Level, String National, String jobStatus, String doNotFind, String Degree, String Language, String School, String LearningStart, String LearningEnd, String Major, String Major1, String aboutMe);

        public abstract void user_update_data_show();

        public abstract void resume_get_data();

        /**
         * Five flag Strings follow type; the view's callback receives a type String together with
         * the returned entity.
         */
        public abstract void update_data_resumeStatus(String type, String isVisiblePhone, String isRecommend, String doNotFind, String isOpenResume, String isOpenInfo);

        /**
         * Both are Strings: the bank card number comes first and the code second.
         */
        public abstract void send_sms(String BankCard, String code);

        public abstract void position_get_list_subcategory(String categoryID, int listType);

        public abstract void user_get_list_exp(String type);

        /**
         * Takes a local file path; the view's callback gets an UploadEntity.
         */
        public abstract void files_upload(String filePath);

        public abstract void category_get_list(String ParentID);
    }
}
