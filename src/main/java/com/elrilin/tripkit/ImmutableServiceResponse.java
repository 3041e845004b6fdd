package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.RealTimeVehicle;
import com.elrilin.tripkit.routing.Shape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Immutable implementation of {@link ServiceResponse}. */
@JsonAdapter(GsonAdaptersServiceResponse.class)
public final class ImmutableServiceResponse implements ServiceResponse {
    /**
     * realTimeStatus, type and shapes are never null once built, because the builder enforces it;
     * equals, hashCode and the with-methods dereference them directly. Only realtimeVehicle and
     * realtimeAlternativeVehicle may be null.
     */
    private final String realTimeStatus;
    private final String type;
    private final List<Shape> shapes;
    private final RealTimeVehicle realtimeVehicle;
    private final List<RealTimeVehicle> realtimeAlternativeVehicle;

    private ImmutableServiceResponse(
        String realTimeStatus,
        String type,
        List<Shape> shapes,
        RealTimeVehicle realtimeVehicle,
        List<RealTimeVehicle> realtimeAlternativeVehicle) {
        this.realTimeStatus = realTimeStatus;
        this.type = type;
        this.shapes = shapes;
        this.realtimeVehicle = realtimeVehicle;
        this.realtimeAlternativeVehicle = realtimeAlternativeVehicle;
    }

    /**
     *  
     * @return The value of the {@code realTimeStatus} attribute
     */
    @Override
    public String realTimeStatus() {
        return realTimeStatus;
    }

    /**
     *  
     * @return The value of the {@code type} attribute
     */
    @Override
    public String type() {
        return type;
    }

    /**
     *  
     * @return The value of the {@code shapes} attribute
     */
    @Override
    public List<Shape> shapes() {
        return shapes;
    }

    /**
     *  
     * @return The value of the {@code realtimeVehicle} attribute
     */
    @Override
    public RealTimeVehicle realtimeVehicle() {
        return realtimeVehicle;
    }

    /**
     *  
     * @return The value of the {@code realtimeAlternativeVehicle} attribute
     */
    @Override
    public List<RealTimeVehicle> realtimeAlternativeVehicle() {
        return realtimeAlternativeVehicle;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ServiceResponse#realTimeStatus() realTimeStatus} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for realTimeStatus
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableServiceResponse withRealTimeStatus(String value) {
        // A null value does not fail the equals check, so it reaches requireNonNull and throws
        // NullPointerException instead of returning this.
        if (this.realTimeStatus.equals(value)) return this;
        String newValue = requireNonNull(value, "realTimeStatus");
        return new ImmutableServiceResponse(newValue, this.type, this.shapes, this.realtimeVehicle, this.realtimeAlternativeVehicle);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ServiceResponse#type() type} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableServiceResponse withType(String value) {
        if (this.type.equals(value)) return this;
        String newValue = requireNonNull(value, "type");
        return new ImmutableServiceResponse(this.realTimeStatus, newValue, this.shapes, this.realtimeVehicle, this.realtimeAlternativeVehicle);
    }

    /**
     * Copy the current immutable object with specific shapes.
     * @param elements The shapes elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableServiceResponse withShapes(Shape... elements) {
        // The varargs form has no identity shortcut and always builds a new instance; null
        // elements throw because checkNulls is true.
        List<Shape> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableServiceResponse(this.realTimeStatus, this.type, newValue, this.realtimeVehicle, this.realtimeAlternativeVehicle);
    }

    /**
     * Copy the current immutable object with specific shapes. A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of shapes elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableServiceResponse withShapes(Iterable<? extends Shape> elements) {
        // Only the exact same list object short-circuits; an equal but distinct iterable is still
        // copied.
        if (this.shapes == elements) return this;
        List<Shape> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableServiceResponse(this.realTimeStatus, this.type, newValue, this.realtimeVehicle, this.realtimeAlternativeVehicle);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ServiceResponse#realtimeVehicle() realtimeVehicle} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for realtimeVehicle
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableServiceResponse withRealtimeVehicle(RealTimeVehicle value) {
        if (this.realtimeVehicle == value) return this;
        return new ImmutableServiceResponse(this.realTimeStatus, this.type, this.shapes, value, this.realtimeAlternativeVehicle);
    }

    /**
     * Copy the current immutable object with specific realtimeAlternativeVehicle.
     * @param elements The realtimeAlternativeVehicle elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableServiceResponse withRealtimeAlternativeVehicle(RealTimeVehicle... elements) {
        // A null array clears the list to null, as opposed to the empty list produced by an empty
        // array.
        if (elements == null) return new ImmutableServiceResponse(this.realTimeStatus, this.type, this.shapes, this.realtimeVehicle, null);
        List<RealTimeVehicle> newValue = Arrays.asList(elements) == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableServiceResponse(this.realTimeStatus, this.type, this.shapes, this.realtimeVehicle, newValue);
    }

    /**
     * Copy the current immutable object with specific realtimeAlternativeVehicle. A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of realtimeAlternativeVehicle elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableServiceResponse withRealtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
        if (this.realtimeAlternativeVehicle == elements) return this;
        // null is kept as null, meaning absent, which is distinct from an empty list; equals
        // treats the two as different.
        List<RealTimeVehicle> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableServiceResponse(this.realTimeStatus, this.type, this.shapes, this.realtimeVehicle, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableServiceResponse} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableServiceResponse
            && equalTo((ImmutableServiceResponse) another);
    }

    private boolean equalTo(ImmutableServiceResponse another) {
        // The first three fields are compared without null guards, which relies on the builder's
        // non-null rule for them.
        return realTimeStatus.equals(another.realTimeStatus)
            && type.equals(another.type)
            && shapes.equals(another.shapes)
            && equals(realtimeVehicle, another.realtimeVehicle)
            && equals(realtimeAlternativeVehicle, another.realtimeAlternativeVehicle);
    }

    /**
     * Computes a hash code from attributes: {@code realTimeStatus}, {@code type}, {@code shapes}, {@code realtimeVehicle}, {@code realtimeAlternativeVehicle}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + realTimeStatus.hashCode();
        h += (h << 5) + type.hashCode();
        h += (h << 5) + shapes.hashCode();
        h += (h << 5) + hashCode(realtimeVehicle);
        h += (h << 5) + hashCode(realtimeAlternativeVehicle);
        return h;
    }

    /**
     * Prints the immutable value {@code ServiceResponse} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ServiceResponse{");
        builder.append("realTimeStatus=").append(realTimeStatus);
        builder.append(", type=").append(type);
        builder.append(", shapes=").append(shapes);
        builder.append(", realtimeVehicle=").append(realtimeVehicle);
        builder.append(", realtimeAlternativeVehicle=").append(realtimeAlternativeVehicle);
        return builder.append("}").toString();
    }

    /**
     * Creates an immutable copy of a {@link ServiceResponse} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable ServiceResponse instance
     */
    public static ImmutableServiceResponse copyOf(ServiceResponse instance) {
        if (instance instanceof ImmutableServiceResponse) {
            return (ImmutableServiceResponse) instance;
        }
        return ImmutableServiceResponse.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableServiceResponse ImmutableServiceResponse}.
     * @return A new ImmutableServiceResponse builder
     */
    public static ImmutableServiceResponse.Builder builder() {
        return new ImmutableServiceResponse.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableServiceResponse ImmutableServiceResponse}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        private static final long INIT_BIT_REAL_TIME_STATUS = 0x1L;
        private static final long INIT_BIT_TYPE = 0x2L;
        /**
         * Both bits start set; the two required strings clear them, and build fails while either
         * is still set.
         */
        private long initBits = 0x3L;

        private String realTimeStatus;
        private String type;
        /**
         * shapes starts as an empty list so it is never null; realtimeAlternativeVehicle stays
         * null until something is added, which keeps "absent" apart from "empty".
         */
        private List<Shape> shapes = new ArrayList<Shape>();
        private RealTimeVehicle realtimeVehicle;
        private List<RealTimeVehicle> realtimeAlternativeVehicle = null;

        private Builder() {}

        /**
         * Fill a builder with attribute values from the provided {@code ServiceResponse} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        public final Builder from(ServiceResponse instance) {
            requireNonNull(instance, "instance");
            // Both required strings are copied unconditionally, so a null from the source throws
            // here.
            realTimeStatus(instance.realTimeStatus());
            type(instance.type());
            // Shapes are appended to any already on the builder, not replaced.
            addAllShapes(instance.shapes());
            RealTimeVehicle realtimeVehicleValue = instance.realtimeVehicle();
            if (realtimeVehicleValue != null) {
                realtimeVehicle(realtimeVehicleValue);
            }
            List<RealTimeVehicle> realtimeAlternativeVehicleValue = instance.realtimeAlternativeVehicle();
            // Alternatives are appended only when the source has them; a null list leaves this
            // builder's list, null or not, untouched.
            if (realtimeAlternativeVehicleValue != null) {
                addAllRealtimeAlternativeVehicle(realtimeAlternativeVehicleValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link ServiceResponse#realTimeStatus() realTimeStatus} attribute.
         * @param realTimeStatus The value for realTimeStatus 
         * @return A reference to this Builder
         */
        public final Builder realTimeStatus(String realTimeStatus) {
            this.realTimeStatus = requireNonNull(realTimeStatus, "realTimeStatus");
            initBits &= ~INIT_BIT_REAL_TIME_STATUS;
            return this;
        }

        /**
         * Initializes the value for the {@link ServiceResponse#type() type} attribute.
         * @param type The value for type 
         * @return A reference to this Builder
         */
        public final Builder type(String type) {
            this.type = requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        /**
         * Adds one element to {@link ServiceResponse#shapes() shapes} list.
         * @param element A shapes element
         * @return A reference to this Builder
         */
        public final Builder addShapes(Shape element) {
            this.shapes.add(requireNonNull(element, "shapes element"));
            return this;
        }

        /**
         * Adds elements to {@link ServiceResponse#shapes() shapes} list.
         * @param elements An array of shapes elements
         * @return A reference to this Builder
         */
        public final Builder addShapes(Shape... elements) {
            for (Shape element : elements) {
                this.shapes.add(requireNonNull(element, "shapes element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link ServiceResponse#shapes() shapes} list.
         * @param elements An iterable of shapes elements
         * @return A reference to this Builder
         */
        public final Builder shapes(Iterable<? extends Shape> elements) {
            // Clears first, so a bad element in the new list leaves the builder holding only the
            // elements added before the failure.
            this.shapes.clear();
            return addAllShapes(elements);
        }

        /**
         * Adds elements to {@link ServiceResponse#shapes() shapes} list.
         * @param elements An iterable of shapes elements
         * @return A reference to this Builder
         */
        public final Builder addAllShapes(Iterable<? extends Shape> elements) {
            for (Shape element : elements) {
                this.shapes.add(requireNonNull(element, "shapes element"));
            }
            return this;
        }

        /**
         * Initializes the value for the {@link ServiceResponse#realtimeVehicle() realtimeVehicle} attribute.
         * @param realtimeVehicle The value for realtimeVehicle (can be {@code null})
         * @return A reference to this Builder
         */
        public final Builder realtimeVehicle(RealTimeVehicle realtimeVehicle) {
            this.realtimeVehicle = realtimeVehicle;
            return this;
        }

        /**
         * Adds one element to {@link ServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * Forces the mutable collection to initialize.
         * @param element A realtimeAlternativeVehicle element
         * @return A reference to this Builder
         */
        public final Builder addRealtimeAlternativeVehicle(RealTimeVehicle element) {
            if (this.realtimeAlternativeVehicle == null) this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
            return this;
        }

        /**
         * Adds elements to {@link ServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * Forces the mutable collection to initialize.
         * @param elements An array of realtimeAlternativeVehicle elements
         * @return A reference to this Builder
         */
        public final Builder addRealtimeAlternativeVehicle(RealTimeVehicle... elements) {
            if (this.realtimeAlternativeVehicle == null) this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            for (RealTimeVehicle element : elements) {
                this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link ServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * If iterable is not {@code null}, forces the mutable collection to initialize.
         * @param elements An iterable of realtimeAlternativeVehicle elements
         * @return A reference to this Builder
         */
        public final Builder realtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
            // Passing null resets the list to absent, and build then gives a null list rather than
            // an empty one.
            if (elements == null) {
                this.realtimeAlternativeVehicle = null;
                return this;
            }
            this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            return addAllRealtimeAlternativeVehicle(elements);
        }

        /**
         * Adds elements to {@link ServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * Forces the mutable collection to initialize.
         * @param elements An iterable of realtimeAlternativeVehicle elements
         * @return A reference to this Builder
         */
        public final Builder addAllRealtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
            // Unlike realtimeAlternativeVehicle(Iterable), a null iterable throws here instead of
            // resetting the list.
            requireNonNull(elements, "realtimeAlternativeVehicle element");
            if (this.realtimeAlternativeVehicle == null) this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            for (RealTimeVehicle element : elements) {
                this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
            }
            return this;
        }

        /**
         * Builds a new {@link ImmutableServiceResponse ImmutableServiceResponse}.
         * @return An immutable instance of ServiceResponse
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableServiceResponse build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // clone is true so the built instance does not share the builder's mutable lists;
            // later builder calls cannot change it.
            return new ImmutableServiceResponse(realTimeStatus, type, createUnmodifiableList(true, shapes), realtimeVehicle, realtimeAlternativeVehicle == null ? null : createUnmodifiableList(true, realtimeAlternativeVehicle));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_REAL_TIME_STATUS) != 0) attributes.add("realTimeStatus");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            return "Cannot build ServiceResponse, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }

    private static int hashCode(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    private static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * A collection of size 0 returns the shared empty list at once; anything else is copied
     * element by element, with nulls either skipped or rejected.
     */
    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<T>();
        } else {
            list = new ArrayList<T>();
        }
        for (T element : iterable) {
            if (skipNulls && element == null) continue;
            if (checkNulls) requireNonNull(element, "element");
            list.add(element);
        }
        return list;
    }

    /**
     * 0 and 1 element lists become compact immutable lists. With clone false, the given list
     * itself is wrapped, so the caller must not keep or modify it afterwards; trimToSize only
     * releases spare capacity.
     */
    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch(list.size()) {
        case 0: return Collections.emptyList();
        case 1: return Collections.singletonList(list.get(0));
        default:
            if (clone) {
                return Collections.unmodifiableList(new ArrayList<T>(list));
            } else {
                if (list instanceof ArrayList<?>) {
                    ((ArrayList<?>) list).trimToSize();
                }
                return Collections.unmodifiableList(list);
            }
        }
    }
}
