// Working replacement for Firebase Realtime Database (no registry serves Firebase): its object
// mapper, turning the app's objects into JSON-like values and back as Firebase's CustomClassMapper
// does (public fields and getters name the properties; setters and fields of those names are set).
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {

    private static final String TAG = "ClassMapper";
    private static final ConcurrentHashMap<Class<?>, BeanMapper<?>> mappers = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    // ---- writing: app object -> plain Java value -> tree node ----

    /** Firebase's convertToPlainJavaTypes: Maps, Lists, Long/Integer/Double, String, Boolean. */
    static Object serialize(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof Number) {
            if (o instanceof Float) {
                return ((Float) o).doubleValue();
            }
            if (o instanceof Short) {
                throw new DatabaseException("Shorts are not supported, please use int or long");
            }
            if (o instanceof Byte) {
                throw new DatabaseException("Bytes are not supported, please use int or long");
            }
            return o;
        }
        if (o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Character) {
            throw new DatabaseException("Characters are not supported, please use Strings");
        }
        if (o instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return result;
        }
        if (o instanceof Collection) {
            if (!(o instanceof List)) {
                throw new DatabaseException("Serializing Collections is not supported, please use Lists instead");
            }
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) o) {
                result.add(serialize(item));
            }
            return result;
        }
        if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        return serializeBean(o.getClass(), o);
    }

    private static <T> Map<String, Object> serializeBean(Class<T> type, Object o) {
        return mapperFor(type).serialize(type.cast(o));
    }

    /**
     * A plain value as the tree stores it: Lists become maps keyed "0", "1", ...; nulls and empty
     * maps vanish; ServerValue.TIMESTAMP becomes the current time; whole numbers are Longs.
     */
    static Object toNode(Object plain) {
        if (plain == null) {
            return null;
        }
        if (plain instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) plain;
            // Only the timestamp placeholder is resolved, and to this device's clock, where
            // Firebase stores the server's time. Any other ".sv" map, such as Firebase's
            // ServerValue.increment, goes on to validateKey below and throws on the dot in ".sv".
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return System.currentTimeMillis();
            }
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                validateKey(key);
                Object child = toNode(entry.getValue());
                if (child != null) {
                    result.put(key, child);
                }
            }
            return result.isEmpty() ? null : Collections.unmodifiableMap(result);
        }
        if (plain instanceof List) {
            Map<String, Object> asMap = new HashMap<>();
            List<?> list = (List<?>) plain;
            for (int i = 0; i < list.size(); i++) {
                asMap.put(String.valueOf(i), list.get(i));
            }
            return toNode(asMap);
        }
        if (plain instanceof Integer || plain instanceof Long) {
            return ((Number) plain).longValue();
        }
        if (plain instanceof Number) {
            double d = ((Number) plain).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) <= 9007199254740992d) {
                return (long) d;
            }
            return d;
        }
        if (plain instanceof String || plain instanceof Boolean) {
            return plain;
        }
        throw new DatabaseException("Failed to parse node with class " + plain.getClass());
    }

    static void validateKey(String key) {
        // Control characters U+0000 to U+001F and U+007F pass this check, whereas Firebase rejects
        // keys containing them as well.
        if (key.isEmpty() || key.contains("/") || key.contains(".") || key.contains("#")
                || key.contains("$") || key.contains("[") || key.contains("]")) {
            throw new DatabaseException("Invalid key: " + key
                    + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }

    // ---- reading: tree node -> plain Java value -> app object ----

    /** DataSnapshot.getValue(): fresh HashMaps, and Lists for maps keyed like a dense array. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> result = new HashMap<>();
        int maxKey = 0;
        boolean allIntegerKeys = true;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            String key = (String) entry.getKey();
            result.put(key, toPlain(entry.getValue()));
            if (allIntegerKeys) {
                Integer index = key.length() > 1 && key.charAt(0) == '0' ? null : DatabaseTree.tryParseInt(key);
                if (index != null && index >= 0) {
                    maxKey = Math.max(maxKey, index);
                } else {
                    allIntegerKeys = false;
                }
            }
        }
        if (allIntegerKeys && maxKey < 2 * result.size()) {
            List<Object> list = new ArrayList<>(maxKey + 1);
            for (int i = 0; i <= maxKey; i++) {
                list.add(result.get(String.valueOf(i)));
            }
            return list;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object plain, Class<T> type) {
        return (T) deserializeToType(plain, type);
    }

    static Object deserializeToType(Object o, Type type) {
        if (o == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            return deserializeToParameterizedType(o, (ParameterizedType) type);
        }
        if (type instanceof Class) {
            return deserializeToClass(o, (Class<?>) type);
        }
        if (type instanceof WildcardType) {
            WildcardType wildcard = (WildcardType) type;
            if (wildcard.getLowerBounds().length > 0) {
                throw new DatabaseException("Generic lower-bounded wildcard types are not supported");
            }
            return deserializeToType(o, wildcard.getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Generic Arrays are not supported, please use Lists instead");
        }
        throw new IllegalStateException("Unknown type encountered: " + type);
    }

    private static Object deserializeToClass(Object o, Class<?> type) {
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == Character.class) {
            return deserializeToPrimitive(o, type);
        }
        if (type == String.class) {
            if (o instanceof String) {
                return o;
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to String");
        }
        if (type.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (type.getTypeParameters().length > 0) {
            throw new DatabaseException("Class " + type.getName()
                    + " has generic type parameters, please use GenericTypeIndicator instead");
        }
        if (type == Object.class) {
            return o;
        }
        if (type.isEnum()) {
            if (!(o instanceof String)) {
                throw new DatabaseException("Expected a String while deserializing to enum " + type
                        + " but got a " + o.getClass());
            }
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(o)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + type.getName() + " for value \"" + o + "\"");
        }
        if (!(o instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + o.getClass().getName()
                    + " to type " + type.getName());
        }
        return mapperFor(type).deserialize(expectMap(o));
    }

    private static Object deserializeToParameterizedType(Object o, ParameterizedType type) {
        Class<?> raw = (Class<?>) type.getRawType();
        Type[] arguments = type.getActualTypeArguments();
        if (List.class.isAssignableFrom(raw)) {
            if (!(o instanceof List)) {
                throw new DatabaseException("Expected a List while deserializing, but got a " + o.getClass());
            }
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) o) {
                result.add(deserializeToType(item, arguments[0]));
            }
            return result;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!arguments[0].equals(String.class)) {
                throw new DatabaseException("Only Maps with string keys are supported, but found Map with key type "
                        + arguments[0]);
            }
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : expectMap(o).entrySet()) {
                result.put(entry.getKey(), deserializeToType(entry.getValue(), arguments[1]));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            throw new DatabaseException("Collections are not supported, please use Lists instead");
        }
        if (!(o instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + o.getClass().getName()
                    + " to type " + raw.getName());
        }
        return mapperFor(raw).deserialize(expectMap(o));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> expectMap(Object o) {
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        throw new DatabaseException("Expected a Map while deserializing, but got a " + o.getClass());
    }

    private static Object deserializeToPrimitive(Object o, Class<?> type) {
        if (type == Integer.class || type == int.class) {
            if (o instanceof Integer) {
                return o;
            }
            if (o instanceof Long || o instanceof Double) {
                double value = ((Number) o).doubleValue();
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return ((Number) o).intValue();
                }
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + value
                        + ". Did you mean to use a long or double instead of an int?");
            }
            throw new DatabaseException("Failed to convert a value of type " + o.getClass().getName() + " to int");
        }
        if (type == Long.class || type == long.class) {
            if (o instanceof Integer || o instanceof Long) {
                return ((Number) o).longValue();
            }
            if (o instanceof Double) {
                double value = (Double) o;
                if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
                    return (long) value;
                }
                throw new DatabaseException("Numeric value out of 64-bit long range: " + value
                        + ". Did you mean to use a double instead of a long?");
            }
            throw new DatabaseException("Failed to convert a value of type " + o.getClass().getName() + " to long");
        }
        if (type == Double.class || type == double.class) {
            return toDouble(o);
        }
        if (type == Float.class || type == float.class) {
            return toDouble(o).floatValue();
        }
        if (type == Boolean.class || type == boolean.class) {
            if (o instanceof Boolean) {
                return o;
            }
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to boolean");
        }
        if (type == Short.class || type == short.class) {
            throw new DatabaseException("Deserializing to shorts is not supported");
        }
        if (type == Byte.class || type == byte.class) {
            throw new DatabaseException("Deserializing to bytes is not supported");
        }
        if (type == Character.class || type == char.class) {
            throw new DatabaseException("Deserializing to char is not supported");
        }
        throw new IllegalArgumentException("Unknown primitive type: " + type);
    }

    private static Double toDouble(Object o) {
        if (o instanceof Integer || o instanceof Double) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Long) {
            double value = ((Long) o).doubleValue();
            if ((long) value == (Long) o) {
                return value;
            }
            throw new DatabaseException("Loss of precision while converting number to double: " + o
                    + ". Did you mean to use a 64-bit long instead?");
        }
        throw new DatabaseException("Failed to convert a value of type " + o.getClass().getName() + " to double");
    }

    @SuppressWarnings("unchecked")
    private static <T> BeanMapper<T> mapperFor(Class<T> type) {
        BeanMapper<?> mapper = mappers.get(type);
        if (mapper == null) {
            mapper = new BeanMapper<>(type);
            mappers.put(type, mapper);
        }
        return (BeanMapper<T>) mapper;
    }

    /** The properties of one class, found as Firebase's BeanMapper finds them. */
    private static final class BeanMapper<T> {
        private final Class<T> type;
        private final Constructor<T> constructor;
        private final boolean warnOnUnknownProperties;
        /** Lower-cased name to property name. */
        private final Map<String, String> properties = new LinkedHashMap<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();

        BeanMapper(Class<T> type) {
            this.type = type;
            // ThrowOnExtraProperties is never checked, so unknown keys are at most logged in
            // deserialize, where Firebase throws for classes carrying that annotation.
            this.warnOnUnknownProperties = !type.isAnnotationPresent(IgnoreExtraProperties.class);
            Constructor<T> found;
            try {
                found = type.getDeclaredConstructor();
                found.setAccessible(true);
            } catch (NoSuchMethodException e) {
                found = null;
            }
            this.constructor = found;

            for (Method method : type.getMethods()) {
                if (isGetter(method)) {
                    String name = propertyName(method);
                    addProperty(name);
                    method.setAccessible(true);
                    if (getters.containsKey(name)) {
                        throw new DatabaseException("Found conflicting getters for name: " + method.getName());
                    }
                    getters.put(name, method);
                }
            }
            for (Field field : type.getFields()) {
                if (isField(field)) {
                    addProperty(field.getName());
                }
            }
            Class<?> current = type;
            do {
                for (Method method : current.getDeclaredMethods()) {
                    if (!isSetter(method)) {
                        continue;
                    }
                    String name = propertyName(method);
                    String existing = properties.get(name.toLowerCase(Locale.US));
                    if (existing == null) {
                        continue;
                    }
                    if (!existing.equals(name)) {
                        throw new DatabaseException("Found setter on " + current.getName()
                                + " with invalid case-sensitive name: " + method.getName());
                    }
                    Method existingSetter = setters.get(name);
                    if (existingSetter == null) {
                        method.setAccessible(true);
                        setters.put(name, method);
                    } else if (!existingSetter.getParameterTypes()[0].equals(method.getParameterTypes()[0])) {
                        throw new DatabaseException("Found a conflicting setters with name: " + method.getName()
                                + " (conflicts with " + existingSetter.getName() + " defined on "
                                + existingSetter.getDeclaringClass().getName() + ")");
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    String name = field.getName();
                    if (!Modifier.isStatic(field.getModifiers())
                            && properties.containsKey(name.toLowerCase(Locale.US))
                            && !fields.containsKey(name)) {
                        field.setAccessible(true);
                        fields.put(name, field);
                    }
                }
                current = current.getSuperclass();
            } while (current != null && !current.equals(Object.class));

            if (properties.isEmpty()) {
                throw new DatabaseException("No properties to serialize found on class " + type.getName());
            }
        }

        private void addProperty(String name) {
            String existing = properties.put(name.toLowerCase(Locale.US), name);
            if (existing != null && !name.equals(existing)) {
                throw new DatabaseException("Found two getters or fields with conflicting case sensitivity for property: "
                        + name.toLowerCase(Locale.US));
            }
        }

        T deserialize(Map<String, Object> values) {
            if (constructor == null) {
                throw new DatabaseException("Class " + type.getName()
                        + " does not define a no-argument constructor. If you are using ProGuard, make sure"
                        + " these constructors are not stripped.");
            }
            T instance;
            try {
                instance = constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String name = entry.getKey();
                try {
                    if (setters.containsKey(name)) {
                        Method setter = setters.get(name);
                        setter.invoke(instance, deserializeToType(entry.getValue(),
                                setter.getGenericParameterTypes()[0]));
                    } else if (fields.containsKey(name)) {
                        Field field = fields.get(name);
                        field.set(instance, deserializeToType(entry.getValue(), field.getGenericType()));
                    } else if (warnOnUnknownProperties) {
                        String message = "No setter/field for " + name + " found on class " + type.getName();
                        if (properties.containsKey(name.toLowerCase(Locale.US))) {
                            message += " (fields/setters are case sensitive!)";
                        }
                        Log.w(TAG, message);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
            return instance;
        }

        Map<String, Object> serialize(T object) {
            if (!type.isAssignableFrom(object.getClass())) {
                throw new IllegalArgumentException("Can't serialize object of class " + object.getClass()
                        + " with BeanMapper for class " + type);
            }
            Map<String, Object> result = new HashMap<>();
            for (String name : properties.values()) {
                Object value;
                try {
                    if (getters.containsKey(name)) {
                        value = getters.get(name).invoke(object);
                    } else {
                        Field field = fields.get(name);
                        if (field == null) {
                            throw new IllegalStateException("Bean property without field or getter: " + name);
                        }
                        value = field.get(object);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
                result.put(name, ClassMapper.serialize(value));
            }
            return result;
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            return (name.startsWith("get") || name.startsWith("is"))
                    && !method.getDeclaringClass().equals(Object.class)
                    && Modifier.isPublic(method.getModifiers())
                    && !Modifier.isStatic(method.getModifiers())
                    && !method.getReturnType().equals(Void.TYPE)
                    && method.getParameterTypes().length == 0
                    && !method.isBridge()
                    && !method.isAnnotationPresent(Exclude.class);
        }

        private static boolean isSetter(Method method) {
            return method.getName().startsWith("set")
                    && !method.getDeclaringClass().equals(Object.class)
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType().equals(Void.TYPE)
                    && method.getParameterTypes().length == 1
                    && !method.isBridge()
                    && !method.isAnnotationPresent(Exclude.class);
        }

        private static boolean isField(Field field) {
            return !field.getDeclaringClass().equals(Object.class)
                    && Modifier.isPublic(field.getModifiers())
                    && !Modifier.isStatic(field.getModifiers())
                    && !Modifier.isTransient(field.getModifiers())
                    && !field.isAnnotationPresent(Exclude.class);
        }

        /** getStore_series -> store_series, isActive -> active, getURL -> url. */
        private static String propertyName(Method method) {
            // PropertyName annotations are not consulted here or anywhere else in this mapper, so
            // names come only from method and field names; Firebase lets PropertyName override
            // them.
            String name = method.getName();
            String stripped = name.startsWith("is") ? name.substring(2) : name.substring(3);
            char[] chars = stripped.toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }
    }
}
