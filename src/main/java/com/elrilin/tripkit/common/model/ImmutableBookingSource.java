package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/**
 * The single provider attribute is nullable; the builder accepts an unset provider and build()
 * never fails.
 */
@SuppressWarnings("all")
@JsonAdapter(GsonAdaptersBookingSource.class)
public final class ImmutableBookingSource extends BookingSource {
  private final BookingProvider provider;

  private ImmutableBookingSource(BookingProvider provider) {
    this.provider = provider;
  }

  /**
   * @return The value of the {@code provider} attribute
   */
  @Override
  public BookingProvider provider() {
    return provider;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingSource#provider() provider} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for provider (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingSource withProvider(BookingProvider value) {
    // Reference comparison: an equal but distinct provider still produces a new instance, and
    // passing the same provider returns this.
    if (this.provider == value) return this;
    return new ImmutableBookingSource(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookingSource} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingSource
        && equalTo((ImmutableBookingSource) another);
  }

  private boolean equalTo(ImmutableBookingSource another) {
    // Delegates to the provider's own equals, so two sources match when their providers compare
    // equal, not only when they are the same object.
    return equals(provider, another.provider);
  }

  /**
   * Computes a hash code from attributes: {@code provider}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h*33 + hash scheme from 5381 as the other value types; a null provider gives 5381 +
    // 5381*32 + 0 = 177573.
    int h = 5381;
    h += (h << 5) + hashCode(provider);
    return h;
  }

  /**
   * Prints the immutable value {@code BookingSource} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "BookingSource{"
        + "provider=" + provider
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link BookingSource} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BookingSource instance
   */
  public static ImmutableBookingSource copyOf(BookingSource instance) {
    // An existing immutable instance is shared, not copied; other subclasses are rebuilt through
    // provider().
    if (instance instanceof ImmutableBookingSource) {
      return (ImmutableBookingSource) instance;
    }
    return ImmutableBookingSource.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookingSource ImmutableBookingSource}.
   * @return A new ImmutableBookingSource builder
   */
  public static ImmutableBookingSource.Builder builder() {
    return new ImmutableBookingSource.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookingSource ImmutableBookingSource}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private BookingProvider provider;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingSource} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingSource instance) {
      requireNonNull(instance, "instance");
      BookingProvider providerValue = instance.provider();
      // A null provider on the source leaves any provider already set on this builder in place.
      if (providerValue != null) {
        provider(providerValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link BookingSource#provider() provider} attribute.
     * @param provider The value for provider (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder provider(BookingProvider provider) {
      this.provider = provider;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookingSource ImmutableBookingSource}.
     * @return An immutable instance of BookingSource
     */
    public ImmutableBookingSource build() {
      // Builds even when provider was never set, yielding a null provider.
      return new ImmutableBookingSource(provider);
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
