/*
 * Generic response wrapper: the payload comes from the JSON key "value" or "data", and success
 * means the code string equals "0".
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseJson<T> implements Serializable {

    @SerializedName(value = "value", alternate = "data")
    private T value;

    private String code;
    private String message;

    public T getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public boolean isSuccess() {

        // Calling equals on the literal keeps a null code from throwing, and a null code counts as
        // failure.
        return "0".equals(code);
    }

    public boolean isValueValid() {

        // True only for a "0" code that also carries a non-null payload.
        return isSuccess() && getValue() != null;

    }
}
