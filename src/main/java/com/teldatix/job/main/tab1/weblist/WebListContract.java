/*
 * Pairs the list screen's view callbacks with an abstract presenter: the presenter fetches a page
 * by type and page number, both passed as strings, and the view receives the rows and the total
 * page count.
 */
package com.teldatix.job.main.tab1.weblist;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.ArticleEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface WebListContract {
    interface View extends BaseView {
        void news_get_list(List<ArticleEntity> list, int totalPage);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<WebListContract.View> {
        public abstract void news_get_list(String types, String pageno);
    }
}
