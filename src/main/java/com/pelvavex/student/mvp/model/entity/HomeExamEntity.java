/*
 * Tree node for mock exams. Each node has an id, a name, a level, a parent id, completed and total
 * counts, the id of its last unfinished item, and a list of child nodes of the same type. Only the
 * flag and the child list have setters, so those are the only values callers can change after
 * parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeExamEntity {
    @SerializedName("id")
    private long id; //模考id

    @SerializedName("name")
    private String name; //模考名字

    /**
     * Starts false; it has no SerializedName, but a JSON key named isFlag would still fill it.
     */
    private boolean isFlag = false;

    public long getLastUncompleted() {
        return lastUncompleted;
    }

    /**
     * Starts at 0 and stays 0 when the JSON has no uncompleted key.
     */
    @SerializedName("uncompleted")
    private long lastUncompleted = 0;//最后未完成的id

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public int getCompletedNumber() {
        return completedNumber;
    }

    @SerializedName("completedNumber")
    private int completedNumber; //完成数量
    @SerializedName("level")
    private int level;
    @SerializedName("parentId")
    private int parentId;
    @SerializedName("totalNumber")
    private int totalNumber;
    /**
     * Holds nodes of this same type, so Gson parses children recursively to whatever depth the
     * JSON has.
     */
    @SerializedName("list")
    private List<HomeExamEntity> list;

    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }


    public int getTotalNumber() {
        return totalNumber;
    }


    public List<HomeExamEntity> getList() {
        return list;
    }

    public void setList(List<HomeExamEntity> list) {
        this.list = list;
    }
}
