package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value type for one parking restriction; color, parkingSymbol, type and daysAndTimes are
 * non-null, while maximumParkingMinutes may be null.
 */
@JsonAdapter(GsonAdaptersRestrictionDto.class)
public final class ImmutableRestrictionDto implements RestrictionDto {
  private final String color;
  private final Integer maximumParkingMinutes;
  private final String parkingSymbol;
  private final String type;
  private final RestrictionDayAndTimeDto daysAndTimes;

  private ImmutableRestrictionDto(
      String color,
      Integer maximumParkingMinutes,
      String parkingSymbol,
      String type,
      RestrictionDayAndTimeDto daysAndTimes) {
    this.color = color;
    this.maximumParkingMinutes = maximumParkingMinutes;
    this.parkingSymbol = parkingSymbol;
    this.type = type;
    this.daysAndTimes = daysAndTimes;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public Integer maximumParkingMinutes() {
    return maximumParkingMinutes;
  }

  @Override
  public String parkingSymbol() {
    return parkingSymbol;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public RestrictionDayAndTimeDto daysAndTimes() {
    return daysAndTimes;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDto#color() color} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for color
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDto withColor(String value) {
    // A null argument throws NullPointerException, since equals returns false and requireNonNull
    // follows.
    if (this.color.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "color");
    return new ImmutableRestrictionDto(
        newValue,
        this.maximumParkingMinutes,
        this.parkingSymbol,
        this.type,
        this.daysAndTimes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDto#maximumParkingMinutes() maximumParkingMinutes} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maximumParkingMinutes (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDto withMaximumParkingMinutes(Integer value) {
    // Objects.equals is used because this attribute is nullable, so null compared to null returns
    // this.
    if (Objects.equals(this.maximumParkingMinutes, value)) return this;
    // Null is accepted here and clears the maximum.
    return new ImmutableRestrictionDto(this.color, value, this.parkingSymbol, this.type, this.daysAndTimes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDto#parkingSymbol() parkingSymbol} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parkingSymbol
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDto withParkingSymbol(String value) {
    if (this.parkingSymbol.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "parkingSymbol");
    return new ImmutableRestrictionDto(
        this.color,
        this.maximumParkingMinutes,
        newValue,
        this.type,
        this.daysAndTimes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDto#type() type} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDto withType(String value) {
    if (this.type.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "type");
    return new ImmutableRestrictionDto(
        this.color,
        this.maximumParkingMinutes,
        this.parkingSymbol,
        newValue,
        this.daysAndTimes);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDto#daysAndTimes() daysAndTimes} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for daysAndTimes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDto withDaysAndTimes(RestrictionDayAndTimeDto value) {
    // Reference check only; an equal but distinct daysAndTimes still yields a new instance.
    if (this.daysAndTimes == value) return this;
    RestrictionDayAndTimeDto newValue = Objects.requireNonNull(value, "daysAndTimes");
    return new ImmutableRestrictionDto(
        this.color,
        this.maximumParkingMinutes,
        this.parkingSymbol,
        this.type,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictionDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictionDto
        && equalTo((ImmutableRestrictionDto) another);
  }

  private boolean equalTo(ImmutableRestrictionDto another) {
    // Objects.equals is used only for the nullable field; the rest are guaranteed non-null by the
    // builder.
    return color.equals(another.color)
        && Objects.equals(maximumParkingMinutes, another.maximumParkingMinutes)
        && parkingSymbol.equals(another.parkingSymbol)
        && type.equals(another.type)
        && daysAndTimes.equals(another.daysAndTimes);
  }

  /**
   * Computes a hash code from attributes: {@code color}, {@code maximumParkingMinutes}, {@code parkingSymbol}, {@code type}, {@code daysAndTimes}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same 5381 / times-33 scheme as the other DTOs; a null maximumParkingMinutes contributes 0
    // through Objects.hashCode.
    int h = 5381;
    h += (h << 5) + color.hashCode();
    h += (h << 5) + Objects.hashCode(maximumParkingMinutes);
    h += (h << 5) + parkingSymbol.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + daysAndTimes.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RestrictionDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RestrictionDto{"
        + "color=" + color
        + ", maximumParkingMinutes=" + maximumParkingMinutes
        + ", parkingSymbol=" + parkingSymbol
        + ", type=" + type
        + ", daysAndTimes=" + daysAndTimes
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RestrictionDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictionDto instance
   */
  public static ImmutableRestrictionDto copyOf(RestrictionDto instance) {
    // Returns the same object when already immutable; other implementations are copied through the
    // builder.
    if (instance instanceof ImmutableRestrictionDto) {
      return (ImmutableRestrictionDto) instance;
    }
    return ImmutableRestrictionDto.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRestrictionDto ImmutableRestrictionDto}.
   * <pre>
   * ImmutableRestrictionDto.builder()
   *    .color(String) // required {@link RestrictionDto#color() color}
   *    .maximumParkingMinutes(Integer | null) // nullable {@link RestrictionDto#maximumParkingMinutes() maximumParkingMinutes}
   *    .parkingSymbol(String) // required {@link RestrictionDto#parkingSymbol() parkingSymbol}
   *    .type(String) // required {@link RestrictionDto#type() type}
   *    .daysAndTimes(com.elrilin.tripkit.data.database.locations.onstreetparking.RestrictionDayAndTimeDto) // required {@link RestrictionDto#daysAndTimes() daysAndTimes}
   *    .build();
   * </pre>
   * @return A new ImmutableRestrictionDto builder
   */
  public static ImmutableRestrictionDto.Builder builder() {
    return new ImmutableRestrictionDto.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRestrictionDto ImmutableRestrictionDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_COLOR = 0x1L;
    private static final long INIT_BIT_PARKING_SYMBOL = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    private static final long INIT_BIT_DAYS_AND_TIMES = 0x8L;
    /**
     * 0xf sets all four required bits (color 1, parkingSymbol 2, type 4, daysAndTimes 8); each
     * setter clears its own bit.
     */
    private long initBits = 0xfL;

    private String color;
    /**
     * Optional attribute with no init bit, so build succeeds while it is unset and it stays null.
     */
    private Integer maximumParkingMinutes;
    private String parkingSymbol;
    private String type;
    private RestrictionDayAndTimeDto daysAndTimes;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RestrictionDto} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RestrictionDto instance) {
      Objects.requireNonNull(instance, "instance");
      color(instance.color());
      // Only copied when non-null so an absent value leaves the builder's current value untouched.
      Integer maximumParkingMinutesValue = instance.maximumParkingMinutes();
      if (maximumParkingMinutesValue != null) {
        maximumParkingMinutes(maximumParkingMinutesValue);
      }
      parkingSymbol(instance.parkingSymbol());
      type(instance.type());
      daysAndTimes(instance.daysAndTimes());
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDto#color() color} attribute.
     * @param color The value for color 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder color(String color) {
      this.color = Objects.requireNonNull(color, "color");
      initBits &= ~INIT_BIT_COLOR;
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDto#maximumParkingMinutes() maximumParkingMinutes} attribute.
     * @param maximumParkingMinutes The value for maximumParkingMinutes (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder maximumParkingMinutes(Integer maximumParkingMinutes) {
      // Unlike the required setters, null is stored as given and no bit is cleared.
      this.maximumParkingMinutes = maximumParkingMinutes;
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDto#parkingSymbol() parkingSymbol} attribute.
     * @param parkingSymbol The value for parkingSymbol 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder parkingSymbol(String parkingSymbol) {
      this.parkingSymbol = Objects.requireNonNull(parkingSymbol, "parkingSymbol");
      initBits &= ~INIT_BIT_PARKING_SYMBOL;
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDto#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder type(String type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDto#daysAndTimes() daysAndTimes} attribute.
     * @param daysAndTimes The value for daysAndTimes 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder daysAndTimes(RestrictionDayAndTimeDto daysAndTimes) {
      this.daysAndTimes = Objects.requireNonNull(daysAndTimes, "daysAndTimes");
      initBits &= ~INIT_BIT_DAYS_AND_TIMES;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRestrictionDto ImmutableRestrictionDto}.
     * @return An immutable instance of RestrictionDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRestrictionDto build() {
      // A non-zero initBits means at least one required setter was never called; the message lists
      // which ones.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRestrictionDto(color, maximumParkingMinutes, parkingSymbol, type, daysAndTimes);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_COLOR) != 0) attributes.add("color");
      if ((initBits & INIT_BIT_PARKING_SYMBOL) != 0) attributes.add("parkingSymbol");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_DAYS_AND_TIMES) != 0) attributes.add("daysAndTimes");
      return "Cannot build RestrictionDto, some of required attributes are not set " + attributes;
    }
  }
}
