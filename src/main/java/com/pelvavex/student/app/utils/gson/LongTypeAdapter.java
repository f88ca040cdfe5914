/*
 * Gives Gson a Long conversion that treats bad input as 0. JSON null, booleans, unparsable quoted
 * text, fractional or out-of-range unquoted numbers and any reader exception all yield 0L. The
 * overrides delegate to readLong and writeLong. Only the unquoted-number path must skip its token
 * after a failure, because the null, boolean and quoted paths consume their token before deciding
 * the result.
 */
package com.pelvavex.student.app.utils.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Long类型的TypeAdapter，null、布尔值或无法解析的值按0处理
 **/

public class LongTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        return readLong(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeLong(writer,(Long) value);
    }

    /**
     * long的写入方法
     * @param writer
     * @param value
     */
    public void writeLong(JsonWriter writer,Long value){
        try{
            // A null is written as the number 0, not as JSON null, so a round trip turns a missing
            // Long into 0.
            writer.value(value == null ? Long.valueOf(0) : value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Long readLong(JsonReader reader){
        try {
            Long value;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return Long.valueOf(0);
            }

            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return Long.valueOf(0);
            }

            if (reader.peek() == JsonToken.STRING) {
                String v = reader.nextString();
                try {
                    // "12" gives 12, but a quoted "12.0" throws and gives 0, even though an
                    // unquoted 12.0 is accepted below.
                    value = Long.parseLong(v);
                } catch (NumberFormatException e) {
                    return Long.valueOf(0);
                }
            } else {
                // Unquoted 3.0 gives 3, while 3.5 or values past the long range are skipped and
                // give 0.
                try {
                    value = reader.nextLong();
                } catch (NumberFormatException e) {
                    // A failed nextLong leaves the number pending in the reader. Skipping it keeps
                    // the following fields readable.
                    reader.skipValue();
                    return Long.valueOf(0);
                }
            }
            return value;
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return Long.valueOf(0);
    }
}
