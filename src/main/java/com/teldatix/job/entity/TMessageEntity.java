/*
 * A greenDAO table row for one chat message. The twenty values the full constructor takes are the
 * stored columns. mTDataEntity and playing are marked @Transient, so they are never stored and
 * come back as null and false after a reload. The link to a TDataEntity is kept only as data_id,
 * and nothing in this class loads the linked object. Most numbers are boxed Integer or Long so a
 * column can be null, and unboxing one without a check throws NullPointerException.
 */
package com.teldatix.job.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 聊天消息（greenDAO 表 T_MESSAGE_ENTITY）。type 1 群聊 / 2 私聊，type_id 为群 id 或对方 id
 */
@Entity
public class TMessageEntity {
    /**
     * A boxed Long, so a new row can be inserted with id null and greenDAO assigns the next
     * autoincrement value.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Separate from the local key id, so the two numbers must not be mixed up when looking up or
     * removing a row.
     */
    private Long message_id;//服务器消息id
    private Integer group_id;
    private Integer message_type;//1文字 2语音 3图片 4位置 7通话记录
    private Integer send_user_id;
    private Integer receive_user_id;
    /**
     * user_id is a String while send_user_id and receive_user_id are Integers, so comparing the
     * owner with a sender needs a conversion.
     */
    private String user_id;//所属用户
    private String contents;
    private Integer event_id;//0正常 1撤回
    private String file_path;
    private Integer is_read;//0未读 1已读
    private String create_time;
    private Integer type;
    private Integer type_id;
    /**
     * Width and height may be null. Computing an aspect ratio needs both to be non-null and a
     * non-zero height, for example 800 / 600 gives about 1.33.
     */
    private Integer img_width;
    private Integer img_height;
    /**
     * Coordinates are text, so Double.parseDouble is needed before use. It throws
     * NullPointerException on null and NumberFormatException on malformed text.
     */
    private String lat;
    private String lng;
    private String contents2;
    private Long data_id;//TDataEntity 的 id
    @Transient
    private TDataEntity mTDataEntity;
    @Transient
    private boolean playing;//语音是否在播放

    /**
     * Assigns all twenty stored columns in declaration order and leaves the two transient fields
     * at their defaults, null and false.
     */
    public TMessageEntity(Long id, Long message_id, Integer group_id, Integer message_type, Integer send_user_id, Integer receive_user_id, String user_id, String contents, Integer event_id, String file_path, Integer is_read, String create_time, Integer type, Integer type_id, Integer img_width, Integer img_height, String lat, String lng, String contents2, Long data_id) {
        this.id = id;
        this.message_id = message_id;
        this.group_id = group_id;
        this.message_type = message_type;
        this.send_user_id = send_user_id;
        this.receive_user_id = receive_user_id;
        this.user_id = user_id;
        this.contents = contents;
        this.event_id = event_id;
        this.file_path = file_path;
        this.is_read = is_read;
        this.create_time = create_time;
        this.type = type;
        this.type_id = type_id;
        this.img_width = img_width;
        this.img_height = img_height;
        this.lat = lat;
        this.lng = lng;
        this.contents2 = contents2;
        this.data_id = data_id;
    }

    /**
     * Leaves every field null except playing, which is false.
     */
    public TMessageEntity() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Changes only the field. The stored row changes only when the object is saved again.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getMessage_id() {
        return message_id;
    }

    public void setMessage_id(Long message_id) {
        this.message_id = message_id;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public Integer getMessage_type() {
        return message_type;
    }

    public void setMessage_type(Integer message_type) {
        this.message_type = message_type;
    }

    public Integer getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(Integer send_user_id) {
        this.send_user_id = send_user_id;
    }

    public Integer getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(Integer receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public Integer getEvent_id() {
        return event_id;
    }

    public void setEvent_id(Integer event_id) {
        this.event_id = event_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public Integer getImg_width() {
        return img_width;
    }

    public void setImg_width(Integer img_width) {
        this.img_width = img_width;
    }

    public Integer getImg_height() {
        return img_height;
    }

    public void setImg_height(Integer img_height) {
        this.img_height = img_height;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getContents2() {
        return contents2;
    }

    public void setContents2(String contents2) {
        this.contents2 = contents2;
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

    /**
     * playing is a plain boolean, so its getter is isPlaying rather than getPlaying.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
