package com.elrilin.tripkit.routing;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(GsonAdaptersProvider.class)
public final class ImmutableProvider extends Provider {
  private final String name;

  private ImmutableProvider(String name) {
    this.name = name;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * Copy the current immutable object with a value for {@link Provider#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableProvider withName(String value) {
    // Null-aware comparison; name may be null, and a null passed when name is already null returns
    // this.
    if (equals(this.name, value)) return this;
    return new ImmutableProvider(value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableProvider
        && equalTo((ImmutableProvider) another);
  }

  private boolean equalTo(ImmutableProvider another) {
    return equals(name, another.name);
  }

  /**
   * Computes a hash code from attributes: {@code name}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same h * 33 + hash scheme; a null name contributes 0, giving 5381 * 33 = 177573.
    int h = 5381;
    h += (h << 5) + hashCode(name);
    return h;
  }

  /**
   * Prints the immutable value {@code Provider} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Provider{"
        + "name=" + name
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Provider} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Provider instance
   */
  public static ImmutableProvider copyOf(Provider instance) {
    // Already immutable, so returned without copying.
    if (instance instanceof ImmutableProvider) {
      return (ImmutableProvider) instance;
    }
    return ImmutableProvider.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableProvider ImmutableProvider}.
   * <pre>
   * ImmutableProvider.builder()
   *    .name(String) // nullable {@link Provider#name() name}
   *    .build();
   * </pre>
   * @return A new ImmutableProvider builder
   */
  public static ImmutableProvider.Builder builder() {
    return new ImmutableProvider.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableProvider ImmutableProvider}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String name;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Provider} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Provider instance) {
      // A null source instance fails here; a null name on it leaves the builder's current name
      // unchanged.
      requireNonNull(instance, "instance");
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Provider#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Builds a new {@link ImmutableProvider ImmutableProvider}.
     * @return An immutable instance of Provider
     */
    public ImmutableProvider build() {
      // No required attributes, so build never fails and may yield a null name.
      return new ImmutableProvider(name);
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
