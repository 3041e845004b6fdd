package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link CarPark}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCarPark.builder()}.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersCarPark.class)
public final class ImmutableCarPark implements CarPark {
  // Optional attribute: null means absent and is kept as null rather than replaced by a default.
  private final OpeningHours openingHours;
  private final ParkingOperator operator;
  // Null when no pricing tables were given, otherwise an unmodifiable list with no null elements;
  // an empty input becomes an empty list, not null.
  private final List<PricingTable> pricingTables;
  private final String info;

  // Takes values as given; every caller has already null-checked operator and made pricingTables
  // unmodifiable or null.
  private ImmutableCarPark(
      OpeningHours openingHours,
      List<PricingTable> pricingTables,
      ParkingOperator operator,
      String info) {
    this.openingHours = openingHours;
    this.pricingTables = pricingTables;
    this.operator = operator;
    this.info = info;
  }

  /**
   * @return the associated {@link OpeningHours} type info, can be {@code null}
   */
  @Override
  public OpeningHours openingHours() {
    return openingHours;
  }

  /**
   * @return the list of associated {@link PricingTable} values, can be {@code null}
   */
  @Override
  public List<PricingTable> pricingTables() {
    return pricingTables;
  }

  /**
   * @return the associated {@link ParkingOperator} type info
   */
  @Override
  public ParkingOperator operator() {
    return operator;
  }

  /**
   * @return the associated {@link String} type info, can be {@code null}
   */
  @Override
  public String info() {
    return info;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#openingHours() openingHours} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for openingHours (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withOpeningHours(OpeningHours value) {
    if (this.openingHours == value) return this;
    return new ImmutableCarPark(value, this.pricingTables, this.operator, this.info);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CarPark#pricingTables() pricingTables}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCarPark withPricingTables(PricingTable... elements) {
    // A null array clears the attribute to null instead of becoming an empty list, so the check
    // below it never sees null.
    if (elements == null) return new ImmutableCarPark(this.openingHours, null, this.operator, this.info);
    // Copies the array contents so later writes to the caller's array cannot reach this instance;
    // a null element throws NullPointerException.
    List<PricingTable> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCarPark(this.openingHours, newValue, this.operator, this.info);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CarPark#pricingTables() pricingTables}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of pricingTables elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCarPark withPricingTables(Iterable<? extends PricingTable> elements) {
    // Only the identical list instance short-circuits; an equal but distinct iterable still
    // produces a new copy.
    if (this.pricingTables == elements) return this;
    List<PricingTable> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCarPark(this.openingHours, newValue, this.operator, this.info);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#operator() operator} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operator
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withOperator(ParkingOperator value) {
    // The reference check comes before the null check, so passing null when operator is already
    // null would return this, but operator is never null once built.
    if (this.operator == value) return this;
    ParkingOperator newValue = requireNonNull(value, "operator");
    return new ImmutableCarPark(this.openingHours, this.pricingTables, newValue, this.info);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#info() info} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for info (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withInfo(String value) {
    // Uses the null-tolerant equals, so replacing null with null or "x" with an equal "x" returns
    // this.
    if (equals(this.info, value)) return this;
    return new ImmutableCarPark(this.openingHours, this.pricingTables, this.operator, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCarPark} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCarPark
        && equalTo((ImmutableCarPark) another);
  }

  // Operator is compared directly because it is never null; the other three may be null on either
  // side.
  private boolean equalTo(ImmutableCarPark another) {
    return equals(openingHours, another.openingHours)
        && equals(pricingTables, another.pricingTables)
        && operator.equals(another.operator)
        && equals(info, another.info);
  }

  /**
   * Computes a hash code from attributes: {@code openingHours}, {@code pricingTables}, {@code operator}, {@code info}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starts at 5381 and for each attribute adds h*32 plus its hash, so h = h*33 + hash; int
    // overflow just wraps. With every hash 0 the result is 5381 * 33^4.
    int h = 5381;
    h += (h << 5) + hashCode(openingHours);
    h += (h << 5) + hashCode(pricingTables);
    h += (h << 5) + operator.hashCode();
    h += (h << 5) + hashCode(info);
    return h;
  }

  /**
   * Prints the immutable value {@code CarPark} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CarPark{"
        + "openingHours=" + openingHours
        + ", pricingTables=" + pricingTables
        + ", operator=" + operator
        + ", info=" + info
        + "}";
  }

  /**
   * Returns a new {@code ImmutableCarPark.Builder} in order to construct new instances of {@code ImmutableCarPark}.
   * @return A new builder instance
   */
  public static ImmutableCarPark.Builder builder() {
    return new ImmutableCarPark.Builder();
  }

  /**
   * Creates an immutable copy of a {@link CarPark} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CarPark instance
   */
  public static ImmutableCarPark copyOf(CarPark instance) {
    // An existing immutable instance is returned unchanged because it cannot be altered.
    if (instance instanceof ImmutableCarPark) {
      return (ImmutableCarPark) instance;
    }
    return ImmutableCarPark.builder()
        .from(instance)
        .build();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  // Null-safe equality: two nulls are equal, null never equals a non-null value.
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * Builds instances of type {@link com.elrilin.tripkit.data.database.locations.carparks.ImmutableCarPark ImmutableCarPark}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; only operator is required here.
     */
    private static final long INIT_BIT_OPERATOR = 0x1L;
    /**
     * Starts with the operator bit set; build() refuses while any bit remains.
     */
    private long initBits = 0x1L;

    private OpeningHours openingHours;
    /**
     * Null until a pricing-table method is called, so build() can tell "never set" (null) from
     * "set to empty".
     */
    private List<PricingTable> pricingTables = null;
    private ParkingOperator operator;
    private String info;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CarPark} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder from(CarPark instance) {
      ImmutableCarPark.requireNonNull(instance, "instance");
      // Absent optional values are skipped, so they do not overwrite values already set on this
      // builder.
      OpeningHours openingHoursValue = instance.openingHours();
      if (openingHoursValue != null) {
        openingHours(openingHoursValue);
      }
      List<PricingTable> pricingTablesValue = instance.pricingTables();
      if (pricingTablesValue != null) {
        // Appends to any tables already in the builder instead of replacing them.
        addAllPricingTables(pricingTablesValue);
      }
      // Throws NullPointerException if the source has no operator.
      operator(instance.operator());
      String infoValue = instance.info();
      if (infoValue != null) {
        info(infoValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#openingHours() openingHours} attribute.
     * @param openingHours The value for openingHours (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder openingHours(OpeningHours openingHours) {
      this.openingHours = openingHours;
      return this;
    }

    /**
     * Adds one element to {@link CarPark#pricingTables() pricingTables} list.
     * @param element A pricingTables element
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder addPricingTables(PricingTable element) {
      // Creates the list lazily so an untouched builder still builds with null pricingTables.
      if (this.pricingTables == null) {
        this.pricingTables = new ArrayList<PricingTable>();
      }
      this.pricingTables.add(ImmutableCarPark.requireNonNull(element, "pricingTables element"));
      return this;
    }

    /**
     * Adds elements to {@link CarPark#pricingTables() pricingTables} list.
     * @param elements An array of pricingTables elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder addPricingTables(PricingTable... elements) {
      if (this.pricingTables == null) {
        this.pricingTables = new ArrayList<PricingTable>();
      }
      for (PricingTable element : elements) {
        this.pricingTables.add(ImmutableCarPark.requireNonNull(element, "pricingTables element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link CarPark#pricingTables() pricingTables} list.
     * @param elements An iterable of pricingTables elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder pricingTables(Iterable<? extends PricingTable> elements) {
      // Null clears the list back to null, which build() keeps as an absent attribute.
      if (elements == null) {
        this.pricingTables = null;
        return this;
      }
      // Starts a fresh list so earlier additions are dropped before the new elements are added.
      this.pricingTables = new ArrayList<PricingTable>();
      return addAllPricingTables(elements);
    }

    /**
     * Adds elements to {@link CarPark#pricingTables() pricingTables} list.
     * @param elements An iterable of pricingTables elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder addAllPricingTables(Iterable<? extends PricingTable> elements) {
      // Unlike pricingTables(), a null iterable here throws instead of clearing the list.
      ImmutableCarPark.requireNonNull(elements, "pricingTables element");
      if (this.pricingTables == null) {
        this.pricingTables = new ArrayList<PricingTable>();
      }
      for (PricingTable element : elements) {
        this.pricingTables.add(ImmutableCarPark.requireNonNull(element, "pricingTables element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#operator() operator} attribute.
     * @param operator The value for operator 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder operator(ParkingOperator operator) {
      this.operator = ImmutableCarPark.requireNonNull(operator, "operator");
      // Clears the operator bit; setting it again is harmless.
      initBits &= ~INIT_BIT_OPERATOR;
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#info() info} attribute.
     * @param info The value for info (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarPark.Builder info(String info) {
      this.info = info;
      return this;
    }

    /**
     * Builds a new {@link com.elrilin.tripkit.data.database.locations.carparks.ImmutableCarPark ImmutableCarPark}.
     * @return An immutable instance of CarPark
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCarPark build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Clones the builder list so later builder changes do not affect the built instance.
      return new ImmutableCarPark(openingHours, pricingTables == null ? null : createUnmodifiableList(true, pricingTables), operator, info);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Names each attribute whose bit is still set, e.g. "[operator]".
      if ((initBits & INIT_BIT_OPERATOR) != 0) attributes.add("operator");
      return "Cannot build CarPark, some of required attributes are not set " + attributes;
    }
  }

  // Copies an iterable into a new list, rejecting or skipping nulls as asked; an empty collection
  // returns the shared empty list without iterating.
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

  // Sizes 0 and 1 use compact JDK lists; larger lists are wrapped read-only, copied first when
  // clone is true because the caller still holds the source.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Without cloning the passed list is wrapped in place, so the caller must not keep or
        // change it; trimming drops spare capacity.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
