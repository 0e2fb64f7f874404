/*
 * Each request method passes EditExpModel the context, its arguments, the view's lifecycle
 * transformer and a response listener. The listener then turns the reply's code into a view
 * callback, a login redirect or a toast. Loading one entry gets a typed BaseEntity, the
 * subcategory list gets a BaseListEntity, and add and update share one listener over the raw reply
 * string. mView must be attached when a request starts, because bindLifecycle is read from it
 * then; replies check mView again because they can arrive later.
 */
package com.teldatix.job.main.tab5.c.myResume;

import android.content.Context;

import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ExperienceEntity;
import com.teldatix.job.utils.ToastUtil;

/**
 * Turns EditExpModel results into view callbacks. Code 9 sends the user to login.
 */
public class EditExpPresenter extends EditExpContract.Presenter {
    /**
     * Handed to every model call along with that request's arguments.
     */
    private Context context;
    /**
     * One model per presenter, created with it and used for all four requests.
     */
    private EditExpModel model = new EditExpModel();

    public EditExpPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_get_data_exp(String id, String type) {
        model.user_get_data_exp(context, id, type, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<ExperienceEntity>>() {
            @Override
            public void onNext(BaseEntity<ExperienceEntity> value) {
                // Code 9 is tested first, so it opens login even after the view has gone. Code 0
                // delivers the entry only while a view is attached. Every other case, including
                // code 0 with no view, shows the server's message.
                if (value.getCode() == 9) {
                    App.gologin();
                } else if (mView != null && value.getCode() == 0) {
                    mView.user_get_data_exp(value.getData());
                } else {
                    ToastUtil.showShortToast(value.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void position_get_list_subcategory(final String categoryId) {
        model.position_get_list_subcategory(context, categoryId, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
            @Override
            public void onNext(BaseListEntity<CategoryEntity> value) {
                // There is no login check here. Any code other than 0, like a failed request
                // below, reaches the view as a null list, so the view must accept null. categoryId
                // is echoed back so the view can match the list to the category it asked for.
                if (mView != null && value.getCode() == 0) {
                    mView.position_get_list_subcategory(value.getData().getDatalist(), categoryId);
                } else if (mView != null) {
                    mView.position_get_list_subcategory(null, categoryId);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.position_get_list_subcategory(null, categoryId);
                }
            }
        });
    }

    @Override
    public void user_add_data_exp(String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major) {
        // All fourteen fields are Strings, so the compiler cannot catch two swapped arguments;
        // their order must match EditExpModel's signature.
        model.user_add_data_exp(context, type, companyName, certificate, edu, startMonStr, endMonStr, firstHead, industry, companySize, department, position, contents, school, major, mView.bindLifecycle(), saveListener());
    }

    @Override
    public void user_update_data_exp(String id, String type, String companyName, String certificate, String edu, String startMonStr, String endMonStr, String firstHead, String industry, String companySize, String department, String position, String contents, String school, String major) {
        // Same fields as the add call, with the entry's id in front.
        model.user_update_data_exp(context, id, type, companyName, certificate, edu, startMonStr, endMonStr, firstHead, industry, companySize, department, position, contents, school, major, mView.bindLifecycle(), saveListener());
    }

    /**
     * Add and update answer the same way: the view's user_add_data_exp on code "0".
     */
    private ObserverResponseListener<String> saveListener() {
        return new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                // Here the code is read from the raw string and compared as the Strings "9" and
                // "0", unlike the int codes of the typed reply above.
                if (getCode(value).equals("9")) {
                    App.gologin();
                } else if (mView != null && getCode(value).equals("0")) {
                    mView.user_add_data_exp();
                } else {
                    ToastUtil.showShortToast(getMessage(value));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }
}
