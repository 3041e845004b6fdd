package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/**
 * Both attributes are nullable, and an all-null instance is valid.
 */
@JsonAdapter(GsonAdaptersCompanyInfo.class)
public final class ImmutableCompanyInfo implements CompanyInfo {
  private final String name;
  private final String website;

  private ImmutableCompanyInfo(String name, String website) {
    this.name = name;
    this.website = website;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code website} attribute
   */
  @Override
  public String website() {
    return website;
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link CompanyInfo#name() name} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCompanyInfo withName(String value) {
    // Null-safe comparison: two nulls, or equal strings, return this without allocating.
    if (equals(this.name, value)) return this;
    return new ImmutableCompanyInfo(value, this.website);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link CompanyInfo#website() website} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for website (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCompanyInfo withWebsite(String value) {
    if (equals(this.website, value)) return this;
    return new ImmutableCompanyInfo(this.name, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCompanyInfo
        && equalTo((ImmutableCompanyInfo) another);
  }

  private boolean equalTo(ImmutableCompanyInfo another) {
    // Both fields may be null, so equality uses the helper, which treats two nulls as equal.
    return equals(name, another.name)
        && equals(website, another.website);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code website}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash. For example, with both fields null the result is
    // (5381 * 33) * 33, which is 5859909.
    int h = 5381;
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(website);
    return h;
  }

  /**
   * Prints the immutable value {@code CompanyInfo} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CompanyInfo{"
        + "name=" + name
        + ", website=" + website
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CompanyInfo} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CompanyInfo instance
   */
  public static ImmutableCompanyInfo copyOf(CompanyInfo instance) {
    if (instance instanceof ImmutableCompanyInfo) {
      return (ImmutableCompanyInfo) instance;
    }
    // This cannot fail for a non-null instance, since neither attribute is required.
    return ImmutableCompanyInfo.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCompanyInfo ImmutableCompanyInfo}.
   * <pre>
   * ImmutableCompanyInfo.builder()
   *    .name(String | null) // nullable {@link CompanyInfo#name() name}
   *    .website(String | null) // nullable {@link CompanyInfo#website() website}
   *    .build();
   * </pre>
   * @return A new ImmutableCompanyInfo builder
   */
  public static ImmutableCompanyInfo.Builder builder() {
    return new ImmutableCompanyInfo.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableCompanyInfo ImmutableCompanyInfo}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String name;
    private String website;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CompanyInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CompanyInfo instance) {
      requireNonNull(instance, "instance");
      String nameValue = instance.name();
      // A null from the source leaves the builder's current value in place instead of overwriting
      // it with null.
      if (nameValue != null) {
        name(nameValue);
      }
      String websiteValue = instance.website();
      if (websiteValue != null) {
        website(websiteValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link CompanyInfo#name() name} attribute.
     * @param name The value for the {@code name} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link CompanyInfo#website() website} attribute.
     * @param website The value for the {@code website} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder website(String website) {
      this.website = website;
      return this;
    }

    /**
     * Builds a new {@link ImmutableCompanyInfo ImmutableCompanyInfo}.
     * @return An immutable instance of CompanyInfo
     */
    public ImmutableCompanyInfo build() {
      // Unset attributes stay null.
      return new ImmutableCompanyInfo(name, website);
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
