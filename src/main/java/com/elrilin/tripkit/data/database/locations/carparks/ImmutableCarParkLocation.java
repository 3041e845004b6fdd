package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.ModeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link CarParkLocation}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCarParkLocation.builder()}.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersCarParkLocation.class)
public final class ImmutableCarParkLocation implements CarParkLocation {
  private final String name;
  private final ModeInfo modeInfo;
  private final CarPark carPark;
  private final String id;
  // Primitive doubles, compared and hashed by bit pattern, so NaN equals NaN and 0.0 differs from
  // -0.0.
  private final double lat;
  private final double lng;
  // The only optional attribute; all others are non-null after build().
  private final String address;

  private ImmutableCarParkLocation(
      String name,
      ModeInfo modeInfo,
      CarPark carPark,
      String id,
      double lat,
      double lng,
      String address) {
    this.name = name;
    this.modeInfo = modeInfo;
    this.carPark = carPark;
    this.id = id;
    this.lat = lat;
    this.lng = lng;
    this.address = address;
  }

  /**
   * @return the associated {@link String} type info
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return the associated {@link ModeInfo} type info
   */
  @Override
  public ModeInfo modeInfo() {
    return modeInfo;
  }

  /**
   * @return the associated {@link CarPark} type info
   */
  @Override
  public CarPark carPark() {
    return carPark;
  }

  /**
   * @return the associated {@link String} type info
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return the associated {@code double} value
   */
  @Override
  public double lat() {
    return lat;
  }

  /**
   * @return the associated {@code double} value
   */
  @Override
  public double lng() {
    return lng;
  }

  /**
   * @return the optionally associated {@link String} type info
   */
  @Override
  public String address() {
    return address;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withName(String value) {
    // Calling equals on the stored name puts a null argument through equals, which returns false,
    // so requireNonNull then throws for it.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableCarParkLocation(newValue, this.modeInfo, this.carPark, this.id, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#modeInfo() modeInfo} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for modeInfo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withModeInfo(ModeInfo value) {
    // Only the same reference returns this; an equal but distinct value still makes a copy.
    if (this.modeInfo == value) return this;
    ModeInfo newValue = requireNonNull(value, "modeInfo");
    return new ImmutableCarParkLocation(this.name, newValue, this.carPark, this.id, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#carPark() carPark} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for carPark
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withCarPark(CarPark value) {
    if (this.carPark == value) return this;
    CarPark newValue = requireNonNull(value, "carPark");
    return new ImmutableCarParkLocation(this.name, this.modeInfo, newValue, this.id, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableCarParkLocation(this.name, this.modeInfo, this.carPark, newValue, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#lat() lat} attribute.
   * A value strict bits equality used to compare primitive {@code double} values.
   * @param value A new value for lat
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withLat(double value) {
    // Compares bit patterns so that NaN replacing NaN returns this, and 0.0 and -0.0 count as
    // different values.
    if (Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(value)) return this;
    return new ImmutableCarParkLocation(this.name, this.modeInfo, this.carPark, this.id, value, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#lng() lng} attribute.
   * A value strict bits equality used to compare primitive {@code double} values.
   * @param value A new value for lng
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withLng(double value) {
    if (Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(value)) return this;
    return new ImmutableCarParkLocation(this.name, this.modeInfo, this.carPark, this.id, this.lat, value, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CarParkLocation#address() address} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for address (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCarParkLocation withAddress(String value) {
    // Null-tolerant check because address may be null on either side.
    if (equals(this.address, value)) return this;
    return new ImmutableCarParkLocation(this.name, this.modeInfo, this.carPark, this.id, this.lat, this.lng, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCarParkLocation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCarParkLocation
        && equalTo((ImmutableCarParkLocation) another);
  }

  private boolean equalTo(ImmutableCarParkLocation another) {
    // Fields other than address are dereferenced directly since the builder guarantees they are
    // non-null.
    return name.equals(another.name)
        && modeInfo.equals(another.modeInfo)
        && carPark.equals(another.carPark)
        && id.equals(another.id)
        && Double.doubleToLongBits(lat) == Double.doubleToLongBits(another.lat)
        && Double.doubleToLongBits(lng) == Double.doubleToLongBits(another.lng)
        && equals(address, another.address);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code modeInfo}, {@code carPark}, {@code id}, {@code lat}, {@code lng}, {@code address}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h = h*33 + hash scheme as the other value types, starting at 5381 and wrapping on
    // overflow.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + modeInfo.hashCode();
    h += (h << 5) + carPark.hashCode();
    h += (h << 5) + id.hashCode();
    // Double.hashCode also works from the bit pattern, matching the equality used in equalTo.
    h += (h << 5) + Double.valueOf(lat).hashCode();
    h += (h << 5) + Double.valueOf(lng).hashCode();
    h += (h << 5) + hashCode(address);
    return h;
  }

  /**
   * Prints the immutable value {@code CarParkLocation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CarParkLocation{"
        + "name=" + name
        + ", modeInfo=" + modeInfo
        + ", carPark=" + carPark
        + ", id=" + id
        + ", lat=" + lat
        + ", lng=" + lng
        + ", address=" + address
        + "}";
  }

  /**
   * Returns a new {@code ImmutableCarParkLocation.Builder} in order to construct new instances of {@code ImmutableCarParkLocation}.
   * @return A new builder instance
   */
  public static ImmutableCarParkLocation.Builder builder() {
    return new ImmutableCarParkLocation.Builder();
  }

  /**
   * Creates an immutable copy of a {@link CarParkLocation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CarParkLocation instance
   */
  public static ImmutableCarParkLocation copyOf(CarParkLocation instance) {
    // An existing immutable instance is returned unchanged because it cannot be altered.
    if (instance instanceof ImmutableCarParkLocation) {
      return (ImmutableCarParkLocation) instance;
    }
    return ImmutableCarParkLocation.builder()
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
   * Builds instances of type {@link com.elrilin.tripkit.data.database.locations.carparks.ImmutableCarParkLocation ImmutableCarParkLocation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_MODE_INFO = 0x2L;
    private static final long INIT_BIT_CAR_PARK = 0x4L;
    private static final long INIT_BIT_ID = 0x8L;
    private static final long INIT_BIT_LAT = 0x10L;
    private static final long INIT_BIT_LNG = 0x20L;
    /**
     * 0x3f has the six low bits set, one for each required attribute from name (0x1) to lng
     * (0x20); address has no bit.
     */
    private long initBits = 0x3fL;

    private String name;
    private ModeInfo modeInfo;
    private CarPark carPark;
    private String id;
    private double lat;
    private double lng;
    private String address;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CarParkLocation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder from(CarParkLocation instance) {
      ImmutableCarParkLocation.requireNonNull(instance, "instance");
      // Required attributes are copied unconditionally, so a null in any of the reference ones
      // throws NullPointerException.
      name(instance.name());
      modeInfo(instance.modeInfo());
      carPark(instance.carPark());
      id(instance.id());
      lat(instance.lat());
      lng(instance.lng());
      // A null address is skipped, so it does not clear an address already on the builder.
      String addressValue = instance.address();
      if (addressValue != null) {
        address(addressValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder name(String name) {
      this.name = ImmutableCarParkLocation.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#modeInfo() modeInfo} attribute.
     * @param modeInfo The value for modeInfo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder modeInfo(ModeInfo modeInfo) {
      this.modeInfo = ImmutableCarParkLocation.requireNonNull(modeInfo, "modeInfo");
      initBits &= ~INIT_BIT_MODE_INFO;
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#carPark() carPark} attribute.
     * @param carPark The value for carPark 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder carPark(CarPark carPark) {
      this.carPark = ImmutableCarParkLocation.requireNonNull(carPark, "carPark");
      initBits &= ~INIT_BIT_CAR_PARK;
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder id(String id) {
      this.id = ImmutableCarParkLocation.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#lat() lat} attribute.
     * @param lat The value for lat 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder lat(double lat) {
      this.lat = lat;
      // Primitives cannot be null, so the bit is the only record that lat was ever set; 0.0 is a
      // valid value.
      initBits &= ~INIT_BIT_LAT;
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#lng() lng} attribute.
     * @param lng The value for lng 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder lng(double lng) {
      this.lng = lng;
      initBits &= ~INIT_BIT_LNG;
      return this;
    }

    /**
     * Initializes the value for the {@link CarParkLocation#address() address} attribute.
     * @param address The value for address (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableCarParkLocation.Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * Builds a new {@link com.elrilin.tripkit.data.database.locations.carparks.ImmutableCarParkLocation ImmutableCarParkLocation}.
     * @return An immutable instance of CarParkLocation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCarParkLocation build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCarParkLocation(name, modeInfo, carPark, id, lat, lng, address);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Lists every missing attribute, e.g. "[lat, lng]" when only those two were never set.
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_MODE_INFO) != 0) attributes.add("modeInfo");
      if ((initBits & INIT_BIT_CAR_PARK) != 0) attributes.add("carPark");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_LAT) != 0) attributes.add("lat");
      if ((initBits & INIT_BIT_LNG) != 0) attributes.add("lng");
      return "Cannot build CarParkLocation, some of required attributes are not set " + attributes;
    }
  }
}
