package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/**
 * The single attribute has a default, so a builder with nothing set still builds.
 */
@JsonAdapter(GsonAdaptersLogOutResponse.class)
public final class ImmutableLogOutResponse
    extends LogOutResponse {
  private final boolean changed;

  private ImmutableLogOutResponse(ImmutableLogOutResponse.Builder builder) {
    // An explicit false must be told apart from an unset value, since both leave the field false.
    // The opt bit records whether changed() was called; otherwise the superclass default applies.
    this.changed = builder.changedIsSet()
        ? builder.changed
        : super.changed();
  }

  private ImmutableLogOutResponse(boolean changed) {
    this.changed = changed;
  }

  /**
   * @return The value of the {@code changed} attribute
   */
  @Override
  public boolean changed() {
    return changed;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LogOutResponse#changed() changed} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for changed
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLogOutResponse withChanged(boolean value) {
    if (this.changed == value) return this;
    // This bypasses the builder, so the value given is stored directly and the superclass default
    // is never applied.
    return new ImmutableLogOutResponse(value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLogOutResponse
        && equalTo((ImmutableLogOutResponse) another);
  }

  private boolean equalTo(ImmutableLogOutResponse another) {
    return changed == another.changed;
  }

  /**
   * Computes a hash code from attributes: {@code changed}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // Boolean.hashCode gives 1231 for true and 1237 for false. So the result is 5381 * 33 + 1231 =
    // 178804 for true, or 178810 for false.
    h += (h << 5) + Boolean.hashCode(changed);
    return h;
  }

  /**
   * Prints the immutable value {@code LogOutResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LogOutResponse{"
        + "changed=" + changed
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link LogOutResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LogOutResponse instance
   */
  public static ImmutableLogOutResponse copyOf(LogOutResponse instance) {
    if (instance instanceof ImmutableLogOutResponse) {
      return (ImmutableLogOutResponse) instance;
    }
    return ImmutableLogOutResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLogOutResponse ImmutableLogOutResponse}.
   * <pre>
   * ImmutableLogOutResponse.builder()
   *    .changed(boolean) // optional {@link LogOutResponse#changed() changed}
   *    .build();
   * </pre>
   * @return A new ImmutableLogOutResponse builder
   */
  public static ImmutableLogOutResponse.Builder builder() {
    return new ImmutableLogOutResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLogOutResponse ImmutableLogOutResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * This bit marks that changed was set explicitly. It does not enforce anything in build().
     */
    private static final long OPT_BIT_CHANGED = 0x1L;
    private long optBits;

    private boolean changed;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LogOutResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableLogOutResponse.Builder from(LogOutResponse instance) {
      requireNonNull(instance, "instance");
      // The source's value always marks changed as set, so a copy keeps that value rather than the
      // superclass default.
      changed(instance.changed());
      return this;
    }

    /**
     * Initializes the value for the {@link LogOutResponse#changed() changed} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link LogOutResponse#changed() changed}.
     * @param changed The value for the {@code changed} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableLogOutResponse.Builder changed(boolean changed) {
      this.changed = changed;
      // Even setting false sets the bit, which is what stops the superclass default from
      // overriding it.
      optBits |= OPT_BIT_CHANGED;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLogOutResponse ImmutableLogOutResponse}.
     * @return An immutable instance of LogOutResponse
     */
    public ImmutableLogOutResponse build() {
      return new ImmutableLogOutResponse(this);
    }

    private boolean changedIsSet() {
      return (optBits & OPT_BIT_CHANGED) != 0;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
