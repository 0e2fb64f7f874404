/*
 * Loads data for the second-hand market screen. Each method forwards to SecondHandModel with the
 * view's lifecycle transformer and a listener that reads the raw JSON response. All three
 * listeners follow one pattern: code "2" redirects to login, and code "0" with an attached view is
 * parsed into a BaseListEntity and handed to the matching callback. Any other code becomes
 * getError(2). Failures in onError map to getError(2) for malformed JSON and getError(1)
 * otherwise. mView must be attached when a method is called, because bindLifecycle is read from it
 * at once.
 */
package com.teldatix.job.main.tab1.secondHand;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.SecondHandEntity;

public class SecondHandPresenter extends SecondHandContract.Presenter {
    private Context context;
    private SecondHandModel model = new SecondHandModel();

    public SecondHandPresenter(Context context) {
        this.context = context;
    }

    /**
     * page_no is the only paging input; the page size is fixed inside the model.
     */
    @Override
    public void secondhand_get_list(String typeid, String type, String price, String lprice,
                                    String rprice, String label, String time, String searchkey,
                                    String page_no) {
        model.secondhand_get_list(context, typeid, type, price, lprice, rprice, label, time,
                searchkey, page_no,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(final String response) {
                        // Code "2" is checked before the view, so the login redirect runs even
                        // when the screen has detached. No error is reported to the view in that
                        // case.
                        if (getCode(response).equals("2")) {
                            App.gologin();
                            return;
                        }
                        if (mView != null && getCode(response).equals("0")) {
                            // The anonymous TypeToken subclass carries the full generic type, so
                            // Gson builds SecondHandEntity items instead of untyped maps.
                            BaseListEntity<SecondHandEntity> baseListEntity =
                                    (BaseListEntity) getObject(response,
                                            new TypeToken<BaseListEntity<SecondHandEntity>>() {
                                            }.getType());
                            mView.secondhand_get_list(baseListEntity);
                        } else if (mView != null) {
                            // Any code other than "0" or "2" is reported as 2, the same value used
                            // for malformed JSON, so the view cannot tell a server refusal from a
                            // bad body.
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // JsonSyntaxException, which Gson throws for malformed JSON, maps to
                            // 2; any other throwable maps to 1.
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
    public void secondhand_get_category() {
        model.secondhand_get_category(context, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(final String response) {
                        if (getCode(response).equals("2")) {
                            App.gologin();
                            return;
                        }
                        if (mView != null && getCode(response).equals("0")) {
                            // The items are parsed as CategoryEntity, and the label request below
                            // uses the same element type.
                            BaseListEntity<CategoryEntity> categoryAlias =
                                    (BaseListEntity) getObject(response,
                                            new TypeToken<BaseListEntity<CategoryEntity>>() {
                                            }.getType());
                            mView.secondhand_get_category(categoryAlias);
                        } else if (mView != null) {
                            mView.getError(2);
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
    public void secondhand_get_lable() {
        model.secondhand_get_lable(context, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(final String response) {
                        if (getCode(response).equals("2")) {
                            App.gologin();
                            return;
                        }
                        if (mView != null && getCode(response).equals("0")) {
                            // Labels come back in the same shape as categories, so the same
                            // TypeToken and entity are used; only the view callback differs.
                            BaseListEntity<CategoryEntity> categoryAlias =
                                    (BaseListEntity) getObject(response,
                                            new TypeToken<BaseListEntity<CategoryEntity>>() {
                                            }.getType());
                            mView.secondhand_get_lable(categoryAlias);
                        } else if (mView != null) {
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same mapping as the list request: 2 for malformed JSON, 1 for
                        // anything else.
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
}
