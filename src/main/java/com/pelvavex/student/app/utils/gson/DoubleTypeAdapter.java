/*
 * Gives Gson a Double conversion whose reads always produce a number. readDouble looks at the next
 * token first and maps JSON null, booleans, unparsable quoted text and any exception from the
 * reader to 0.0. writeDouble writes a null as 0.0 instead of JSON null. The read and write
 * overrides only delegate to these two methods, and both methods catch their own exceptions.
 */
package com.pelvavex.student.app.utils.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Double类型的TypeAdapter，null、布尔值或无法解析的值按0处理
 **/
public class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        return readDouble(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        // The cast runs outside any catch, so a value that is neither a Double nor null throws
        // ClassCastException here.
        writeDouble(writer, (Double) value);
    }

    /**
     * double的写入方法
     *
     * @param writer
     * @param value
     */
    public void writeDouble(JsonWriter writer, Double value) {
        try {
            // A Double goes to JsonWriter.value(Number), so 2.5 is written unquoted as 2.5. A NaN
            // or infinite value makes a non-lenient writer throw, and that exception is only
            // printed, never rethrown.
            writer.value(value == null ? Double.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Double readDouble(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return Double.valueOf(0);
            }

            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return Double.valueOf(0);
            }

            if (reader.peek() == JsonToken.STRING) {
                String value = reader.nextString();
                try {
                    // Double.parseDouble also accepts forms such as " 2.5 ", "1e3" or "NaN", so a
                    // quoted "NaN" comes back as NaN rather than 0.
                    Double d = Double.parseDouble(value);
                    return d;
                } catch (NumberFormatException e) {
                    return Double.valueOf(0);
                }
            }

            Double value = reader.nextDouble();
            return value == null ? Double.valueOf(0) : value;
        } catch (NumberFormatException e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
        }
        return Double.valueOf(0);
    }
}
