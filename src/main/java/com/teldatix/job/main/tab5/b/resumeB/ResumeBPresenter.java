/*
 * Turns the view's requests into model calls and routes each response back to the view. Every
 * method passes the view's bindLifecycle transformer and an anonymous listener. The listener
 * checks the result code and, on "0", parses the payload and calls the View method of the same
 * name. On other codes, several methods show the server message as a short toast, while the resume
 * list reports through getError and sends code "9" to login. mView is dereferenced when each
 * request starts but is checked for null again in the callbacks, so a view must be attached before
 * calling and may detach while a request is running.
 */
package com.teldatix.job.main.tab5.b.resumeB;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.base.BaseListEntity;
import com.teldatix.job.base.ObserverResponseListener;
import com.teldatix.job.entity.CategoryEntity;
import com.teldatix.job.entity.ResumeBEntity;
import com.teldatix.job.entity.ResumeShowEntity;
import com.teldatix.job.utils.ToastUtil;

public class ResumeBPresenter extends ResumeBContract.Presenter {

    /**
     * Created without a type argument, so its T is unchecked; each listener below declares its own
     * response type.
     */
    private ResumeBModel model;
    /**
     * Context handed to every model call.
     */
    private Context context;

    public ResumeBPresenter(Context context){
        model = new ResumeBModel();
        this.context = context;
    }

    @Override
    public void Company_get_list_resume(String position, String status, String type, String pageNo) {
        // mView is read here without a null check, so calling before a view is attached throws.
        model.Company_get_list_resume(context, position, status, type, pageNo,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // Code "9" is checked first and regardless of mView, so App.gologin runs
                        // even after the view is gone.
                        if(getCode(response).equals("9")){
                            App.gologin();
                            return;
                        }
                        if(mView != null && getCode(response).equals("0")){
                            // The TypeToken keeps ResumeBEntity as the element type, which a plain
                            // BaseListEntity class literal would lose to erasure; the cast then
                            // matches the view's raw parameter.
                            BaseListEntity result = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<ResumeBEntity>>(){}.getType());
                            mView.Company_get_list_resume(result);
                        }else if(mView != null){
                            // Any other code is reported as error 2, the same value onError uses
                            // for a JSON parse failure, so the view sees both cases alike.
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            // A JsonSyntaxException is reported as 2; every other throwable is
                            // reported as 1.
                            if(e instanceof JsonSyntaxException){
                                mView.getError(2);
                            }else{
                                mView.getError(1);
                            }
                        }
                    }
                });
    }

    @Override
    public void position_get_list_subcategory(String id) {
        model.position_get_list_subcategory(context, id,
                mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<CategoryEntity>>() {
                    @Override
                    public void onNext(BaseListEntity<CategoryEntity> result) {
                        // This response arrives already parsed, so getCode here returns a number
                        // compared with 0; a failure code, like an error, hands the view null.
                        if (mView != null && result.getCode() == 0 ){
                            mView.position_get_list_subcategory(result.getData().getDatalist());
                        }else if(mView != null){
                            mView.position_get_list_subcategory(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            mView.position_get_list_subcategory(null);
                        }

                    }
                });
    }

    /**
     * 面试信息
     * @param id
     */
    @Override
    public void resume_show_interview(String id) {
        model.resume_show_interview(context, id,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")){
                            // Gson parses the string that getData returns from the response
                            // straight into a ResumeShowEntity.
                            ResumeShowEntity entity = new Gson().fromJson(getData(response), ResumeShowEntity.class);
                            mView.resume_show_interview(entity);
                        }else{
                            // The else branch also runs when mView is null, so a toast can still
                            // appear after the view detaches.
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 微邀请
     * @param resumeId
     * @param interview_time
     * @param interview_contact_address
     * @param Store_id
     */
    @Override
    public void resume_create_data(String resumeId, String interview_time, String interview_contact_address, String Store_id) {
        model.resume_create_data(context, resumeId, interview_time, interview_contact_address, Store_id,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // Only success is acted on; a non-zero code produces neither a toast nor a
                        // callback.
                        if (mView != null && getCode(response).equals("0")){
                            mView.resume_create_data();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //todo 提示错误信息
                    }
                });
    }

    @Override
    public void company_update_data_resume(String status, String nextStatus, String id, String interview_time, String interview_contact_address, String interview_contact_people, String interview_contact_phone, String phone, String userId) {
        model.company_update_data_resume(context, status,  nextStatus,  id,  interview_time, interview_contact_address,  interview_contact_people,  interview_contact_phone,  phone,  userId,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")){
                            mView.company_update_data_resume();
                        }else{
                            // On any other code, or with no view, the server message is toasted
                            // instead.
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //todo 提示错误信息
                    }
                });
    }

    @Override
    public void company_delete_data_resume(String Id) {
        model.company_delete_data_resume(context, Id,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")){
                            // The success callback carries no data, only the fact that the delete
                            // finished.
                            mView.company_delete_data_resume();
                        }else{
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //todo 提示错误信息
                    }
                });
    }

    /**
     * 投递职位信息
     * @param pageNo
     */
    @Override
    public void Position_get_list(String pageNo) {
        model.Position_get_list(context, pageNo,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        if (mView != null && getCode(response).equals("0")){
                            // Parsed with CategoryEntity as the element type, the same type that
                            // position_get_list_subcategory delivers; non-zero codes are ignored.
                            BaseListEntity result = (BaseListEntity) getObject(response, new TypeToken<BaseListEntity<CategoryEntity>>(){}.getType());
                            mView.Position_get_list(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void staff_update_data(String quitReson, String status, String resumeId) {
        model.staff_update_data(context, quitReson, status, resumeId,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String response) {
                        // Same pattern as the other updates: success calls back with no data, and
                        // anything else toasts the server message.
                        if(mView != null && getCode(response).equals("0")){
                            mView.staff_update_data();
                        }else{
                            ToastUtil.showShortToast(getMessage(response));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


}
