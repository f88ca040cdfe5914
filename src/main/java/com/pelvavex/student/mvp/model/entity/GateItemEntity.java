/*
 * Describes one gate: an order label, an id, a name, current and total task values kept as
 * strings, and a nested list of parts, each listing its papers with a completion state. Gson fills
 * every field from the JSON key of the same name, and callers reach the fields only through
 * accessors. The order label has a getter but no setter, so it can be read but not changed after
 * parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GateItemEntity {



    @SerializedName("orders")
    private String orders; //序号
    /**
     * Held as a long; if the JSON has no gateId key, it stays 0.
     */
    @SerializedName("gateId")
    private long gateId;  //关卡Id
    @SerializedName("gateName")
    private String gateName; //关卡名字
    @SerializedName("currentGateTask")
    private String currentGateTask; //当前关卡任务
    @SerializedName("currentGateTotalTask")
    private String currentGateTotalTask; //当前关卡任务总数
    /**
     * Null when the JSON has no partList key, so callers must check before they iterate.
     */
    @SerializedName("partList")
    private List<PartListBean> partList;


    public String getOrders() {
        return orders;
    }



    public long getGateId() {
        return gateId;
    }

    /**
     * Takes an int and widens it into the long field, so this setter cannot store ids outside the
     * int range; parsing still writes the full long value.
     */
    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public String getGateName() {
        return gateName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public String getCurrentGateTask() {
        return currentGateTask;
    }

    public void setCurrentGateTask(String currentGateTask) {
        this.currentGateTask = currentGateTask;
    }

    /**
     * Returns the raw string, which is null when the key is absent; callers that need a number
     * must parse it themselves.
     */
    public String getCurrentGateTotalTask() {
        return currentGateTotalTask;
    }

    public void setCurrentGateTotalTask(String currentGateTotalTask) {
        this.currentGateTotalTask = currentGateTotalTask;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    public List<PartListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    /**
     * A static nested class, so it can be built without an enclosing GateItemEntity instance.
     */
    public static class PartListBean {
        @SerializedName("partName")
        private String partName; //部分名字
        @SerializedName("partId")
        private long partId;   //部分Id
        @SerializedName("questionFormList")
        private List<QuestionFormListBean> questionFormList;


        /**
         * A missing partId key leaves 0.
         */
        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        /**
         * Null when the JSON has no questionFormList key.
         */
        public List<QuestionFormListBean> getQuestionFormList() {
            return questionFormList;
        }

        public void setQuestionFormList(List<QuestionFormListBean> questionFormList) {
            this.questionFormList = questionFormList;
        }

        /**
         * One paper inside a part, with a long id, a name and an int completion code; it is also
         * static, so it is built on its own.
         */
        public static class QuestionFormListBean {
            @SerializedName("questionId")
            private long questionId; //试卷Id
            @SerializedName("questionName")
            private String questionName; //试卷名字
            @SerializedName("completeState")
            private int completeState; //完成状态  值（2：已完成，1：未完成）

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

            public int getCompleteState() {
                return completeState;
            }

            public void setCompleteState(int completeState) {
                this.completeState = completeState;
            }
        }
    }

}
