/*
 * Holds a list of per-module rows, each pairing two score strings with two integer rates. Only the
 * rows implement Serializable, not the wrapper.
 */
package com.pelvavex.student.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class StudyEntity {

    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String shenlunScore; //申论分数
        public String xingceScore;  //行测分数
        public int shenlunRate;    //申论正确率
        public int xingceRate;    //行测正确率
        public String category;   //模块名
    }
}
