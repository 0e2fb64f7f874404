/*
 * Defines the two sides of the add-staff screen. The Presenter's abstract methods start four
 * requests (staff creation, photo upload, position list and category list), and the View's
 * callbacks receive their results.
 */
package com.teldatix.job.main.tab5.b.staff.addStaff;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.CardEntity;

import io.reactivex.ObservableTransformer;

public interface AddStaffContract {
    interface View extends BaseView {
        void staff_create_data();
        void Position_get_list(BaseListEntity entity);
        /**
         * The flag given to the upload request is handed back unchanged, so the view knows which
         * photo the result belongs to.
         */
        void files_add_photograph(CardEntity cardEntity,String flag);
        <T> ObservableTransformer<T, T> bindLifecycle();

        void category_get_list(BaseListEntity data);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void staff_create_data(String picUrl1, String picUrl2, String phone, String name, String sex, String nation, String birthday, String cardNo, String cardAddr, String validDate, String authorityUnit, String jobId, String department);
        public abstract void files_add_photograph(String picUrl,String flag);
        public abstract void Position_get_list(String pageNo);

        public abstract void category_get_list(String type);
    }
}
