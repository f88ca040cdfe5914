/*
 * Pairs a question id and name with its answering status code.
 */
package com.pelvavex.student.mvp.model.entity;

public class AssessmentEntity {

    public long questionId;
    public String questionName;
    public int questionStatus;//	答题状态1：无状态（白色）,2：答题中（蓝色）,3：答题正确（绿色）,4:答题错误（红色）,默认值:1

}
