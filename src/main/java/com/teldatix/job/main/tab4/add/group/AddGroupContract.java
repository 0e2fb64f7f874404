/*
 * Pairs the group-search screen with its presenter: each presenter request fetches data and hands
 * the parsed result to the matching view method, with category_get_list passing its type argument
 * back unchanged.
 */
package com.teldatix.job.main.tab4.add.group;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface AddGroupContract {

    interface View extends BaseView {

        void category_get_list(BaseListEntity result, int type);

        <T> ObservableTransformer<T, T> bindLifecycle();

        void group_get_list(BaseListEntity result);
    }


    abstract class Presenter extends BasePresenter<View> {


        public abstract void category_get_list(int type, String id);

        public abstract void group_get_list(String lat, String lng, String orderby, String category_id, String keywords, String page_no);

    }
}
