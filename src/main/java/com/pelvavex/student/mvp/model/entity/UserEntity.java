/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.pelvavex.student.mvp.model.entity;

public class UserEntity {
}
