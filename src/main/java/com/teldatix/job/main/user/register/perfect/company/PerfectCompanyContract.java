/*
 * Declares the company-profile flow. The presenter saves the profile, fetches subcategory lists
 * and uploads files, and the view has a callback for each of these.
 */
package com.teldatix.job.main.user.register.perfect.company;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.UploadEntity;

import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * Links the company-profile screen (PerfectCompanyActivity) and PerfectCompanyPresenter.
 */
public interface PerfectCompanyContract {
    public interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void company_update_data();

        /**
         * parentId is the id the list was requested for.
         */
        void position_get_list_subcategory(List<CategoryEntity> list, String parentId);

        void files_upload(UploadEntity entity, int type);
    }

    public abstract static class Presenter extends BasePresenter<View> {
        /**
         * All 26 parameters are Strings, so passing two in the wrong order still compiles; callers
         * and the implementation must keep this exact order.
         */
        public abstract void company_update_data(String headPortrait, String contact, String contactPosition, String isIntroduced, String isShowContact, String industrycatid, String natureid, String sizeid, String provinceid, String cityid, String areaid, String cornerid, String address, String lat, String lng, String contactPhone, String contactEmail, String blicense, String latClock, String lngClock, String addressClock, String distanceClock, String busLicensePic, String busCard, String video, String introduce);

        public abstract void position_get_list_subcategory(String needcorner);

        /**
         * The int type here pairs with the type that View.files_upload receives with the upload
         * result.
         */
        public abstract void files_upload(String file_contents, int type);
    }
}
