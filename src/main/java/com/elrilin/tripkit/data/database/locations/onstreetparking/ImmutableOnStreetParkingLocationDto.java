package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Value wrapper holding one non-null OnStreetParkingDetailsDto; the builder and
 * withOnStreetParking both reject null.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersOnStreetParkingLocationDto.class)
public final class ImmutableOnStreetParkingLocationDto implements OnStreetParkingLocationDto {
  private final OnStreetParkingDetailsDto onStreetParking;

  private ImmutableOnStreetParkingLocationDto(OnStreetParkingDetailsDto onStreetParking) {
    this.onStreetParking = onStreetParking;
  }

  /**
   * On-street parking details
   * @return OnStreetParkingDetailsDto of this object
   */
  @Override
  public OnStreetParkingDetailsDto onStreetParking() {
    return onStreetParking;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocationDto#onStreetParking() onStreetParking} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for onStreetParking
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocationDto withOnStreetParking(OnStreetParkingDetailsDto value) {
    // Identity is compared, so an equal but distinct DTO still produces a new instance.
    if (this.onStreetParking == value) return this;
    OnStreetParkingDetailsDto newValue = requireNonNull(value, "onStreetParking");
    return new ImmutableOnStreetParkingLocationDto(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOnStreetParkingLocationDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOnStreetParkingLocationDto
        && equalTo((ImmutableOnStreetParkingLocationDto) another);
  }

  private boolean equalTo(ImmutableOnStreetParkingLocationDto another) {
    // The field is never null after construction, so equals is called on it directly.
    return onStreetParking.equals(another.onStreetParking);
  }

  /**
   * Computes a hash code from attributes: {@code onStreetParking}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The result is 5381 * 33 + onStreetParking.hashCode(), which is 177573 plus the field hash,
    // with int overflow wrapping.
    int h = 5381;
    h += (h << 5) + onStreetParking.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OnStreetParkingLocationDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "OnStreetParkingLocationDto{"
        + "onStreetParking=" + onStreetParking
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link OnStreetParkingLocationDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OnStreetParkingLocationDto instance
   */
  public static ImmutableOnStreetParkingLocationDto copyOf(OnStreetParkingLocationDto instance) {
    // An instance that is already immutable is returned unchanged rather than rebuilt.
    if (instance instanceof ImmutableOnStreetParkingLocationDto) {
      return (ImmutableOnStreetParkingLocationDto) instance;
    }
    return ImmutableOnStreetParkingLocationDto.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOnStreetParkingLocationDto ImmutableOnStreetParkingLocationDto}.
   * <pre>
   * ImmutableOnStreetParkingLocationDto.builder()
   *    .onStreetParking(com.elrilin.tripkit.data.database.locations.onstreetparking.OnStreetParkingDetailsDto) // required {@link OnStreetParkingLocationDto#onStreetParking() onStreetParking}
   *    .build();
   * </pre>
   * @return A new ImmutableOnStreetParkingLocationDto builder
   */
  public static ImmutableOnStreetParkingLocationDto.Builder builder() {
    return new ImmutableOnStreetParkingLocationDto.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableOnStreetParkingLocationDto ImmutableOnStreetParkingLocationDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_ON_STREET_PARKING = 0x1L;
    /**
     * The only bit stands for onStreetParking, so build succeeds only after that setter has been
     * called.
     */
    private long initBits = 0x1L;

    private OnStreetParkingDetailsDto onStreetParking;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OnStreetParkingLocationDto} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(OnStreetParkingLocationDto instance) {
      requireNonNull(instance, "instance");
      onStreetParking(instance.onStreetParking());
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocationDto#onStreetParking() onStreetParking} attribute.
     * @param onStreetParking The value for onStreetParking 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder onStreetParking(OnStreetParkingDetailsDto onStreetParking) {
      this.onStreetParking = requireNonNull(onStreetParking, "onStreetParking");
      initBits &= ~INIT_BIT_ON_STREET_PARKING;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOnStreetParkingLocationDto ImmutableOnStreetParkingLocationDto}.
     * @return An immutable instance of OnStreetParkingLocationDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOnStreetParkingLocationDto build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOnStreetParkingLocationDto(onStreetParking);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ON_STREET_PARKING) != 0) attributes.add("onStreetParking");
      return "Cannot build OnStreetParkingLocationDto, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
