package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.ServiceColor;

/**
 * All six attributes are nullable here; no builder setter or with-method rejects null, and build()
 * never fails.
 */
@SuppressWarnings("all")
@JsonAdapter(GsonAdaptersBookingProvider.class)
public final class ImmutableBookingProvider extends BookingProvider {
  private final ServiceColor color;
  private final String name;
  private final String phone;
  private final String remoteDarkIcon;
  private final String remoteIcon;
  private final String website;

  private ImmutableBookingProvider(
      ServiceColor color,
      String name,
      String phone,
      String remoteDarkIcon,
      String remoteIcon,
      String website) {
    this.color = color;
    this.name = name;
    this.phone = phone;
    this.remoteDarkIcon = remoteDarkIcon;
    this.remoteIcon = remoteIcon;
    this.website = website;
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
   * @return The value of the {@code phone} attribute
   */
  @Override
  public String phone() {
    return phone;
  }

  /**
   * @return The value of the {@code remoteDarkIcon} attribute
   */
  @Override
  public String remoteDarkIcon() {
    return remoteDarkIcon;
  }

  /**
   * @return The value of the {@code remoteIcon} attribute
   */
  @Override
  public String remoteIcon() {
    return remoteIcon;
  }

  /**
   * @return The value of the {@code website} attribute
   */
  @Override
  public String website() {
    return website;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingProvider#color() color} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for color (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingProvider withColor(ServiceColor value) {
    // Color is compared by reference, not equals, so an equal but distinct ServiceColor still
    // yields a new instance.
    if (this.color == value) return this;
    return new ImmutableBookingProvider(value, this.name, this.phone, this.remoteDarkIcon, this.remoteIcon, this.website);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingProvider#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingProvider withName(String value) {
    // Null-tolerant equals: passing null when name is already null returns this unchanged.
    if (equals(this.name, value)) return this;
    return new ImmutableBookingProvider(this.color, value, this.phone, this.remoteDarkIcon, this.remoteIcon, this.website);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingProvider#phone() phone} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for phone (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingProvider withPhone(String value) {
    if (equals(this.phone, value)) return this;
    return new ImmutableBookingProvider(this.color, this.name, value, this.remoteDarkIcon, this.remoteIcon, this.website);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingProvider#remoteDarkIcon() remoteDarkIcon} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for remoteDarkIcon (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingProvider withRemoteDarkIcon(String value) {
    if (equals(this.remoteDarkIcon, value)) return this;
    return new ImmutableBookingProvider(this.color, this.name, this.phone, value, this.remoteIcon, this.website);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingProvider#remoteIcon() remoteIcon} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for remoteIcon (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingProvider withRemoteIcon(String value) {
    if (equals(this.remoteIcon, value)) return this;
    return new ImmutableBookingProvider(this.color, this.name, this.phone, this.remoteDarkIcon, value, this.website);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BookingProvider#website() website} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for website (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingProvider withWebsite(String value) {
    if (equals(this.website, value)) return this;
    return new ImmutableBookingProvider(this.color, this.name, this.phone, this.remoteDarkIcon, this.remoteIcon, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookingProvider} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingProvider
        && equalTo((ImmutableBookingProvider) another);
  }

  /**
   * Every attribute takes part in equality, so two providers that differ only in website are
   * unequal.
   */
  private boolean equalTo(ImmutableBookingProvider another) {
    return equals(color, another.color)
        && equals(name, another.name)
        && equals(phone, another.phone)
        && equals(remoteDarkIcon, another.remoteDarkIcon)
        && equals(remoteIcon, another.remoteIcon)
        && equals(website, another.website);
  }

  /**
   * Computes a hash code from attributes: {@code color}, {@code name}, {@code phone}, {@code remoteDarkIcon}, {@code remoteIcon}, {@code website}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Hash starts at 5381 and folds each attribute as h*33 + hash, in declaration order; a null
    // attribute contributes 0. Reordering the lines changes every hash value.
    int h = 5381;
    // The first step uses += so it computes 5381 + 5381*32 + hash(color) = 177573 + hash(color),
    // the same h*33 + hash shape as the later lines.
    h += (h << 5) + hashCode(color);
    h = (h << 5) + h + hashCode(name);
    h = (h << 5) + h + hashCode(phone);
    h = (h << 5) + h + hashCode(remoteDarkIcon);
    h = (h << 5) + h + hashCode(remoteIcon);
    h = (h << 5) + h + hashCode(website);
    return h;
  }

  /**
   * Prints the immutable value {@code BookingProvider} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "BookingProvider{"
        + "color=" + color
        + ", name=" + name
        + ", phone=" + phone
        + ", remoteDarkIcon=" + remoteDarkIcon
        + ", remoteIcon=" + remoteIcon
        + ", website=" + website
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link BookingProvider} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BookingProvider instance
   */
  public static ImmutableBookingProvider copyOf(BookingProvider instance) {
    // An ImmutableBookingProvider is returned as the same reference; any other subclass is rebuilt
    // through the accessors.
    if (instance instanceof ImmutableBookingProvider) {
      return (ImmutableBookingProvider) instance;
    }
    return ImmutableBookingProvider.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookingProvider ImmutableBookingProvider}.
   * @return A new ImmutableBookingProvider builder
   */
  public static ImmutableBookingProvider.Builder builder() {
    return new ImmutableBookingProvider.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookingProvider ImmutableBookingProvider}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private ServiceColor color;
    private String name;
    private String phone;
    private String remoteDarkIcon;
    private String remoteIcon;
    private String website;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingProvider} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingProvider instance) {
      // Only the instance itself must be non-null; its attributes may each be null.
      requireNonNull(instance, "instance");
      ServiceColor colorValue = instance.color();
      // A null attribute is skipped rather than copied, so from() never clears a value already set
      // on this builder; calling from() twice merges the two sources.
      if (colorValue != null) {
        color(colorValue);
      }
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      String phoneValue = instance.phone();
      if (phoneValue != null) {
        phone(phoneValue);
      }
      String remoteDarkIconValue = instance.remoteDarkIcon();
      if (remoteDarkIconValue != null) {
        remoteDarkIcon(remoteDarkIconValue);
      }
      String remoteIconValue = instance.remoteIcon();
      if (remoteIconValue != null) {
        remoteIcon(remoteIconValue);
      }
      String websiteValue = instance.website();
      if (websiteValue != null) {
        website(websiteValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link BookingProvider#color() color} attribute.
     * @param color The value for color (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder color(ServiceColor color) {
      this.color = color;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingProvider#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingProvider#phone() phone} attribute.
     * @param phone The value for phone (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingProvider#remoteDarkIcon() remoteDarkIcon} attribute.
     * @param remoteDarkIcon The value for remoteDarkIcon (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder remoteDarkIcon(String remoteDarkIcon) {
      this.remoteDarkIcon = remoteDarkIcon;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingProvider#remoteIcon() remoteIcon} attribute.
     * @param remoteIcon The value for remoteIcon (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder remoteIcon(String remoteIcon) {
      this.remoteIcon = remoteIcon;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingProvider#website() website} attribute.
     * @param website The value for website (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder website(String website) {
      this.website = website;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookingProvider ImmutableBookingProvider}.
     * @return An immutable instance of BookingProvider
     */
    public ImmutableBookingProvider build() {
      // No required-attribute check: an empty builder produces a provider with every attribute
      // null.
      return new ImmutableBookingProvider(color, name, phone, remoteDarkIcon, remoteIcon, website);
    }
  }

  /**
   * Throws with the attribute name as the message so the failing argument is identifiable.
   */
  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Reference check first makes two nulls equal; a null a with non-null b is unequal without
   * calling equals.
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
