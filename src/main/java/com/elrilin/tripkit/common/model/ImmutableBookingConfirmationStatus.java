package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for a booking status. title is never null, while subtitle and value may be null.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersBookingConfirmationStatus.class)
public final class ImmutableBookingConfirmationStatus extends BookingConfirmationStatus {
  private final String title;
  private final String subtitle;
  private final String value;

  private ImmutableBookingConfirmationStatus(String title, String subtitle, String value) {
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code subtitle} attribute
   */
  @Override
  public String subtitle() {
    return subtitle;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @Override
  public String value() {
    return value;
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationStatus#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationStatus withTitle(String value) {
    // title is never null. A null argument fails the equality check and is then rejected with
    // NullPointerException.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableBookingConfirmationStatus(newValue, this.subtitle, this.value);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationStatus#subtitle() subtitle} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtitle
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationStatus withSubtitle(String value) {
    // subtitle may be null, so the null-tolerant helper decides whether to return this.
    if (equals(this.subtitle, value)) return this;
    return new ImmutableBookingConfirmationStatus(this.title, value, this.value);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationStatus#value() value} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationStatus withValue(String value) {
    if (equals(this.value, value)) return this;
    return new ImmutableBookingConfirmationStatus(this.title, this.subtitle, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookingConfirmationStatus} that have equal attribute values.
   * @param another The object to be compared.
   * @return {@code true} if {@code this} is equal to the {@code another} object.
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingConfirmationStatus
        && equalTo((ImmutableBookingConfirmationStatus) another);
  }

  // Only title is compared directly. subtitle and value may be null and go through the helper.
  private boolean equalTo(ImmutableBookingConfirmationStatus another) {
    return title.equals(another.title)
        && equals(subtitle, another.subtitle)
        && equals(value, another.value);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code subtitle}, {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash is h*33 + hash for each attribute, starting at 5381, with a null subtitle or value
    // contributing 0. Overflow wraps silently.
    int h = 5381;
    h += (h << 5) + title.hashCode();
    h += (h << 5) + hashCode(subtitle);
    h += (h << 5) + hashCode(value);
    return h;
  }

  /**
   * Prints the immutable value {@code BookingConfirmationStatus} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "BookingConfirmationStatus{"
        + "title=" + title
        + ", subtitle=" + subtitle
        + ", value=" + value
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link BookingConfirmationStatus} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BookingConfirmationStatus instance
   */
  public static ImmutableBookingConfirmationStatus copyOf(BookingConfirmationStatus instance) {
    // An existing immutable instance is returned without copying. Any other instance needs a
    // non-null title or the copy throws.
    if (instance instanceof ImmutableBookingConfirmationStatus) {
      return (ImmutableBookingConfirmationStatus) instance;
    }
    return ImmutableBookingConfirmationStatus.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookingConfirmationStatus ImmutableBookingConfirmationStatus}.
   * @return A new ImmutableBookingConfirmationStatus builder
   */
  public static ImmutableBookingConfirmationStatus.Builder builder() {
    return new ImmutableBookingConfirmationStatus.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookingConfirmationStatus ImmutableBookingConfirmationStatus}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * title is the only required attribute, and initBits is 0x1 until it is set.
     */
    private static final long INIT_BIT_TITLE = 0x1L;
    private long initBits = 0x1L;

    private String title;
    private String subtitle;
    private String value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingConfirmationStatus} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingConfirmationStatus instance) {
      requireNonNull(instance, "instance");
      title(instance.title());
      // A null subtitle or value is skipped, so it does not overwrite a value set earlier on this
      // builder.
      String subtitleValue = instance.subtitle();
      if (subtitleValue != null) {
        subtitle(subtitleValue);
      }
      String valueValue = instance.value();
      if (valueValue != null) {
        value(valueValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationStatus#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationStatus#subtitle() subtitle} attribute.
     * @param subtitle The value for subtitle (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationStatus#value() value} attribute.
     * @param value The value for value (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder value(String value) {
      this.value = value;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookingConfirmationStatus ImmutableBookingConfirmationStatus}.
     * @return An immutable instance of BookingConfirmationStatus
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBookingConfirmationStatus build() {
      // Building fails with IllegalStateException if title was never set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBookingConfirmationStatus(title, subtitle, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build BookingConfirmationStatus, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
