// Stand-in for the unavailable realtime database library: reads a local JSON file instead of a server.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Converts tree values to the types the app asks for: plain types, numbers of any width, and
 * objects filled through their setters or public fields.
 */
final class ValueConverter {

    private ValueConverter() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (type == null) {
            throw new IllegalArgumentException("type must not be null");
        }
        return (T) box(type).cast(toType(value, type));
    }

    private static Object toType(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == Object.class) {
            return DataSnapshot.copy(value);
        }
        if (type == String.class) {
            if (value instanceof String || value instanceof Number) {
                return value.toString();
            }
            throw cannotConvert(value, type);
        }
        if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw cannotConvert(value, type);
        }
        if (type == Integer.class || type == int.class) {
            long whole = wholeNumber(value, type);
            if (whole < Integer.MIN_VALUE || whole > Integer.MAX_VALUE) {
                throw cannotConvert(value, type);
            }
            return (int) whole;
        }
        if (type == Long.class || type == long.class) {
            return wholeNumber(value, type);
        }
        if (type == Double.class || type == double.class) {
            return number(value, type).doubleValue();
        }
        if (type == Float.class || type == float.class) {
            return number(value, type).floatValue();
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)
                || type == Character.class || type.isInterface() || type.isArray()) {
            throw cannotConvert(value, type);
        }
        if (!(value instanceof Map)) {
            throw cannotConvert(value, type);
        }
        return fill(JsonTree.asMap(value), type);
    }

    private static Number number(Object value, Class<?> type) {
        if (value instanceof Number) {
            return (Number) value;
        }
        throw cannotConvert(value, type);
    }

    private static long wholeNumber(Object value, Class<?> type) {
        Number number = number(value, type);
        if (number instanceof Long) {
            return number.longValue();
        }
        double d = number.doubleValue();
        if (d != Math.rint(d) || Math.abs(d) >= 0x1p63) {
            throw cannotConvert(value, type);
        }
        return (long) d;
    }

    /**
     * Makes a new object of type and sets each child through a public setter set&lt;Key&gt; with
     * one parameter, or else through a public field named like the key. Children with neither are
     * ignored.
     */
    private static Object fill(Map<String, Object> children, Class<?> type) {
        Object target = newInstance(type);
        for (Map.Entry<String, Object> child : children.entrySet()) {
            String key = child.getKey();
            Method setter = findSetter(type, key);
            try {
                if (setter != null) {
                    setter.invoke(target, toType(child.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = findField(type, key);
                if (field != null) {
                    field.set(target, toType(child.getValue(), field.getType()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot set " + key + " on " + type.getName(), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("setter for " + key + " on " + type.getName()
                        + " failed", e.getCause());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("cannot set " + key + " on " + type.getName()
                        + ": " + e.getMessage(), e);
            }
        }
        return target;
    }

    private static Object newInstance(Class<?> type) {
        if (Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalArgumentException(type.getName() + " is abstract");
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no constructor without arguments", e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + type.getName(), e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("constructor of " + type.getName() + " failed", e.getCause());
        }
    }

    private static Method findSetter(Class<?> type, String key) {
        if (key.isEmpty()) {
            return null;
        }
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String key) {
        try {
            Field field = type.getField(key);
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                return null;
            }
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static IllegalArgumentException cannotConvert(Object value, Class<?> type) {
        String kind = value instanceof Map ? "a node with children" : value.getClass().getSimpleName() + " " + value;
        return new IllegalArgumentException("cannot convert " + kind + " to " + type.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        throw new IllegalArgumentException("cannot convert to " + type.getName());
    }
}
