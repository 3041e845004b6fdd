package com.elrilin.tripkit.ui.data.tripprogress;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for one location sample; all five attributes are primitives, so no field can be
 * null and an instance never changes after construction.
 */
@JsonAdapter(GsonAdaptersLocationSampleDto.class)
public final class ImmutableLocationSampleDto implements LocationSampleDto {
  private final long timestamp;
  private final double latitude;
  private final double longitude;
  private final int bearing;
  private final int speed;

  /**
   * Private so instances come only from the builder or the with-methods, both of which supply
   * every attribute.
   */
  private ImmutableLocationSampleDto(
      long timestamp, 
      double latitude, 
      double longitude, 
      int bearing, 
      int speed) {
    this.timestamp = timestamp;
    this.latitude = latitude;
    this.longitude = longitude;
    this.bearing = bearing;
    this.speed = speed;
  }

  /**
   * @return The value of the {@code timestamp} attribute
   */
  @Override
  public long timestamp() {
    return timestamp;
  }

  /**
   * @return The value of the {@code latitude} attribute
   */
  @Override
  public double latitude() {
    return latitude;
  }

  /**
   * @return The value of the {@code longitude} attribute
   */
  @Override
  public double longitude() {
    return longitude;
  }

  /**
   * @return The value of the {@code bearing} attribute
   */
  @Override
  public int bearing() {
    return bearing;
  }

  /**
   * @return The value of the {@code speed} attribute
   */
  @Override
  public int speed() {
    return speed;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationSampleDto#timestamp() timestamp} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timestamp
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationSampleDto withTimestamp(long value) {
    // Returning this on an equal value avoids an allocation; callers must not rely on getting a
    // new object back.
    if (this.timestamp == value) return this;
    return new ImmutableLocationSampleDto(value, this.latitude, this.longitude, this.bearing, this.speed);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationSampleDto#latitude() latitude} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latitude
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationSampleDto withLatitude(double value) {
    // Comparing raw bits keeps this in line with equals: NaN matches NaN, while 0.0 and -0.0 count
    // as different values and produce a copy.
    if (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(value)) return this;
    return new ImmutableLocationSampleDto(this.timestamp, value, this.longitude, this.bearing, this.speed);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationSampleDto#longitude() longitude} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for longitude
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationSampleDto withLongitude(double value) {
    if (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(value)) return this;
    return new ImmutableLocationSampleDto(this.timestamp, this.latitude, value, this.bearing, this.speed);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationSampleDto#bearing() bearing} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bearing
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationSampleDto withBearing(int value) {
    if (this.bearing == value) return this;
    return new ImmutableLocationSampleDto(this.timestamp, this.latitude, this.longitude, value, this.speed);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LocationSampleDto#speed() speed} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for speed
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLocationSampleDto withSpeed(int value) {
    if (this.speed == value) return this;
    return new ImmutableLocationSampleDto(this.timestamp, this.latitude, this.longitude, this.bearing, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLocationSampleDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    // Only another ImmutableLocationSampleDto can be equal; a different LocationSampleDto
    // implementation with the same values is not.
    if (this == another) return true;
    return another instanceof ImmutableLocationSampleDto
        && equalTo((ImmutableLocationSampleDto) another);
  }

  private boolean equalTo(ImmutableLocationSampleDto another) {
    // Doubles are compared by their bits so that equals agrees with Double.hashCode and a NaN
    // sample still equals itself.
    return timestamp == another.timestamp
        && Double.doubleToLongBits(latitude) == Double.doubleToLongBits(another.latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(another.longitude)
        && bearing == another.bearing
        && speed == another.speed;
  }

  /**
   * Computes a hash code from attributes: {@code timestamp}, {@code latitude}, {@code longitude}, {@code bearing}, {@code speed}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step multiplies by 33 through h + (h << 5) and then adds the next field, so swapping
    // two fields changes the hash; overflow simply wraps.
    int h = 5381;
    h += (h << 5) + Long.hashCode(timestamp);
    h += (h << 5) + Double.hashCode(latitude);
    h += (h << 5) + Double.hashCode(longitude);
    h += (h << 5) + bearing;
    h += (h << 5) + speed;
    return h;
  }

  /**
   * Prints the immutable value {@code LocationSampleDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LocationSampleDto{"
        + "timestamp=" + timestamp
        + ", latitude=" + latitude
        + ", longitude=" + longitude
        + ", bearing=" + bearing
        + ", speed=" + speed
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link LocationSampleDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocationSampleDto instance
   */
  public static LocationSampleDto copyOf(LocationSampleDto instance) {
    // Only ImmutableLocationSampleDto is returned unchanged; any other implementation is read
    // through its accessors into a new instance.
    if (instance instanceof ImmutableLocationSampleDto) {
      return (ImmutableLocationSampleDto) instance;
    }
    return new LocationSampleDto.Builder()
        .from(instance)
        .build();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableLocationSampleDto ImmutableLocationSampleDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static class Builder {
    /**
     * One bit per required attribute, and 0x1f sets all five; each setter clears its own bit, so
     * build succeeds only once every setter has been called at least once.
     */
    private static final long INIT_BIT_TIMESTAMP = 0x1L;
    private static final long INIT_BIT_LATITUDE = 0x2L;
    private static final long INIT_BIT_LONGITUDE = 0x4L;
    private static final long INIT_BIT_BEARING = 0x8L;
    private static final long INIT_BIT_SPEED = 0x10L;
    /**
     * A later field added here needs its own bit, a matching start mask and a line in the
     * missing-attributes message, or build will pass without it.
     */
    private long initBits = 0x1f;

    private long timestamp;
    private double latitude;
    private double longitude;
    private int bearing;
    private int speed;

    public Builder() {
      // Direct construction is refused so that callers go through LocationSampleDto.Builder, which
      // every setter casts this to.
      if (!(this instanceof LocationSampleDto.Builder)) {
        throw new UnsupportedOperationException("Use: new LocationSampleDto.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocationSampleDto} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final LocationSampleDto.Builder from(LocationSampleDto instance) {
      // A null instance fails here, before any field is written, so the builder is left unchanged.
      requireNonNull(instance, "instance");
      timestamp(instance.timestamp());
      latitude(instance.latitude());
      longitude(instance.longitude());
      bearing(instance.bearing());
      speed(instance.speed());
      return (LocationSampleDto.Builder) this;
    }

    /**
     * Initializes the value for the {@link LocationSampleDto#timestamp() timestamp} attribute.
     * @param timestamp The value for timestamp 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LocationSampleDto.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      initBits &= ~INIT_BIT_TIMESTAMP;
      return (LocationSampleDto.Builder) this;
    }

    /**
     * Initializes the value for the {@link LocationSampleDto#latitude() latitude} attribute.
     * @param latitude The value for latitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LocationSampleDto.Builder latitude(double latitude) {
      this.latitude = latitude;
      initBits &= ~INIT_BIT_LATITUDE;
      return (LocationSampleDto.Builder) this;
    }

    /**
     * Initializes the value for the {@link LocationSampleDto#longitude() longitude} attribute.
     * @param longitude The value for longitude 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LocationSampleDto.Builder longitude(double longitude) {
      this.longitude = longitude;
      initBits &= ~INIT_BIT_LONGITUDE;
      return (LocationSampleDto.Builder) this;
    }

    /**
     * Initializes the value for the {@link LocationSampleDto#bearing() bearing} attribute.
     * @param bearing The value for bearing 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LocationSampleDto.Builder bearing(int bearing) {
      this.bearing = bearing;
      initBits &= ~INIT_BIT_BEARING;
      return (LocationSampleDto.Builder) this;
    }

    /**
     * Initializes the value for the {@link LocationSampleDto#speed() speed} attribute.
     * @param speed The value for speed 
     * @return {@code this} builder for use in a chained invocation
     */
    public final LocationSampleDto.Builder speed(int speed) {
      this.speed = speed;
      initBits &= ~INIT_BIT_SPEED;
      return (LocationSampleDto.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLocationSampleDto ImmutableLocationSampleDto}.
     * @return An immutable instance of LocationSampleDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public LocationSampleDto build() {
      // Zero is a valid value for every attribute, so "unset" is tracked only in initBits and
      // never by the field values.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLocationSampleDto(timestamp, latitude, longitude, bearing, speed);
    }

    /**
     * Names the unset attributes in declaration order, for example "[latitude, speed]" when only
     * those two setters were not called.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TIMESTAMP) != 0) attributes.add("timestamp");
      if ((initBits & INIT_BIT_LATITUDE) != 0) attributes.add("latitude");
      if ((initBits & INIT_BIT_LONGITUDE) != 0) attributes.add("longitude");
      if ((initBits & INIT_BIT_BEARING) != 0) attributes.add("bearing");
      if ((initBits & INIT_BIT_SPEED) != 0) attributes.add("speed");
      return "Cannot build LocationSampleDto, some of required attributes are not set " + attributes;
    }
  }
}
