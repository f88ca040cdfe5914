/*
 * Request body for collecting a question: an exam type, a question id and a list of source type
 * codes.
 */
package com.pelvavex.student.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class CollectParamsEntity {

    public long exam_type;
    public long collect_id;//	试题id
    // 题目来源,对应 type：1-精题、2-试卷、3-12345模考、4-最新真题、5-历年真题、6-知识点练习、7-专项提升、8-阶段考试、9-错题、10-题库搜索、11-押题
    public List<Long> collect_type = new ArrayList<>();

}
