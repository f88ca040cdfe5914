/*
 * List of past-year papers, each with an id, a title, a new flag, difficulty text and an
 * uncompleted value, matching the sample in the comment. Gson fills each field from its matching
 * key. Only the list, the id and the uncompleted value have setters, so the title, new flag and
 * difficulty are read-only after parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverYearEntity {


    /**
     * list : [{"id":1,"title":"2017年贵州会计初级考试","isNew":0,"difficult":"一般","uncompleted":16},{"id":2,"title":"2017年安徽会计初级考试","isNew":1,"difficult":"较难","uncompleted":0}]
     */


    @SerializedName("list")
    private List<ListBean> list;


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
        /**
         * Has no SerializedName, but Gson still maps the uncompleted key by field name; if the key
         * is absent, it stays 0.
         */
        private long uncompleted;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }


        /**
         * Returns the raw int; the sample shows values 0 and 1.
         */
        public int getIsNew() {
            return isNew;
        }


        public String getDifficult() {
            return difficult;
        }

        public long getUncompleted() {
            return uncompleted;
        }

        public void setUncompleted(long uncompleted) {
            this.uncompleted = uncompleted;
        }

    }
}
