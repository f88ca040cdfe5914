/*
 * A typed group of messages, each with a title, info, sender and creation time; both levels are
 * serializable, so the group can be passed whole.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HiMessageEntity implements Serializable {

    @SerializedName("type")
    public int type;

    @SerializedName("message")
    public List<MessageEntity> message;


    public static class MessageEntity implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("info")
        public String info;
        @SerializedName("fromUser")
        public String fromUser;
        @SerializedName("createTime")
        public long createTime;
        /**
         * Has no SerializedName, but Gson still matches the JSON key messageType by field name; if
         * that key is absent, the value stays 0.
         */
        public int messageType;
    }
}
