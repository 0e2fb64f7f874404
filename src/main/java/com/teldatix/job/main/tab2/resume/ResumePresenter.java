/*
 * Mediates between the résumé view and ResumeModel. Each request method passes the view's
 * lifecycle transformer and an anonymous listener to the model. The listener turns the response
 * code or error into a view callback. The list request reports failures through getError, while
 * the subcategory request reports them by passing null.
 */
package com.teldatix.job.main.tab2.resume;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeEntity;

public class ResumePresenter extends ResumeContract.Presenter {
    /**
     * Raw type, so the model's transformer and listener generics are not checked here.
     */
    private ResumeModel model;
    private Context context;

    public ResumePresenter(Context context) {
        model = new ResumeModel();
        this.context = context;
    }

    @Override
    public void resume_get_list(String cityID, String degree, String key_title, String salary, String position, String work, String my_lat, String my_lng, String sortID, String pageNo) {
        // bindLifecycle is called on mView before the request starts, so a view must be attached;
        // the callbacks recheck mView because it may be detached by the time they run.
        model.resume_get_list(context, cityID, degree, key_title, salary, position, work, my_lat, my_lng, sortID, pageNo
                , mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<ResumeEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ResumeEntity> responseEntity) {
                        // Code 0 delivers the data; any other code is reported as error 2.
                        if (mView != null && responseEntity.getCode() == 0) {
                            mView.resume_get_list(responseEntity.getData());
                        } else if (mView != null) {
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (mView != null) {
                            // A JSON parse failure maps to 2, the same as a non-zero code; every
                            // other failure maps to 1.
                            if (throwable instanceof JsonSyntaxException)
                                mView.getError(2);
                            else
                                mView.getError(1);
                        }
                    }
                });
    }

    @Override
    public void position_get_list_subcategory(String id) {
        model.position_get_list_subcategory(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> responseEntity) {
                // Code 9 is checked before mView and sends the user to login without notifying the
                // view.
                if (responseEntity.getCode() == 9) {
                    App.gologin();
                    return;
                }
                if (mView != null && responseEntity.getCode() == 0) {
                    mView.position_get_list_subcategory(responseEntity.getData().getDatalist());
                } else if (mView != null) {
                    // null tells the view that no subcategories arrived, for a non-zero code here
                    // or a failed request below.
                    mView.position_get_list_subcategory(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    mView.position_get_list_subcategory(null);
                }
            }
        });
    }

}
