/*
 * Reads JSON with a Gson that uses IntegerTypeAdapter for both Integer and int, to check the
 * BaseJson envelope and lenient whole numbers. Code "0" with data is valid, and a non-zero code is
 * no success but still carries its message. Code 0 without data is not value-valid. For numbers,
 * null, booleans and fractions read as 0, while a whole-valued double reads as its integer.
 */
package com.pelvavex.student.app.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.student.mvp.model.entity.BaseJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The server's envelope and loose numbers, read the way the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class TypeAdaptersTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
            .registerTypeAdapter(int.class, new IntegerTypeAdapter())
            .create();

    @Test
    public void onlyCodeZeroWithPayloadIsValid() {
        // Both the code and the number arrive as strings; the adapter reads "7" as 7.
        BaseJson<Map<String, Integer>> ok = gson.fromJson("{\"code\":\"0\",\"data\":{\"n\":\"7\"}}",
                new TypeToken<BaseJson<Map<String, Integer>>>() {}.getType());
        assertTrue(ok.isValueValid());
        assertEquals(Integer.valueOf(7), ok.getValue().get("n"));

        BaseJson<?> refused = gson.fromJson("{\"code\":\"1\",\"message\":\"密码错误\"}", BaseJson.class);
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMsg());
        // Code 0 alone is not enough: without data the value is not valid.
        assertFalse(gson.fromJson("{\"code\":\"0\"}", BaseJson.class).isValueValid());
    }

    @Test
    public void unusableNumbersReadAsZero() {
        Map<String, Integer> m = gson.fromJson("{\"a\":null,\"b\":true,\"c\":\"3.5\",\"d\":3.0,\"e\":3.5,\"f\":4}",
                new TypeToken<Map<String, Integer>>() {}.getType());
        // Null, a boolean and a quoted fraction all fall back to 0 rather than failing the whole
        // map.
        assertEquals(Integer.valueOf(0), m.get("a"));
        assertEquals(Integer.valueOf(0), m.get("b"));
        assertEquals(Integer.valueOf(0), m.get("c"));
        // 3.0 has no fractional part, so it reads as 3, unlike 3.5 below.
        assertEquals(Integer.valueOf(3), m.get("d"));
        // an unquoted fraction is read past, so the fields after it still read
        assertEquals(Integer.valueOf(0), m.get("e"));
        assertEquals(Integer.valueOf(4), m.get("f"));
    }
}
