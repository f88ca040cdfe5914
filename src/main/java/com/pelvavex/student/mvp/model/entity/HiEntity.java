/*
 * Message summary made of default entries, each giving a type, a count and its latest info and
 * time, plus the newest message read from the newMessage key.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HiEntity {

    public List<DefaultListEntity> defaultList;

    /**
     * Uses the message type declared in HiMessageEntity, not the nested MessageEntity below, so it
     * also carries a title and sender.
     */
    @SerializedName("newMessage")
    public HiMessageEntity.MessageEntity lastest;

    public static class DefaultListEntity implements Serializable {
        public int type;
        public int number;
        public MessageEntity message;

        public static class MessageEntity{
            public String info;
            public long createTime;
        }
    }
}
