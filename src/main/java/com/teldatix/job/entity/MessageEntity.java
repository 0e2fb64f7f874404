/*
 * Carries every kind of chat frame in one flat type: text, file, image, location and group fields
 * sit side by side, and which ones hold values depends on the frame. Setters exist only for
 * message_type, group_id, both user ids, contents, file_path, the image size, lat, lng and max_id,
 * so only these can be changed in code after creation. type_id, type, img_width and img_height are
 * ints, so absent values read as 0.
 */
package com.teldatix.job.entity;

/**
 * A chat frame on the socket, sent and received through Gson: the field names are the keys.
 */
public class MessageEntity {
    private String message_type;
    private String type_flag;
    /**
     * type_id and type are ints while type_flag and message_type are strings; an unfilled int
     * reads as 0, not null.
     */
    private int type_id;
    private int type;
    private String group_id;
    private String send_user_id;
    private String receive_user_id;
    /**
     * contents2, nickname2 and head_logo2 form a second set beside contents, nickname and
     * head_logo; of the six, only contents has a setter.
     */
    private String contents2;
    private String create_time;
    private String contents;
    private String nickname;
    private String head_logo;
    private String nickname2;
    private String head_logo2;
    /**
     * token has no setter, so in code it can only be read; it gets a value only through
     * deserialization.
     */
    private String token;
    private String message_id;
    private String event_id;
    private String file_path;
    private String is_read;
    /**
     * img_width and img_height are ints, so 0 is what an unset size reads as.
     */
    private int img_width;
    private int img_height;
    /**
     * lat and lng are strings, so coordinates pass through without parsing or rounding.
     */
    private String lat;
    private String lng;
    private String group_name;
    private String group_logo;
    /**
     * max_id can be set here but has no getter, so it leaves the object only through reflection,
     * such as Gson serialization.
     */
    private String max_id;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getType_flag() {
        return type_flag;
    }

    public int getType_id() {
        return type_id;
    }

    public int getType() {
        return type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public String getContents2() {
        return contents2;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_logo() {
        return head_logo;
    }

    public String getNickname2() {
        return nickname2;
    }

    public String getHead_logo2() {
        return head_logo2;
    }

    public String getToken() {
        return token;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getIs_read() {
        return is_read;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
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

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_logo() {
        return group_logo;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }
}
