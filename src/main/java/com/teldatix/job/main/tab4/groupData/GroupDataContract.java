/*
 * Pairs the group-data screen's presenter with its view. Each of the seven Presenter methods is
 * matched by a View method of the same name that takes the result type: an entity, or nothing. The
 * Presenter's type parameter is the nested View interface below, not android.view.View.
 */
package com.teldatix.job.main.tab4.groupData;

import com.teldatix.job.base.BasePresenter;
import com.teldatix.job.base.BaseView;
import com.teldatix.job.entity.GroupSetEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.entity.UploadEntity;

import io.reactivex.ObservableTransformer;

public interface GroupDataContract {
  abstract class Presenter extends BasePresenter<View> {
    //图片上传
    public abstract void files_upload(String fileName);

    //修改群组资料
    public abstract void group_updata_data(String groupId,
                                           String name,
                                           String summary,
                                           String picUrl,
                                           String notice,
                                           String tag,
                                           String joinMode,
                                           String maxNum,
                                           String projectId,
                                           String lat,
                                           String lng);

    //退出群聊
    public abstract void group_out(String groupid);

    //同意加入群
    public abstract void group_create_user(String groupId, String userId);

    //设置群昵称
    public abstract void group_nick_info(String groupId,
                                         String nickname);

    /**
     * Takes only the group id. Its matching View method takes a TeamEntity, the same type as
     * group_updata_data's.
     */
    public abstract void group_get_data(String groupId);

    /**
     * img, starttime and endtime are passed as strings. The matching View method takes a
     * GroupSetEntity.
     */
    public abstract void group_data_info(String groupId, String img, String starttime, String endtime);
  }

  /**
   * bindLifecycle returns an RxJava ObservableTransformer, which an Observable applies through
   * compose(). What it adds depends on the implementing view.
   */
  interface View extends BaseView {
    <T> ObservableTransformer<T, T> bindLifecycle();

    //图片上传
    void files_upload(UploadEntity uploadEntity);

    //修改群组资料
    void group_updata_data(TeamEntity teamEntity);

    //退出群聊
    void group_out();

    //同意加入群
    void group_create_user();

    //设置群昵称
    void group_nick_info();

    void group_get_data(TeamEntity teamEntity);

    void group_data_info(GroupSetEntity groupSetEntity);
  }
}
