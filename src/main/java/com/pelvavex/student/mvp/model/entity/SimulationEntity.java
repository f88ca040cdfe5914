/*
 * Simulation paper list: an untyped info value plus items with the same shape as the past-year
 * list, each with an id, a title, a new flag, difficulty text and an uncompleted value. Info is
 * declared as Object, so Gson fills it with a generic structure such as a map, a list, a string, a
 * boolean or a Double for any number.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimulationEntity {

    @SerializedName("info")
    private Object info;
    @SerializedName("list")
    private List<ListBean> list;


    /**
     * Callers must check the runtime type before they cast, since the JSON decides what this
     * holds.
     */
    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id : 1
         * title : 2017年贵州会计初级考试
         * isNew : 0
         * difficult : 一般
         * uncompleted : 16
         */

        @SerializedName("id")
        private long id;
        @SerializedName("title")
        private String title;
        @SerializedName("isNew")
        private int isNew;
        @SerializedName("difficult")
        private String difficult;

        public long getUncompleted() {
            return uncompleted;
        }

        /**
         * Declared after its getter, which Gson ignores; if the JSON has no uncompleted key, it
         * stays 0.
         */
        private long uncompleted;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }


        public int getIsNew() {
            return isNew;
        }


        public String getDifficult() {
            return difficult;
        }

        /**
         * Apart from setId, this is the only setter on an item, so the title, new flag and
         * difficulty stay as parsed.
         */
        public void setUncompleted(long uncompleted) {
            this.uncompleted = uncompleted;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
