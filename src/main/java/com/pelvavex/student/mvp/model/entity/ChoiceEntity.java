/*
 * One answer option holding text content and an image address.
 */
package com.pelvavex.student.mvp.model.entity;

public class ChoiceEntity{

    public String content; //内容

    public String img; //图片URL
}
