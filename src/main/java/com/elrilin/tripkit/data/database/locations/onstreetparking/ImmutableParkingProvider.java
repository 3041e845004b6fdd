package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.data.database.locations.carparks.ParkingOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * Value wrapper holding one ParkingOperator, which is never null once built.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersParkingProvider.class)
public final class ImmutableParkingProvider implements ParkingProvider {
  private final ParkingOperator provider;

  private ImmutableParkingProvider(ParkingOperator provider) {
    this.provider = provider;
  }

  /**
   * Parking operator
   * @return ParkingOperator of this object
   */
  @Override
  public ParkingOperator provider() {
    return provider;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ParkingProvider#provider() provider} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for provider
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableParkingProvider withProvider(ParkingOperator value) {
    // Identity is compared, so an equal but distinct operator still yields a copy.
    if (this.provider == value) return this;
    ParkingOperator newValue = requireNonNull(value, "provider");
    return new ImmutableParkingProvider(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableParkingProvider} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableParkingProvider
        && equalTo((ImmutableParkingProvider) another);
  }

  private boolean equalTo(ImmutableParkingProvider another) {
    // Equality depends only on ParkingOperator.equals, because provider is never null.
    return provider.equals(another.provider);
  }

  /**
   * Computes a hash code from attributes: {@code provider}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // The result is 177573 plus provider.hashCode(), since 5381 * 33 = 177573, with int overflow
    // wrapping.
    h += (h << 5) + provider.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ParkingProvider} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ParkingProvider{"
        + "provider=" + provider
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ParkingProvider} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ParkingProvider instance
   */
  public static ImmutableParkingProvider copyOf(ParkingProvider instance) {
    // An instance that is already immutable is returned as is.
    if (instance instanceof ImmutableParkingProvider) {
      return (ImmutableParkingProvider) instance;
    }
    return ImmutableParkingProvider.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableParkingProvider ImmutableParkingProvider}.
   * <pre>
   * ImmutableParkingProvider.builder()
   *    .provider(com.elrilin.tripkit.data.database.locations.carparks.ParkingOperator) // required {@link ParkingProvider#provider() provider}
   *    .build();
   * </pre>
   * @return A new ImmutableParkingProvider builder
   */
  public static ImmutableParkingProvider.Builder builder() {
    return new ImmutableParkingProvider.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableParkingProvider ImmutableParkingProvider}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_PROVIDER = 0x1L;
    /**
     * Provider is the single required attribute, so build throws until provider() has been called.
     */
    private long initBits = 0x1L;

    private ParkingOperator provider;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ParkingProvider} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ParkingProvider instance) {
      requireNonNull(instance, "instance");
      provider(instance.provider());
      return this;
    }

    /**
     * Initializes the value for the {@link ParkingProvider#provider() provider} attribute.
     * @param provider The value for provider 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder provider(ParkingOperator provider) {
      this.provider = requireNonNull(provider, "provider");
      initBits &= ~INIT_BIT_PROVIDER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableParkingProvider ImmutableParkingProvider}.
     * @return An immutable instance of ParkingProvider
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableParkingProvider build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableParkingProvider(provider);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PROVIDER) != 0) attributes.add("provider");
      return "Cannot build ParkingProvider, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
