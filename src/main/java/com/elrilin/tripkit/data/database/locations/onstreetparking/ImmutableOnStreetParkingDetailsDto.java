package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Value type for parking details in which every attribute may be null. The two lists are either
 * null or unmodifiable, and their elements are never null.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersOnStreetParkingDetailsDto.class)
public final class ImmutableOnStreetParkingDetailsDto implements OnStreetParkingDetailsDto {
  private final String actualRate;
  private final Integer availableSpaces;
  private final Integer totalSpaces;
  private final Long lastUpdate;
  // Null and empty are different states here. Null means "not provided", while an empty list means
  // "provided with no elements".
  private final List<RestrictionDto> restrictions;
  private final List<String> paymentTypes;

  private ImmutableOnStreetParkingDetailsDto(
      String actualRate,
      Integer availableSpaces,
      Integer totalSpaces,
      Long lastUpdate,
      List<RestrictionDto> restrictions,
      List<String> paymentTypes) {
    this.actualRate = actualRate;
    this.availableSpaces = availableSpaces;
    this.totalSpaces = totalSpaces;
    this.lastUpdate = lastUpdate;
    this.restrictions = restrictions;
    this.paymentTypes = paymentTypes;
  }

  /**
   * @return The value of the {@code actualRate} attribute
   */
  @Override
  public String actualRate() {
    return actualRate;
  }

  /**
   * @return The value of the {@code availableSpaces} attribute
   */
  @Override
  public Integer availableSpaces() {
    return availableSpaces;
  }

  /**
   * @return The value of the {@code totalSpaces} attribute
   */
  @Override
  public Integer totalSpaces() {
    return totalSpaces;
  }

  /**
   * @return The value of the {@code lastUpdate} attribute
   */
  @Override
  public Long lastUpdate() {
    return lastUpdate;
  }

  /**
   * @return The value of the {@code restrictions} attribute
   */
  @Override
  public List<RestrictionDto> restrictions() {
    return restrictions;
  }

  /**
   * @return The value of the {@code paymentTypes} attribute
   */
  @Override
  public List<String> paymentTypes() {
    return paymentTypes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingDetailsDto#actualRate() actualRate} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for actualRate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withActualRate(String value) {
    // equals is the static null-safe helper, so passing null while the current value is null
    // returns this. Passing null while a value is present yields a copy with null.
    if (equals(this.actualRate, value)) return this;
    return new ImmutableOnStreetParkingDetailsDto(value, this.availableSpaces, this.totalSpaces, this.lastUpdate, this.restrictions, this.paymentTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingDetailsDto#availableSpaces() availableSpaces} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for availableSpaces (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withAvailableSpaces(Integer value) {
    if (equals(this.availableSpaces, value)) return this;
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, value, this.totalSpaces, this.lastUpdate, this.restrictions, this.paymentTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingDetailsDto#totalSpaces() totalSpaces} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for totalSpaces (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withTotalSpaces(Integer value) {
    if (equals(this.totalSpaces, value)) return this;
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, value, this.lastUpdate, this.restrictions, this.paymentTypes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingDetailsDto#lastUpdate() lastUpdate} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastUpdate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withLastUpdate(Long value) {
    if (equals(this.lastUpdate, value)) return this;
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, value, this.restrictions, this.paymentTypes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link OnStreetParkingDetailsDto#restrictions() restrictions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withRestrictions(RestrictionDto... elements) {
    // A null array clears restrictions to null; it is not treated as an empty list. After this
    // early return, the null branch of the ternary on the next line cannot be reached.
    if (elements == null) return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, this.lastUpdate, null, this.paymentTypes);
    // Arrays.asList wraps the varargs without copying, and createSafeList then copies into a new
    // list. A null element throws NullPointerException("element"). Because the list is fresh,
    // createUnmodifiableList can wrap it without cloning again.
    List<RestrictionDto> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, this.lastUpdate, newValue, this.paymentTypes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link OnStreetParkingDetailsDto#restrictions() restrictions}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of restrictions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withRestrictions(Iterable<? extends RestrictionDto> elements) {
    // This is an identity test against the stored list. Passing back the list from restrictions()
    // returns this, while any other iterable is copied, even one with equal contents.
    if (this.restrictions == elements) return this;
    // A null iterable clears the attribute to null. An empty collection becomes
    // Collections.emptyList().
    List<RestrictionDto> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, this.lastUpdate, newValue, this.paymentTypes);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withPaymentTypes(String... elements) {
    // A null array clears paymentTypes to null, mirroring withRestrictions(RestrictionDto...).
    if (elements == null) return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, this.lastUpdate, this.restrictions, null);
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, this.lastUpdate, this.restrictions, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of paymentTypes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOnStreetParkingDetailsDto withPaymentTypes(Iterable<String> elements) {
    // This is an identity test against the stored list, the same as withRestrictions(Iterable).
    if (this.paymentTypes == elements) return this;
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableOnStreetParkingDetailsDto(this.actualRate, this.availableSpaces, this.totalSpaces, this.lastUpdate, this.restrictions, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOnStreetParkingDetailsDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOnStreetParkingDetailsDto
        && equalTo((ImmutableOnStreetParkingDetailsDto) another);
  }

  private boolean equalTo(ImmutableOnStreetParkingDetailsDto another) {
    // Every field is compared with the null-safe helper, so two instances with null in the same
    // attribute are equal. A null list and an empty list are not equal.
    return equals(actualRate, another.actualRate)
        && equals(availableSpaces, another.availableSpaces)
        && equals(totalSpaces, another.totalSpaces)
        && equals(lastUpdate, another.lastUpdate)
        && equals(restrictions, another.restrictions)
        && equals(paymentTypes, another.paymentTypes);
  }

  /**
   * Computes a hash code from attributes: {@code actualRate}, {@code availableSpaces}, {@code totalSpaces}, {@code lastUpdate}, {@code restrictions}, {@code paymentTypes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This is the same 33 * h + fieldHash fold. A null field contributes 0, so for example the
    // first step with a null actualRate leaves h = 5381 * 33 = 177573.
    int h = 5381;
    h += (h << 5) + hashCode(actualRate);
    h += (h << 5) + hashCode(availableSpaces);
    h += (h << 5) + hashCode(totalSpaces);
    h += (h << 5) + hashCode(lastUpdate);
    h += (h << 5) + hashCode(restrictions);
    h += (h << 5) + hashCode(paymentTypes);
    return h;
  }

  /**
   * Prints the immutable value {@code OnStreetParkingDetailsDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "OnStreetParkingDetailsDto{"
        + "actualRate=" + actualRate
        + ", availableSpaces=" + availableSpaces
        + ", totalSpaces=" + totalSpaces
        + ", lastUpdate=" + lastUpdate
        + ", restrictions=" + restrictions
        + ", paymentTypes=" + paymentTypes
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link OnStreetParkingDetailsDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OnStreetParkingDetailsDto instance
   */
  public static ImmutableOnStreetParkingDetailsDto copyOf(OnStreetParkingDetailsDto instance) {
    // An existing immutable instance is returned as is. Otherwise, from copies the non-null values
    // and lists into a fresh builder.
    if (instance instanceof ImmutableOnStreetParkingDetailsDto) {
      return (ImmutableOnStreetParkingDetailsDto) instance;
    }
    return ImmutableOnStreetParkingDetailsDto.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOnStreetParkingDetailsDto ImmutableOnStreetParkingDetailsDto}.
   * <pre>
   * ImmutableOnStreetParkingDetailsDto.builder()
   *    .actualRate(String | null) // nullable {@link OnStreetParkingDetailsDto#actualRate() actualRate}
   *    .availableSpaces(Integer | null) // nullable {@link OnStreetParkingDetailsDto#availableSpaces() availableSpaces}
   *    .totalSpaces(Integer | null) // nullable {@link OnStreetParkingDetailsDto#totalSpaces() totalSpaces}
   *    .lastUpdate(Long | null) // nullable {@link OnStreetParkingDetailsDto#lastUpdate() lastUpdate}
   *    .addRestrictions|addAllRestrictions(com.elrilin.tripkit.data.database.locations.onstreetparking.RestrictionDto) // {@link OnStreetParkingDetailsDto#restrictions() restrictions} elements
   *    .addPaymentTypes|addAllPaymentTypes(String) // {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes} elements
   *    .build();
   * </pre>
   * @return A new ImmutableOnStreetParkingDetailsDto builder
   */
  public static ImmutableOnStreetParkingDetailsDto.Builder builder() {
    return new ImmutableOnStreetParkingDetailsDto.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  private static int hashCode(Object object) {
    // Null hashes to 0, matching the null-safe equals below, so equal instances always have equal
    // hashes.
    return object != null ? object.hashCode() : 0;
  }

  private static boolean equals(Object first, Object second) {
    // When first is null, this is true only if second is also null. Otherwise it defers to
    // first.equals(second).
    return first == second || first != null && first.equals(second);
  }

  /**
   * Builds instances of type {@link ImmutableOnStreetParkingDetailsDto ImmutableOnStreetParkingDetailsDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String actualRate;
    private Integer availableSpaces;
    private Integer totalSpaces;
    private Long lastUpdate;
    /**
     * Null here means the list was never touched. It stays null through build unless an add method
     * or a setter with non-null input creates it.
     */
    private List<RestrictionDto> restrictions = null;
    private List<String> paymentTypes = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OnStreetParkingDetailsDto} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(OnStreetParkingDetailsDto instance) {
      requireNonNull(instance, "instance");
      // Null values from the instance are skipped, so they never overwrite values already set on
      // this builder. A non-null value replaces the current one.
      String actualRateValue = instance.actualRate();
      if (actualRateValue != null) {
        actualRate(actualRateValue);
      }
      Integer availableSpacesValue = instance.availableSpaces();
      if (availableSpacesValue != null) {
        availableSpaces(availableSpacesValue);
      }
      Integer totalSpacesValue = instance.totalSpaces();
      if (totalSpacesValue != null) {
        totalSpaces(totalSpacesValue);
      }
      Long lastUpdateValue = instance.lastUpdate();
      if (lastUpdateValue != null) {
        lastUpdate(lastUpdateValue);
      }
      List<RestrictionDto> restrictionsValue = instance.restrictions();
      if (restrictionsValue != null) {
        // List elements are appended to anything already in the builder, not substituted. Calling
        // from twice with the same instance duplicates every element.
        addAllRestrictions(restrictionsValue);
      }
      List<String> paymentTypesValue = instance.paymentTypes();
      if (paymentTypesValue != null) {
        addAllPaymentTypes(paymentTypesValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingDetailsDto#actualRate() actualRate} attribute.
     * @param actualRate The value for actualRate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder actualRate(String actualRate) {
      this.actualRate = actualRate;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingDetailsDto#availableSpaces() availableSpaces} attribute.
     * @param availableSpaces The value for availableSpaces (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder availableSpaces(Integer availableSpaces) {
      this.availableSpaces = availableSpaces;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingDetailsDto#totalSpaces() totalSpaces} attribute.
     * @param totalSpaces The value for totalSpaces (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder totalSpaces(Integer totalSpaces) {
      this.totalSpaces = totalSpaces;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingDetailsDto#lastUpdate() lastUpdate} attribute.
     * @param lastUpdate The value for lastUpdate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lastUpdate(Long lastUpdate) {
      this.lastUpdate = lastUpdate;
      return this;
    }

    /**
     * Adds one element to {@link OnStreetParkingDetailsDto#restrictions() restrictions} list.
     * @param element A restrictions element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRestrictions(RestrictionDto element) {
      if (this.restrictions == null) {
        this.restrictions = new ArrayList<RestrictionDto>();
      }
      this.restrictions.add(requireNonNull(element, "restrictions element"));
      return this;
    }

    /**
     * Adds elements to {@link OnStreetParkingDetailsDto#restrictions() restrictions} list.
     * @param elements An array of restrictions elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRestrictions(RestrictionDto... elements) {
      if (this.restrictions == null) {
        this.restrictions = new ArrayList<RestrictionDto>();
      }
      // A null varargs array throws NullPointerException in the loop. A null element throws
      // partway through, which leaves the elements before it added, and the list already created.
      for (RestrictionDto element : elements) {
        this.restrictions.add(requireNonNull(element, "restrictions element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link OnStreetParkingDetailsDto#restrictions() restrictions} list.
     * @param elements An iterable of restrictions elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder restrictions(Iterable<? extends RestrictionDto> elements) {
      // Null resets the attribute so the built instance has null restrictions. Non-null input
      // discards prior elements and starts over with a new list.
      if (elements == null) {
        this.restrictions = null;
        return this;
      }
      this.restrictions = new ArrayList<RestrictionDto>();
      return addAllRestrictions(elements);
    }

    /**
     * Adds elements to {@link OnStreetParkingDetailsDto#restrictions() restrictions} list.
     * @param elements An iterable of restrictions elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRestrictions(Iterable<? extends RestrictionDto> elements) {
      // A null iterable is rejected here. The replace-style setter is the only way to bring the
      // list back to null.
      requireNonNull(elements, "restrictions element");
      if (this.restrictions == null) {
        this.restrictions = new ArrayList<RestrictionDto>();
      }
      // Elements are appended one at a time, so a null element throws with the earlier elements
      // already added.
      for (RestrictionDto element : elements) {
        this.restrictions.add(requireNonNull(element, "restrictions element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes} list.
     * @param element A paymentTypes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addPaymentTypes(String element) {
      if (this.paymentTypes == null) {
        this.paymentTypes = new ArrayList<String>();
      }
      this.paymentTypes.add(requireNonNull(element, "paymentTypes element"));
      return this;
    }

    /**
     * Adds elements to {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes} list.
     * @param elements An array of paymentTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addPaymentTypes(String... elements) {
      if (this.paymentTypes == null) {
        this.paymentTypes = new ArrayList<String>();
      }
      // Same partial-add behaviour as addRestrictions(RestrictionDto...). A null array or a null
      // element throws, leaving the entries added before it in place.
      for (String element : elements) {
        this.paymentTypes.add(requireNonNull(element, "paymentTypes element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes} list.
     * @param elements An iterable of paymentTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder paymentTypes(Iterable<String> elements) {
      // Null resets the attribute to null. Otherwise the list is rebuilt from scratch.
      if (elements == null) {
        this.paymentTypes = null;
        return this;
      }
      this.paymentTypes = new ArrayList<String>();
      return addAllPaymentTypes(elements);
    }

    /**
     * Adds elements to {@link OnStreetParkingDetailsDto#paymentTypes() paymentTypes} list.
     * @param elements An iterable of paymentTypes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllPaymentTypes(Iterable<String> elements) {
      // A null iterable throws NullPointerException("paymentTypes element").
      requireNonNull(elements, "paymentTypes element");
      if (this.paymentTypes == null) {
        this.paymentTypes = new ArrayList<String>();
      }
      for (String element : elements) {
        this.paymentTypes.add(requireNonNull(element, "paymentTypes element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableOnStreetParkingDetailsDto ImmutableOnStreetParkingDetailsDto}.
     * @return An immutable instance of OnStreetParkingDetailsDto
     */
    public ImmutableOnStreetParkingDetailsDto build() {
      // Lists are built with clone = true, so later additions to this builder cannot reach an
      // instance that has already been built.
      return new ImmutableOnStreetParkingDetailsDto(
          actualRate,
          availableSpaces,
          totalSpaces,
          lastUpdate,
          restrictions == null ? null : createUnmodifiableList(true, restrictions),
          paymentTypes == null ? null : createUnmodifiableList(true, paymentTypes));
    }
  }

  // This copies the iterable into a new list. With checkNulls, a null element throws
  // NullPointerException("element"); with skipNulls, it is dropped instead, and skipNulls is
  // tested first. An empty collection returns the shared Collections.emptyList() without
  // iterating.
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      // Size is read only to short-circuit the empty case. The list is not presized.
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

  // Zero and one elements map to the compact immutable JDK lists. With clone = false, the argument
  // is trimmed and wrapped in place, so the caller must not keep or modify it afterwards.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        // The copy separates the result from the source list, which the builder may keep appending
        // to.
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Trimming applies only to ArrayList, the type createSafeList produces for two or more
        // elements. It releases unused capacity before the list is wrapped.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
