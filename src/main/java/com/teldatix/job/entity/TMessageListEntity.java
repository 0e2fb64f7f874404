/*
 * A greenDAO table row for one conversation entry, holding the latest message summary, the unread
 * count, two time values, flags and a data_id link. Thirteen values are stored columns, all set by
 * the full constructor. mTDataEntity is @Transient, so it is never stored and stays null until
 * attached with setMTDataEntity.
 */
package com.teldatix.job.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 会话列表（greenDAO 表 T_MESSAGE_LIST_ENTITY）。type 1 群聊 / 2 私聊
 */
@Entity
public class TMessageListEntity {
    /**
     * A null id on insert lets greenDAO assign the next autoincrement value.
     */
    @Id(autoincrement = true)
    private Long id;
    private Integer type;
    private Integer type_id;
    private String contents;//最后一条消息
    private String user_id;//所属用户
    /**
     * update_time is text and update_times is a Long, and nothing here derives one from the other.
     * Text ordering differs from numeric ordering: for example, "9" sorts after "10" as text.
     */
    private String update_time;
    /**
     * A boxed Long, so read_num + 1 throws NullPointerException when the column is null.
     */
    private Long read_num;//未读数
    private Integer message_type;
    private Long update_times;//最后消息时间（秒）
    /**
     * A String flag, while inLine is an Integer flag, so the two are tested differently: one with
     * equals, the other after a null check and unboxing.
     */
    private String is_at;//有人@我 "1"
    private Integer inLine;//在线 1
    private String type_flag;
    private Long data_id;//TDataEntity 的 id
    /**
     * Not stored, so it is null on every loaded row until set.
     */
    @Transient
    private TDataEntity mTDataEntity;

    /**
     * Assigns the thirteen stored columns in declaration order and leaves mTDataEntity null.
     */
    public TMessageListEntity(Long id, Integer type, Integer type_id, String contents, String user_id, String update_time, Long read_num, Integer message_type, Long update_times, String is_at, Integer inLine, String type_flag, Long data_id) {
        this.id = id;
        this.type = type;
        this.type_id = type_id;
        this.contents = contents;
        this.user_id = user_id;
        this.update_time = update_time;
        this.read_num = read_num;
        this.message_type = message_type;
        this.update_times = update_times;
        this.is_at = is_at;
        this.inLine = inLine;
        this.type_flag = type_flag;
        this.data_id = data_id;
    }

    /**
     * Leaves every field null.
     */
    public TMessageListEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType_id() {
        return type_id;
    }

    public void setType_id(Integer type_id) {
        this.type_id = type_id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Long getRead_num() {
        return read_num;
    }

    /**
     * Passing null stores null rather than zero, so later unboxing must handle it.
     */
    public void setRead_num(Long read_num) {
        this.read_num = read_num;
    }

    public Integer getMessage_type() {
        return message_type;
    }

    public void setMessage_type(Integer message_type) {
        this.message_type = message_type;
    }

    public Long getUpdate_times() {
        return update_times;
    }

    public void setUpdate_times(Long update_times) {
        this.update_times = update_times;
    }

    public String getIs_at() {
        return is_at;
    }

    public void setIs_at(String is_at) {
        this.is_at = is_at;
    }

    public Integer getInLine() {
        return inLine;
    }

    public void setInLine(Integer inLine) {
        this.inLine = inLine;
    }

    public String getType_flag() {
        return type_flag;
    }

    public void setType_flag(String type_flag) {
        this.type_flag = type_flag;
    }

    public Long getData_id() {
        return data_id;
    }

    public void setData_id(Long data_id) {
        this.data_id = data_id;
    }

    public TDataEntity getMTDataEntity() {
        return mTDataEntity;
    }

    public void setMTDataEntity(TDataEntity mTDataEntity) {
        this.mTDataEntity = mTDataEntity;
    }
}
