package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value holding a region and its services list; both fields are non-null when built
 * through the builder or the with methods.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersLatestRequestBody.class)
public final class ImmutableLatestRequestBody implements LatestRequestBody {
  private final String region;
  private final List<LatestService> services;

  // Takes the list as given, so callers must pass a list that is already unmodifiable.
  private ImmutableLatestRequestBody(String region, List<LatestService> services) {
    this.region = region;
    this.services = services;
  }

  /**
   * @return the region
   */
  @Override
  public String region() {
    return region;
  }

  /**
   * @return the services
   */
  @Override
  public List<LatestService> services() {
    return services;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatestRequestBody#region() region} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for region
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatestRequestBody withRegion(String value) {
    // Dereferences the current region before the null check, so a null argument throws here only
    // if the values differ, which they always do for a non-null region.
    if (this.region.equals(value)) return this;
    String newValue = requireNonNull(value, "region");
    return new ImmutableLatestRequestBody(newValue, this.services);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatestRequestBody#services() services}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatestRequestBody withServices(LatestService... elements) {
    // Null elements throw NullPointerException; the fresh list from createSafeList is wrapped
    // without a second copy.
    List<LatestService> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableLatestRequestBody(this.region, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatestRequestBody#services() services}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of services elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatestRequestBody withServices(Iterable<? extends LatestService> elements) {
    // Returns this only when the very same list object is passed back, not when the contents are
    // merely equal.
    if (this.services == elements) return this;
    List<LatestService> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableLatestRequestBody(this.region, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatestRequestBody} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatestRequestBody
        && equalTo((ImmutableLatestRequestBody) another);
  }

  // Order of elements matters, since List.equals compares element by element.
  private boolean equalTo(ImmutableLatestRequestBody another) {
    return region.equals(another.region)
        && services.equals(another.services);
  }

  /**
   * Computes a hash code from attributes: {@code region}, {@code services}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts at 5381 and folds each field as h = h * 33 + fieldHash; with h = 5381, (h << 5) + h
    // is 177573 before the field hash is added. Int overflow wraps silently and is harmless for
    // hashing.
    int h = 5381;
    h += (h << 5) + region.hashCode();
    h += (h << 5) + services.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LatestRequestBody} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LatestRequestBody{"
        + "region=" + region
        + ", services=" + services
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link LatestRequestBody} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatestRequestBody instance
   */
  public static ImmutableLatestRequestBody copyOf(LatestRequestBody instance) {
    // An instance that is already immutable is shared rather than copied.
    if (instance instanceof ImmutableLatestRequestBody) {
      return (ImmutableLatestRequestBody) instance;
    }
    return ImmutableLatestRequestBody.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLatestRequestBody ImmutableLatestRequestBody}.
   * <pre>
   * ImmutableLatestRequestBody.builder()
   *    .region(String) // required {@link LatestRequestBody#region() region}
   *    .addServices|addAllServices(com.elrilin.tripkit.ui.data.realtime.LatestService) // {@link LatestRequestBody#services() services} elements
   *    .build();
   * </pre>
   * @return A new ImmutableLatestRequestBody builder
   */
  public static ImmutableLatestRequestBody.Builder builder() {
    return new ImmutableLatestRequestBody.Builder();
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  // With checkNulls true a null element throws; with skipNulls true it is dropped first. An empty
  // collection yields the shared empty list, which createUnmodifiableList handles in its size 0
  // case.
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
   * Collections utility.
   * @param <T> type element of immutable list
   * @param clone whether to copy the list before wrapping it
   * @param list list of elements to place in an immutable list
   * @return immutable list
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    // Zero and one element lists map to compact immutable forms; larger lists are copied only when
    // clone is true, otherwise the caller's list is wrapped and must not be mutated afterwards.
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      }
      // Trimming drops spare capacity since the wrapped list never grows again.
      if (list instanceof ArrayList<?>) {
        ((ArrayList<?>) list).trimToSize();
      }
      return Collections.unmodifiableList(list);
    }
  }

  /**
   * Builds instances of type {@link ImmutableLatestRequestBody ImmutableLatestRequestBody}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit in initBits; the bit is cleared when the attribute is
     * set, and build refuses while any bit remains.
     */
    private static final long INIT_BIT_REGION = 0x1L;
    private long initBits = 0x1L;

    private String region;
    /**
     * Accumulates elements across calls; build copies it, so reusing the builder does not alter
     * instances already built.
     */
    private List<LatestService> services = new ArrayList<LatestService>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatestRequestBody} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LatestRequestBody instance) {
      // Services are appended to any already added, not replaced.
      requireNonNull(instance, "instance");
      region(instance.region());
      addAllServices(instance.services());
      return this;
    }

    /**
     * Initializes the value for the {@link LatestRequestBody#region() region} attribute.
     * @param region The value for region 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder region(String region) {
      this.region = requireNonNull(region, "region");
      initBits &= ~INIT_BIT_REGION;
      return this;
    }

    /**
     * Adds one element to {@link LatestRequestBody#services() services} list.
     * @param element A services element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addServices(LatestService element) {
      this.services.add(requireNonNull(element, "services element"));
      return this;
    }

    /**
     * Adds elements to {@link LatestRequestBody#services() services} list.
     * @param elements An array of services elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addServices(LatestService... elements) {
      for (LatestService element : elements) {
        this.services.add(requireNonNull(element, "services element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link LatestRequestBody#services() services} list.
     * @param elements An iterable of services elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder services(Iterable<? extends LatestService> elements) {
      // Clears first so this replaces rather than appends; a null elements argument throws after
      // the clear, leaving the list empty.
      this.services.clear();
      return addAllServices(elements);
    }

    /**
     * Adds elements to {@link LatestRequestBody#services() services} list.
     * @param elements An iterable of services elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllServices(Iterable<? extends LatestService> elements) {
      for (LatestService element : elements) {
        this.services.add(requireNonNull(element, "services element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableLatestRequestBody ImmutableLatestRequestBody}.
     * @return An immutable instance of LatestRequestBody
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLatestRequestBody build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Clone is true because this list stays owned by the builder and may change after build.
      return new ImmutableLatestRequestBody(region, createUnmodifiableList(true, services));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Lists only attributes whose bit is still set, for example [region] when region was never
      // called.
      if ((initBits & INIT_BIT_REGION) != 0) attributes.add("region");
      return "Cannot build LatestRequestBody, some of required attributes are not set " + attributes;
    }
  }
}
