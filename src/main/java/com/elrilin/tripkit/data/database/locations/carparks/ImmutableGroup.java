package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.Arrays;

/**
 * Immutable implementation of {@link Group}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGroup.builder()}.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersGroup.class)
final class ImmutableGroup implements Group {
  // Nullable array shared with whoever built the instance; the accessor returns it directly too.
  private final CarParkLocation[] carParks;

  private ImmutableGroup(CarParkLocation[] carParks) {
    this.carParks = carParks;
  }

  /**
   * @return the associated {@link CarParkLocation} array, can be {@code null}
   */
  @Override
  public CarParkLocation[] carParks() {
    // Returns the stored array itself, so writes by the caller show up in this instance.
    return carParks;
  }

  /**
   * Copy the current immutable object by setting a copy of the given array for the {@link Group#carParks() carParks} attribute.
   * @param value A new value for carParks
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGroup withCarParks(CarParkLocation... value) {
    // Clones the argument here, unlike the builder, so later writes to the caller's array do not
    // reach the new instance.
    CarParkLocation[] newValue = value == null ? null : value.clone();
    return new ImmutableGroup(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGroup} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGroup
        && equalTo((ImmutableGroup) another);
  }

  private boolean equalTo(ImmutableGroup another) {
    // Compares element by element, so two distinct arrays with equal contents count as equal; two
    // null arrays are equal.
    return Arrays.equals(carParks, another.carParks);
  }

  /**
   * Computes a hash code from attributes: {@code carParks}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // Content-based array hash, consistent with the Arrays.equals comparison above; a null array
    // hashes to 0.
    h += (h << 5) + Arrays.hashCode(carParks);
    return h;
  }

  /**
   * Prints the immutable value {@code Group} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Group{"
        + "carParks=" + Arrays.toString(carParks)
        + "}";
  }

  /**
   * Returns a new {@code ImmutableGroup.Builder} in order to construct new instances of {@code ImmutableGroup}.
   * @return A new builder instance
   */
  public static ImmutableGroup.Builder builder() {
    return new ImmutableGroup.Builder();
  }

  /**
   * Creates an immutable copy of a {@link Group} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Group instance
   */
  public static ImmutableGroup copyOf(Group instance) {
    if (instance instanceof ImmutableGroup) {
      return (ImmutableGroup) instance;
    }
    return ImmutableGroup.builder()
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

  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * Builds instances of type {@link ImmutableGroup ImmutableGroup}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private CarParkLocation[] carParks;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Group} instance.
     * Absent values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableGroup.Builder from(Group instance) {
      ImmutableGroup.requireNonNull(instance, "instance");
      CarParkLocation[] carParksValue = instance.carParks();
      // A null array from the source keeps whatever array the builder already has.
      if (carParksValue != null) {
        carParks(carParksValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Group#carParks() carParks} attribute.
     * @param carParks The value for carParks 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableGroup.Builder carParks(CarParkLocation... carParks) {
      // Stores the reference without a copy or null checks, and null is allowed.
      this.carParks = carParks;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGroup ImmutableGroup}.
     * @return An immutable instance of Group
     */
    public ImmutableGroup build() {
      // No attribute is required, so build() never fails and may give a null array.
      return new ImmutableGroup(carParks);
    }
  }
}
