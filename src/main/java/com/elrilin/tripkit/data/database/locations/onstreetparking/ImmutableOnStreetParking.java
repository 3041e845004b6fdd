package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.parkingspots.models.Parking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Value type for one on-street parking entry. Every field is non-null, because each way in
 * (builder setters, with-methods) rejects null before a constructor call. equals, hashCode and
 * toString rely on that and dereference fields without checks.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersOnStreetParking.class)
public final class ImmutableOnStreetParking
    implements OnStreetParking {

  private final String description;
  private final String encodedPolyline;
  private final Parking.Vacancy parkingVacancy;
  // The array itself is kept private and handed out only as clones. Its elements are never
  // null-checked, so entries may be null.
  private final String[] availableContent;
  private final ParkingProvider source;

  // The constructor does no checks of its own. Callers must pass values that have already been
  // validated, and an array that no other code still holds.
  private ImmutableOnStreetParking(
      String description,
      String encodedPolyline,
      Parking.Vacancy parkingVacancy,
      String[] availableContent,
      ParkingProvider source) {
    this.description = description;
    this.encodedPolyline = encodedPolyline;
    this.parkingVacancy = parkingVacancy;
    this.availableContent = availableContent;
    this.source = source;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * @return The value of the {@code encodedPolyline} attribute
   */
  @Override
  public String encodedPolyline() {
    return encodedPolyline;
  }

  /**
   * @return The value of the {@code parkingVacancy} attribute
   */
  @Override
  public Parking.Vacancy parkingVacancy() {
    return parkingVacancy;
  }

  /**
   * @return The value of the {@code availableContent} attribute
   */
  @Override
  public String[] availableContent() {
    // This returns a fresh clone on every call, so callers can modify the result without affecting
    // this instance. Each call allocates a new array.
    return availableContent.clone();
  }

  /**
   * @return The value of the {@code source} attribute
   */
  @Override
  public ParkingProvider source() {
    return source;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParking#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParking withDescription(String value) {
    // The equality test runs before the null check. A null argument makes equals return false, and
    // requireNonNull on the next line then throws NullPointerException("description").
    if (this.description.equals(value)) return this;
    String newValue = requireNonNull(value, "description");
    return new ImmutableOnStreetParking(newValue, this.encodedPolyline, this.parkingVacancy, this.availableContent, this.source);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParking#encodedPolyline() encodedPolyline} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for encodedPolyline
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParking withEncodedPolyline(String value) {
    // Same ordering as withDescription. Null falls through the equality test and is then rejected
    // with NullPointerException("encodedPolyline").
    if (this.encodedPolyline.equals(value)) return this;
    String newValue = requireNonNull(value, "encodedPolyline");
    return new ImmutableOnStreetParking(this.description, newValue, this.parkingVacancy, this.availableContent, this.source);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParking#parkingVacancy() parkingVacancy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parkingVacancy
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParking withParkingVacancy(Parking.Vacancy value) {
    // This is an identity comparison, not equals. An equal but distinct Vacancy still produces a
    // new copy.
    if (this.parkingVacancy == value) return this;
    Parking.Vacancy newValue = requireNonNull(value, "parkingVacancy");
    return new ImmutableOnStreetParking(this.description, this.encodedPolyline, newValue, this.availableContent, this.source);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link OnStreetParking#availableContent() availableContent}.
   * The array is cloned before being saved as attribute values.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOnStreetParking withAvailableContent(String... elements) {
    // A null array throws NullPointerException from clone. No equality shortcut exists here, so
    // every call returns a new instance, even for identical content.
    String[] newValue = elements.clone();
    return new ImmutableOnStreetParking(this.description, this.encodedPolyline, this.parkingVacancy, newValue, this.source);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OnStreetParking#source() source} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for source
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOnStreetParking withSource(ParkingProvider value) {
    // This is an identity comparison, like withParkingVacancy. The new source is then
    // null-checked.
    if (this.source == value) return this;
    ParkingProvider newValue = requireNonNull(value, "source");
    return new ImmutableOnStreetParking(this.description, this.encodedPolyline, this.parkingVacancy, this.availableContent, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOnStreetParking} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOnStreetParking
        && equalTo((ImmutableOnStreetParking) another);
  }

  private boolean equalTo(ImmutableOnStreetParking another) {
    // Fields are compared directly, which is valid only because none can be null. The array is
    // compared by content through Arrays.equals, not by reference.
    return description.equals(another.description)
        && encodedPolyline.equals(another.encodedPolyline)
        && parkingVacancy.equals(another.parkingVacancy)
        && Arrays.equals(availableContent, another.availableContent)
        && source.equals(another.source);
  }

  /**
   * Computes a hash code from attributes: {@code description}, {@code encodedPolyline}, {@code parkingVacancy}, {@code availableContent}, {@code source}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash is a djb2-style fold. Each step computes h = 33 * h + fieldHash, so field order
    // matters. For example, the first step gives 5381 * 33 + description.hashCode() = 177573 +
    // that hash, and int overflow simply wraps.
    int h = 5381;
    h += (h << 5) + description.hashCode();
    h += (h << 5) + encodedPolyline.hashCode();
    h += (h << 5) + parkingVacancy.hashCode();
    // Arrays.hashCode hashes by content, keeping the hash consistent with the Arrays.equals
    // comparison in equalTo.
    h += (h << 5) + Arrays.hashCode(availableContent);
    h += (h << 5) + source.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OnStreetParking} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "OnStreetParking{"
        + "description=" + description
        + ", encodedPolyline=" + encodedPolyline
        + ", parkingVacancy=" + parkingVacancy
        + ", availableContent=" + Arrays.toString(availableContent)
        + ", source=" + source
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link OnStreetParking} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OnStreetParking instance
   */
  public static ImmutableOnStreetParking copyOf(OnStreetParking instance) {
    // An existing ImmutableOnStreetParking is returned as is, with no copy made. Any other
    // implementation is copied field by field and must return non-null values, or the builder
    // throws.
    if (instance instanceof ImmutableOnStreetParking) {
      return (ImmutableOnStreetParking) instance;
    }
    return ImmutableOnStreetParking.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableOnStreetParking ImmutableOnStreetParking}.
   * <pre>
   * ImmutableOnStreetParking.builder()
   *    .description(String) // required {@link OnStreetParking#description() description}
   *    .encodedPolyline(String) // required {@link OnStreetParking#encodedPolyline() encodedPolyline}
   *    .parkingVacancy(com.elrilin.tripkit.parkingspots.models.Parking.Vacancy) // required {@link OnStreetParking#parkingVacancy() parkingVacancy}
   *    .availableContent(String) // required {@link OnStreetParking#availableContent() availableContent}
   *    .source(com.elrilin.tripkit.data.database.locations.onstreetparking.ParkingProvider) // required {@link OnStreetParking#source() source}
   *    .build();
   * </pre>
   * @return A new ImmutableOnStreetParking builder
   */
  public static ImmutableOnStreetParking.Builder builder() {
    return new ImmutableOnStreetParking.Builder();
  }

  // This throws NullPointerException with the attribute name as its message, so the failing field
  // can be identified.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableOnStreetParking ImmutableOnStreetParking}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all five set (0x1f = 1+2+4+8+16),
     * and each setter clears its own bit. build succeeds only when initBits reaches 0.
     */
    private static final long INIT_BIT_DESCRIPTION = 0x1L;
    private static final long INIT_BIT_ENCODED_POLYLINE = 0x2L;
    private static final long INIT_BIT_PARKING_VACANCY = 0x4L;
    private static final long INIT_BIT_AVAILABLE_CONTENT = 0x8L;
    private static final long INIT_BIT_SOURCE = 0x10L;
    /**
     * Calling a setter twice clears an already-cleared bit again, which is harmless. Once cleared,
     * bits are never set back.
     */
    private long initBits = 0x1fL;

    private String description;
    private String encodedPolyline;
    private Parking.Vacancy parkingVacancy;
    private String[] availableContent;
    private ParkingProvider source;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OnStreetParking} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(OnStreetParking instance) {
      // Every accessor value passes through the validating setters. A null from the source
      // instance therefore fails here rather than at build time.
      requireNonNull(instance, "instance");
      description(instance.description());
      encodedPolyline(instance.encodedPolyline());
      parkingVacancy(instance.parkingVacancy());
      // The accessor already returns a clone, and the setter clones it once more. Two copies are
      // made, and neither is shared with the source.
      availableContent(instance.availableContent());
      source(instance.source());
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParking#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = requireNonNull(description, "description");
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParking#encodedPolyline() encodedPolyline} attribute.
     * @param encodedPolyline The value for encodedPolyline 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder encodedPolyline(String encodedPolyline) {
      this.encodedPolyline = requireNonNull(encodedPolyline, "encodedPolyline");
      initBits &= ~INIT_BIT_ENCODED_POLYLINE;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParking#parkingVacancy() parkingVacancy} attribute.
     * @param parkingVacancy The value for parkingVacancy 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder parkingVacancy(Parking.Vacancy parkingVacancy) {
      this.parkingVacancy = requireNonNull(parkingVacancy, "parkingVacancy");
      initBits &= ~INIT_BIT_PARKING_VACANCY;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParking#availableContent() availableContent} attribute.
     * The array is cloned before being saved as attribute values.
     * @param elements The elements to set
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder availableContent(String... elements) {
      // The elements array is not null-checked, so a null array throws NullPointerException from
      // clone. Null entries are accepted as they are.
      availableContent = elements.clone();
      initBits &= ~INIT_BIT_AVAILABLE_CONTENT;
      return this;
    }

    /**
     * Initializes the value for the {@link OnStreetParking#source() source} attribute.
     * @param source The value for source 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder source(ParkingProvider source) {
      this.source = requireNonNull(source, "source");
      initBits &= ~INIT_BIT_SOURCE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableOnStreetParking ImmutableOnStreetParking}.
     * @return An immutable instance of OnStreetParking
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOnStreetParking build() {
      // Any non-zero bit marks an attribute that was never set. The exception message lists those
      // attributes by name.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder's array goes straight into the instance. If a setter is called again later, it
      // clones into a new array, so instances already built are not affected.
      return new ImmutableOnStreetParking(description, encodedPolyline, parkingVacancy, availableContent, source);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Bits are checked in declaration order, so missing names appear in the message in that
      // order. For example, initBits 0x5 gives [description, parkingVacancy].
      if ((initBits & INIT_BIT_DESCRIPTION) != 0) attributes.add("description");
      if ((initBits & INIT_BIT_ENCODED_POLYLINE) != 0) attributes.add("encodedPolyline");
      if ((initBits & INIT_BIT_PARKING_VACANCY) != 0) attributes.add("parkingVacancy");
      if ((initBits & INIT_BIT_AVAILABLE_CONTENT) != 0) attributes.add("availableContent");
      if ((initBits & INIT_BIT_SOURCE) != 0) attributes.add("source");
      return "Cannot build OnStreetParking, some of required attributes are not set " + attributes;
    }
  }
}
