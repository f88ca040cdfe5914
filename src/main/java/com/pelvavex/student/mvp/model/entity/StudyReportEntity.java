/*
 * A report name plus a list of entries with status, title, score, id and type. With no
 * SerializedName annotations, Gson matches JSON keys to these field names.
 */
package com.pelvavex.student.mvp.model.entity;

import java.util.List;

public class StudyReportEntity {

    /**
     * list : [{"status":1,"title":"1、弯扭曲非团团烙雪","score":0,"id":841,"type":3}]
     * name :
     */

    public String name;
    public List<ListEntity> list;

    public static class ListEntity {
        /**
         * status : 1
         * title : 1、弯扭曲非团团烙雪
         * score : 0
         * id : 841
         * type : 3
         */

        public int status;
        public String title;
        public int score;
        public long id;
        public int type;
    }
}
