/*
 * Gives Gson a Float conversion that reads both quoted and unquoted numbers but always writes a
 * quoted one. readFloat returns 0 for JSON null, booleans, unparsable quoted text and any reader
 * exception. writeFloat emits the value's toString as a JSON string. The overrides delegate to
 * these two methods, which catch their own exceptions.
 */
package com.pelvavex.student.app.utils.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Float类型的TypeAdapter，null、布尔值或无法解析的值按0处理
 **/

public class FloatTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        return readFloat(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeFloat(writer, (Float) value);
    }

    /**
     * float的写入方法（以字符串写出）
     *
     * @param writer
     * @param value
     */
    public void writeFloat(JsonWriter writer, Float value) {
        try {
            // For example 2.5f is written as the string "2.5" and null as "0.0", so anything
            // reading this output must accept quoted numbers, as readFloat does.
            writer.value(value == null ? Float.valueOf(0).toString() : value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Float readFloat(JsonReader reader) {
        try {
            Float value;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return Float.valueOf(0);
            }

            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return Float.valueOf(0);
            }
           if (reader.peek() == JsonToken.STRING) {
                String v = reader.nextString();
                try {
                    value = Float.parseFloat(v);
                } catch (NumberFormatException e) {
                    return Float.valueOf(0);
                }
            } else {
               // For an unquoted number, nextString returns its literal text and Float.valueOf
               // parses it. A value past the float range, such as 1e40, gives Infinity rather than
               // 0. An object or array makes nextString throw, and the catch below returns 0.
               value = Float.valueOf(reader.nextString());
           }
            return value;
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return Float.valueOf(0);
    }
}
