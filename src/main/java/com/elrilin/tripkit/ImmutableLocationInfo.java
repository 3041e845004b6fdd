package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.common.model.ScheduledStop;

import java.util.ArrayList;
import java.util.List;

/** Immutable implementation of {@link LocationInfo}. */
@JsonAdapter(GsonAdaptersLocationInfo.class)
public final class ImmutableLocationInfo implements LocationInfo {
    /**
     * details, stop and carPark are never null-checked here, so any of them may be null; equals
     * and hashCode go through the null-tolerant helpers below.
     */
    private final LocationInfoDetails details;
    private final ScheduledStop stop;
    private final CarPark carPark;
    private final double lat;
    private final double lng;

    private ImmutableLocationInfo(
        LocationInfoDetails details,
        ScheduledStop stop,
        CarPark carPark,
        double lat,
        double lng) {
        this.details = details;
        this.stop = stop;
        this.carPark = carPark;
        this.lat = lat;
        this.lng = lng;
    }

    /** @return The value of the {@code details} attribute */
    @Override
    public LocationInfoDetails details() {
        return details;
    }

    /** @return The value of the {@code stop} attribute */
    @Override
    public ScheduledStop stop() {
        return stop;
    }

    /** @return The value of the {@code carPark} attribute */
    @Override
    public CarPark carPark() {
        return carPark;
    }

    /** @return The value of the {@code lat} attribute */
    @Override
    public double lat() {
        return lat;
    }

    /** @return The value of the {@code lng} attribute */
    @Override
    public double lng() {
        return lng;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocationInfo#details() details} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for details
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocationInfo withDetails(LocationInfoDetails value) {
        if (this.details == value) return this;
        return new ImmutableLocationInfo(value, this.stop, this.carPark, this.lat, this.lng);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocationInfo#stop() stop} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for stop
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocationInfo withStop(ScheduledStop value) {
        if (this.stop == value) return this;
        return new ImmutableLocationInfo(this.details, value, this.carPark, this.lat, this.lng);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocationInfo#carPark() carPark} attribute.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for carPark
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocationInfo withCarPark(CarPark value) {
        if (this.carPark == value) return this;
        return new ImmutableLocationInfo(this.details, this.stop, value, this.lat, this.lng);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocationInfo#lat() lat} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for lat
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocationInfo withLat(double value) {
        // Comparing raw bits rather than with == means NaN counts as equal to NaN, so withLat(NaN)
        // on a NaN value returns this, while 0.0 and -0.0 differ and give a new copy.
        if (Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(value)) return this;
        return new ImmutableLocationInfo(this.details, this.stop, this.carPark, value, this.lng);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocationInfo#lng() lng} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for lng
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocationInfo withLng(double value) {
        // Same bit comparison as withLat: NaN matches NaN, and 0.0 versus -0.0 produces a new
        // instance.
        if (Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(value)) return this;
        return new ImmutableLocationInfo(this.details, this.stop, this.carPark, this.lat, value);
    }

    /** This instance is equal to all instances of {@code ImmutableLocationInfo} that have equal attribute values. */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableLocationInfo
            && equalTo((ImmutableLocationInfo) another);
    }

    private boolean equalTo(ImmutableLocationInfo another) {
        // lat and lng are compared by bits to stay consistent with Double.hashCode in hashCode, so
        // equal objects always hash alike, NaN included.
        return equals(details, another.details)
            && equals(stop, another.stop)
            && equals(carPark, another.carPark)
            && Double.doubleToLongBits(lat) == Double.doubleToLongBits(another.lat)
            && Double.doubleToLongBits(lng) == Double.doubleToLongBits(another.lng);
    }

    /**
     * Computes a hash code from attributes: {@code details}, {@code stop}, {@code carPark}, {@code lat}, {@code lng}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step computes h = h * 33 + fieldHash with int overflow wrapping silently; for
        // example 5381 * 33 + 0 = 177573 after a null details. Field order changes the result, so
        // reordering these lines changes every hash.
        int h = 5381;
        h += (h << 5) + hashCode(details);
        h += (h << 5) + hashCode(stop);
        h += (h << 5) + hashCode(carPark);
        h += (h << 5) + Double.valueOf(lat).hashCode();
        h += (h << 5) + Double.valueOf(lng).hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code LocationInfo} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LocationInfo{");
        builder.append("details=").append(details);
        builder.append(", stop=").append(stop);
        builder.append(", carPark=").append(carPark);
        builder.append(", lat=").append(lat);
        builder.append(", lng=").append(lng);
        return builder.append("}").toString();
    }

    /**
     * Creates an immutable copy of a {@link LocationInfo} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable LocationInfo instance
     */
    public static ImmutableLocationInfo copyOf(LocationInfo instance) {
        // An existing ImmutableLocationInfo is returned as is, without copying, since it cannot
        // change.
        if (instance instanceof ImmutableLocationInfo) {
            return (ImmutableLocationInfo) instance;
        }
        return ImmutableLocationInfo.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableLocationInfo ImmutableLocationInfo}.
     * @return A new ImmutableLocationInfo builder
     */
    public static ImmutableLocationInfo.Builder builder() {
        return new ImmutableLocationInfo.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableLocationInfo ImmutableLocationInfo}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        private static final long INIT_BIT_LAT = 0x1L;
        private static final long INIT_BIT_LNG = 0x2L;
        /**
         * Both low bits start set; each of lat and lng clears its own bit, and build fails while
         * any bit remains. 0x3 is INIT_BIT_LAT | INIT_BIT_LNG, so a new required field needs a new
         * bit added here too.
         */
        private long initBits = 0x3L;

        private LocationInfoDetails details;
        private ScheduledStop stop;
        private CarPark carPark;
        private double lat;
        private double lng;

        private Builder() {}

        /**
         * Fill a builder with attribute values from the provided {@code LocationInfo} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return A reference to this Builder
         */
        public final Builder from(LocationInfo instance) {
            requireNonNull(instance, "instance");
            // A null details, stop or carPark from the source is skipped, so a value already set
            // on this builder is kept instead of being cleared.
            LocationInfoDetails detailsValue = instance.details();
            if (detailsValue != null) {
                details(detailsValue);
            }
            ScheduledStop stopValue = instance.stop();
            if (stopValue != null) {
                stop(stopValue);
            }
            CarPark carParkValue = instance.carPark();
            if (carParkValue != null) {
                carPark(carParkValue);
            }
            // lat and lng are primitives and always copied, which also marks both as set, so
            // from() alone is enough for build to succeed.
            lat(instance.lat());
            lng(instance.lng());
            return this;
        }

        /**
         * Initializes the value for the {@link LocationInfo#details() details} attribute.
         * @param details The value for details 
         * @return A reference to this Builder
         */
        public final Builder details(LocationInfoDetails details) {
            this.details = details;
            return this;
        }

        /**
         * Initializes the value for the {@link LocationInfo#stop() stop} attribute.
         * @param stop The value for stop 
         * @return A reference to this Builder
         */
        public final Builder stop(ScheduledStop stop) {
            this.stop = stop;
            return this;
        }

        /**
         * Initializes the value for the {@link LocationInfo#carPark() carPark} attribute.
         * @param carPark The value for carPark 
         * @return A reference to this Builder
         */
        public final Builder carPark(CarPark carPark) {
            this.carPark = carPark;
            return this;
        }

        /**
         * Initializes the value for the {@link LocationInfo#lat() lat} attribute.
         * @param lat The value for lat 
         * @return A reference to this Builder
         */
        public final Builder lat(double lat) {
            this.lat = lat;
            // Clears only the lat bit; setting lat twice is allowed and the last value wins.
            initBits &= ~INIT_BIT_LAT;
            return this;
        }

        /**
         * Initializes the value for the {@link LocationInfo#lng() lng} attribute.
         * @param lng The value for lng 
         * @return A reference to this Builder
         */
        public final Builder lng(double lng) {
            this.lng = lng;
            initBits &= ~INIT_BIT_LNG;
            return this;
        }

        /**
         * Builds a new {@link ImmutableLocationInfo ImmutableLocationInfo}.
         * @return An immutable instance of LocationInfo
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableLocationInfo build() {
            // details, stop and carPark have no bits, so they can be left unset and end up null;
            // only a missing lat or lng throws.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableLocationInfo(details, stop, carPark, lat, lng);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            // Lists each missing field by name, e.g. "[lat, lng]" when neither was set.
            if ((initBits & INIT_BIT_LAT) != 0) attributes.add("lat");
            if ((initBits & INIT_BIT_LNG) != 0) attributes.add("lng");
            return "Cannot build LocationInfo, some of required attributes are not set " + attributes;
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
}
