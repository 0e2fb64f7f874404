/*
 * Runs the job search and subcategory requests through PostModel and maps each reply to one view
 * call. Job replies arrive already parsed as BaseEntity of PostEntity. Code 9 sends the user to
 * login and 0 passes the data to the view; any other code or a JSON syntax failure gives
 * getError(2), and other failures give getError(1). Subcategory replies always come back to the
 * view, with null in place of the list on a non-zero code or any failure.
 */
package com.teldatix.job.main.tab2.post;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.PostEntity;

public class PostPresenter extends PostContract.Presenter {
    private PostModel model;
    private Context context;

    public PostPresenter(Context context) {
        model = new PostModel();
        this.context = context;
    }

    @Override
    public void position_get_list_job(String key, String postId, String cityId, String areaId, String salaryId,
                                      String type, String treat, String recommendOffer, String myLat, String myLng,
                                      String sortId, String mPageno) {
        // mView.bindLifecycle() is read at call time, so a view must already be attached.
        model.position_get_list_job(context, key, postId, cityId, areaId, salaryId, type, treat, recommendOffer,
                myLat, myLng, sortId, mPageno, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PostEntity>>() {
                    @Override
                    public void onNext(BaseEntity<PostEntity> response) {
                        // Checked before the view is tested, so the login redirect happens even
                        // after the view has gone.
                        if (response.getCode() == 9) {
                            App.gologin();
                        } else {
                            if (mView != null && response.getCode() == 0) {
                                mView.position_get_list_job(response.getData());
                            } else if (mView != null) {
                                mView.getError(2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                mView.getError(2);
                            } else {
                                mView.getError(1);
                            }
                        }
                    }
                });
    }

    @Override
    public void position_get_list_subcategory(String id, int listType) {
        model.position_get_list_subcategory(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {

            @Override
            public void onNext(BaseListEntity<CategoryEntity> response) {
                // Code 9 gets no login redirect here; like any other non-zero code, it yields a
                // null list.
                if (mView != null && response.getCode() == 0) {
                    mView.position_get_list_subcategory(response.getData().getDatalist(), listType);
                } else if (mView != null) {
                    mView.position_get_list_subcategory(null, listType);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Every kind of error is reported the same way, as a null list.
                    mView.position_get_list_subcategory(null, listType);
                }
            }
        });
    }
}
