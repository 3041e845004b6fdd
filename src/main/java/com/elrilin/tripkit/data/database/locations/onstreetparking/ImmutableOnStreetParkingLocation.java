package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.ModeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Value class for an on-street parking location; every field except address is non-null once
 * built, since the builder and the with-methods reject null for them.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersOnStreetParkingLocation.class)
public final class ImmutableOnStreetParkingLocation implements OnStreetParkingLocation {
  private final String name;
  private final ModeInfo modeInfo;
  private final OnStreetParking onStreetParking;
  private final String id;
  private final double lat;
  private final double lng;
  private final String address;

  // Performs no checks itself; callers (build and the with-methods) must already have rejected
  // null for every field but address.
  private ImmutableOnStreetParkingLocation(
      String name,
      ModeInfo modeInfo,
      OnStreetParking onStreetParking,
      String id,
      double lat,
      double lng,
      String address) {
    this.name = name;
    this.modeInfo = modeInfo;
    this.onStreetParking = onStreetParking;
    this.id = id;
    this.lat = lat;
    this.lng = lng;
    this.address = address;
  }

  /**
   * Name of this location
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Mode of transport
   * @return ModeInfo of this object
   */
  @Override
  public ModeInfo modeInfo() {
    return modeInfo;
  }

  /**
   * On-street parking details
   * @return OnStreetParking of this object
   */
  @Override
  public OnStreetParking onStreetParking() {
    return onStreetParking;
  }

  /**
   * On-street parking identifier
   * @return id of this object
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * Latitude in decimal degrees
   * @return lat of this object
   */
  @Override
  public double lat() {
    return lat;
  }

  /**
   * Longitude in decimal degrees
   * @return lng of this object
   */
  @Override
  public double lng() {
    return lng;
  }

  /**
   * Parking street address
   * @return address of this object, may be {@code null}
   */
  @Override
  public String address() {
    return address;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#name() name} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withName(String value) {
    // The equals call runs before the null check, so a null argument ends in a
    // NullPointerException from equals rather than one naming "name".
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableOnStreetParkingLocation(newValue, this.modeInfo, this.onStreetParking, this.id, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#modeInfo() modeInfo} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for modeInfo
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withModeInfo(ModeInfo value) {
    // Identity, not equals, is compared here, so an equal but distinct ModeInfo still yields a new
    // instance.
    if (this.modeInfo == value) return this;
    ModeInfo newValue = requireNonNull(value, "modeInfo");
    return new ImmutableOnStreetParkingLocation(this.name, newValue, this.onStreetParking, this.id, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#onStreetParking() onStreetParking} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for onStreetParking
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withOnStreetParking(OnStreetParking value) {
    if (this.onStreetParking == value) return this;
    OnStreetParking newValue = requireNonNull(value, "onStreetParking");
    return new ImmutableOnStreetParkingLocation(this.name, this.modeInfo, newValue, this.id, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withId(String value) {
    // As in withName, a null argument fails inside equals before requireNonNull can name "id".
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableOnStreetParkingLocation(this.name, this.modeInfo, this.onStreetParking, newValue, this.lat, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#lat() lat} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lat
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withLat(double value) {
    // Comparing raw bits makes NaN match NaN and keeps 0.0 and -0.0 apart, the same rule that
    // equalTo uses.
    if (Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(value)) return this;
    return new ImmutableOnStreetParkingLocation(this.name, this.modeInfo, this.onStreetParking, this.id, value, this.lng, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#lng() lng} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lng
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withLng(double value) {
    if (Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(value)) return this;
    return new ImmutableOnStreetParkingLocation(this.name, this.modeInfo, this.onStreetParking, this.id, this.lat, value, this.address);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParkingLocation#address() address} attribute (can be {@code null}).
   * An equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for address (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParkingLocation withAddress(String value) {
    // Address may be null, so the null-tolerant static equals is used instead of address.equals.
    if (equals(this.address, value)) return this;
    return new ImmutableOnStreetParkingLocation(this.name, this.modeInfo, this.onStreetParking, this.id, this.lat, this.lng, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOnStreetParkingLocation} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOnStreetParkingLocation
        && equalTo((ImmutableOnStreetParkingLocation) another);
  }

  // Only address can be null, so only address goes through the null-tolerant equals; the other
  // reference fields are called directly.
  private boolean equalTo(ImmutableOnStreetParkingLocation another) {
    return name.equals(another.name)
        && modeInfo.equals(another.modeInfo)
        && onStreetParking.equals(another.onStreetParking)
        && id.equals(another.id)
        && Double.doubleToLongBits(lat) == Double.doubleToLongBits(another.lat)
        && Double.doubleToLongBits(lng) == Double.doubleToLongBits(another.lng)
        && equals(address, another.address);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code modeInfo}, {@code onStreetParking}, {@code id}, {@code lat}, {@code lng}, {@code address}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash, with int overflow wrapping silently; with one
    // field, h = 5381 * 33 + hash = 177573 + hash.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + modeInfo.hashCode();
    h += (h << 5) + onStreetParking.hashCode();
    h += (h << 5) + id.hashCode();
    // Double.hashCode folds the same bits that doubleToLongBits returns, so this agrees with the
    // bitwise check in equalTo.
    h += (h << 5) + Double.valueOf(lat).hashCode();
    h += (h << 5) + Double.valueOf(lng).hashCode();
    // A null address contributes 0.
    h += (h << 5) + hashCode(address);
    return h;
  }

  /**
   * Prints the immutable value {@code OnStreetParkingLocation} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "OnStreetParkingLocation{"
        + "name=" + name
        + ", modeInfo=" + modeInfo
        + ", onStreetParking=" + onStreetParking
        + ", id=" + id
        + ", lat=" + lat
        + ", lng=" + lng
        + ", address=" + address
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link OnStreetParkingLocation} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OnStreetParkingLocation instance
   */
  public static ImmutableOnStreetParkingLocation copyOf(OnStreetParkingLocation instance) {
    // Values that are already immutable are returned as they are instead of being copied again.
    if (instance instanceof ImmutableOnStreetParkingLocation) {
      return (ImmutableOnStreetParkingLocation) instance;
    }
    return ImmutableOnStreetParkingLocation.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOnStreetParkingLocation ImmutableOnStreetParkingLocation}.
   * <pre>
   * ImmutableOnStreetParkingLocation.builder()
   *    .name(String) // required {@link OnStreetParkingLocation#name() name}
   *    .modeInfo(com.elrilin.tripkit.routing.ModeInfo) // required {@link OnStreetParkingLocation#modeInfo() modeInfo}
   *    .onStreetParking(com.elrilin.tripkit.data.database.locations.onstreetparking.OnStreetParking) // required {@link OnStreetParkingLocation#onStreetParking() onStreetParking}
   *    .id(String) // required {@link OnStreetParkingLocation#id() id}
   *    .lat(double) // required {@link OnStreetParkingLocation#lat() lat}
   *    .lng(double) // required {@link OnStreetParkingLocation#lng() lng}
   *    .address(String | null) // nullable {@link OnStreetParkingLocation#address() address}
   *    .build();
   * </pre>
   * @return A new ImmutableOnStreetParkingLocation builder
   */
  public static ImmutableOnStreetParkingLocation.Builder builder() {
    return new ImmutableOnStreetParkingLocation.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableOnStreetParkingLocation ImmutableOnStreetParkingLocation}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit in initBits, and a setter clears its bit; 0x3f is the
     * six bits 0x1 through 0x20 all set.
     */
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_MODE_INFO = 0x2L;
    private static final long INIT_BIT_ON_STREET_PARKING = 0x4L;
    private static final long INIT_BIT_ID = 0x8L;
    private static final long INIT_BIT_LAT = 0x10L;
    private static final long INIT_BIT_LNG = 0x20L;
    /**
     * Only the six required attributes have bits; address has none, so it never blocks build.
     */
    private long initBits = 0x3fL;

    private String name;
    private ModeInfo modeInfo;
    private OnStreetParking onStreetParking;
    private String id;
    private double lat;
    private double lng;
    private String address;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OnStreetParkingLocation} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(OnStreetParkingLocation instance) {
      requireNonNull(instance, "instance");
      name(instance.name());
      modeInfo(instance.modeInfo());
      onStreetParking(instance.onStreetParking());
      id(instance.id());
      lat(instance.lat());
      lng(instance.lng());
      // A null address is skipped, so any address already set on this builder is kept.
      String addressValue = instance.address();
      if (addressValue != null) {
        address(addressValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#modeInfo() modeInfo} attribute.
     * @param modeInfo The value for modeInfo 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder modeInfo(ModeInfo modeInfo) {
      this.modeInfo = requireNonNull(modeInfo, "modeInfo");
      initBits &= ~INIT_BIT_MODE_INFO;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#onStreetParking() onStreetParking} attribute.
     * @param onStreetParking The value for onStreetParking 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder onStreetParking(OnStreetParking onStreetParking) {
      this.onStreetParking = requireNonNull(onStreetParking, "onStreetParking");
      initBits &= ~INIT_BIT_ON_STREET_PARKING;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#lat() lat} attribute.
     * @param lat The value for lat 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lat(double lat) {
      this.lat = lat;
      initBits &= ~INIT_BIT_LAT;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#lng() lng} attribute.
     * @param lng The value for lng 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lng(double lng) {
      this.lng = lng;
      initBits &= ~INIT_BIT_LNG;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParkingLocation#address() address} attribute (can be {@code null}).
     * @param address The value for address (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOnStreetParkingLocation ImmutableOnStreetParkingLocation}.
     * @return An immutable instance of OnStreetParkingLocation
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOnStreetParkingLocation build() {
      // A nonzero value means at least one required setter was never called.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOnStreetParkingLocation(name, modeInfo, onStreetParking, id, lat, lng, address);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Only the names whose bits are still set are listed, in declaration order; for example,
      // initBits 0x21 lists [name, lng].
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_MODE_INFO) != 0) attributes.add("modeInfo");
      if ((initBits & INIT_BIT_ON_STREET_PARKING) != 0) attributes.add("onStreetParking");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_LAT) != 0) attributes.add("lat");
      if ((initBits & INIT_BIT_LNG) != 0) attributes.add("lng");
      return "Cannot build OnStreetParkingLocation, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  // Two nulls count as equal; a null never equals a non-null value.
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
