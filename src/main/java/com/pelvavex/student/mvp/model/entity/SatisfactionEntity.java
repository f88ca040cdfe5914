/*
 * Satisfaction feedback: a boolean verdict, free-text content and an admin id.
 */
package com.pelvavex.student.mvp.model.entity;

public class SatisfactionEntity {

    
    public boolean isSatisfy; //是否满意，0 不满意，1 满意
    public String content;
    public String adminId;

}
