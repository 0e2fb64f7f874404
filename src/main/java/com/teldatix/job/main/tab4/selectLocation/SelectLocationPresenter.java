/*
 * Turns the view's requests into model calls and converts their replies for the view. Each call
 * ties itself to the view's lifecycle through mView.bindLifecycle(), so the view must be attached
 * when a request starts. Search and nearby-place replies arrive as raw JSON strings. Code "0" is
 * parsed into a BaseListEntity<AddressEntity>, and any other code or failure reaches the view as a
 * null list with the same type. Upload replies arrive already typed, and only code 0 reaches the
 * view.
 */
package com.teldatix.job.main.tab4.selectLocation;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.AddressEntity;
import com.teldatix.job.entity.UploadEntity;

public class SelectLocationPresenter extends SelectLocationContract.Presenter {
    /**
     * The model is used as a raw type, so the listener's reply type here is not checked by the
     * compiler.
     */
    private SelectLocationModel model = new SelectLocationModel();
    private Context context;

    public SelectLocationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void files_upload(final String file_contents, final int selectPosition) {
        // mView is read here without a null check, and the callbacks test it again because the
        // reply can arrive after the view detaches.
        model.files_upload(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> entity) {
                if (mView != null) {
                    // An upload reply with any code other than 0 is dropped without notifying the
                    // view.
                    if (entity.getCode() == 0) {
                        mView.files_upload(entity.getData(), selectPosition);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void get_search_list(String name, String map_type, final int type) {
        model.get_search_list(context, name, map_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                // Code "9" sends the user to login before the view check, so the redirect happens
                // even if the view is gone.
                if (getCode(data).equals("9")) {
                    App.gologin();
                    return;
                }
                if (mView != null) {
                    if (getCode(data).equals("0")) {
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson can parse the items as AddressEntity; the cast itself is
                        // unchecked.
                        BaseListEntity<AddressEntity> listEntity = (BaseListEntity<AddressEntity>) getObject(data, new TypeToken<BaseListEntity<AddressEntity>>() {
                        }.getType());
                        mView.address_list(listEntity, type);
                    } else {
                        // A null list with the caller's type lets the view clear the matching
                        // list.
                        mView.address_list(null, type);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.address_list(null, type);
                }
            }
        });
    }

    @Override
    public void get_poi_list(String lat, String lng, String map_type, final int type) {
        model.get_poi_list(context, lat, lng, map_type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                // This path has no code "9" check, so a "9" reply ends in the null branch below.
                if (mView != null) {
                    if (getCode(data).equals("0")) {
                        BaseListEntity<AddressEntity> listEntity = (BaseListEntity<AddressEntity>) getObject(data, new TypeToken<BaseListEntity<AddressEntity>>() {
                        }.getType());
                        mView.address_list(listEntity, type);
                    } else {
                        mView.address_list(null, type);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Errors are reported the same way as a non-zero code, as a null list for this
                    // type.
                    mView.address_list(null, type);
                }
            }
        });
    }
}
