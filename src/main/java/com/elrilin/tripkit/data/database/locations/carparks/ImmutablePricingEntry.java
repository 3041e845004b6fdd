/*
 * Models one pricing line as an unmodifiable value: a required float price plus an optional
 * Integer maxDurationInMinutes and an optional label, both of which may be null. Gson uses the
 * named adapter class for it. The Builder requires only that price has been set and tracks this in
 * a one-bit mask, because a primitive float has no null to signal absence. Equality, hashing and
 * withPrice compare price by its raw bits from Float.floatToIntBits, not with ==. The boxed and
 * string fields go through null-tolerant helpers.
 */
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(GsonAdaptersPricingEntry.class)
public final class ImmutablePricingEntry implements PricingEntry {
    /**
     * Boxed so that an absent limit can be null. It is compared through the equals helper, so
     * distinct Integer objects with the same value match.
     */
    private final Integer maxDurationInMinutes;
    private final String label;
    private final float price;

    private ImmutablePricingEntry(Integer maxDurationInMinutes, String label, float price) {
        this.maxDurationInMinutes = maxDurationInMinutes;
        this.label = label;
        this.price = price;
    }

    @Override
    public Integer maxDurationInMinutes() {
        return maxDurationInMinutes;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public float price() {
        return price;
    }

    public final ImmutablePricingEntry withMaxDurationInMinutes(Integer value) {
        if (equals(this.maxDurationInMinutes, value)) return this;
        return new ImmutablePricingEntry(value, this.label, this.price);
    }

    public final ImmutablePricingEntry withLabel(String value) {
        if (equals(this.label, value)) return this;
        return new ImmutablePricingEntry(this.maxDurationInMinutes, value, this.price);
    }

    public final ImmutablePricingEntry withPrice(float value) {
        // Comparing bit patterns makes NaN equal to NaN, which == never does, and makes 0.0f and
        // -0.0f differ, which == treats as equal. So withPrice(-0.0f) on a price of 0.0f returns a
        // new instance.
        if (Float.floatToIntBits(this.price) == Float.floatToIntBits(value)) return this;
        return new ImmutablePricingEntry(this.maxDurationInMinutes, this.label, value);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        // Only another ImmutablePricingEntry can be equal, even if another PricingEntry
        // implementation holds the same values.
        return another instanceof ImmutablePricingEntry
                && equalTo((ImmutablePricingEntry) another);
    }

    private boolean equalTo(ImmutablePricingEntry another) {
        // Uses the same bit comparison as withPrice, which keeps equals consistent with hashCode,
        // since hashCode also hashes the bits.
        return equals(maxDurationInMinutes, another.maxDurationInMinutes)
                && equals(label, another.label)
                && Float.floatToIntBits(price) == Float.floatToIntBits(another.price);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + hashCode(maxDurationInMinutes);
        h += (h << 5) + hashCode(label);
        // The raw bit pattern is added directly as an int; 1.0f, for example, contributes
        // 0x3F800000 under IEEE 754.
        h += (h << 5) + Float.floatToIntBits(price);
        return h;
    }

    @Override
    public String toString() {
        return "PricingEntry{"
                + "maxDurationInMinutes=" + maxDurationInMinutes
                + ", label=" + label
                + ", price=" + price
                + "}";
    }

    public static ImmutablePricingEntry copyOf(PricingEntry instance) {
        if (instance instanceof ImmutablePricingEntry) {
            return (ImmutablePricingEntry) instance;
        }
        return ImmutablePricingEntry.builder()
                .from(instance)
                .build();
    }

    public static ImmutablePricingEntry.Builder builder() {
        return new ImmutablePricingEntry.Builder();
    }

    public static final class Builder {
        /**
         * price is a primitive whose field defaults to 0.0f, so only this bit records whether it
         * was actually set.
         */
        private static final long INIT_BIT_PRICE = 0x1L;
        // One bit per required attribute that has not been set yet.
        private long initBits = 0x1L;

        private Integer maxDurationInMinutes;
        private String label;
        private float price;

        private Builder() {
        }

        public final Builder from(PricingEntry instance) {
            requireNonNull(instance, "instance");
            // Null optional values are skipped, so an earlier maxDurationInMinutes or label on the
            // builder survives a from call whose source lacks one.
            Integer maxDurationInMinutesValue = instance.maxDurationInMinutes();
            if (maxDurationInMinutesValue != null) {
                maxDurationInMinutes(maxDurationInMinutesValue);
            }
            String labelValue = instance.label();
            if (labelValue != null) {
                label(labelValue);
            }
            // price is copied unconditionally and clears the price bit, so a builder filled by
            // from alone can build.
            price(instance.price());
            return this;
        }

        public final Builder maxDurationInMinutes(Integer maxDurationInMinutes) {
            this.maxDurationInMinutes = maxDurationInMinutes;
            return this;
        }

        public final Builder label(String label) {
            this.label = label;
            return this;
        }

        public final Builder price(float price) {
            this.price = price;
            initBits &= ~INIT_BIT_PRICE;
            return this;
        }

        public ImmutablePricingEntry build() {
            // For example, builder().label("Day").build() throws with "[price]". price(0f) would
            // clear the bit, because calling the setter clears it whatever the value is.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutablePricingEntry(maxDurationInMinutes, label, price);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_PRICE) != 0) attributes.add("price");
            return "Cannot build PricingEntry, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(T instance, String propertyName) {
        if (instance == null) {
            throw new NullPointerException(propertyName);
        }
        return instance;
    }

    /**
     * Identity first handles two nulls and the same object. Otherwise a1 must be non-null before
     * its equals is called.
     */
    private static boolean equals(Object a1, Object a2) {
        return a1 == a2 || (a1 != null && a1.equals(a2));
    }

    private static int hashCode(Object value) {
        return value != null ? value.hashCode() : 0;
    }
}
