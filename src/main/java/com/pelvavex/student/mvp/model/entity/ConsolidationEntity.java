/*
 * Holds a knowledge name, a type id and a list of named entries, each with an id.
 */
package com.pelvavex.student.mvp.model.entity;

import java.util.List;

public class ConsolidationEntity {


    public long qt;
    public String knowledgeName;
    public List<ListBean> list;

    public class ListBean {

        public String name; //	名称
        public long id; //	历年id
    }
}
