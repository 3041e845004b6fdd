package com.elrilin.tripkit.data.tsp;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.ModeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersRegionInfo.class)
public final class ImmutableRegionInfo extends RegionInfo {
  // Non-null only while the builder constructor runs. The accessors check it so that superclass
  // defaults calling other accessors see builder values or resolve lazily.
  private transient volatile InitShim initShim = new InitShim();
  private final List<ModeInfo> transitModes;
  private final Paratransit paratransit;
  private final boolean transitWheelchairAccessibility;
  private final boolean streetWheelchairAccessibility;
  private final boolean supportsConcessionPricing;

  // Resolves each flag at most once during construction. A flag takes its builder value if one was
  // set, otherwise the superclass default. The stage tracking turns recursive default lookups into
  // an error instead of endless recursion.
  private final class InitShim {
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_INITIALIZED = 1;
    private int transitWheelchairAccessibilityBuildStage = STAGE_UNINITIALIZED;
    private boolean transitWheelchairAccessibility;

    boolean transitWheelchairAccessibility() {
      // Re-entry while this flag is still being computed means its default depends on itself,
      // directly or through another flag's default.
      if (transitWheelchairAccessibilityBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (transitWheelchairAccessibilityBuildStage == STAGE_UNINITIALIZED) {
        transitWheelchairAccessibilityBuildStage = STAGE_INITIALIZING;
        // The superclass default may call other accessors on this instance. Those calls go back
        // through the shim while initShim is still non-null.
        this.transitWheelchairAccessibility = ImmutableRegionInfo.super.transitWheelchairAccessibility();
        transitWheelchairAccessibilityBuildStage = STAGE_INITIALIZED;
      }
      return this.transitWheelchairAccessibility;
    }

    /**
     * A builder-supplied value marks the flag initialized, so the superclass default is never
     * invoked for it.
     */
    void transitWheelchairAccessibility(boolean transitWheelchairAccessibility) {
      this.transitWheelchairAccessibility = transitWheelchairAccessibility;
      transitWheelchairAccessibilityBuildStage = STAGE_INITIALIZED;
    }

    private int streetWheelchairAccessibilityBuildStage = STAGE_UNINITIALIZED;
    private boolean streetWheelchairAccessibility;

    boolean streetWheelchairAccessibility() {
      if (streetWheelchairAccessibilityBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (streetWheelchairAccessibilityBuildStage == STAGE_UNINITIALIZED) {
        streetWheelchairAccessibilityBuildStage = STAGE_INITIALIZING;
        this.streetWheelchairAccessibility = ImmutableRegionInfo.super.streetWheelchairAccessibility();
        streetWheelchairAccessibilityBuildStage = STAGE_INITIALIZED;
      }
      return this.streetWheelchairAccessibility;
    }

    void streetWheelchairAccessibility(boolean streetWheelchairAccessibility) {
      this.streetWheelchairAccessibility = streetWheelchairAccessibility;
      streetWheelchairAccessibilityBuildStage = STAGE_INITIALIZED;
    }

    private int supportsConcessionPricingBuildStage = STAGE_UNINITIALIZED;
    private boolean supportsConcessionPricing;

    boolean supportsConcessionPricing() {
      if (supportsConcessionPricingBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (supportsConcessionPricingBuildStage == STAGE_UNINITIALIZED) {
        supportsConcessionPricingBuildStage = STAGE_INITIALIZING;
        this.supportsConcessionPricing = ImmutableRegionInfo.super.supportsConcessionPricing();
        supportsConcessionPricingBuildStage = STAGE_INITIALIZED;
      }
      return this.supportsConcessionPricing;
    }

    void supportsConcessionPricing(boolean supportsConcessionPricing) {
      this.supportsConcessionPricing = supportsConcessionPricing;
      supportsConcessionPricingBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Every flag still in the initializing stage is part of the cycle. Listing them names the
     * chain that looped.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (transitWheelchairAccessibilityBuildStage == STAGE_INITIALIZING) attributes.add("transitWheelchairAccessibility");
      if (streetWheelchairAccessibilityBuildStage == STAGE_INITIALIZING) attributes.add("streetWheelchairAccessibility");
      if (supportsConcessionPricingBuildStage == STAGE_INITIALIZING) attributes.add("supportsConcessionPricing");
      return "Cannot build RegionInfo, attribute initializers form cycle" + attributes;
    }
  }

  // Builder values for the flags go into the shim first. Only then are all three resolved, so a
  // default can read a sibling flag that was set explicitly.
  private ImmutableRegionInfo(Builder builder) {
    // The list is copied because the builder's list stays mutable and may grow after build().
    this.transitModes = builder.transitModes == null ? null : createUnmodifiableList(true, builder.transitModes);
    this.paratransit = builder.paratransit;
    if (builder.transitWheelchairAccessibilityIsSet()) {
      initShim.transitWheelchairAccessibility(builder.transitWheelchairAccessibility);
    }
    if (builder.streetWheelchairAccessibilityIsSet()) {
      initShim.streetWheelchairAccessibility(builder.streetWheelchairAccessibility);
    }
    if (builder.supportsConcessionPricingIsSet()) {
      initShim.supportsConcessionPricing(builder.supportsConcessionPricing);
    }
    // Resolution order is transit, street, then concession. Defaults that read each other resolve
    // on demand regardless of this order.
    this.transitWheelchairAccessibility = initShim.transitWheelchairAccessibility();
    this.streetWheelchairAccessibility = initShim.streetWheelchairAccessibility();
    this.supportsConcessionPricing = initShim.supportsConcessionPricing();
    // After this point the accessors read the final fields. Forgetting it would keep routing reads
    // through the shim.
    this.initShim = null;
  }

  // Used by the with* methods. Values come from an already-built instance or a freshly made list,
  // so no shim or default lookup is needed.
  private ImmutableRegionInfo(
      List<ModeInfo> transitModes,
      Paratransit paratransit,
      boolean transitWheelchairAccessibility,
      boolean streetWheelchairAccessibility,
      boolean supportsConcessionPricing) {
    this.transitModes = transitModes;
    this.paratransit = paratransit;
    this.transitWheelchairAccessibility = transitWheelchairAccessibility;
    this.streetWheelchairAccessibility = streetWheelchairAccessibility;
    this.supportsConcessionPricing = supportsConcessionPricing;
    this.initShim = null;
  }

  /**
   * @return The value of the {@code transitModes} attribute
   */
  @Override
  public List<ModeInfo> transitModes() {
    return transitModes;
  }

  /**
   * @return The value of the {@code paratransit} attribute
   */
  @Override
  public Paratransit paratransit() {
    return paratransit;
  }

  /**
   * @return The value of the {@code transitWheelchairAccessibility} attribute
   */
  @Override
  public boolean transitWheelchairAccessibility() {
    // The volatile field is read once into a local so the null check and the call see the same
    // shim.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.transitWheelchairAccessibility()
        : this.transitWheelchairAccessibility;
  }

  /**
   * @return The value of the {@code streetWheelchairAccessibility} attribute
   */
  @Override
  public boolean streetWheelchairAccessibility() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.streetWheelchairAccessibility()
        : this.streetWheelchairAccessibility;
  }

  /**
   * @return The value of the {@code supportsConcessionPricing} attribute
   */
  @Override
  public boolean supportsConcessionPricing() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.supportsConcessionPricing()
        : this.supportsConcessionPricing;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegionInfo#transitModes() transitModes} attribute.
   * @param elements The non-null elements for {@link RegionInfo#transitModes() transitModes}
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRegionInfo withTransitModes(ModeInfo... elements) {
    // A null array yields a copy whose transitModes is null, not an empty list.
    if (elements == null) return new ImmutableRegionInfo(null, this.paratransit, this.transitWheelchairAccessibility, this.streetWheelchairAccessibility, this.supportsConcessionPricing);
    // A null element throws NullPointerException "element". The fresh list is wrapped without a
    // second copy.
    List<ModeInfo> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRegionInfo(newValue, this.paratransit, this.transitWheelchairAccessibility, this.streetWheelchairAccessibility, this.supportsConcessionPricing);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegionInfo#transitModes() transitModes} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of transitModes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRegionInfo withTransitModes(Iterable<? extends ModeInfo> elements) {
    // Only reference identity short-circuits. An equal list in a different object still produces a
    // new copy.
    if (this.transitModes == elements) return this;
    List<ModeInfo> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRegionInfo(newValue, this.paratransit, this.transitWheelchairAccessibility, this.streetWheelchairAccessibility, this.supportsConcessionPricing);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link RegionInfo#paratransit() paratransit} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for paratransit (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegionInfo withParatransit(Paratransit value) {
    if (this.paratransit == value) return this;
    return new ImmutableRegionInfo(this.transitModes, value, this.transitWheelchairAccessibility, this.streetWheelchairAccessibility, this.supportsConcessionPricing);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegionInfo#transitWheelchairAccessibility() transitWheelchairAccessibility} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for transitWheelchairAccessibility
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegionInfo withTransitWheelchairAccessibility(boolean value) {
    // Same boolean value returns this instead of allocating.
    if (this.transitWheelchairAccessibility == value) return this;
    return new ImmutableRegionInfo(this.transitModes, this.paratransit, value, this.streetWheelchairAccessibility, this.supportsConcessionPricing);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegionInfo#streetWheelchairAccessibility() streetWheelchairAccessibility} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for streetWheelchairAccessibility
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegionInfo withStreetWheelchairAccessibility(boolean value) {
    if (this.streetWheelchairAccessibility == value) return this;
    return new ImmutableRegionInfo(this.transitModes, this.paratransit, this.transitWheelchairAccessibility, value, this.supportsConcessionPricing);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegionInfo#supportsConcessionPricing() supportsConcessionPricing} attribute.
   * A value equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for supportsConcessionPricing
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegionInfo withSupportsConcessionPricing(boolean value) {
    if (this.supportsConcessionPricing == value) return this;
    return new ImmutableRegionInfo(this.transitModes, this.paratransit, this.transitWheelchairAccessibility, this.streetWheelchairAccessibility, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRegionInfo} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRegionInfo
        && equalTo((ImmutableRegionInfo) another);
  }

  private boolean equalTo(ImmutableRegionInfo another) {
    // List comparison is element-wise and order-sensitive. Two null transitModes lists compare
    // equal.
    return equals(transitModes, another.transitModes)
        && equals(paratransit, another.paratransit)
        && transitWheelchairAccessibility == another.transitWheelchairAccessibility
        && streetWheelchairAccessibility == another.streetWheelchairAccessibility
        && supportsConcessionPricing == another.supportsConcessionPricing;
  }

  /**
   * Computes a hash code from attributes: {@code transitModes}, {@code paratransit}, {@code transitWheelchairAccessibility}, {@code streetWheelchairAccessibility}, {@code supportsConcessionPricing}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + x, wrapping on overflow. Example: with null transitModes,
    // the first step gives 5381 * 33 + 0 = 177573.
    int h = 5381;
    h += (h << 5) + hashCode(transitModes);
    h += (h << 5) + hashCode(paratransit);
    h += (h << 5) + Boolean.hashCode(transitWheelchairAccessibility);
    h += (h << 5) + Boolean.hashCode(streetWheelchairAccessibility);
    h += (h << 5) + Boolean.hashCode(supportsConcessionPricing);
    return h;
  }

  /**
   * Prints the immutable value {@code RegionInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RegionInfo{"
        + "transitModes=" + transitModes
        + ", paratransit=" + paratransit
        + ", transitWheelchairAccessibility=" + transitWheelchairAccessibility
        + ", streetWheelchairAccessibility=" + streetWheelchairAccessibility
        + ", supportsConcessionPricing=" + supportsConcessionPricing
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RegionInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RegionInfo instance
   */
  public static ImmutableRegionInfo copyOf(RegionInfo instance) {
    // An existing immutable instance is returned as is. Other subclasses are rebuilt through their
    // accessors, which evaluates their overridden defaults.
    if (instance instanceof ImmutableRegionInfo) {
      return (ImmutableRegionInfo) instance;
    }
    return ImmutableRegionInfo.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRegionInfo ImmutableRegionInfo}.
   * @return A new ImmutableRegionInfo builder
   */
  public static ImmutableRegionInfo.Builder builder() {
    return new ImmutableRegionInfo.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRegionInfo ImmutableRegionInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Bits record which flags were set explicitly. This lets an explicit false be told apart from
     * an unset flag that should take the superclass default.
     */
    private static final long OPT_BIT_TRANSIT_WHEELCHAIR_ACCESSIBILITY = 0x1L;
    private static final long OPT_BIT_STREET_WHEELCHAIR_ACCESSIBILITY = 0x2L;
    private static final long OPT_BIT_SUPPORTS_CONCESSION_PRICING = 0x4L;
    private long optBits;

    private List<ModeInfo> transitModes = null;
    private Paratransit paratransit;
    private boolean transitWheelchairAccessibility;
    private boolean streetWheelchairAccessibility;
    private boolean supportsConcessionPricing;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RegionInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RegionInfo instance) {
      // Null transitModes and paratransit on the source are skipped, leaving the builder's current
      // values. Modes are appended, not replacing existing ones.
      requireNonNull(instance, "instance");
      List<ModeInfo> transitModesValue = instance.transitModes();
      if (transitModesValue != null) {
        addAllTransitModes(transitModesValue);
      }
      Paratransit paratransitValue = instance.paratransit();
      if (paratransitValue != null) {
        paratransit(paratransitValue);
      }
      // The flags are always copied, so the built instance never consults its own superclass
      // defaults after from().
      transitWheelchairAccessibility(instance.transitWheelchairAccessibility());
      streetWheelchairAccessibility(instance.streetWheelchairAccessibility());
      supportsConcessionPricing(instance.supportsConcessionPricing());
      return this;
    }

    /**
     * Adds one element to {@link RegionInfo#transitModes() transitModes} list.
     * @param element A transitModes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTransitModes(ModeInfo element) {
      // The list is created lazily. A builder that never touches transitModes builds an instance
      // whose transitModes is null.
      if (transitModes == null) {
        transitModes = new ArrayList<ModeInfo>();
      }
      transitModes.add(requireNonNull(element, "transitModes element"));
      return this;
    }

    /**
     * Adds elements to {@link RegionInfo#transitModes() transitModes} list.
     * @param elements An array of transitModes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTransitModes(ModeInfo... elements) {
      if (transitModes == null) {
        transitModes = new ArrayList<ModeInfo>();
      }
      // A null array throws NullPointerException from the loop. Elements before a null element
      // stay added.
      for (ModeInfo element : elements) {
        transitModes.add(requireNonNull(element, "transitModes element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link RegionInfo#transitModes() transitModes} list.
     * @param elements An iterable of transitModes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder transitModes(Iterable<? extends ModeInfo> elements) {
      // Null resets transitModes to null. An empty iterable gives an empty list instead.
      if (elements == null) {
          this.transitModes = null;
          return this;
      }
      this.transitModes = new ArrayList<ModeInfo>();
      return addAllTransitModes(elements);
    }

    /**
     * Adds elements to {@link RegionInfo#transitModes() transitModes} list.
     * @param elements An iterable of transitModes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllTransitModes(Iterable<? extends ModeInfo> elements) {
      // If a null element appears partway through, the elements before it stay in the builder.
      requireNonNull(elements, "transitModes element");
      if (transitModes == null) {
        transitModes = new ArrayList<ModeInfo>();
      }
      for (ModeInfo element : elements) {
        transitModes.add(requireNonNull(element, "transitModes element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link RegionInfo#paratransit() paratransit} attribute.
     * @param paratransit The value for paratransit (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder paratransit(Paratransit paratransit) {
      // Null is accepted and passed through unchanged. build() does not check it.
      this.paratransit = paratransit;
      return this;
    }

    /**
     * Initializes the value for the {@link RegionInfo#transitWheelchairAccessibility() transitWheelchairAccessibility} attribute.
     * @param transitWheelchairAccessibility The value for transitWheelchairAccessibility 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder transitWheelchairAccessibility(boolean transitWheelchairAccessibility) {
      this.transitWheelchairAccessibility = transitWheelchairAccessibility;
      optBits |= OPT_BIT_TRANSIT_WHEELCHAIR_ACCESSIBILITY;
      return this;
    }

    /**
     * Initializes the value for the {@link RegionInfo#streetWheelchairAccessibility() streetWheelchairAccessibility} attribute.
     * @param streetWheelchairAccessibility The value for streetWheelchairAccessibility 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder streetWheelchairAccessibility(boolean streetWheelchairAccessibility) {
      this.streetWheelchairAccessibility = streetWheelchairAccessibility;
      optBits |= OPT_BIT_STREET_WHEELCHAIR_ACCESSIBILITY;
      return this;
    }

    /**
     * Initializes the value for the {@link RegionInfo#supportsConcessionPricing() supportsConcessionPricing} attribute.
     * @param supportsConcessionPricing The value for supportsConcessionPricing 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder supportsConcessionPricing(boolean supportsConcessionPricing) {
      this.supportsConcessionPricing = supportsConcessionPricing;
      optBits |= OPT_BIT_SUPPORTS_CONCESSION_PRICING;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRegionInfo ImmutableRegionInfo}.
     * @return An immutable instance of RegionInfo
     */
    public ImmutableRegionInfo build() {
      return new ImmutableRegionInfo(this);
    }

    private boolean transitWheelchairAccessibilityIsSet() {
      return (optBits & OPT_BIT_TRANSIT_WHEELCHAIR_ACCESSIBILITY) != 0;
    }

    private boolean streetWheelchairAccessibilityIsSet() {
      return (optBits & OPT_BIT_STREET_WHEELCHAIR_ACCESSIBILITY) != 0;
    }

    private boolean supportsConcessionPricingIsSet() {
      return (optBits & OPT_BIT_SUPPORTS_CONCESSION_PRICING) != 0;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || a != null && a.equals(b);
  }

  // An empty collection returns the shared immutable empty list without iterating. skipNulls is
  // checked before checkNulls, so skipping wins when both are set.
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  // With clone true the source is copied, so later changes to it do not leak in. With clone false
  // it is wrapped in place, so the caller must not keep or change the list.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // A single element is stored in a singleton list, detached from the source.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
