package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.ServiceColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Color and name are required and never null in a built instance; only remoteIcon may be null.
 * Equality and hashing dereference color and name directly and rely on that.
 */
@SuppressWarnings("all")
@JsonAdapter(GsonAdaptersPurchaseBrand.class)
public final class ImmutablePurchaseBrand extends PurchaseBrand {
  private final ServiceColor color;
  private final String name;
  private final String remoteIcon;

  private ImmutablePurchaseBrand(ServiceColor color, String name, String remoteIcon) {
    this.color = color;
    this.name = name;
    this.remoteIcon = remoteIcon;
  }

  /**
   * @return The value of the {@code color} attribute
   */
  @Override
  public ServiceColor color() {
    return color;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code remoteIcon} attribute
   */
  @Override
  public String remoteIcon() {
    return remoteIcon;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PurchaseBrand#color() color} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for color
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePurchaseBrand withColor(ServiceColor value) {
    // The reference check runs before the null check, but color is never null, so withColor(null)
    // still reaches requireNonNull and throws.
    if (this.color == value) return this;
    ServiceColor newValue = requireNonNull(value, "color");
    return new ImmutablePurchaseBrand(newValue, this.name, this.remoteIcon);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PurchaseBrand#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePurchaseBrand withName(String value) {
    // Calls equals on name directly, which is safe because name is never null; a null value
    // compares unequal and then throws in requireNonNull.
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutablePurchaseBrand(this.color, newValue, this.remoteIcon);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link PurchaseBrand#remoteIcon() remoteIcon} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for remoteIcon (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePurchaseBrand withRemoteIcon(String value) {
    if (equals(this.remoteIcon, value)) return this;
    return new ImmutablePurchaseBrand(this.color, this.name, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePurchaseBrand} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePurchaseBrand
        && equalTo((ImmutablePurchaseBrand) another);
  }

  private boolean equalTo(ImmutablePurchaseBrand another) {
    // Color and name are compared with direct equals calls since both are guaranteed non-null;
    // remoteIcon needs the null-tolerant helper.
    return color.equals(another.color)
        && name.equals(another.name)
        && equals(remoteIcon, another.remoteIcon);
  }

  /**
   * Computes a hash code from attributes: {@code color}, {@code name}, {@code remoteIcon}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // First step computes 5381 + 5381*32 + color hash = 177573 + color hash; each later line
    // multiplies by 33 and adds the next hash.
    h += (h << 5) + color.hashCode();
    h = (h << 5) + h + name.hashCode();
    h = (h << 5) + h + hashCode(remoteIcon);
    return h;
  }

  /**
   * Prints the immutable value {@code PurchaseBrand} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "PurchaseBrand{"
        + "color=" + color
        + ", name=" + name
        + ", remoteIcon=" + remoteIcon
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link PurchaseBrand} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PurchaseBrand instance
   */
  public static ImmutablePurchaseBrand copyOf(PurchaseBrand instance) {
    if (instance instanceof ImmutablePurchaseBrand) {
      return (ImmutablePurchaseBrand) instance;
    }
    return ImmutablePurchaseBrand.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePurchaseBrand ImmutablePurchaseBrand}.
   * <pre>
   * ImmutablePurchaseBrand.builder()
   *    .color(com.elrilin.tripkit.routing.ServiceColor) // required {@link PurchaseBrand#color() color}
   *    .name(String) // required {@link PurchaseBrand#name() name}
   *    .remoteIcon(String | null) // nullable {@link PurchaseBrand#remoteIcon() remoteIcon}
   *    .build();
   * </pre>
   * @return A new ImmutablePurchaseBrand builder
   */
  public static ImmutablePurchaseBrand.Builder builder() {
    return new ImmutablePurchaseBrand.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePurchaseBrand ImmutablePurchaseBrand}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit; initBits starts as 0x3 (both unset) and a setter
     * clears its bit. build() succeeds only once initBits reaches 0.
     */
    private static final long INIT_BIT_COLOR = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private long initBits = 0x3L;

    private ServiceColor color;
    private String name;
    private String remoteIcon;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code PurchaseBrand} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(PurchaseBrand instance) {
      requireNonNull(instance, "instance");
      // Color and name are copied unconditionally, so a source with a null color or name throws
      // NullPointerException here.
      color(instance.color());
      name(instance.name());
      String remoteIconValue = instance.remoteIcon();
      // A null remoteIcon is skipped, so an icon already set on this builder survives from().
      if (remoteIconValue != null) {
        remoteIcon(remoteIconValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link PurchaseBrand#color() color} attribute.
     * @param color The value for color 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder color(ServiceColor color) {
      // Null is rejected before the bit is cleared, so a failed call leaves the attribute marked
      // as missing.
      this.color = requireNonNull(color, "color");
      initBits &= ~INIT_BIT_COLOR;
      return this;
    }

    /**
     * Initializes the value for the {@link PurchaseBrand#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link PurchaseBrand#remoteIcon() remoteIcon} attribute.
     * @param remoteIcon The value for remoteIcon (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder remoteIcon(String remoteIcon) {
      this.remoteIcon = remoteIcon;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePurchaseBrand ImmutablePurchaseBrand}.
     * @return An immutable instance of PurchaseBrand
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePurchaseBrand build() {
      // A nonzero value means at least one required attribute was never set; for example, initBits
      // 0x2 means name is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePurchaseBrand(color, name, remoteIcon);
    }

    /**
     * Lists each still-set bit by name, so leaving both unset reports [color, name].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COLOR) != 0) attributes.add("color");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build PurchaseBrand, some of required attributes are not set " + attributes;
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
