/*
 * Holds input checks for phone numbers and passwords, a reflective merge of one object's set
 * fields into another, and a parser for query-string parameters. copyFields walks the source's
 * class chain. For each set value, it looks up the same name anywhere in the target's chain
 * through findField, and isSet decides what counts as set.
 */
package com.pelvavex.student.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字段复制、参数解析与输入校验
 */
public class ReflectUtils {

    /**
     * 手机号：1开头的11位数字
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");
    /**
     * 密码：6到20位，不含空白字符
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^\\S{6,20}$");

    /**
     * Null and empty fail before the pattern is tried; spaces or a country prefix also fail,
     * because the whole string must match.
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * Length counts characters, so "abc123" (6) passes while "abc 123" fails on the space.
     */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * Copies the fields that source has set into the same-named fields of target: non-null
     * objects and non-zero, non-false primitives. Unset fields leave the target's values alone,
     * so a partial edit merges into the cached bean. Static and synthetic fields are skipped.
     *
     * @throws NoSuchFieldException   when target's class has no field of that name
     * @throws IllegalAccessException when a field cannot be written
     */
    public static void copyFields(Object target, Object source)
            throws NoSuchFieldException, IllegalAccessException {
        if (target == null || source == null) {
            return;
        }
        // Fields declared in the source's superclasses are copied too; the walk stops before
        // Object.
        for (Class<?> type = source.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // setAccessible lets private bean fields be read and written.
                field.setAccessible(true);
                Object value = field.get(source);
                // Because false and zero count as unset, this merge can never clear a flag or
                // reset a number in the target.
                if (!isSet(value)) {
                    continue;
                }
                // A name missing from the target throws partway through, and the fields already
                // copied stay in place.
                Field targetField = findField(target.getClass(), field.getName());
                targetField.setAccessible(true);
                targetField.set(target, value);
            }
        }
    }

    private static boolean isSet(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Character) {
            return (Character) value != 0;
        }
        if (value instanceof Number) {
            // Every Number type counts, BigDecimal included, by its double value; 0.0 and -0.0 are
            // both unset.
            return ((Number) value).doubleValue() != 0;
        }
        return true;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> t = type; t != null && t != Object.class; t = t.getSuperclass()) {
            try {
                return t.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Parses "a=1&b=2", or the query part of a URL such as "http://host/path?a=1&b=2", into a map
     * with decoded names and values. A name without '=' maps to "". Never returns null.
     */
    public static Map<String, String> parseParams(String text) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(text)) {
            return params;
        }
        String query = text;
        // Everything after the first '?' is the query and anything after '#' is dropped; text
        // without '?' is parsed whole, as in "a=1&b=2".
        int question = query.indexOf('?');
        if (question >= 0) {
            query = query.substring(question + 1);
        }
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Only the first '=' splits a pair, names and values are trimmed before decoding, and
            // a later duplicate name replaces an earlier one. Example: "?a=1&flag&b=x%3Dy#top"
            // gives a→1, flag→"" and b→x=y.
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            params.put(Uri.decode(name.trim()), Uri.decode(value.trim()));
        }
        return params;
    }
}
