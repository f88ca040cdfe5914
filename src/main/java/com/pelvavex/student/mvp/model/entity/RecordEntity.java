/*
 * Holds one exercise set of the study records as parsed by Gson, with its title, date and
 * difficulty kept as the server's strings. setIsCompleted and setRightTotal let a record change in
 * place after parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One exercise set in the study records. isCompleted 2 means finished; rightTotal -1 means no count.
 */
public class RecordEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("total")
    private int total;
    @SerializedName("difficult")
    private String difficult;
    // 1 special training, 2 daily chapter practice, 3 past papers, 4 mock papers, 5 expert papers
    @SerializedName("icon")
    private int icon;
    @SerializedName("isCompleted")
    private int isCompleted;
    /**
     * When the key is absent Gson leaves 0 here; only an explicit -1 from the server means no
     * count.
     */
    @SerializedName("rightTotal")
    private int rightTotal;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getTotal() {
        return total;
    }

    public String getDifficult() {
        return difficult;
    }

    public int getIcon() {
        return icon;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getRightTotal() {
        return rightTotal;
    }

    public void setRightTotal(int rightTotal) {
        this.rightTotal = rightTotal;
    }
}
