/*
 * Gson maps a gated training response into this tree. Top-level counters give overall and
 * current-gate progress, data holds the parts, and each part's sourceList holds its questions with
 * their completion state. Callers walk from SpecialTrainingEntity to DataBean to SourceListBean
 * and read values through getters. Nothing here computes or checks the numbers, so keys missing
 * from the JSON leave ints at 0 and references at null.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialTrainingEntity {
    /**
     * The gate and task counters are stored exactly as received. No relation between them is
     * enforced here, such as completed tasks not exceeding the total.
     */
    @SerializedName("currentGate")
    private int currentGate;
    @SerializedName("totalGate")
    private int totalGate;
    @SerializedName("totalTask")
    private int totalTask;
    @SerializedName("completeTotalTask")
    private int completeTotalTask;
    @SerializedName("currentGateTotalTask")
    private int currentGateTotalTask;
    @SerializedName("recommendMin")
    private int recommendMin;
    /**
     * Gate name and id are kept as strings; both are null when the response omits them.
     */
    @SerializedName("gateName")
    private String gateName;
    @SerializedName("gateId")
    private String gateId;
    /**
     * This is null rather than empty when the response has no data key, so code iterating it needs
     * a null check.
     */
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * There is no matching setter, so this value can only come from deserialization, which writes
     * straight into the field.
     */
    public int getCompleteTotalTask() {
        return completeTotalTask;
    }

    public String getGateName() {
        return gateName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public String getGateId() {
        return gateId;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

    public int getCurrentGate() {
        return currentGate;
    }

    public void setCurrentGate(int currentGate) {
        this.currentGate = currentGate;
    }

    public int getTotalGate() {
        return totalGate;
    }

    public void setTotalGate(int totalGate) {
        this.totalGate = totalGate;
    }

    public int getTotalTask() {
        return totalTask;
    }

    public void setTotalTask(int totalTask) {
        this.totalTask = totalTask;
    }

    public int getCurrentGateTotalTask() {
        return currentGateTotalTask;
    }

    public void setCurrentGateTotalTask(int currentGateTotalTask) {
        this.currentGateTotalTask = currentGateTotalTask;
    }

    public int getRecommendMin() {
        return recommendMin;
    }

    public void setRecommendMin(int recommendMin) {
        this.recommendMin = recommendMin;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One part of the training, identified by id and chapterId, with its questions in sourceList.
     */
    public static class DataBean {
        @SerializedName("id")
        private String id;
        @SerializedName("chapterId")
        private String chapterId;
        @SerializedName("partName")
        private String partName;
        /**
         * The ordering value is kept as a string. Sorting numerically means parsing it first,
         * because a plain string comparison puts "10" before "9".
         */
        @SerializedName("orders")
        private String orders;
        @SerializedName("sourceList")
        private List<SourceListBean> sourceList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getOrders() {
            return orders;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        public List<SourceListBean> getSourceList() {
            return sourceList;
        }

        public void setSourceList(List<SourceListBean> sourceList) {
            this.sourceList = sourceList;
        }

        /**
         * One question inside a part, with its numeric id, display name, its own ordering string
         * and a completion state.
         */
        public static class SourceListBean {
            /**
             * Held as a long, unlike the string ids of the enclosing part, so it compares by
             * value.
             */
            @SerializedName("questionId")
            private long questionId;
            @SerializedName("questionName")
            private String questionName;
            @SerializedName("orders")
            private String orders;

            /**
             * An integer completion flag that is 0 when the key is missing; nothing here
             * interprets other values.
             */
            @SerializedName("completeState")
            private int completeState;

            public long getQuestionId() {
                return questionId;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public String getOrders() {
                return orders;
            }

            public void setOrders(String orders) {
                this.orders = orders;
            }

            public int getCompleteState() {
                return completeState;
            }

            public void setCompleteState(int completeState) {
                this.completeState = completeState;
            }
        }
    }
}
