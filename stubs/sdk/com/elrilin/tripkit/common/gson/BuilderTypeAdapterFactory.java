// Stands in for the trip-planner SDK (not served here): the common part of its GsonAdapters* factories.
package com.elrilin.tripkit.common.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson factory for one value type and its Immutable* implementation: it writes the value type's
 * accessors as JSON members and reads them back through the implementation's builder
 * (`builder()`, one setter per attribute, `build()`), so the builder's required-attribute checks
 * apply to what is read.
 */
public class BuilderTypeAdapterFactory implements TypeAdapterFactory {
    private static final Set<String> NOT_ATTRIBUTES = new HashSet<>(Arrays.asList(
            "hashCode", "toString", "describeContents", "getClass"));

    private final Class<?> valueType;
    private final Class<?> immutableType;

    protected BuilderTypeAdapterFactory(Class<?> valueType, Class<?> immutableType) {
        this.valueType = valueType;
        this.immutableType = immutableType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> raw = type.getRawType();
        if (raw != valueType && raw != immutableType) {
            return null;
        }
        return (TypeAdapter<T>) new BuilderAdapter(gson);
    }

    /** One attribute: the accessor that reads it and its name in JSON and in the builder. */
    private static final class Attribute {
        final Method accessor;
        final String jsonName;
        final Method setter;

        Attribute(Method accessor, String jsonName, Method setter) {
            this.accessor = accessor;
            this.jsonName = jsonName;
            this.setter = setter;
        }
    }

    private final class BuilderAdapter extends TypeAdapter<Object> {
        private final Gson gson;
        private Map<String, Attribute> attributes;
        private Method builderMethod;
        private Constructor<?> builderConstructor;
        private Method buildMethod;

        BuilderAdapter(Gson gson) {
            this.gson = gson;
        }

        private synchronized Map<String, Attribute> attributes() {
            if (attributes != null) {
                return attributes;
            }
            try {
                Class<?> builderType;
                try {
                    builderMethod = immutableType.getDeclaredMethod("builder");
                    builderMethod.setAccessible(true);
                    builderType = builderMethod.getReturnType();
                } catch (NoSuchMethodException e) {
                    // Value types with a nested Builder (new X.Builder()) have no builder() method.
                    builderConstructor = Class.forName(valueType.getName() + "$Builder").getDeclaredConstructor();
                    builderConstructor.setAccessible(true);
                    builderType = builderConstructor.getDeclaringClass();
                }
                buildMethod = findMethod(builderType, "build");
                // Attributes come only from methods declared on the value type itself, so an
                // accessor inherited from a supertype is neither written nor read; Immutables'
                // generated adapters also cover attributes inherited from supertypes.
                Method[] accessors = valueType.getDeclaredMethods();
                // JSON members are written in alphabetical order of accessor name, so `getTitle`
                // is written before `getUrl`. Immutables' generated adapters write attributes in
                // their declaration order instead.
                Arrays.sort(accessors, Comparator.comparing(Method::getName));
                Map<String, Attribute> found = new LinkedHashMap<>();
                for (Method accessor : accessors) {
                    if (Modifier.isStatic(accessor.getModifiers()) || accessor.getParameterTypes().length != 0
                            || accessor.getReturnType() == void.class || accessor.isSynthetic()
                            || NOT_ATTRIBUTES.contains(accessor.getName())) {
                        continue;
                    }
                    Method setter = findSetter(builderType, accessor, accessor.getName());
                    String name = accessor.getName();
                    if (setter == null && name.startsWith("get") && name.length() > 3) {
                        name = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                        setter = findSetter(builderType, accessor, name);
                    }
                    if (setter == null) {
                        continue;
                    }
                    accessor.setAccessible(true);
                    setter.setAccessible(true);
                    SerializedName serialized = accessor.getAnnotation(SerializedName.class);
                    String jsonName = serialized != null ? serialized.value() : name;
                    found.put(jsonName, new Attribute(accessor, jsonName, setter));
                }
                attributes = found;
                return found;
            } catch (NoSuchMethodException | ClassNotFoundException e) {
                throw new IllegalStateException(immutableType.getName() + " has no builder", e);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            for (Attribute attribute : attributes().values()) {
                Object attributeValue = invoke(attribute.accessor, value);
                if (attributeValue == null) {
                    continue;
                }
                out.name(attribute.jsonName);
                adapterFor(attribute).write(out, attributeValue);
            }
            out.endObject();
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Map<String, Attribute> known = attributes();
            Object builder = builderMethod != null ? invoke(builderMethod, null) : newBuilder();
            in.beginObject();
            while (in.hasNext()) {
                Attribute attribute = known.get(in.nextName());
                if (attribute == null || in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                Object attributeValue = adapterFor(attribute).read(in);
                if (attributeValue != null) {
                    invoke(attribute.setter, builder, attributeValue);
                }
            }
            in.endObject();
            return invoke(buildMethod, builder);
        }

        private Object newBuilder() {
            try {
                return builderConstructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<Object> adapterFor(Attribute attribute) {
            return (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(attribute.accessor.getGenericReturnType()));
        }
    }

    private static Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 0) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }

    /** The builder's one-argument setter of that name that takes what the accessor returns. */
    private static Method findSetter(Class<?> builderType, Method accessor, String name) {
        List<Method> candidates = new ArrayList<>();
        for (Class<?> c = builderType; c != null; c = c.getSuperclass()) {
            candidates.addAll(Arrays.asList(c.getDeclaredMethods()));
        }
        for (Method m : candidates) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && !Modifier.isStatic(m.getModifiers())
                    && wraps(m.getParameterTypes()[0]).isAssignableFrom(wraps(accessor.getReturnType()))) {
                return m;
            }
        }
        return null;
    }

    private static Class<?> wraps(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw new JsonParseException(cause.getMessage(), cause);
            }
            throw new JsonParseException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
