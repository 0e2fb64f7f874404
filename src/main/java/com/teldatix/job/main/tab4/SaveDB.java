/*
 * Keeps the local GreenDAO conversation tables in step with changes to groups and friends. Each
 * method opens fresh sessions and reads or writes a TDataEntity row plus the TMessageListEntity
 * row that points at it through data_id. It then posts a sticky MessageEvent(1) and, when a
 * ConversationListFragment instance is held in its static field, asks it to refresh. Ids arrive as
 * strings and are parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException
 * before anything is written.
 */
package com.teldatix.job.main.tab4;

import com.teldatix.job.App;
import com.teldatix.job.entity.FriendDataEntity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.TDataEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.entity.TeamEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TDataEntityDao;
import com.teldatix.job.gen.TMessageListEntityDao;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaveDB {

    /**
     *
     * @param id  所有ID
     * @param type    会话类型
     * @param hide    隐藏状态
     * @param top    置顶状态
     */
    public static void saveDb(String id, int type, String hide,String top){
        int toId = Integer.valueOf(id);
        TMessageListEntityDao mTMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        TDataEntityDao  mTDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();

        // Only the current user's entries with this type and type id are touched; each one's
        // linked TDataEntity, loaded by data_id, gets the new hide and top flags.
        List<TMessageListEntity> TMessageListEntityList = mTMessageListEntityDao.queryBuilder().where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()),TMessageListEntityDao.Properties.Type.eq(type),TMessageListEntityDao.Properties.Type_id.eq(toId)).list();
        for (int i = 0; i < TMessageListEntityList.size(); i++) {
            TDataEntity mTDataEntity = mTDataEntityDao.load(TMessageListEntityList.get(i).getData_id());
            mTDataEntity.setMsg_hide(hide);
            mTDataEntity.setSession_top(top);
            mTDataEntityDao.insertOrReplace(mTDataEntity);   //修改后保存
        }
        // Posted sticky, so a subscriber that registers later still receives the latest event.
        EventBus.getDefault().postSticky(new MessageEvent(1));
        if (ConversationListFragment.mConversationListFragment != null) {
            ConversationListFragment.mConversationListFragment.refreshList();
        }

    }

    /**
     * Adds a new type-1 data row and a message-list entry for it, with the placeholder text 暂无最新消息
     * and the current time both as a formatted string and in seconds. It never checks for an
     * existing row.
     */
    public static void insertData(TeamEntity mEntity) {
        int id = Integer.valueOf(mEntity.getId());
        TDataEntityDao mTDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        TMessageListEntityDao mTMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        // insert returns the new row id, which links the message-list entry to this data row.
        long data_id = mTDataEntityDao.insert(new TDataEntity(null, 1, id, id, 0, mEntity.getName(), mEntity.getLogo(),
                "0", "0"));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String update_time = formatter.format(curDate);
        // curDate.getTime() / 1000 turns milliseconds into whole seconds, e.g. 12345 ms becomes
        // 12.
        mTMessageListEntityDao.insert(new TMessageListEntity(null, 1, id, "暂无最新消息", App.getUser_id(), update_time, 0l,
                1, curDate.getTime() / 1000, "0", 0, "0", data_id));
        EventBus.getDefault().postSticky(new MessageEvent(1));
        if (ConversationListFragment.mConversationListFragment != null) {
            ConversationListFragment.mConversationListFragment.refreshList();
        }

    }

    /**
     * Upserts a type-2 data row for the friend and then its message-list entry. An existing data
     * row keeps its id and stored friend status; otherwise the status is parsed from the entity.
     */
    public static void insertData(FriendDataEntity mEntity) {
        int userID = Integer.valueOf(mEntity.getUserID());
        TDataEntityDao mTDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        TMessageListEntityDao mTMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        List<TDataEntity> list_data = mTDataEntityDao.queryBuilder().where(TDataEntityDao.Properties.Group_id.eq(0), TDataEntityDao.Properties.Type.eq(2), TDataEntityDao.Properties.Type_id.eq(userID)).list();
        long data_id;
        // Only the first match is reused; any further matches are left unchanged.
        if (list_data.size() > 0) {
            data_id = mTDataEntityDao.insertOrReplace(new TDataEntity(list_data.get(0).getId(), 2, userID, list_data.get(0).getFriend_status(), 0, mEntity.getRealName(), mEntity.getHeadPortrait(),
                    "0", "0"));
        } else {
            data_id = mTDataEntityDao.insert(new TDataEntity(null, 2, userID, Integer.valueOf(mEntity.getFriend_status()), 0, mEntity.getRealName(), mEntity.getHeadPortrait(),
                    "0", "0"));
        }

        List<TMessageListEntity> list = mTMessageListEntityDao.queryBuilder().where(TMessageListEntityDao.Properties.Type.eq(2), TMessageListEntityDao.Properties.Type_id.eq(userID), TMessageListEntityDao.Properties.User_id.eq(App.getUser_id())).list();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String update_time = formatter.format(curDate);
        if (list.size() > 0) {
            // An existing entry keeps its id, contents and update_time, but its data_id is
            // repointed to the row above and its seconds timestamp is reset to now.
            mTMessageListEntityDao.insertOrReplace(new TMessageListEntity(list.get(0).getId(), 2, userID, list.get(0).getContents(), App.getUser_id(), list.get(0).getUpdate_time(), 0l,
                    1, curDate.getTime() / 1000, "0", 0, "0", data_id));
        } else {
            mTMessageListEntityDao.insert(new TMessageListEntity(null, 2, userID, "暂无最新消息", App.getUser_id(), update_time, 0l,
                    1, curDate.getTime() / 1000, "0", 0, "0", data_id));
        }
        EventBus.getDefault().postSticky(new MessageEvent(1));
        if (ConversationListFragment.mConversationListFragment != null) {
            ConversationListFragment.mConversationListFragment.refreshList();
        }

    }

    /**
     * Removes the type-1 records for this id: the current user's message-list row and the data
     * row, deleting only the first match of each. When nothing matches, nothing is deleted, but
     * the event and refresh still happen.
     */
    public static void delete_of_db(String id) {
        int type_id = Integer.valueOf(id);
        TDataEntityDao mTDataEntityDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
        TMessageListEntityDao mTMessageListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        //删除消息列表
        List<TMessageListEntity> mTMessageListEntityList = mTMessageListEntityDao.queryBuilder().where(TMessageListEntityDao.Properties.User_id.eq(App.getUser_id()), TMessageListEntityDao.Properties.Type.eq(1), TMessageListEntityDao.Properties.Type_id.eq(type_id)).list();
        if (mTMessageListEntityList != null && mTMessageListEntityList.size() > 0) {
            mTMessageListEntityDao.deleteByKey(mTMessageListEntityList.get(0).getId());
        }
        //删除数据
        List<TDataEntity> mTDataEntityList = mTDataEntityDao.queryBuilder().where(TDataEntityDao.Properties.Type.eq(1), TDataEntityDao.Properties.Type_id.eq(type_id)).list();
        if (mTDataEntityList != null && mTDataEntityList.size() > 0) {
            mTDataEntityDao.deleteByKey(mTDataEntityList.get(0).getId());
        }


        EventBus.getDefault().postSticky(new MessageEvent(1));
        if (ConversationListFragment.mConversationListFragment != null) {
            ConversationListFragment.mConversationListFragment.refreshList();
        }

    }
}
