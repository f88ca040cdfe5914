package com.pelvavex.student.mvp.model.entity;

/**
 * Answer of ClassApi.getTeacherNotice; no screen reads its content yet.
 */
public class MsgInfoEntity {
}
