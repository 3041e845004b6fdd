/*
 * Represents a parking operator as an unmodifiable value with a required, non-null name and an
 * optional phone and website that may be null; Gson handles it through the named adapter class.
 * The Builder enforces only the name, through a one-bit mask, and its from method copies the
 * optional fields only when they are present. Null-tolerant static equals and hashCode helpers let
 * equality, hashing and the with methods handle a null phone or website. name is compared directly
 * because it can never be null.
 */
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(GsonAdaptersParkingOperator.class)
public final class ImmutableParkingOperator implements ParkingOperator {
    private final String name;
    private final String phone;
    private final String website;

    private ImmutableParkingOperator(String name, String phone, String website) {
        this.name = name;
        this.phone = phone;
        this.website = website;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String website() {
        return website;
    }

    public final ImmutableParkingOperator withName(String value) {
        // name is never null, so calling equals on it cannot throw. A null argument is rejected
        // afterwards with the message "name".
        if (this.name.equals(value)) return this;
        String newValue = requireNonNull(value, "name");
        return new ImmutableParkingOperator(newValue, this.phone, this.website);
    }

    public final ImmutableParkingOperator withPhone(String value) {
        // Uses the null-tolerant helper because the stored phone and the new one may each be null.
        // Passing null clears the phone in the returned copy.
        if (equals(this.phone, value)) return this;
        return new ImmutableParkingOperator(this.name, value, this.website);
    }

    public final ImmutableParkingOperator withWebsite(String value) {
        if (equals(this.website, value)) return this;
        return new ImmutableParkingOperator(this.name, this.phone, value);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableParkingOperator
                && equalTo((ImmutableParkingOperator) another);
    }

    /**
     * name.equals is called directly because name is never null. The optional fields go through
     * the static helper, so two nulls count as equal.
     */
    private boolean equalTo(ImmutableParkingOperator another) {
        return name.equals(another.name)
                && equals(phone, another.phone)
                && equals(website, another.website);
    }

    @Override
    public int hashCode() {
        // Each step computes h*33 plus the field hash, and a null optional field adds 0. After the
        // name step, for example, h is 177573 plus the name's hash.
        int h = 5381;
        h += (h << 5) + name.hashCode();
        h += (h << 5) + hashCode(phone);
        h += (h << 5) + hashCode(website);
        return h;
    }

    @Override
    public String toString() {
        return "ParkingOperator{"
                + "name=" + name
                + ", phone=" + phone
                + ", website=" + website
                + "}";
    }

    public static ImmutableParkingOperator copyOf(ParkingOperator instance) {
        // Instances of this class cannot change, so returning the same object is equivalent to
        // copying it.
        if (instance instanceof ImmutableParkingOperator) {
            return (ImmutableParkingOperator) instance;
        }
        return ImmutableParkingOperator.builder()
                .from(instance)
                .build();
    }

    public static ImmutableParkingOperator.Builder builder() {
        return new ImmutableParkingOperator.Builder();
    }

    public static final class Builder {
        private static final long INIT_BIT_NAME = 0x1L;
        // One bit per required attribute that has not been set yet.
        private long initBits = 0x1L;

        private String name;
        private String phone;
        private String website;

        private Builder() {
        }

        public final Builder from(ParkingOperator instance) {
            requireNonNull(instance, "instance");
            name(instance.name());
            // Null optional values are skipped, not passed on, so a phone or website already on
            // the builder survives a from call whose source lacks one.
            String phoneValue = instance.phone();
            if (phoneValue != null) {
                phone(phoneValue);
            }
            String websiteValue = instance.website();
            if (websiteValue != null) {
                website(websiteValue);
            }
            return this;
        }

        public final Builder name(String name) {
            this.name = requireNonNull(name, "name");
            initBits &= ~INIT_BIT_NAME;
            return this;
        }

        /**
         * No null check and no mask bit because phone is optional. Passing null clears a value set
         * earlier.
         */
        public final Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public final Builder website(String website) {
            this.website = website;
            return this;
        }

        /**
         * Only name is required. A builder given just a phone, for example, fails with "[name]" at
         * the end of the message.
         */
        public ImmutableParkingOperator build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableParkingOperator(name, phone, website);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
            return "Cannot build ParkingOperator, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(T instance, String propertyName) {
        if (instance == null) {
            throw new NullPointerException(propertyName);
        }
        return instance;
    }

    private static boolean equals(Object a1, Object a2) {
        // The identity test covers both-null and same-object cases. Otherwise a1 must be non-null
        // before its equals can be called.
        return a1 == a2 || (a1 != null && a1.equals(a2));
    }

    private static int hashCode(Object value) {
        // A null contributes 0 to the hash, which matches the helper above that treats two nulls
        // as equal.
        return value != null ? value.hashCode() : 0;
    }
}
