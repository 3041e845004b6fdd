package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A car park.
 */
@JsonAdapter(GsonAdaptersCarPark.class)
public final class ImmutableCarPark extends CarPark {
  /**
   * Every field is final and set once in the constructor; the with* methods return new instances
   * instead of changing these fields.
   */
  private final String identifier;
  private final String name;
  private final int totalSpaces;
  private final int availableSpaces;
  private final long lastUpdate;

  /**
   * Only build() and the with* methods call this constructor, and each of them has already
   * rejected a null identifier or name, so equals and hashCode can dereference both fields.
   */
  private ImmutableCarPark(
      String identifier,
      String name,
      int totalSpaces,
      int availableSpaces,
      long lastUpdate) {
    this.identifier = identifier;
    this.name = name;
    this.totalSpaces = totalSpaces;
    this.availableSpaces = availableSpaces;
    this.lastUpdate = lastUpdate;
  }

  /**
   * @return identifier of this car park
   */
  @Override
  public String identifier() {
    return identifier;
  }

  /**
   * @return name of this car park
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return total number of parking spaces
   */
  @Override
  public int totalSpaces() {
    return totalSpaces;
  }

  /**
   * @return number of parking spaces currently available
   */
  @Override
  public int availableSpaces() {
    return availableSpaces;
  }

  /**
   * @return the last update time
   */
  @Override
  public long lastUpdate() {
    return lastUpdate;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#identifier() identifier} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for identifier
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withIdentifier(String value) {
    // A null value fails this equals check and then throws NullPointerException on the next line,
    // so the field can never become null.
    if (this.identifier.equals(value)) return this;
    String newValue = requireNonNull(value, "identifier");
    return new ImmutableCarPark(newValue, this.name, this.totalSpaces, this.availableSpaces, this.lastUpdate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableCarPark(this.identifier, newValue, this.totalSpaces, this.availableSpaces, this.lastUpdate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#totalSpaces() totalSpaces} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for totalSpaces
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withTotalSpaces(int value) {
    // For primitives the == check compares values. Passing the current count returns this same
    // instance without allocating a copy.
    if (this.totalSpaces == value) return this;
    return new ImmutableCarPark(this.identifier, this.name, value, this.availableSpaces, this.lastUpdate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#availableSpaces() availableSpaces} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for availableSpaces
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withAvailableSpaces(int value) {
    if (this.availableSpaces == value) return this;
    return new ImmutableCarPark(this.identifier, this.name, this.totalSpaces, value, this.lastUpdate);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarPark#lastUpdate() lastUpdate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastUpdate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarPark withLastUpdate(long value) {
    if (this.lastUpdate == value) return this;
    return new ImmutableCarPark(this.identifier, this.name, this.totalSpaces, this.availableSpaces, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCarPark} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // The identity check skips the field-by-field comparison when an instance is compared with
    // itself.
    if (this == another) return true;
    // Only ImmutableCarPark instances can be equal here. Another CarPark subclass with the same
    // values is not equal.
    return another instanceof ImmutableCarPark
        && equalTo((ImmutableCarPark) another);
  }

  private boolean equalTo(ImmutableCarPark another) {
    // The string fields are compared with equals and not null-checked, because construction
    // guarantees they are non-null.
    return identifier.equals(another.identifier)
        && name.equals(another.name)
        && totalSpaces == another.totalSpaces
        && availableSpaces == another.availableSpaces
        && lastUpdate == another.lastUpdate;
  }

  /**
   * Computes a hash code from attributes: {@code identifier}, {@code name}, {@code totalSpaces}, {@code availableSpaces}, {@code lastUpdate}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Hashing starts at 5381, and each step adds h << 5 before the next field, so h becomes h * 33
    // + field. Overflow wraps silently, which is acceptable for a hash. For example, an identifier
    // hash of 1 alone gives 5381 * 33 + 1 = 177574 after the first step.
    int h = 5381;
    h += (h << 5) + identifier.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + totalSpaces;
    h += (h << 5) + availableSpaces;
    // The long is folded into an int by XOR-ing its high and low 32 bits, the same way
    // Long.hashCode does it. For example, 0x100000001L folds to 0.
    h += (h << 5) + (int) (lastUpdate ^ (lastUpdate >>> 32));
    return h;
  }

  /**
   * Prints the immutable value {@code CarPark} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CarPark{"
        + "identifier=" + identifier
        + ", name=" + name
        + ", totalSpaces=" + totalSpaces
        + ", availableSpaces=" + availableSpaces
        + ", lastUpdate=" + lastUpdate
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CarPark} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CarPark instance
   */
  public static ImmutableCarPark copyOf(CarPark instance) {
    // An existing ImmutableCarPark is returned as it is, because it cannot change. Any other
    // CarPark is copied through its accessors.
    if (instance instanceof ImmutableCarPark) {
      return (ImmutableCarPark) instance;
    }
    // This goes through the builder, so a source CarPark that returns a null identifier or name
    // throws NullPointerException here.
    return ImmutableCarPark.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCarPark ImmutableCarPark}.
   * <pre>
   * ImmutableCarPark.builder()
   *    .identifier(String) // required {@link CarPark#identifier() identifier}
   *    .name(String) // required {@link CarPark#name() name}
   *    .totalSpaces(int) // required {@link CarPark#totalSpaces() totalSpaces}
   *    .availableSpaces(int) // required {@link CarPark#availableSpaces() availableSpaces}
   *    .lastUpdate(long) // required {@link CarPark#lastUpdate() lastUpdate}
   *    .build();
   * </pre>
   * @return A new ImmutableCarPark builder
   */
  public static ImmutableCarPark.Builder builder() {
    return new ImmutableCarPark.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCarPark ImmutableCarPark}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * - instead {@code Builder} should be used quickly to create no longer required factories for every instance.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit in initBits. The five bits together make 0x1f, which is
     * the starting value below.
     */
    private static final long INIT_BIT_IDENTIFIER = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_TOTAL_SPACES = 0x4L;
    private static final long INIT_BIT_AVAILABLE_SPACES = 0x8L;
    private static final long INIT_BIT_LAST_UPDATE = 0x10L;
    /**
     * All five bits start set, meaning every attribute is missing. Each setter clears its bit, and
     * build() requires that the result be 0.
     */
    private long initBits = 0x1f;

    private String identifier;
    private String name;
    private int totalSpaces;
    private int availableSpaces;
    private long lastUpdate;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CarPark} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CarPark instance) {
      // A null instance fails at this point with the message "instance", before any of its
      // accessors are called.
      requireNonNull(instance, "instance");
      identifier(instance.identifier());
      name(instance.name());
      totalSpaces(instance.totalSpaces());
      availableSpaces(instance.availableSpaces());
      lastUpdate(instance.lastUpdate());
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#identifier() identifier} attribute.
     * @param identifier The value for identifier 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder identifier(String identifier) {
      this.identifier = requireNonNull(identifier, "identifier");
      // Calling a setter again replaces the value. Clearing an already cleared bit changes
      // nothing, so the order and repetition of setter calls do not matter.
      initBits &= ~INIT_BIT_IDENTIFIER;
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#totalSpaces() totalSpaces} attribute.
     * @param totalSpaces The value for totalSpaces 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder totalSpaces(int totalSpaces) {
      // Primitive attributes take any int, including negative values. Nothing here checks that
      // availableSpaces is at most totalSpaces.
      this.totalSpaces = totalSpaces;
      initBits &= ~INIT_BIT_TOTAL_SPACES;
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#availableSpaces() availableSpaces} attribute.
     * @param availableSpaces The value for availableSpaces 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder availableSpaces(int availableSpaces) {
      this.availableSpaces = availableSpaces;
      initBits &= ~INIT_BIT_AVAILABLE_SPACES;
      return this;
    }

    /**
     * Initializes the value for the {@link CarPark#lastUpdate() lastUpdate} attribute.
     * @param lastUpdate The value for lastUpdate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lastUpdate(long lastUpdate) {
      this.lastUpdate = lastUpdate;
      initBits &= ~INIT_BIT_LAST_UPDATE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCarPark ImmutableCarPark}.
     * @return An immutable instance of CarPark
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCarPark build() {
      // Any bit still set means a setter was never called, so the build fails instead of using a
      // default of 0 or null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCarPark(identifier, name, totalSpaces, availableSpaces, lastUpdate);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // The missing attributes are listed in declaration order. For example, initBits 0x5 produces
      // [identifier, totalSpaces].
      if ((initBits & INIT_BIT_IDENTIFIER) != 0) attributes.add("identifier");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_TOTAL_SPACES) != 0) attributes.add("totalSpaces");
      if ((initBits & INIT_BIT_AVAILABLE_SPACES) != 0) attributes.add("availableSpaces");
      if ((initBits & INIT_BIT_LAST_UPDATE) != 0) attributes.add("lastUpdate");
      return "Cannot build CarPark, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The thrown exception's message is only the property name, so the failing attribute can be
   * identified.
   */
  private static <T> T requireNonNull(T object, String property) {
    if (object == null) {
      throw new NullPointerException(property);
    }
    return object;
  }
}
