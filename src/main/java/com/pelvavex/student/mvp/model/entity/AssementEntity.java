/*
 * Carries one exam's assessment as Gson reads it: each field is bound by @SerializedName to its
 * JSON key, and with no setters the values are only read back through getters. Keys missing from
 * the JSON leave numbers at 0 and strings and lists null, so getScores and getList can return
 * null; only ListBean.flag changes after parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ability assessment of one exam: overall score and rates, the score history (scores) and the
 * knowledge-point tree (list, levels 1 to 3).
 */
public class AssementEntity {
    @SerializedName("examName")
    private String examName;
    @SerializedName("score")
    private float score;
    // Seconds since the epoch.
    @SerializedName("updateTime")
    private long updateTime;
    // Average seconds per question.
    @SerializedName("avgCompletedTime")
    private int avgCompletedTime;
    @SerializedName("errorNumber")
    private int errorNumber;
    @SerializedName("completedNumber")
    private int completedNumber;
    // 0 to 1.
    @SerializedName("correctRate")
    private double correctRate;
    @SerializedName("scores")
    private List<ScoresBean> scores;
    @SerializedName("list")
    private List<ListBean> list;

    public String getExamName() {
        return examName;
    }

    public float getScore() {
        return score;
    }

    /**
     * Seconds, so multiply by 1000 before handing it to java.util.Date, which counts milliseconds;
     * 1,500,000,000 becomes 1,500,000,000,000.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * For example 90 means a minute and a half per question.
     */
    public int getAvgCompletedTime() {
        return avgCompletedTime;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public int getCompletedNumber() {
        return completedNumber;
    }

    /**
     * A fraction, so 0.85 shows as 85 percent after multiplying by 100.
     */
    public double getCorrectRate() {
        return correctRate;
    }

    public List<ScoresBean> getScores() {
        return scores;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One earlier score, oldest first.
     */
    public static class ScoresBean {
        @SerializedName("score")
        private float score;

        public float getScore() {
            return score;
        }
    }

    /**
     * A knowledge point: its name, question total and correct rate (0 to 1); children in list.
     */
    public static class ListBean {
        @SerializedName("name")
        private String name;
        @SerializedName("total")
        private int total;
        @SerializedName("rate")
        private float rate;
        @SerializedName("level")
        private int level;
        /**
         * Children use this same type, so one recursive walk covers all levels.
         */
        @SerializedName("list")
        private List<ListBean> list;
        // Expanded in the list; kept on the device only.
        private boolean flag;

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        /**
         * A fraction like correctRate; 0.6 of a total of 20 gives 12.
         */
        public float getRate() {
            return rate;
        }

        public int getLevel() {
            return level;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isFlag() {
            return flag;
        }

        /**
         * The only mutable state here; toggling it changes no data from the JSON.
         */
        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
