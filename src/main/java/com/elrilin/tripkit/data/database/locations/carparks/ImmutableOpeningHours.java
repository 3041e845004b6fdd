/*
 * Holds a fixed, unmodifiable list of opening days behind the OpeningHours interface, and Gson
 * uses the named adapter class for JSON. New instances come only from the Builder, which collects
 * days in a mutable list and copies it on build, or from the withDays methods, which copy their
 * argument into a fresh list. Either way, the stored list cannot change afterwards. copyOf returns
 * an existing instance of this class as it is, and rebuilds any other OpeningHours through the
 * Builder. Equality and hashing depend only on the days list.
 */
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonAdapter(GsonAdaptersOpeningHours.class)
public final class ImmutableOpeningHours implements OpeningHours {
    /**
     * Always an unmodifiable list (the shared empty list, a singleton, or a wrapped private list),
     * so days() returns it directly without a defensive copy.
     */
    private final List<OpeningDay> days;

    private ImmutableOpeningHours(List<OpeningDay> days) {
        this.days = days;
    }

    @Override
    public List<OpeningDay> days() {
        return days;
    }

    /**
     * The varargs array is copied through createSafeList, so a null element throws
     * NullPointerException("element") and later writes to the array are not seen. There is no
     * identity shortcut here, so equal content still yields a new instance.
     */
    public final ImmutableOpeningHours withDays(OpeningDay... elements) {
        List<OpeningDay> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutableOpeningHours(newValue);
    }

    public final ImmutableOpeningHours withDays(Iterable<? extends OpeningDay> elements) {
        // Returns this only when given the exact list this instance holds, such as days() passed
        // back in; an equal but distinct list still produces a new instance.
        if (this.days == elements) return this;
        List<OpeningDay> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutableOpeningHours(newValue);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        // Only another ImmutableOpeningHours can be equal; a different OpeningHours implementation
        // with the same days is not.
        return another instanceof ImmutableOpeningHours
                && equalTo((ImmutableOpeningHours) another);
    }

    private boolean equalTo(ImmutableOpeningHours another) {
        return days.equals(another.days);
    }

    @Override
    public int hashCode() {
        // Each step computes h*33 plus the field hash, since (h << 5) + h is 33h. For an empty
        // days list, whose hash is 1, this gives 5381 + 172192 + 1 = 177574.
        int h = 5381;
        h += (h << 5) + days.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "OpeningHours{"
                + "days=" + days
                + "}";
    }

    public static ImmutableOpeningHours copyOf(OpeningHours instance) {
        if (instance instanceof ImmutableOpeningHours) {
            return (ImmutableOpeningHours) instance;
        }
        return ImmutableOpeningHours.builder()
                .from(instance)
                .build();
    }

    public static ImmutableOpeningHours.Builder builder() {
        return new ImmutableOpeningHours.Builder();
    }

    public static final class Builder {
        /**
         * Mutable accumulator that build copies, so adding days after build does not reach
         * instances already built.
         */
        private List<OpeningDay> days = new ArrayList<OpeningDay>();

        private Builder() {
        }

        public final Builder from(OpeningHours instance) {
            requireNonNull(instance, "instance");
            // Appends the source's days to any already collected instead of replacing them.
            addAllDays(instance.days());
            return this;
        }

        public final Builder addDays(OpeningDay element) {
            this.days.add(requireNonNull(element, "days element"));
            return this;
        }

        public final Builder addDays(OpeningDay... elements) {
            for (OpeningDay element : elements) {
                this.days.add(requireNonNull(element, "days element"));
            }
            return this;
        }

        public final Builder days(Iterable<? extends OpeningDay> days) {
            // Replaces earlier additions. If a null element appears, the elements before it stay
            // in the list and the exception propagates.
            this.days.clear();
            return addAllDays(days);
        }

        public final Builder addAllDays(Iterable<? extends OpeningDay> days) {
            for (OpeningDay element : days) {
                this.days.add(requireNonNull(element, "days element"));
            }
            return this;
        }

        public ImmutableOpeningHours build() {
            // clone is true because this builder keeps its list and may still add to it after
            // build.
            return new ImmutableOpeningHours(createUnmodifiableList(true, days));
        }
    }

    private static <T> T requireNonNull(T instance, String propertyName) {
        if (instance == null) {
            // The property name becomes the exception message, such as "days element", which
            // identifies the failing input.
            throw new NullPointerException(propertyName);
        }
        return instance;
    }

    // Copies the elements into a new list, optionally rejecting or skipping nulls.
    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            // An empty collection returns the shared empty list at once, and
            // createUnmodifiableList passes that list through unchanged.
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<T>();
        } else {
            list = new ArrayList<T>();
        }
        for (T element : iterable) {
            if (skipNulls && element == null) continue;
            // skipNulls is tested first, so when both flags are set nulls are dropped rather than
            // rejected. Both calls in this file pass checkNulls true and skipNulls false, so a
            // null element throws.
            if (checkNulls) requireNonNull(element, "element");
            list.add(element);
        }
        return list;
    }

    // Wraps the list as unmodifiable; clone copies it first so later changes to the source don't leak in.
    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch(list.size()) {
            case 0: return Collections.emptyList();
            // A one-element list becomes singletonList of that element whether or not clone is
            // set, because singletonList keeps no link to the source list.
            case 1: return Collections.singletonList(list.get(0));
            default:
                if (clone) {
                    return Collections.unmodifiableList(new ArrayList<T>(list));
                } else {
                    // Without clone the given list itself is wrapped, so it must be one nobody
                    // else can modify. Both such calls here pass the fresh list from
                    // createSafeList, and trimToSize drops spare capacity that will never be used.
                    if (list instanceof ArrayList<?>) {
                        ((ArrayList<?>) list).trimToSize();
                    }
                    return Collections.unmodifiableList(list);
                }
        }
    }
}
