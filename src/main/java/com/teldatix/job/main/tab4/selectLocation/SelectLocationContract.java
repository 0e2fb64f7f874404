/*
 * Pairs the location picker screen with its presenter. The presenter starts uploads and place
 * lookups, and the view receives each result tagged with the selectPosition or type the caller
 * passed in, so it can tell which request answered.
 */
package com.teldatix.job.main.tab4.selectLocation;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface SelectLocationContract {
    interface View extends BaseView {
        void files_upload(UploadEntity entity, int selectPosition);

        /**
         * listEntity can be null, because the presenter sends null when a reply has a non-zero
         * code or the request fails.
         */
        void address_list(BaseListEntity<AddressEntity> listEntity, int type);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void files_upload(String fileContents, int selectPosition);

        public abstract void get_search_list(String name, String mapType, int type);

        public abstract void get_poi_list(String lat, String lng, String mapType, int type);

    }
}
