/*
 * Requests the job-post data, a display payload and subcategory lists through JobPostModel, then
 * passes each result back to the contract view. Each request is tied to the view's lifecycle
 * through mView.bindLifecycle(). On code 0 the matching view method gets the data; on any other
 * code or on an error it gets null. For the first two requests, code 9 sends the user to login
 * instead of notifying the view.
 */
package com.teldatix.job.main.tab3;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.JobPostEntity;
import com.teldatix.job.entity.PositionShowEntity;

public class JobPostPresenter extends JobPostContract.Presenter {
  /**
   * Passed on to each model call together with the lifecycle binding.
   */
  private Context context;

  private JobPostModel model = new JobPostModel();

  public JobPostPresenter(Context context) {
    this.context = context;
  }

  @Override
  public void position_get_data_position(String id) {
    model.position_get_data_position(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<JobPostEntity>>() {
      @Override
      public void onNext(BaseEntity<JobPostEntity> entity) {
        // Code 9 is checked before mView and returns early, so for that code the view callback
        // never runs.
        if (entity.getCode() == 9) {
          App.gologin();
          return;
        }
        if (mView != null && entity.getCode() == 0) {
          mView.position_get_data_position(entity.getData());
        } else if (mView != null) {
          mView.position_get_data_position(null);
        }
      }

      // A transport or parsing failure is reported to the view the same way as a non-zero code,
      // with null.
      @Override
      public void onError(Throwable e) {
        if (mView != null) {
          mView.position_get_data_position(null);
        }
      }
    });
  }

  @Override
  public void position_add_data_show() {
    model.position_add_data_show(context, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<PositionShowEntity>>() {
      @Override
      public void onNext(BaseEntity<PositionShowEntity> entity) {
        if (entity.getCode() == 9) {
          App.gologin();
          return;
        }
        if (mView != null && entity.getCode() == 0) {
          mView.position_add_data_show(entity.getData());
        } else if (mView != null) {
          mView.position_add_data_show(null);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (mView != null) {
          mView.position_add_data_show(null);
        }
      }
    });
  }

  /**
   * listType is not sent to the model; it is passed back to the view unchanged so one callback can
   * tell which list the subcategories belong to. Code 9 is not treated specially here, so it falls
   * into the null branch.
   */
  @Override
  public void position_get_list_subcategory(String pid, final int listType) {
    model.position_get_list_subcategory(context, pid, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
      @Override
      public void onNext(BaseListEntity<CategoryEntity> entity) {
        if (mView != null && entity.getCode() == 0) {
          // getData().getDatalist() expects a non-null data payload whenever the code is 0.
          mView.position_get_list_subcategory(entity.getData().getDatalist(), listType);
        } else if (mView != null) {
          mView.position_get_list_subcategory(null, listType);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (mView != null) {
          mView.position_get_list_subcategory(null, listType);
        }
      }
    });
  }

}
