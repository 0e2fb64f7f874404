/*
 * Turns each raw text frame from the chat socket into local database rows and UI updates for the
 * signed-in user. init() must run first: it caches the user name and the three DAOs that every
 * later query in processData() uses. processData() handles two kinds of payload. A heartbeat
 * payload only refreshes the online flag on private-chat list rows. A JSON array of chat messages
 * is handled one message at a time: call signals drive the call screen and are not stored, and
 * every other message is saved as a message row, a contact or group row and a conversation-list
 * row. After the array, unread counts are recomputed, a notification may be raised and the
 * conversation list is told to refresh.
 */
package com.teldatix.job.webSocket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatix.job.App;
import com.teldatix.job.Constants;
import com.teldatix.job.entity.HeartbeatEntity;
import com.teldatix.job.entity.MessageEntity;
import com.teldatix.job.entity.MessageEvent;
import com.teldatix.job.entity.TDataEntity;
import com.teldatix.job.entity.TMessageEntity;
import com.teldatix.job.entity.TMessageListEntity;
import com.teldatix.job.gen.GreenDaoManager;
import com.teldatix.job.gen.TDataEntityDao;
import com.teldatix.job.gen.TMessageEntityDao;
import com.teldatix.job.gen.TMessageListEntityDao;
import com.teldatix.job.main.tab4.conversationLists.ConversationListFragment;
import com.teldatix.job.main.tab4.qnVideo.QnVideoUtils;
import com.teldatix.job.main.tab4.videoChat.CallActivity;
import com.teldatix.job.utils.PreferencesManager;
import com.teldatix.job.utils.TimeExchange;
import com.teldatix.job.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * SQLite数据操作
 */
public class SQLiteUtils {

    /**
     * Cached login name used to decide whether a group message mentions the current user with '@';
     * it is set only by init().
     */
    private static String userName;
    /**
     * Conversation-list rows, one per chat (type 1 = group, 2 = private) per user_id, holding the
     * preview text, unread count, '@' flag and online flag.
     */
    private static TMessageListEntityDao mListEntityDao;
    /**
     * Individual chat messages stored for the user; processData() only inserts into it and then
     * counts unread rows from it.
     */
    private static TMessageEntityDao mEntityDao;
    /**
     * Contact and group detail rows (name, picture, friend status); list rows and message rows
     * link to these through data_id.
     */
    private static TDataEntityDao mTDataDao;

    //SQLite数据操作初始化
    public static void init() {
        // init() has to run before processData(), because the static DAO fields stay null until
        // then and every storage path below depends on them.
        userName = PreferencesManager.getInstance().getName();
        // Each DAO is taken from its own getNewSession() call; the three are then used side by
        // side for the rest of the app's life.
        mListEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageListEntityDao();
        mEntityDao = GreenDaoManager.getInstance().getNewSession().getTMessageEntityDao();
        mTDataDao = GreenDaoManager.getInstance().getNewSession().getTDataEntityDao();
    }

    //处理数据
    public static void processData(String message) {

        // The current user's id is kept as a string because the DAO queries compare the User_id
        // columns to it; it is parsed to an int only once per message, for sender and receiver
        // comparisons.
        String user_id = App.getUser_id();
        // Any exception from parsing, a number conversion or a null row ends the whole call. Rows
        // already written stay written, and the unread recount and list refresh below are skipped
        // for that frame.
        try {

            // A plain substring test on the whole raw frame decides the branch, so any frame that
            // contains the text heartbeat is parsed as a heartbeat and never reaches the
            // message-array path.
            if (message.contains("heartbeat")) {
                HeartbeatEntity mData = new Gson().fromJson(message, HeartbeatEntity.class);
                // Only the chats currently shown in the fragment's adapter are checked, so nothing
                // is updated while the conversation list screen does not exist.
                if (ConversationListFragment.mConversationListFragment != null && ConversationListFragment.mConversationListFragment.mAdapter != null) {
                    List<TMessageListEntity> tMessageListEntities1 = ConversationListFragment.mConversationListFragment.mAdapter.getData();
                    for (int i = 0; i < tMessageListEntities1.size(); i++) {
                        for (int index = 0; index < mData.getHeartbeat().size(); index++) {
                            // A row is updated when its type_id equals a heartbeat user id. The
                            // nested loop compares every adapter row with every heartbeat entry,
                            // so its cost grows with the product of the two sizes.
                            if (tMessageListEntities1.get(i).getType_id().intValue() == mData.getHeartbeat().get(index).getUserID()) {
                                // The row is read again from the database, as a private chat (type
                                // 2) of the current user, because the adapter's copy may be stale
                                // and the stored row is what gets rewritten.
                                List<TMessageListEntity> listUser = mListEntityDao.queryBuilder()
                                        .where(TMessageListEntityDao.Properties.Type.eq(2),
                                                TMessageListEntityDao.Properties.Type_id.eq(tMessageListEntities1.get(i).getType_id()),
                                                TMessageListEntityDao.Properties.User_id.eq(user_id)
                                        ).list();
                                if (listUser.size() > 0) {
                                    // The stored row is copied field by field under the same id,
                                    // so insertOrReplace overwrites it in place. Only the online
                                    // flag from the heartbeat changes.
                                    TMessageListEntity tMessageListEntity = new TMessageListEntity(
                                            listUser.get(0).getId(),
                                            listUser.get(0).getType(),
                                            listUser.get(0).getType_id(),
                                            listUser.get(0).getContents(),
                                            user_id,
                                            listUser.get(0).getUpdate_time(),
                                            listUser.get(0).getRead_num(),
                                            listUser.get(0).getMessage_type(),
                                            listUser.get(0).getUpdate_times(),
                                            listUser.get(0).getIs_at(),
                                            mData.getHeartbeat().get(index).getInLine(),
                                            listUser.get(0).getType_flag(),
                                            listUser.get(0).getData_id()
                                    );
                                    mListEntityDao.insertOrReplace(tMessageListEntity);
                                }
                            }
                        }
                    }
                }

                // A sticky event stays with EventBus after posting, so a screen that subscribes
                // later still receives this change notice.
                EventBus.getDefault().postSticky(new MessageEvent(1));
                if (ConversationListFragment.mConversationListFragment != null)
                    ConversationListFragment.mConversationListFragment.refreshList();
                // Heartbeat frames stop here, so no unread recount or notification runs for them.
                return;
            }

            // Any payload that is not a heartbeat must be a JSON array of messages. A single
            // object or malformed JSON throws and is absorbed by the catch below.
            List<MessageEntity> mDatas = new Gson().fromJson(message, new TypeToken<List<MessageEntity>>() {
            }.getType());
            // Becomes true only when at least one message reaches the database; call signals and
            // duration notices never set it, so they raise no notification.
            boolean stored = false;
            for (int i = 0; i < mDatas.size(); i++) {
                MessageEntity messageEntity = mDatas.get(i);

                // Message type, group id, sender and receiver arrive as strings. A non-numeric
                // value throws NumberFormatException here and abandons the rest of the batch.
                int mMessageType = Integer.valueOf(messageEntity.getMessage_type());
                String type_flag = messageEntity.getType_flag();
                int type_id = messageEntity.getType_id();
                int type = messageEntity.getType();
                int group_id = Integer.valueOf(messageEntity.getGroup_id());
                int send_user_id = Integer.valueOf(messageEntity.getSend_user_id());
                int receive_user_id = Integer.valueOf(messageEntity.getReceive_user_id());
                int uid = Integer.valueOf(user_id);
                int contents2 = 0;
                // An empty contents2 counts as 0, which matches no real user id, so the cancel
                // branches below then choose the "other side" wording.
                if (!TextUtils.isEmpty(messageEntity.getContents2())) {
                    contents2 = Integer.valueOf(messageEntity.getContents2());
                }
                Log.e("contents2", contents2 + "--message_type--" + mMessageType);

                // The creation time is converted to a numeric timestamp that the list row stores
                // next to the original time string.
                long update_time = TimeExchange.StringToTimestamp(messageEntity.getCreate_time());
                String contents = messageEntity.getContents();
                /*=============================================messageType are the videoChat=================================*/
                if (mMessageType == 5) {
                    switch (contents) {
                        case "0":
                            break;
                        // The hangup text comes from two tests: whether this user sent the cancel
                        // frame, and whether contents2 is this user. For example, with uid 7,
                        // sender 7 and contents2 7 the first text is used; with sender 9 and
                        // contents2 7 the third one is used.
                        case "2": //取消
                            ToastUtil.showShortToast("通话已取消");
                            if (CallActivity.mCallActivity != null) {
                                if (send_user_id == uid) {
                                    if (contents2 == uid) {
                                        CallActivity.mCallActivity.hangup("已取消");
                                    } else {
                                        CallActivity.mCallActivity.hangup("对方已拒绝");
                                    }
                                } else {
                                    if (contents2 == uid) {
                                        CallActivity.mCallActivity.hangup("已拒绝");
                                    } else {
                                        CallActivity.mCallActivity.hangup("对方已取消");
                                    }
                                }
                            }
                            // The chat is exited even when no call screen is open, so the call
                            // state is reset either way.
                            App.exitChat();
                            break;
                        case "3": //对方接收到邀请并录取信息传到聊天室
                            // Code 3 means the callee accepted. The media session is set up with
                            // this user as initiator only when this user sent the frame, and it
                            // receives the room token and the message type, which tells video (5)
                            // and audio (8) apart.
                            QnVideoUtils.init(App.getContext(), send_user_id == uid, send_user_id
                                    , receive_user_id, messageEntity.getNickname(), messageEntity.getHead_logo()
                                    , messageEntity.getNickname2(), messageEntity.getHead_logo2(), messageEntity.getToken(), mMessageType);
                            break;
                        case "90":
                            break;
                        case "1": //邀请
                            // When a call screen is already open, the new invitation is answered
                            // with code 2 on the same type, which the other side handles as a
                            // cancel. Its sender is also recorded in send_user_ids.
                            if (CallActivity.mCallActivity != null) {
                                Constants.send_user_ids = send_user_id;
                                WebSocketUtils.sendMessage("5", "0", "" + send_user_id, "" + receive_user_id,
                                        "2", "", "", 0, 0, "0", "0");
                            } else if (send_user_id == uid) { //接到第一次邀请未点开邀请
                                if (Constants.isChat == false) {
                                    // The shared Constants values are filled before the activity
                                    // starts, so the call screen can read them as well as the
                                    // bundle.
                                    Constants.roomId = send_user_id;
                                    Constants.isInitiator = send_user_id == uid;
                                    Constants.send_user_id = send_user_id;
                                    Constants.receive_user_id = receive_user_id;

                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isInitiator", send_user_id == uid);
                                    bundle.putInt("send_user_id", send_user_id);
                                    bundle.putInt("receive_user_id", receive_user_id);
                                    bundle.putString("nickname", messageEntity.getNickname());
                                    bundle.putString("head_logo", messageEntity.getHead_logo());
                                    bundle.putString("nickname2", messageEntity.getNickname2());
                                    bundle.putString("head_logo2", messageEntity.getHead_logo2());
                                    // is_audio "0" marks a video call; the audio branch below
                                    // sends "1" and is otherwise the same.
                                    bundle.putString("is_audio", "0");
                                    Log.e("ConstantsisChat", "2");

                                    // The application context is not an Activity, so NEW_TASK is
                                    // needed to start an activity from it.
                                    App.getContext().startActivity(new Intent(App.getContext(), CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("bundle", bundle));
                                }
                            }
                            break;
                        // Code 99 means busy. The caller sees one text and the callee another,
                        // chosen by whether this user sent the frame.
                        case "99":
                            if (CallActivity.mCallActivity != null) {
                                if (send_user_id == uid)
                                    CallActivity.mCallActivity.hangup("对方忙线中");
                                else CallActivity.mCallActivity.hangup("忙线未接听");
                            }
                            break;
                    }
                    // Call signals are never stored and do not touch the conversation list.
                    continue;
                } else if (mMessageType == 6) {
                    if (Integer.valueOf(contents) <= 0)
                        ToastUtil.showShortToast("您的视频聊天可用时长已用完");
                    continue;
                }
                /*=============================================messageType are the audioChat=================================*/
                else if (mMessageType == 8) { //音频
                    switch (contents) {
                        case "0":
                            break;
                        case "2": //取消
                            ToastUtil.showShortToast("通话已取消");
                            if (CallActivity.mCallActivity != null) {
                                if (send_user_id == uid) {
                                    if (contents2 == uid) {
                                        CallActivity.mCallActivity.hangup("已取消");
                                    } else {
                                        CallActivity.mCallActivity.hangup("对方已拒绝");
                                    }
                                } else {
                                    if (contents2 == uid) {
                                        CallActivity.mCallActivity.hangup("已拒绝");
                                    } else {
                                        CallActivity.mCallActivity.hangup("对方已取消");
                                    }
                                }
                            }
                            App.exitChat();
                            break;
                        case "3": //对方接收到邀请并录取信息传到聊天室
                            QnVideoUtils.init(App.getContext(), send_user_id == uid, send_user_id
                                    , receive_user_id, messageEntity.getNickname(), messageEntity.getHead_logo()
                                    , messageEntity.getNickname2(), messageEntity.getHead_logo2(), messageEntity.getToken(), mMessageType);
                            break;
                        case "90":
                            break;
                        case "1": //邀请
                            if (CallActivity.mCallActivity != null) {
                                Constants.send_user_ids = send_user_id;
                                WebSocketUtils.sendMessage("8", "0", "" + send_user_id, "" + receive_user_id,
                                        "2", "", "", 0, 0, "0", "0");
                            } else if (send_user_id == uid) { //接到第一次邀请未点开邀请
                                if (Constants.isChat == false) {
                                    Constants.roomId = send_user_id;
                                    Constants.isInitiator = send_user_id == uid;
                                    Constants.send_user_id = send_user_id;
                                    Constants.receive_user_id = receive_user_id;

                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isInitiator", send_user_id == uid);
                                    bundle.putInt("send_user_id", send_user_id);
                                    bundle.putInt("receive_user_id", receive_user_id);
                                    bundle.putString("nickname", messageEntity.getNickname());
                                    bundle.putString("head_logo", messageEntity.getHead_logo());
                                    bundle.putString("nickname2", messageEntity.getNickname2());
                                    bundle.putString("head_logo2", messageEntity.getHead_logo2());
                                    bundle.putString("is_audio", "1");
                                    Log.e("ConstantsisChat", "2");

                                    App.getContext().startActivity(new Intent(App.getContext(), CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("bundle", bundle));
                                }
                            }
                            break;
                        case "99":
                            if (CallActivity.mCallActivity != null) {
                                if (send_user_id == uid)
                                    CallActivity.mCallActivity.hangup("对方忙线中");
                                else CallActivity.mCallActivity.hangup("忙线未接听");
                            }
                            break;
                    }
                    continue;
                }
                // Looks up the sender's private contact row (group 0, type 2, type_id = sender) so
                // that the message can link to it through data_id. This is done even for group
                // messages.
                List<TDataEntity> tDatas = mTDataDao.queryBuilder().where(
                        TDataEntityDao.Properties.Group_id.eq(0),
                        TDataEntityDao.Properties.Type.eq(2),
                        TDataEntityDao.Properties.Type_id.eq(send_user_id)
                ).list();
                long data_id;
                // An existing row keeps its id and friend status, but its name and picture are
                // replaced by the ones in this message. Both insert and insertOrReplace return the
                // row id that becomes data_id.
                if (tDatas.size() > 0) {
                    TDataEntity tDataEntity = new TDataEntity(tDatas.get(0).getId(),
                            Integer.valueOf(2),
                            Integer.valueOf(send_user_id),
                            Integer.valueOf(0),
                            tDatas.get(0).getFriend_status(),
                            messageEntity.getNickname(),
                            messageEntity.getHead_logo(),
                            "",
                            ""
                    );
                    data_id = mTDataDao.insertOrReplace(tDataEntity);
                } else {
                    // A sender seen for the first time gets a new row with friend status 0.
                    TDataEntity tDataEntity = new TDataEntity(null,
                            Integer.valueOf(2),
                            Integer.valueOf(send_user_id),
                            Integer.valueOf(0),
                            Integer.valueOf(0),
                            messageEntity.getNickname(),
                            messageEntity.getHead_logo(),
                            "",
                            ""
                    );
                    data_id = mTDataDao.insert(tDataEntity);
                }
                //重组数据为TMessageEntity
                TMessageEntity tMessageEntity;
                // In a group message, group_id fills both the group id and the type_id field, so
                // all messages of one group share a type_id.
                if (type == 1) { //群聊信息

                    tMessageEntity = new TMessageEntity(
                            null,
                            Long.valueOf(messageEntity.getMessage_id()), //消息id
                            group_id, //存贮群id
                            mMessageType, //消息类型
                            send_user_id, //发消息
                            receive_user_id, //接消息
                            user_id, //用户id值
                            contents, //发送消息内容
                            Integer.valueOf(messageEntity.getEvent_id()), //消息撤回  0正常 1撤回
                            messageEntity.getFile_path(), //文件路径
                            Integer.valueOf(messageEntity.getIs_read()), //未读 0，1全部已读
                            messageEntity.getCreate_time(), //发消息时当前时间
                            type, //群聊 1
                            group_id, //存贮群id
                            Integer.valueOf(messageEntity.getImg_width()), //图、视频宽
                            Integer.valueOf(messageEntity.getImg_height()), //图、视频高
                            messageEntity.getLat(), //纬度
                            messageEntity.getLng(), //经度
                            messageEntity.getContents2(), // 加入、创建群聊时为第一人被邀请人，踢出时为被踢、退出时为自己id
                            data_id
                    );
                } else {   //私聊信息
                    // In a private message, type_id is always the other party. For example, with
                    // uid 7: sender 7 and receiver 9 gives 9, and sender 9 and receiver 7 also
                    // gives 9. Both directions of a chat therefore share one conversation.
                    tMessageEntity = new TMessageEntity(
                            null,
                            Long.valueOf(messageEntity.getMessage_id()), //消息id
                            0, //存贮群id
                            mMessageType, //消息类型
                            send_user_id, //发消息
                            receive_user_id, //接消息
                            user_id, //用户id值
                            contents, //发送消息内容
                            Integer.valueOf(messageEntity.getEvent_id()), //消息撤回  0正常 1撤回
                            messageEntity.getFile_path(), //文件路径
                            Integer.valueOf(messageEntity.getIs_read()), //未读 0，1全部已读
                            messageEntity.getCreate_time(), //发消息时当前时间
                            2, //私聊 2
                            uid == send_user_id ? receive_user_id : send_user_id, //第一人id
                            Integer.valueOf(messageEntity.getImg_width()), //图、视频宽
                            Integer.valueOf(messageEntity.getImg_height()), //图、视频高
                            messageEntity.getLat(), //纬度
                            messageEntity.getLng(), //经度
                            messageEntity.getContents2(), // 加入、创建群聊时为第一人被邀请人，踢出时为被踢、退出时为自己id
                            data_id
                    );
                }
                //存入数据库表TMessageEntity
                mEntityDao.insert(tMessageEntity);
                // Set after the first message insert. If a later message fails, the flag is never
                // checked, because the catch skips the notify step.
                stored = true;
                //存入数据库表TMessageListEntity
                if (type == 1) { //群聊信息
                    // The group list row is found by the message's type_id, not by group_id; for
                    // each user there is at most one row per group that this code uses.
                    List<TMessageListEntity> listGroup = mListEntityDao.queryBuilder()
                            .where(TMessageListEntityDao.Properties.Type.eq(1),
                                    TMessageListEntityDao.Properties.Type_id.eq(type_id),
                                    TMessageListEntityDao.Properties.User_id.eq(user_id)
                            ).list();
                    if (listGroup.size() > 0) {
                        // load() returns null when the linked row is missing; the following
                        // setters would then throw, and the batch would stop.
                        TDataEntity tDataEntity = mTDataDao.load(listGroup.get(0).getData_id());
                        tDataEntity.setType(type);
                        tDataEntity.setType_id(type_id);
                        tDataEntity.setGroup_id(group_id);
                        tDataEntity.setData_name(messageEntity.getGroup_name());
                        tDataEntity.setData_pic(messageEntity.getGroup_logo());
                        mTDataDao.insertOrReplace(tDataEntity);

                        // The stored '@' flag is kept unless this message mentions the user, so a
                        // mention stays marked until something else clears it.
                        String is_at = listGroup.get(0).getIs_at();
                        // A mention counts only when the text between the first '@' and the first
                        // space is exactly the user name. For example, with user "amy", "@amy hi"
                        // gives end 0, start2 4, substring(1,4) "amy" and sets the flag; "hi @amy
                        // x" has its first space before '@' and does not.
                        if (contents.contains("@") && contents.contains(userName)) {
                            int end = contents.indexOf("@");
                            int start2 = contents.indexOf(" ");
                            if (end >= 0 && start2 > 0 && start2 > end + 1 && contents.substring(end + 1, start2).equals(userName)) {
                                is_at = "1";
                            }
                        }

                        // The preview is the sender's nickname and the text joined by a full-width
                        // colon. The unread count 0 is only provisional, because the recount after
                        // the loop replaces it. The online flag, type_flag and data_id are kept
                        // from the old row.
                        TMessageListEntity tMessageListEntity = new TMessageListEntity(
                                listGroup.get(0).getId(),
                                type, //群聊 类型 1
                                type_id, //群id
                                messageEntity.getNickname() + "：" + contents, //发消息人昵称：消息
                                user_id, //用户id值
                                messageEntity.getCreate_time(), //最后显示消息时间
                                0L, //未读消息数
                                mMessageType,
                                update_time,
                                is_at,
                                listGroup.get(0).getInLine(),
                                listGroup.get(0).getType_flag(),
                                listGroup.get(0).getData_id()
                        );
                        mListEntityDao.insertOrReplace(tMessageListEntity);
                    } else { //创建群用

                        // The first message of an unknown group creates its detail row from the
                        // message's group name and logo, and the new row id links the list row
                        // created below.
                        long groupTable = mTDataDao.insert(new TDataEntity(null,
                                type,
                                type_id,
                                group_id,
                                0,
                                messageEntity.getGroup_name(),
                                messageEntity.getGroup_logo(),
                                "0",
                                "0"
                        ));
                        // A new group starts unmarked and is marked only when the mention test
                        // below succeeds.
                        String is_at = "0";
                        if (contents.contains("@") && contents.contains(userName)) {
                            int end = contents.indexOf("@");
                            int start2 = contents.indexOf(" ");
                            if (end >= 0 && start2 > 0 && start2 > end + 1 && contents.substring(end + 1, start2).equals(userName)) {
                                is_at = "1";
                            }
                        }

                        TMessageListEntity tMessageListEntity = new TMessageListEntity(
                                null,
                                type, //群聊 类型 1
                                type_id, //群id
                                messageEntity.getNickname() + "：" + contents, //发消息人昵称：消息
                                user_id, //用户id值
                                messageEntity.getCreate_time(), //最后显示消息时间
                                0L, //未读消息数
                                mMessageType, //消息类型
                                update_time,
                                is_at, //是否有@
                                0,
                                type_flag,
                                groupTable
                        );
                        mListEntityDao.insert(tMessageListEntity);
                    }
                } else { //私聊信息
                    // Private list rows are keyed by the other party's id, worked out as in the
                    // message row above, so that sent and received messages update the same row.
                    List<TMessageListEntity> listUser = mListEntityDao.queryBuilder()
                            .where(TMessageListEntityDao.Properties.Type.eq(2),
                                    TMessageListEntityDao.Properties.Type_id.eq(uid == send_user_id ? receive_user_id : send_user_id),
                                    TMessageListEntityDao.Properties.User_id.eq(user_id)
                            ).list();
                    if (listUser.size() > 0) {
                        TDataEntity tDataEntity = mTDataDao.load(listUser.get(0).getData_id());
                        // When the linked detail row has gone, it is rebuilt under the same id, so
                        // the list row's data_id stays valid.
                        if (tDataEntity == null) tDataEntity = new TDataEntity(listUser.get(0).getData_id(),
                                Integer.valueOf(2),
                                Integer.valueOf(uid == send_user_id ? receive_user_id : send_user_id),
                                Integer.valueOf(0),
                                Integer.valueOf(0),
                                uid == send_user_id ? messageEntity.getNickname2() : messageEntity.getNickname(),
                                uid == send_user_id ? messageEntity.getHead_logo2() : messageEntity.getHead_logo(),
                                "0",
                                "0"
                        );
                        // Name and picture always come from the other party: nickname2/head_logo2
                        // when this user sent the message, the sender's own fields otherwise.
                        tDataEntity.setData_name(uid == send_user_id ? messageEntity.getNickname2() : messageEntity.getNickname());
                        tDataEntity.setData_pic(uid == send_user_id ? messageEntity.getHead_logo2() : messageEntity.getHead_logo());
                        mTDataDao.insertOrReplace(tDataEntity);

                        // A private row is rewritten with its '@' flag at "0" and its online flag
                        // at 0, so the online state from a heartbeat is lost until the next
                        // heartbeat arrives.
                        TMessageListEntity tMessageListEntity = new TMessageListEntity(
                                listUser.get(0).getId(),
                                2, //私聊
                                uid == send_user_id ? receive_user_id : send_user_id, //第一人id
                                contents, //最后显示消息
                                user_id, //用户id值
                                messageEntity.getCreate_time(), //最后显示消息时间
                                0L, //未读消息数
                                mMessageType, //消息类型
                                update_time,
                                "0", //长时间未读，群聊有@自己时进行标记
                                0, //默认不在线
                                type_flag,
                                listUser.get(0).getData_id()
                        );
                        mListEntityDao.insertOrReplace(tMessageListEntity);
                    } else {
                        TDataEntity tDataEntity = new TDataEntity(null,
                                Integer.valueOf(2),
                                Integer.valueOf(uid == send_user_id ? receive_user_id : send_user_id),
                                Integer.valueOf(0),
                                Integer.valueOf(0),
                                uid == send_user_id ? messageEntity.getNickname2() : messageEntity.getNickname(),
                                uid == send_user_id ? messageEntity.getHead_logo2() : messageEntity.getHead_logo(),
                                "0",
                                "0"
                        );
                        // A new private conversation first gets its detail row, whose returned id
                        // becomes the list row's data_id.
                        long dataExits = mTDataDao.insert(tDataEntity);

                        TMessageListEntity tMessageListEntity = new TMessageListEntity(
                                null,
                                2, //私聊
                                uid == send_user_id ? receive_user_id : send_user_id, //第一人id
                                contents, //最后显示消息
                                user_id, //用户id值
                                messageEntity.getCreate_time(), //最后显示消息时间
                                0L, //未读消息数
                                mMessageType, //消息类型
                                update_time,
                                "0", //长时间未读，群聊有@自己时进行标记
                                0, //默认不在线
                                type_flag,
                                dataExits
                        );
                        mListEntityDao.insert(tMessageListEntity);
                    }
                }
            }

            //统计未读信息
            List<TMessageListEntity> messageListList = mListEntityDao.queryBuilder()
                    .where(
                            TMessageListEntityDao.Properties.User_id.eq(user_id)
                    ).list();
            // Every list row of the user is recounted after each batch, not only the rows touched
            // by this batch. The count covers messages with the same type and type_id whose
            // is_read is 0.
            for (int i = 0; i < messageListList.size(); i++) {
                TMessageListEntity temp = messageListList.get(i);
                temp.setRead_num(mEntityDao.queryBuilder()
                        .where(
                                TMessageEntityDao.Properties.User_id.eq(user_id),
                                TMessageEntityDao.Properties.Type.eq(temp.getType()),
                                TMessageEntityDao.Properties.Type_id.eq(temp.getType_id()),
                                TMessageEntityDao.Properties.Is_read.eq(0)
                        ).count());
                mListEntityDao.insertOrReplace(temp);
            }

            // Only a batch that stored something can raise a notification, and only the newest
            // stored message of the user is considered, chosen by the highest local id.
            if (stored) {
                List<TMessageEntity> newEntity = mEntityDao.queryBuilder()
                        .where(
                                TMessageEntityDao.Properties.User_id.eq(user_id)
                        ).orderDesc(TMessageEntityDao.Properties.Id).limit(1).list();

                if (newEntity.size() == 1) {
                    // The newest message's conversation must match exactly one list row; when it
                    // matches none or several, no notification is raised.
                    List<TMessageListEntity> isMute = mListEntityDao.queryBuilder()
                            .where(TMessageListEntityDao.Properties.Type.eq(newEntity.get(0).getType()),
                                    TMessageListEntityDao.Properties.Type_id.eq(newEntity.get(0).getType_id()),
                                    TMessageListEntityDao.Properties.User_id.eq(user_id)).list();
                    if (isMute.size() == 1) {
                        TDataEntity tDataEntity = mTDataDao.load(isMute.get(0).getData_id());
                        // The notification is skipped for a group whose detail row has msg_hide
                        // set to "1", and for messages this user sent, found by comparing the
                        // sender id's text with user_id.
                        if (!(tDataEntity.getType() == 1 && tDataEntity.getMsg_hide().equals("1")) && !newEntity.get(0).getSend_user_id().toString().equals(user_id))
                            App.setTMessageEntity(newEntity.get(0), tDataEntity.getData_name());
                    }
                }
            }


            // Posted for every stored message array, including one that held only call signals, so
            // listeners reload counts after each frame that is processed without error.
            EventBus.getDefault().postSticky(new MessageEvent(1));
            if (ConversationListFragment.mConversationListFragment != null)
                ConversationListFragment.mConversationListFragment.refreshList();
        } catch (Exception e) {
            // The failure is only logged; the caller gets no signal, and the frame is not retried.
            e.printStackTrace();
        }
    }

    //发送消息
    private static boolean sendMessage() {
        // Sends a type 5 frame with code 2, the same code handled as a cancel above. A false
        // result means the socket could not send, and the user sees a toast about reconnecting.
        boolean isSend = WebSocketUtils.sendMessage("5", "2");
        if (!isSend) {
            ToastUtil.showShortToast("服务器连接失败，正在重新连接");
        }
        return isSend;
    }
}
