// Stands in for Firebase Realtime Database's DataSnapshot: one node of the JSON tree (null when
// the node is missing). Children come in the file's order.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new DataSnapshot(((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    // A new T (no-arg constructor) with each key's setter (setKey) or else public field filled.
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) return null;
        try {
            JSONObject node = (JSONObject) value;
            T result = type.getDeclaredConstructor().newInstance();
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object v = node.opt(key);
                if (v == JSONObject.NULL) continue;
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                Method method = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterTypes().length == 1) method = m;
                }
                if (method != null) {
                    method.invoke(result, convert(v, method.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(key);
                    field.set(result, convert(v, field.getType()));
                } catch (NoSuchFieldException ignored) {
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't convert to " + type.getName(), e);
        }
    }

    private static Object convert(Object v, Class<?> t) {
        if (t == String.class) return String.valueOf(v);
        if (v instanceof JSONObject) return new DataSnapshot(v).getValue(t);
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == float.class || t == Float.class) return n.floatValue();
        if (t == double.class || t == Double.class) return n.doubleValue();
        return v;
    }
}
