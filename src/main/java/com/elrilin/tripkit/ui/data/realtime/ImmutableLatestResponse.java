package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Immutable wrapper around an array of service responses; the array is copied on the way in and on
 * the way out so callers cannot change it.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersLatestResponse.class)
public final class ImmutableLatestResponse implements LatestResponse {
  // Arrays are mutable, so this array is never handed out directly.
  private final LatestServiceResponse[] services;

  private ImmutableLatestResponse(LatestServiceResponse[] services) {
    this.services = services;
  }

  /**
   * @return a copy of the services array
   */
  @Override
  public LatestServiceResponse[] services() {
    // Returns a fresh copy on each call, so repeated calls allocate and the caller may modify the
    // result freely.
    return services.clone();
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link LatestResponse#services() services}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatestResponse withServices(LatestServiceResponse... elements) {
    // A null varargs array throws NullPointerException here; null elements inside it are accepted.
    LatestServiceResponse[] newValue = elements.clone();
    return new ImmutableLatestResponse(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatestResponse} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatestResponse
        && equalTo((ImmutableLatestResponse) another);
  }

  // Compares arrays element by element via equals, rather than by array identity.
  private boolean equalTo(ImmutableLatestResponse another) {
    return Arrays.equals(services, another.services);
  }

  /**
   * Computes a hash code from attributes: {@code services}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h * 33 + hash scheme over the array contents, so equal arrays give equal hashes.
    int h = 5381;
    h += (h << 5) + Arrays.hashCode(services);
    return h;
  }

  /**
   * Prints the immutable value {@code LatestResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LatestResponse{"
        + "services=" + Arrays.toString(services)
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link LatestResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatestResponse instance
   */
  public static ImmutableLatestResponse copyOf(LatestResponse instance) {
    // An instance that is already immutable is shared rather than copied.
    if (instance instanceof ImmutableLatestResponse) {
      return (ImmutableLatestResponse) instance;
    }
    return ImmutableLatestResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLatestResponse ImmutableLatestResponse}.
   * <pre>
   * ImmutableLatestResponse.builder()
   *    .services(com.elrilin.tripkit.ui.data.realtime.LatestServiceResponse[]) // required {@link LatestResponse#services() services}
   *    .build();
   * </pre>
   * @return A new ImmutableLatestResponse builder
   */
  public static ImmutableLatestResponse.Builder builder() {
    return new ImmutableLatestResponse.Builder();
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * Builds instances of type {@link ImmutableLatestResponse ImmutableLatestResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_SERVICES = 0x1L;
    private long initBits = 0x1L;

    private LatestServiceResponse[] services;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatestResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LatestResponse instance) {
      requireNonNull(instance, "instance");
      // The accessor already returns a copy, and services clones it once more.
      services(instance.services());
      return this;
    }

    /**
     * Initializes the value for the {@link LatestResponse#services() services} attribute.
     * @param services The value for services 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder services(LatestServiceResponse... services) {
      // Copies so later changes to the caller's array do not reach the built instance; an empty
      // array is allowed and still counts as set.
      this.services = services.clone();
      initBits &= ~INIT_BIT_SERVICES;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLatestResponse ImmutableLatestResponse}.
     * @return An immutable instance of LatestResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLatestResponse build() {
      // The services bit stays set until services is called, so building without it throws.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatestResponse(services);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_SERVICES) != 0) attributes.add("services");
      return "Cannot build LatestResponse, some of required attributes are not set " + attributes;
    }
  }
}
