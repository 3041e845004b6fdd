/*
 * Pairs two required, non-null strings, closes and opens, as an unmodifiable OpeningTime value,
 * and Gson handles it through the adapter class it names. The Builder tracks in a bit mask which
 * of the two have been set, and it refuses to build until both are, listing the missing names in
 * the exception message. The with methods return this when the value is unchanged and otherwise a
 * new instance with one field replaced. copyOf reuses instances of this class and copies anything
 * else through the Builder.
 */
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(GsonAdaptersOpeningTime.class)
public final class ImmutableOpeningTime implements OpeningTime {
    private final String closes;
    private final String opens;

    private ImmutableOpeningTime(String closes, String opens) {
        this.closes = closes;
        this.opens = opens;
    }

    @Override
    public String closes() {
        return closes;
    }

    @Override
    public String opens() {
        return opens;
    }

    public final ImmutableOpeningTime withCloses(String value) {
        // closes is never null here, so calling equals on it cannot throw. A null argument
        // compares unequal and is then rejected by requireNonNull with the message "closes".
        if (this.closes.equals(value)) return this;
        String newValue = requireNonNull(value, "closes");
        return new ImmutableOpeningTime(newValue, this.opens);
    }

    public final ImmutableOpeningTime withOpens(String value) {
        // Same pattern as withCloses: opens is never null, and a null argument fails with the
        // message "opens".
        if (this.opens.equals(value)) return this;
        String newValue = requireNonNull(value, "opens");
        return new ImmutableOpeningTime(this.closes, newValue);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        // Only another ImmutableOpeningTime can be equal, not some other OpeningTime
        // implementation with the same strings.
        return another instanceof ImmutableOpeningTime
                && equalTo((ImmutableOpeningTime) another);
    }

    private boolean equalTo(ImmutableOpeningTime another) {
        return closes.equals(another.closes)
                && opens.equals(another.opens);
    }

    @Override
    public int hashCode() {
        // Folds each field in as h = h*33 + field hash: first 5381*33 + closes hash, then that
        // result times 33 plus the opens hash. int overflow just wraps.
        int h = 5381;
        h += (h << 5) + closes.hashCode();
        h += (h << 5) + opens.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "OpeningTime{"
                + "closes=" + closes
                + ", opens=" + opens
                + "}";
    }

    public static ImmutableOpeningTime copyOf(OpeningTime instance) {
        if (instance instanceof ImmutableOpeningTime) {
            return (ImmutableOpeningTime) instance;
        }
        return ImmutableOpeningTime.builder()
                .from(instance)
                .build();
    }

    public static ImmutableOpeningTime.Builder builder() {
        return new ImmutableOpeningTime.Builder();
    }

    public static final class Builder {
        /**
         * Each required attribute owns one bit, closes 1 and opens 2, so the starting mask 0x3
         * means both are pending.
         */
        private static final long INIT_BIT_CLOSES = 0x1L;
        private static final long INIT_BIT_OPENS = 0x2L;
        // One bit per required attribute that has not been set yet.
        private long initBits = 0x3L;

        private String closes;
        private String opens;

        private Builder() {
        }

        public final Builder from(OpeningTime instance) {
            requireNonNull(instance, "instance");
            // Both setters reject null, so a source whose closes() or opens() returns null makes
            // from throw NullPointerException.
            closes(instance.closes());
            opens(instance.opens());
            return this;
        }

        public final Builder closes(String closes) {
            this.closes = requireNonNull(closes, "closes");
            // Clearing the bit marks closes as set; calling the setter again keeps only the last
            // value.
            initBits &= ~INIT_BIT_CLOSES;
            return this;
        }

        public final Builder opens(String opens) {
            this.opens = requireNonNull(opens, "opens");
            initBits &= ~INIT_BIT_OPENS;
            return this;
        }

        public ImmutableOpeningTime build() {
            // For example, after only opens(...) initBits is 1, so build throws with "[closes]" at
            // the end of the message.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableOpeningTime(closes, opens);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_CLOSES) != 0) attributes.add("closes");
            if ((initBits & INIT_BIT_OPENS) != 0) attributes.add("opens");
            return "Cannot build OpeningTime, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(T instance, String propertyName) {
        if (instance == null) {
            throw new NullPointerException(propertyName);
        }
        return instance;
    }
}
