/*
 * Represents a pricing table as an unmodifiable value: required, non-null title, currency and
 * currencySymbol strings, an optional subtitle that may be null, and an unmodifiable list of
 * PricingEntry values. Gson uses the named adapter class for it. The Builder tracks the three
 * required strings in a three-bit mask and collects entries in a mutable list that build copies;
 * when build fails, it lists every missing name. The with methods replace one field each and reuse
 * the rest, including the entries list, which is already unmodifiable. copyOf shares instances of
 * this class and rebuilds anything else through the Builder.
 */
package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonAdapter(GsonAdaptersPricingTable.class)
public final class ImmutablePricingTable implements PricingTable {
    private final String title;
    private final String subtitle;
    private final String currency;
    private final String currencySymbol;
    /**
     * Always an unmodifiable list (the shared empty list, a singleton, or a wrapped private list).
     * This lets entries() return it directly and lets the with methods pass it unchanged to new
     * instances.
     */
    private final List<PricingEntry> entries;

    private ImmutablePricingTable(String title, String subtitle, String currency, String currencySymbol, List<PricingEntry> entries) {
        this.title = title;
        this.subtitle = subtitle;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.entries = entries;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String subtitle() {
        return subtitle;
    }

    @Override
    public String currency() {
        return currency;
    }

    @Override
    public String currencySymbol() {
        return currencySymbol;
    }

    @Override
    public List<PricingEntry> entries() {
        return entries;
    }

    public final ImmutablePricingTable withTitle(String value) {
        // title is never null, so calling equals on it cannot throw. A null argument compares
        // unequal and then fails requireNonNull with the message "title".
        if (this.title.equals(value)) return this;
        String newValue = requireNonNull(value, "title");
        return new ImmutablePricingTable(newValue, this.subtitle, this.currency, this.currencySymbol, this.entries);
    }

    public final ImmutablePricingTable withSubtitle(String value) {
        // subtitle is optional and both sides may be null, so the null-tolerant helper compares
        // them. Passing null clears the subtitle in the returned copy.
        if (equals(this.subtitle, value)) return this;
        return new ImmutablePricingTable(this.title, value, this.currency, this.currencySymbol, this.entries);
    }

    public final ImmutablePricingTable withCurrency(String value) {
        // Like title, currency is never null; a null argument fails with the message "currency".
        if (this.currency.equals(value)) return this;
        String newValue = requireNonNull(value, "currency");
        return new ImmutablePricingTable(this.title, this.subtitle, newValue, this.currencySymbol, this.entries);
    }

    public final ImmutablePricingTable withCurrencySymbol(String value) {
        // Like title, currencySymbol is never null; a null argument fails with the message
        // "currencySymbol".
        if (this.currencySymbol.equals(value)) return this;
        String newValue = requireNonNull(value, "currencySymbol");
        return new ImmutablePricingTable(this.title, this.subtitle, this.currency, newValue, this.entries);
    }

    public final ImmutablePricingTable withEntries(PricingEntry... elements) {
        // The array is copied, so later writes to it are not seen. A null entry throws
        // NullPointerException("element"), and an empty array yields the shared empty list. There
        // is no identity shortcut here, so equal content still makes a new instance.
        List<PricingEntry> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutablePricingTable(this.title, this.subtitle, this.currency, this.currencySymbol, newValue);
    }

    public final ImmutablePricingTable withEntries(Iterable<? extends PricingEntry> elements) {
        // Returns this only when given the exact list this table holds, such as entries() passed
        // back in.
        if (this.entries == elements) return this;
        // createSafeList has already produced a private list, so clone is false and that list is
        // trimmed and wrapped without a second copy.
        List<PricingEntry> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutablePricingTable(this.title, this.subtitle, this.currency, this.currencySymbol, newValue);
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePricingTable
                && equalTo((ImmutablePricingTable) another);
    }

    private boolean equalTo(ImmutablePricingTable another) {
        // The required fields call their own equals because they are never null; only subtitle
        // needs the helper. Entries compare by List.equals, element by element in order, so the
        // same entries in a different order make two tables unequal.
        return title.equals(another.title)
                && equals(subtitle, another.subtitle)
                && currency.equals(another.currency)
                && currencySymbol.equals(another.currencySymbol)
                && entries.equals(another.entries);
    }

    @Override
    public int hashCode() {
        int h = 5381;
        // Each field folds in as h = h*33 + hash, and a null subtitle adds 0. Overflow wraps
        // silently. Because list hashes depend on order, reordered entries usually change the
        // result.
        h += (h << 5) + title.hashCode();
        h += (h << 5) + hashCode(subtitle);
        h += (h << 5) + currency.hashCode();
        h += (h << 5) + currencySymbol.hashCode();
        h += (h << 5) + entries.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PricingTable{"
                + "title=" + title
                + ", subtitle=" + subtitle
                + ", currency=" + currency
                + ", currencySymbol=" + currencySymbol
                + ", entries=" + entries
                + "}";
    }

    public static ImmutablePricingTable copyOf(PricingTable instance) {
        // Instances of this class cannot be modified through their own methods, so sharing one
        // stands in for a copy.
        if (instance instanceof ImmutablePricingTable) {
            return (ImmutablePricingTable) instance;
        }
        return ImmutablePricingTable.builder()
                .from(instance)
                .build();
    }

    public static ImmutablePricingTable.Builder builder() {
        return new ImmutablePricingTable.Builder();
    }

    public static final class Builder {
        /**
         * Bit values are title 1, currency 2 and currencySymbol 4, so the starting mask 0x7 means
         * all three are pending.
         */
        private static final long INIT_BIT_TITLE = 0x1L;
        private static final long INIT_BIT_CURRENCY = 0x2L;
        private static final long INIT_BIT_CURRENCY_SYMBOL = 0x4L;
        // One bit per required attribute that has not been set yet.
        private long initBits = 0x7L;

        private String title;
        private String subtitle;
        private String currency;
        private String currencySymbol;
        /**
         * Mutable accumulator that build copies, so entries added after build do not reach tables
         * already built.
         */
        private List<PricingEntry> entries = new ArrayList<PricingEntry>();

        private Builder() {
        }

        public final Builder from(PricingTable instance) {
            requireNonNull(instance, "instance");
            // title, currency and currencySymbol go straight to setters that reject null, so a
            // source returning null for any of them throws NullPointerException. subtitle is
            // copied only when it is non-null.
            title(instance.title());
            String subtitleValue = instance.subtitle();
            if (subtitleValue != null) {
                subtitle(subtitleValue);
            }
            currency(instance.currency());
            currencySymbol(instance.currencySymbol());
            // Entries are appended to any already added, so calling from twice with the same
            // source duplicates them.
            addAllEntries(instance.entries());
            return this;
        }

        public final Builder title(String title) {
            this.title = requireNonNull(title, "title");
            initBits &= ~INIT_BIT_TITLE;
            return this;
        }

        public final Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public final Builder currency(String currency) {
            this.currency = requireNonNull(currency, "currency");
            initBits &= ~INIT_BIT_CURRENCY;
            return this;
        }

        public final Builder currencySymbol(String currencySymbol) {
            this.currencySymbol = requireNonNull(currencySymbol, "currencySymbol");
            initBits &= ~INIT_BIT_CURRENCY_SYMBOL;
            return this;
        }

        public final Builder addEntries(PricingEntry element) {
            this.entries.add(requireNonNull(element, "entries element"));
            return this;
        }

        public final Builder addEntries(PricingEntry... elements) {
            for (PricingEntry element : elements) {
                this.entries.add(requireNonNull(element, "entries element"));
            }
            return this;
        }

        /**
         * Replaces instead of appending. If a null element appears, the entries before it stay in
         * the list and the exception propagates.
         */
        public final Builder entries(Iterable<? extends PricingEntry> entries) {
            this.entries.clear();
            return addAllEntries(entries);
        }

        public final Builder addAllEntries(Iterable<? extends PricingEntry> entries) {
            for (PricingEntry element : entries) {
                this.entries.add(requireNonNull(element, "entries element"));
            }
            return this;
        }

        public ImmutablePricingTable build() {
            // For example, after only title(...) initBits is 6 (currency 2 plus currencySymbol 4),
            // so the message ends with "[currency, currencySymbol]".
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // clone is true because this builder keeps its entries list and may still add to it
            // after build.
            return new ImmutablePricingTable(title, subtitle, currency, currencySymbol, createUnmodifiableList(true, entries));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<String>();
            if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
            if ((initBits & INIT_BIT_CURRENCY) != 0) attributes.add("currency");
            if ((initBits & INIT_BIT_CURRENCY_SYMBOL) != 0) attributes.add("currencySymbol");
            return "Cannot build PricingTable, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(T instance, String propertyName) {
        // The property name becomes the exception message, such as "entries element", which shows
        // which input was null.
        if (instance == null) {
            throw new NullPointerException(propertyName);
        }
        return instance;
    }

    private static boolean equals(Object a1, Object a2) {
        // Identity first handles two nulls and the same object. Otherwise a1 must be non-null
        // before its equals is called.
        return a1 == a2 || (a1 != null && a1.equals(a2));
    }

    private static int hashCode(Object value) {
        return value != null ? value.hashCode() : 0;
    }

    // Copies the elements into a new list, optionally rejecting or skipping nulls.
    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            // An empty collection returns the shared empty list at once. An empty non-collection
            // Iterable instead leaves an empty ArrayList, which createUnmodifiableList then turns
            // into the shared empty list.
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<T>();
        } else {
            list = new ArrayList<T>();
        }
        for (T element : iterable) {
            if (skipNulls && element == null) continue;
            // skipNulls wins when both flags are set. Both calls in this file pass checkNulls true
            // and skipNulls false, so a null entry throws.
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
                    // else can modify, such as the fresh list from createSafeList. trimToSize
                    // drops capacity the list can no longer use.
                    if (list instanceof ArrayList<?>) {
                        ((ArrayList<?>) list).trimToSize();
                    }
                    return Collections.unmodifiableList(list);
                }
        }
    }
}
