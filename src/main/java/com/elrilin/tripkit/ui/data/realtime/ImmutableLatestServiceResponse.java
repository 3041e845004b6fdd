package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.common.model.RealtimeAlert;
import com.elrilin.tripkit.routing.RealTimeVehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * JSON conversion of this type goes through the named Gson adapter rather than reflection over
 * these fields.
 */
@JsonAdapter(GsonAdaptersLatestServiceResponse.class)
public final class ImmutableLatestServiceResponse implements LatestServiceResponse {
    private final String serviceTripID;
    private final String startStopCode;
    private final String endStopCode;
    private final Long startTime;
    private final Long endTime;
    private final Long lastUpdate;
    private final RealTimeVehicle realtimeVehicle;
    private final List<RealTimeVehicle> realtimeAlternativeVehicle;
    private final List<RealtimeAlert> alerts;

    /**
     * Stores arguments as given, with no copying or checks. Every caller must pass lists that are
     * already unmodifiable (or null) and a non-null serviceTripID, or immutability and equalTo
     * break.
     */
    private ImmutableLatestServiceResponse(
            String serviceTripID,
            String startStopCode,
            String endStopCode,
            Long startTime,
            Long endTime,
            Long lastUpdate,
            RealTimeVehicle realtimeVehicle,
            List<RealTimeVehicle> realtimeAlternativeVehicle,
            List<RealtimeAlert> alerts) {
        this.serviceTripID = serviceTripID;
        this.startStopCode = startStopCode;
        this.endStopCode = endStopCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastUpdate = lastUpdate;
        this.realtimeVehicle = realtimeVehicle;
        this.realtimeAlternativeVehicle = realtimeAlternativeVehicle;
        this.alerts = alerts;
    }

    /**
     * @return The value of the {@code serviceTripID} attribute
     */
    @Override
    public String serviceTripID() {
        return serviceTripID;
    }

    /**
     * @return The value of the {@code startStopCode} attribute
     */
    @Override
    public String startStopCode() {
        return startStopCode;
    }

    /**
     * @return The value of the {@code endStopCode} attribute
     */
    @Override
    public String endStopCode() {
        return endStopCode;
    }

    /**
     * @return The value of the {@code startTime} attribute
     */
    @Override
    public Long startTime() {
        return startTime;
    }

    /**
     * @return The value of the {@code endTime} attribute
     */
    @Override
    public Long endTime() {
        return endTime;
    }

    /**
     * @return The value of the {@code lastUpdate} attribute
     */
    @Override
    public Long lastUpdate() {
        return lastUpdate;
    }

    /**
     * @return The value of the {@code realtimeVehicle} attribute
     */
    @Override
    public RealTimeVehicle realtimeVehicle() {
        return realtimeVehicle;
    }

    /**
     * @return The value of the {@code realtimeAlternativeVehicle} attribute
     */
    @Override
    public List<RealTimeVehicle> realtimeAlternativeVehicle() {
        return realtimeAlternativeVehicle;
    }

    /**
     * @return The value of the {@code alerts} attribute
     */
    @Override
    public List<RealtimeAlert> alerts() {
        return alerts;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#serviceTripID() serviceTripID} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for serviceTripID
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withServiceTripID(String value) {
        if (this.serviceTripID.equals(value)) return this;
        String newValue = requireNonNull(value, "serviceTripID");
        return new ImmutableLatestServiceResponse(newValue, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#startStopCode() startStopCode} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for startStopCode (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withStartStopCode(String value) {
        // The null-tolerant comparison lets null replace a value and leaves null-to-null as a
        // no-op.
        if (equals(this.startStopCode, value)) return this;
        return new ImmutableLatestServiceResponse(this.serviceTripID, value, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#endStopCode() endStopCode} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for endStopCode (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withEndStopCode(String value) {
        if (equals(this.endStopCode, value)) return this;
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, value, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#startTime() startTime} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for startTime (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withStartTime(Long value) {
        // Long values are compared with equals, so distinct boxes holding the same number return
        // this.
        if (equals(this.startTime, value)) return this;
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, value, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#endTime() endTime} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for endTime (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withEndTime(Long value) {
        if (equals(this.endTime, value)) return this;
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, value, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#lastUpdate() lastUpdate} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for lastUpdate (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withLastUpdate(Long value) {
        if (equals(this.lastUpdate, value)) return this;
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, value, this.realtimeVehicle, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LatestServiceResponse#realtimeVehicle() realtimeVehicle} attribute.
     * A reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for realtimeVehicle (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLatestServiceResponse withRealtimeVehicle(RealTimeVehicle value) {
        // Only reference identity is checked. An equal but distinct vehicle still produces a new
        // copy.
        if (this.realtimeVehicle == value) return this;
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, value, this.realtimeAlternativeVehicle, this.alerts);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLatestServiceResponse withRealtimeAlternativeVehicle(RealTimeVehicle... elements) {
        // A null array sets the list to absent. An empty array yields an empty list.
        if (elements == null) return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, null, this.alerts);
        List<RealTimeVehicle> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, newValue, this.alerts);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of realtimeAlternativeVehicle elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLatestServiceResponse withRealtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
        // Returns this only when given the very same list instance. Any other iterable, even with
        // equal content, is copied into a new unmodifiable list.
        if (this.realtimeAlternativeVehicle == elements) return this;
        // Null makes the attribute absent. Otherwise null elements throw NullPointerException.
        List<RealTimeVehicle> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, newValue, this.alerts);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link LatestServiceResponse#alerts() alerts}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLatestServiceResponse withAlerts(RealtimeAlert... elements) {
        // A null array sets alerts to absent, and the instance is always newly created, even if
        // alerts was already null.
        if (elements == null) return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, null);
        List<RealtimeAlert> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link LatestServiceResponse#alerts() alerts}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of alerts elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLatestServiceResponse withAlerts(Iterable<? extends RealtimeAlert> elements) {
        // Same-instance shortcut only; content equality is not checked.
        if (this.alerts == elements) return this;
        // Null makes alerts absent; null elements throw NullPointerException.
        List<RealtimeAlert> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableLatestServiceResponse(this.serviceTripID, this.startStopCode, this.endStopCode, this.startTime, this.endTime, this.lastUpdate, this.realtimeVehicle, this.realtimeAlternativeVehicle, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableLatestServiceResponse} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
        // Only this exact class can be equal, so another LatestServiceResponse implementation with
        // the same values is not equal.
        if (this == another) return true;
        return another instanceof ImmutableLatestServiceResponse
                && equalTo((ImmutableLatestServiceResponse) another);
    }

    private boolean equalTo(ImmutableLatestServiceResponse another) {
        // serviceTripID is compared directly because every path through the builder rejects null
        // for it. The other attributes are nullable and go through the null-tolerant helper.
        return serviceTripID.equals(another.serviceTripID)
                && equals(startStopCode, another.startStopCode)
                && equals(endStopCode, another.endStopCode)
                && equals(startTime, another.startTime)
                && equals(endTime, another.endTime)
                && equals(lastUpdate, another.lastUpdate)
                && equals(realtimeVehicle, another.realtimeVehicle)
                && equals(realtimeAlternativeVehicle, another.realtimeAlternativeVehicle)
                && equals(alerts, another.alerts);
    }

    /**
     * Computes a hash code from attributes: {@code serviceTripID}, {@code startStopCode}, {@code endStopCode}, {@code startTime}, {@code endTime}, {@code lastUpdate}, {@code realtimeVehicle}, {@code realtimeAlternativeVehicle}, {@code alerts}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // The hash follows the h * 33 + x scheme, since h += (h << 5) + x equals h * 33 + x.
        // Starting from 5381, a serviceTripID hashing to 0 gives 177573 after the first step. Int
        // overflow wraps silently, so the result can be negative. Attribute order matters and must
        // stay in step with equalTo.
        int h = 5381;
        h += (h << 5) + serviceTripID.hashCode();
        h += (h << 5) + hashCode(startStopCode);
        h += (h << 5) + hashCode(endStopCode);
        h += (h << 5) + hashCode(startTime);
        h += (h << 5) + hashCode(endTime);
        h += (h << 5) + hashCode(lastUpdate);
        h += (h << 5) + hashCode(realtimeVehicle);
        h += (h << 5) + hashCode(realtimeAlternativeVehicle);
        h += (h << 5) + hashCode(alerts);
        return h;
    }

    /**
     * Prints the immutable value {@code LatestServiceResponse} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // Null attributes print as "null", so an absent list and an empty one ("[]") are told
        // apart.
        return "LatestServiceResponse{"
                + "serviceTripID=" + serviceTripID
                + ", startStopCode=" + startStopCode
                + ", endStopCode=" + endStopCode
                + ", startTime=" + startTime
                + ", endTime=" + endTime
                + ", lastUpdate=" + lastUpdate
                + ", realtimeVehicle=" + realtimeVehicle
                + ", realtimeAlternativeVehicle=" + realtimeAlternativeVehicle
                + ", alerts=" + alerts
                + "}";
    }

    /**
     * Construct a new immutable {@code LatestServiceResponse} instance.
     * @param instance The instance from which to copy values
     * @return A copied immutable LatestServiceResponse instance
     */
    public static ImmutableLatestServiceResponse copyOf(LatestServiceResponse instance) {
        // An instance of this class is returned as is, with no copy, since it cannot change.
        if (instance instanceof ImmutableLatestServiceResponse) {
            return (ImmutableLatestServiceResponse) instance;
        }
        // Any other implementation goes through the builder, so its lists are copied and null
        // elements or a null serviceTripID are rejected.
        return ImmutableLatestServiceResponse.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableLatestServiceResponse ImmutableLatestServiceResponse}.
     * <pre>
     * ImmutableLatestServiceResponse.builder()
     *    .serviceTripID(String) // required {@link LatestServiceResponse#serviceTripID() serviceTripID}
     *    .startStopCode(String | null) // nullable {@link LatestServiceResponse#startStopCode() startStopCode}
     *    .endStopCode(String | null) // nullable {@link LatestServiceResponse#endStopCode() endStopCode}
     *    .startTime(Long | null) // nullable {@link LatestServiceResponse#startTime() startTime}
     *    .endTime(Long | null) // nullable {@link LatestServiceResponse#endTime() endTime}
     *    .lastUpdate(Long | null) // nullable {@link LatestServiceResponse#lastUpdate() lastUpdate}
     *    .realtimeVehicle(RealTimeVehicle | null) // nullable {@link LatestServiceResponse#realtimeVehicle() realtimeVehicle}
     *    .addRealtimeAlternativeVehicle|addAllRealtimeAlternativeVehicle(RealTimeVehicle) // {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} elements
     *    .addAlerts|addAllAlerts(RealtimeAlert) // {@link LatestServiceResponse#alerts() alerts} elements
     *    .build();
     * </pre>
     * @return A new ImmutableLatestServiceResponse builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link ImmutableLatestServiceResponse ImmutableLatestServiceResponse}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public static final class Builder {
        /**
         * Each required attribute owns one bit. Only serviceTripID is required, so the mask is
         * 0x1.
         */
        private static final long INIT_BIT_SERVICE_TRIP_I_D = 0x1L;
        /**
         * Starts with every required bit set; serviceTripID(...) clears it. build() refuses to run
         * while any bit remains.
         */
        private long initBits = 0x1L;

        private String serviceTripID;
        private String startStopCode;
        private String endStopCode;
        private Long startTime;
        private Long endTime;
        private Long lastUpdate;
        private RealTimeVehicle realtimeVehicle;
        /**
         * Null means the list was never touched and stays null in the built instance. The first
         * add creates it, so build() then yields a list, possibly empty.
         */
        private List<RealTimeVehicle> realtimeAlternativeVehicle = null;
        private List<RealtimeAlert> alerts = null;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code LatestServiceResponse} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * Collection elements and entries will be added, not replaced.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder from(LatestServiceResponse instance) {
            // Null optional values from the source do not overwrite values already set here. List
            // elements are appended, so calling from twice, or after add calls, duplicates
            // elements.
            requireNonNull(instance, "instance");
            // Throws if the source has a null serviceTripID, since the setter rejects null.
            serviceTripID(instance.serviceTripID());
            String startStopCodeValue = instance.startStopCode();
            if (startStopCodeValue != null) {
                startStopCode(startStopCodeValue);
            }
            String endStopCodeValue = instance.endStopCode();
            if (endStopCodeValue != null) {
                endStopCode(endStopCodeValue);
            }
            Long startTimeValue = instance.startTime();
            if (startTimeValue != null) {
                startTime(startTimeValue);
            }
            Long endTimeValue = instance.endTime();
            if (endTimeValue != null) {
                endTime(endTimeValue);
            }
            Long lastUpdateValue = instance.lastUpdate();
            if (lastUpdateValue != null) {
                lastUpdate(lastUpdateValue);
            }
            RealTimeVehicle realtimeVehicleValue = instance.realtimeVehicle();
            if (realtimeVehicleValue != null) {
                realtimeVehicle(realtimeVehicleValue);
            }
            List<RealTimeVehicle> realtimeAlternativeVehicleValue = instance.realtimeAlternativeVehicle();
            if (realtimeAlternativeVehicleValue != null) {
                addAllRealtimeAlternativeVehicle(realtimeAlternativeVehicleValue);
            }
            List<RealtimeAlert> alertsValue = instance.alerts();
            if (alertsValue != null) {
                addAllAlerts(alertsValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#serviceTripID() serviceTripID} attribute.
         * @param serviceTripID The value for serviceTripID 
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder serviceTripID(String serviceTripID) {
            // Null is rejected here, and the required bit is cleared only after the check passes.
            this.serviceTripID = requireNonNull(serviceTripID, "serviceTripID");
            initBits &= ~INIT_BIT_SERVICE_TRIP_I_D;
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#startStopCode() startStopCode} attribute.
         * @param startStopCode The value for startStopCode (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder startStopCode(String startStopCode) {
            // Null is accepted and clears any earlier value. Note that from() never passes null
            // here.
            this.startStopCode = startStopCode;
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#endStopCode() endStopCode} attribute.
         * @param endStopCode The value for endStopCode (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder endStopCode(String endStopCode) {
            this.endStopCode = endStopCode;
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#startTime() startTime} attribute.
         * @param startTime The value for startTime (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder startTime(Long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#endTime() endTime} attribute.
         * @param endTime The value for endTime (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder endTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#lastUpdate() lastUpdate} attribute.
         * @param lastUpdate The value for lastUpdate (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder lastUpdate(Long lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        /**
         * Initializes the value for the {@link LatestServiceResponse#realtimeVehicle() realtimeVehicle} attribute.
         * @param realtimeVehicle The value for realtimeVehicle (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder realtimeVehicle(RealTimeVehicle realtimeVehicle) {
            this.realtimeVehicle = realtimeVehicle;
            return this;
        }

        /**
         * Adds one element to {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * @param element A realtimeAlternativeVehicle element
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addRealtimeAlternativeVehicle(RealTimeVehicle element) {
            if (this.realtimeAlternativeVehicle == null) {
                this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            }
            // A null element throws, after the list has already been created.
            this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
            return this;
        }

        /**
         * Adds elements to {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * @param elements An array of realtimeAlternativeVehicle elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addRealtimeAlternativeVehicle(RealTimeVehicle... elements) {
            if (this.realtimeAlternativeVehicle == null) {
                this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            }
            // A null array makes the for-each throw NullPointerException. The list has already
            // been created at that point, so the attribute becomes an empty list rather than
            // absent.
            for (RealTimeVehicle element : elements) {
                this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * @param elements An iterable of realtimeAlternativeVehicle elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder realtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
            // Null resets the list to absent, which is different from passing an empty iterable.
            // An empty iterable gives an empty list.
            if (elements == null) {
                this.realtimeAlternativeVehicle = null;
                return this;
            }
            // A fresh list is made, so earlier added elements are discarded rather than merged.
            this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            return addAllRealtimeAlternativeVehicle(elements);
        }

        /**
         * Adds elements to {@link LatestServiceResponse#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
         * @param elements An iterable of realtimeAlternativeVehicle elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addAllRealtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
            // A null iterable throws at once. A null element throws partway through, leaving
            // earlier elements of the same call already added.
            requireNonNull(elements, "realtimeAlternativeVehicle element");
            if (this.realtimeAlternativeVehicle == null) {
                this.realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();
            }
            for (RealTimeVehicle element : elements) {
                this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
            }
            return this;
        }

        /**
         * Adds one element to {@link LatestServiceResponse#alerts() alerts} list.
         * @param element A alerts element
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addAlerts(RealtimeAlert element) {
            if (this.alerts == null) {
                this.alerts = new ArrayList<RealtimeAlert>();
            }
            // A null element throws, after the list has already been created.
            this.alerts.add(requireNonNull(element, "alerts element"));
            return this;
        }

        /**
         * Adds elements to {@link LatestServiceResponse#alerts() alerts} list.
         * @param elements An array of alerts elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addAlerts(RealtimeAlert... elements) {
            if (this.alerts == null) {
                this.alerts = new ArrayList<RealtimeAlert>();
            }
            // A null array throws from the for-each after the list was already created, leaving
            // alerts empty rather than absent.
            for (RealtimeAlert element : elements) {
                this.alerts.add(requireNonNull(element, "alerts element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link LatestServiceResponse#alerts() alerts} list.
         * @param elements An iterable of alerts elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder alerts(Iterable<? extends RealtimeAlert> elements) {
            if (elements == null) {
                this.alerts = null;
                return this;
            }
            // Replaces any earlier alerts rather than merging with them.
            this.alerts = new ArrayList<RealtimeAlert>();
            return addAllAlerts(elements);
        }

        /**
         * Adds elements to {@link LatestServiceResponse#alerts() alerts} list.
         * @param elements An iterable of alerts elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final Builder addAllAlerts(Iterable<? extends RealtimeAlert> elements) {
            // A null iterable throws at once. A null element throws after earlier elements have
            // been appended.
            requireNonNull(elements, "alerts element");
            if (this.alerts == null) {
                this.alerts = new ArrayList<RealtimeAlert>();
            }
            for (RealtimeAlert element : elements) {
                this.alerts.add(requireNonNull(element, "alerts element"));
            }
            return this;
        }

        /**
         * Builds a new {@link ImmutableLatestServiceResponse ImmutableLatestServiceResponse}.
         * @return An immutable instance of LatestServiceResponse
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableLatestServiceResponse build() {
            // Must run before the constructor, because the constructor itself does no null or
            // presence checks.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableLatestServiceResponse(
                    serviceTripID,
                    startStopCode,
                    endStopCode,
                    startTime,
                    endTime,
                    lastUpdate,
                    realtimeVehicle,
                    realtimeAlternativeVehicle == null ? null : createUnmodifiableList(true, realtimeAlternativeVehicle),
                    alerts == null ? null : createUnmodifiableList(true, alerts));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            // With serviceTripID unset the message ends in "[serviceTripID]".
            if ((initBits & INIT_BIT_SERVICE_TRIP_I_D) != 0) attributes.add("serviceTripID");
            return "Cannot build LatestServiceResponse, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Copies an iterable into a fresh list. An empty Collection returns the shared empty list
     * straight away without iterating. With checkNulls a null element throws NullPointerException,
     * and skipNulls (false at every call here) would drop it instead. skipNulls is tested first,
     * so it wins when both flags are set.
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
     * Only lists of two or more elements are wrapped. Size 0 maps to the shared empty list and
     * size 1 to a singleton, so callers never get the original list for those sizes.
     */
    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch(list.size()) {
        case 0: return Collections.emptyList();
        case 1: return Collections.singletonList(list.get(0));
        default:
            // build() passes clone = true because the builder keeps its own ArrayList and may keep
            // mutating it after build(). Without the copy, later add calls would change an already
            // built instance.
            if (clone) {
                return Collections.unmodifiableList(new ArrayList<T>(list));
            } else {
                // clone = false is only used on lists just made by createSafeList, which nothing
                // else references. Wrapping them directly is fine, and trimToSize drops the unused
                // capacity first.
                if (list instanceof ArrayList<?>) {
                    ((ArrayList<?>) list).trimToSize();
                }
                return Collections.unmodifiableList(list);
            }
        }
    }

    /**
     * Throws with the given attribute name as the message so the failing attribute can be
     * identified.
     */
    private static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Null hashes to 0, matching how equals treats two nulls as equal.
     */
    private static int hashCode(Object object) {
        return object != null ? object.hashCode() : 0;
    }

    /**
     * True for two nulls or for a non-null a that equals b.
     */
    private static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
