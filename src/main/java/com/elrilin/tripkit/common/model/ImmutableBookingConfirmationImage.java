package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for a booking confirmation image. The subtitle and title are never null and the
 * imageURL may be null. Instances are built only through the Builder or the with* copy methods,
 * which is what keeps those rules.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersBookingConfirmationImage.class)
public final class ImmutableBookingConfirmationImage extends BookingConfirmationImage {
  private final String imageURL;
  private final String subtitle;
  private final String title;

  private ImmutableBookingConfirmationImage(String imageURL, String subtitle, String title) {
    this.imageURL = imageURL;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * @return The value of the {@code imageURL} attribute
   */
  @Override
  public String imageURL() {
    return imageURL;
  }

  /**
   * @return The value of the {@code subtitle} attribute
   */
  @Override
  public String subtitle() {
    return subtitle;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationImage#imageURL() imageURL} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for imageURL
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationImage withImageURL(String value) {
    // The imageURL may be null, so the null-tolerant equals helper is used here and not
    // this.imageURL.equals. A null replacing a null returns this.
    if (equals(this.imageURL, value)) return this;
    return new ImmutableBookingConfirmationImage(value, this.subtitle, this.title);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationImage#subtitle() subtitle} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtitle
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationImage withSubtitle(String value) {
    // The subtitle is never null, so calling equals on it is fine. A null argument fails that
    // check and then throws NullPointerException on the next line.
    if (this.subtitle.equals(value)) return this;
    String newValue = requireNonNull(value, "subtitle");
    return new ImmutableBookingConfirmationImage(this.imageURL, newValue, this.title);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationImage#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationImage withTitle(String value) {
    // The title is never null. Passing null skips the shortcut and is rejected by requireNonNull
    // below.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableBookingConfirmationImage(this.imageURL, this.subtitle, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookingConfirmationImage} that have equal attribute values.
   * @param another The object to be compared.
   * @return {@code true} if {@code this} is equal to the {@code another} object.
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingConfirmationImage
        && equalTo((ImmutableBookingConfirmationImage) another);
  }

  // The imageURL goes through the null-tolerant helper, while subtitle and title are compared
  // directly because the builder guarantees they are non-null.
  private boolean equalTo(ImmutableBookingConfirmationImage another) {
    return equals(imageURL, another.imageURL)
        && subtitle.equals(another.subtitle)
        && title.equals(another.title);
  }

  /**
   * Computes a hash code from attributes: {@code imageURL}, {@code subtitle}, {@code title}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash starts at 5381 and, for each attribute, adds h*32 plus the attribute's hash, so the
    // result is h*33 + hash. Overflow wraps silently. Example: if the imageURL is null, the first
    // step gives 5381*33 + 0 = 177573.
    int h = 5381;
    h += (h << 5) + hashCode(imageURL);
    h += (h << 5) + subtitle.hashCode();
    h += (h << 5) + title.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BookingConfirmationImage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "BookingConfirmationImage{"
        + "imageURL=" + imageURL
        + ", subtitle=" + subtitle
        + ", title=" + title
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link BookingConfirmationImage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BookingConfirmationImage instance
   */
  public static ImmutableBookingConfirmationImage copyOf(BookingConfirmationImage instance) {
    // An existing immutable instance is returned as is, with no copy. This is correct only because
    // every field is final.
    if (instance instanceof ImmutableBookingConfirmationImage) {
      return (ImmutableBookingConfirmationImage) instance;
    }
    return ImmutableBookingConfirmationImage.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookingConfirmationImage ImmutableBookingConfirmationImage}.
   * @return A new ImmutableBookingConfirmationImage builder
   */
  public static ImmutableBookingConfirmationImage.Builder builder() {
    return new ImmutableBookingConfirmationImage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookingConfirmationImage ImmutableBookingConfirmationImage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * The bits of required attributes not yet set are 0x1 for subtitle and 0x2 for title. initBits
     * starts at 0x3 with both missing, and each setter clears its own bit.
     */
    private static final long INIT_BIT_SUBTITLE = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private long initBits = 0x3L;

    private String imageURL;
    private String subtitle;
    private String title;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingConfirmationImage} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingConfirmationImage instance) {
      // A null imageURL is skipped so that it does not overwrite a value set earlier on this
      // builder. A null subtitle or title still throws.
      requireNonNull(instance, "instance");
      String imageURLValue = instance.imageURL();
      if (imageURLValue != null) {
        imageURL(imageURLValue);
      }
      subtitle(instance.subtitle());
      title(instance.title());
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationImage#imageURL() imageURL} attribute.
     * @param imageURL The value for imageURL
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder imageURL(String imageURL) {
      this.imageURL = imageURL;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationImage#subtitle() subtitle} attribute.
     * @param subtitle The value for subtitle 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subtitle(String subtitle) {
      this.subtitle = requireNonNull(subtitle, "subtitle");
      initBits &= ~INIT_BIT_SUBTITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationImage#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookingConfirmationImage ImmutableBookingConfirmationImage}.
     * @return An immutable instance of BookingConfirmationImage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBookingConfirmationImage build() {
      // Any bit still set means a required attribute was never given, and the message names every
      // missing one.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBookingConfirmationImage(imageURL, subtitle, title);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_SUBTITLE) != 0) attributes.add("subtitle");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build BookingConfirmationImage, some of required attributes are not set " + attributes;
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
