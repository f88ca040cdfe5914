/*
 * Gives Gson an Integer conversion whose reads never fail. They give 0 for JSON null, booleans,
 * unparsable quoted text, fractional or out-of-range unquoted numbers and any reader exception.
 * The overrides delegate to readInteger and writeInteger. The null, boolean and quoted paths
 * consume their token before deciding the result, so only the unquoted-number path must skip the
 * token itself.
 */
package com.pelvavex.student.app.utils.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Integer类型的TypeAdapter，null、布尔值或无法解析的值按0处理
 **/

public class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        return readInteger(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeInteger(writer,(Integer) value);
    }

    /**
     * integer的写入方法
     * @param writer
     * @param value
     */
    public void writeInteger(JsonWriter writer,Integer value){
        try{
            // An Integer goes to JsonWriter.value(Number), so it is written unquoted: 7 as 7, and
            // null as 0.
            writer.value(value == null ? Integer.valueOf(0) : value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Integer readInteger(JsonReader reader){
        try {
            Integer value;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return Integer.valueOf(0);
            }

            if (reader.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", reader.nextBoolean() + " is not a number");
                return Integer.valueOf(0);
            }

            if (reader.peek() == JsonToken.STRING) {
                String v = reader.nextString();
                try {
                    // Quoted text must be a plain integer: "42" gives 42, but "3.0" or "1e2"
                    // throws and gives 0, unlike the unquoted path below.
                    value = Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    return Integer.valueOf(0);
                }
            } else {
                // Unquoted 3.0 gives 3, while 3.5 or out-of-range numbers are skipped and give 0.
                try {
                    value = reader.nextInt();
                } catch (NumberFormatException e) {
                    // After a failed nextInt the number is still pending in the reader. Skipping
                    // it lets the next name or value be read in place.
                    reader.skipValue();
                    return Integer.valueOf(0);
                }
            }
            return value;
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return Integer.valueOf(0);
    }
}
