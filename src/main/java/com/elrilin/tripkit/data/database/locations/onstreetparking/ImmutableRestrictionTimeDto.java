package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value type holding one opening interval as opens and closes strings, both required and non-null.
 */
@JsonAdapter(GsonAdaptersRestrictionTimeDto.class)
public final class ImmutableRestrictionTimeDto implements RestrictionTimeDto {
  private final String closes;
  private final String opens;

  private ImmutableRestrictionTimeDto(String closes, String opens) {
    this.closes = closes;
    this.opens = opens;
  }

  @Override
  public String closes() {
    return closes;
  }

  @Override
  public String opens() {
    return opens;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionTimeDto#closes() closes} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for closes
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionTimeDto withCloses(String value) {
    // Null is rejected: equals returns false for null and requireNonNull then throws.
    if (this.closes.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "closes");
    return new ImmutableRestrictionTimeDto(newValue, this.opens);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionTimeDto#opens() opens} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for opens
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionTimeDto withOpens(String value) {
    if (this.opens.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "opens");
    return new ImmutableRestrictionTimeDto(this.closes, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictionTimeDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictionTimeDto
        && equalTo((ImmutableRestrictionTimeDto) another);
  }

  private boolean equalTo(ImmutableRestrictionTimeDto another) {
    return closes.equals(another.closes)
        && opens.equals(another.opens);
  }

  /**
   * Computes a hash code from attributes: {@code closes}, {@code opens}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // With both fields hashed: h = 5381*33 + closes hash, then h*33 + opens hash, wrapping on int
    // overflow.
    int h = 5381;
    h += (h << 5) + closes.hashCode();
    h += (h << 5) + opens.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RestrictionTimeDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RestrictionTimeDto{"
        + "closes=" + closes
        + ", opens=" + opens
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RestrictionTimeDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictionTimeDto instance
   */
  public static ImmutableRestrictionTimeDto copyOf(RestrictionTimeDto instance) {
    // An instance of this class is returned as is, since it cannot change.
    if (instance instanceof ImmutableRestrictionTimeDto) {
      return (ImmutableRestrictionTimeDto) instance;
    }
    return ImmutableRestrictionTimeDto.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRestrictionTimeDto ImmutableRestrictionTimeDto}.
   * <pre>
   * ImmutableRestrictionTimeDto.builder()
   *    .closes(String) // required {@link RestrictionTimeDto#closes() closes}
   *    .opens(String) // required {@link RestrictionTimeDto#opens() opens}
   *    .build();
   * </pre>
   * @return A new ImmutableRestrictionTimeDto builder
   */
  public static ImmutableRestrictionTimeDto.Builder builder() {
    return new ImmutableRestrictionTimeDto.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRestrictionTimeDto ImmutableRestrictionTimeDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_CLOSES = 0x1L;
    private static final long INIT_BIT_OPENS = 0x2L;
    /**
     * 0x3 marks both closes (bit 1) and opens (bit 2) as not yet set.
     */
    private long initBits = 0x3L;

    private String closes;
    private String opens;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RestrictionTimeDto} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RestrictionTimeDto instance) {
      // Both accessors are passed to setters that throw on null, so a source with a missing time
      // fails here.
      Objects.requireNonNull(instance, "instance");
      closes(instance.closes());
      opens(instance.opens());
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionTimeDto#closes() closes} attribute.
     * @param closes The value for closes 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder closes(String closes) {
      this.closes = Objects.requireNonNull(closes, "closes");
      initBits &= ~INIT_BIT_CLOSES;
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionTimeDto#opens() opens} attribute.
     * @param opens The value for opens 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder opens(String opens) {
      this.opens = Objects.requireNonNull(opens, "opens");
      initBits &= ~INIT_BIT_OPENS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRestrictionTimeDto ImmutableRestrictionTimeDto}.
     * @return An immutable instance of RestrictionTimeDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRestrictionTimeDto build() {
      // Fails unless both closes and opens were set; the message names each missing one.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRestrictionTimeDto(closes, opens);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_CLOSES) != 0) attributes.add("closes");
      if ((initBits & INIT_BIT_OPENS) != 0) attributes.add("opens");
      return "Cannot build RestrictionTimeDto, some of required attributes are not set " + attributes;
    }
  }
}
