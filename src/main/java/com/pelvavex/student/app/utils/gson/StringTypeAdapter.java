/*
 * Gives Gson a String conversion that never yields null. readString returns an empty string for
 * JSON null or any reader exception, turns booleans into "true" or "false", and returns other
 * scalars as text. The overrides delegate to readString and writeString.
 */
package com.pelvavex.student.app.utils.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String类型的TypeAdapter，null按空字符串处理，布尔值转为字符串
 **/

public class StringTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        return readString(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeString(writer, (String) value);
    }

    public void writeString(JsonWriter writer, String value) {
        try {
            // A null is written as "" rather than JSON null.
            writer.value(value == null ? "" : value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String readString(com.google.gson.stream.JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // Numbers come back as text, for example 12.50 as "12.50". An object or array makes
            // nextString throw, and the catch turns that into "".
            return reader.peek() == JsonToken.BOOLEAN
                    ? Boolean.toString(reader.nextBoolean())
                    : reader.nextString();
        }catch (Exception e){
            return "";
        }

    }
}
