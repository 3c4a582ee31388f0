// Stands in for Firebase Realtime Database's DataSnapshot: one node of the JSON tree (null when
// the node is missing). Children come in the file's order.
package com.google.firebase.database;

import org.json.JSONObject;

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
        }
        return children;
    }

    // A new T (no-arg constructor) with each key's setter (setKey) filled.
    public <T> T getValue(Class<T> type) {
        // Leaves give null here; Firebase also converts a leaf, so getValue(String.class) on a
        // string node returns the string.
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
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't convert to " + type.getName(), e);
        }
    }

    private static Object convert(Object v, Class<?> t) {
        // Any value becomes its text here, where Firebase refuses a number for a String property.
        if (t == String.class) return String.valueOf(v);
        return v;
    }
}
