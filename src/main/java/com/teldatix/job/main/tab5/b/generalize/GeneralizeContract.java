/*
 * Declares the view and presenter sides of the promotion-fee list: the presenter takes a keyword
 * and page number as strings, and the view receives the parsed page.
 */
package com.teldatix.job.main.tab5.b.generalize;

import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * 发给推广费
 */
public interface GeneralizeContract {

  interface View extends BaseView {

    <T> ObservableTransformer<T, T> bindLifecycle();

    void Balancedetails_get_list(BaseListEntity response);
  }

  abstract class Presenter extends BasePresenter<View> {

   public abstract void Balancedetails_get_list(String keywords, String page_no);

  }
}
