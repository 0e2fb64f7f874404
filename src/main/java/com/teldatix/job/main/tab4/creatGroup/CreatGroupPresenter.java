/*
 * Connects the group-creation screen to CreatGroupModel: each method passes the screen's values to
 * the model with mView.bindLifecycle() and a listener that turns the reply into a view callback.
 * Because bindLifecycle is called when the request starts, mView must be attached at that moment.
 * The listeners check mView again because the reply arrives later, when the view may be gone.
 */
package com.teldatix.job.main.tab4.creatGroup;

import android.content.Context;

import com.google.gson.Gson;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;

public class CreatGroupPresenter extends CreatGroupContract.Presenter {

    private Context context;
    private CreatGroupModel model = new CreatGroupModel();

    public CreatGroupPresenter(Context context){
        this.context = context;
    }

    @Override
    public void group_create_data(String logo,
                                  String name,
                                  String lat,
                                  String lng,
                                  String province,
                                  String city,
                                  String area,
                                  String address,
                                  String category_id,
                                  String members,
                                  String contents) {

        model.group_create_data(context,
                logo,
                name,
                lat,
                lng,
                province,
                city,
                area,
                address,
                category_id,
                members,
                contents,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // Code "9" sends the app to login whether or not a view is attached. Only
                        // code "0" reaches the view, with the data part parsed by Gson into a
                        // TeamEntity; any other code produces no callback.
                        if (getCode(s).equals("9")) {
                            App.gologin();
                        } else {
                            if (mView != null) {
                                if (getCode(s).equals("0")) {
                                    mView.group_create_data(new Gson().fromJson(getData(s), TeamEntity.class));
                                }
                            }
                        }
                    }

                    // Failures are not passed on from this listener, so the view gets no callback
                    // when the request fails.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void files_upload(String file_contents) {
        model.files_upload(context, file_contents, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UploadEntity>>() {
            @Override
            public void onNext(BaseEntity<UploadEntity> s) {
                if(mView != null){
                    // The upload reply is already typed, so the code is compared as a number, and
                    // no check for "9" is made here.
                    if(s.getCode() == 0){
                        mView.files_upload(s.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
