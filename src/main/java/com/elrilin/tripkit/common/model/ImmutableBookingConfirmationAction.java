/*
 * Holds one confirmation action as an immutable value: two optional URLs, a destructive flag, and
 * a required title and type. The Builder gives each of the three required attributes a bit in
 * initBits and clears it when its setter runs. build throws IllegalStateException that names the
 * attributes still unset. With-methods return this when the value is unchanged, and the title and
 * type of a built instance are never null, so equality and hashing use them directly.
 */
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(GsonAdaptersBookingConfirmationAction.class)
public final class ImmutableBookingConfirmationAction extends BookingConfirmationAction {
  private final String internalURL;
  private final String externalURL;
  private final boolean isDestructive;
  private final String title;
  private final String type;

  private ImmutableBookingConfirmationAction(String internalURL, String externalURL, boolean isDestructive, String title, String type) {
    this.internalURL = internalURL;
    this.externalURL = externalURL;
    this.isDestructive = isDestructive;
    this.title = title;
    this.type = type;
  }

  @Override
  public String internalURL() {
    return internalURL;
  }

  @Override
  public String externalURL() {
    return externalURL;
  }

  @Override
  public boolean isDestructive() {
    return isDestructive;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String type() {
    return type;
  }

  public final ImmutableBookingConfirmationAction withInternalURL(String value) {
    // Null-safe equality, because either URL may be null.
    if (equals(this.internalURL, value)) return this;
    return new ImmutableBookingConfirmationAction(value, this.externalURL, this.isDestructive, this.title, this.type);
  }

  public final ImmutableBookingConfirmationAction withExternalURL(String value) {
    if (equals(this.externalURL, value)) return this;
    return new ImmutableBookingConfirmationAction(this.internalURL, value, this.isDestructive, this.title, this.type);
  }

  public final ImmutableBookingConfirmationAction withIsDestructive(boolean value) {
    // A primitive flag, so plain == decides whether a copy is needed.
    if (this.isDestructive == value) return this;
    return new ImmutableBookingConfirmationAction(this.internalURL, this.externalURL, value, this.title, this.type);
  }

  public final ImmutableBookingConfirmationAction withTitle(String value) {
    // title is never null, so calling equals on it is safe. A null argument compares unequal and
    // then fails requireNonNull with NullPointerException.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableBookingConfirmationAction(this.internalURL, this.externalURL, this.isDestructive, newValue, this.type);
  }

  public final ImmutableBookingConfirmationAction withType(String value) {
    if (this.type.equals(value)) return this;
    String newValue = requireNonNull(value, "type");
    return new ImmutableBookingConfirmationAction(this.internalURL, this.externalURL, this.isDestructive, this.title, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingConfirmationAction
        && equalTo((ImmutableBookingConfirmationAction) another);
  }

  private boolean equalTo(ImmutableBookingConfirmationAction another) {
    // The URLs go through the null-safe helper, while title and type are compared directly because
    // a built instance always has them.
    return equals(internalURL, another.internalURL)
        && equals(externalURL, another.externalURL)
        && isDestructive == another.isDestructive
        && title.equals(another.title)
        && type.equals(another.type);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + hashCode(internalURL);
    h += (h << 5) + hashCode(externalURL);
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag hashes
    // as a Boolean would.
    h += (h << 5) + (isDestructive ? 1231 : 1237);
    h += (h << 5) + title.hashCode();
    h += (h << 5) + type.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BookingConfirmationAction{"
        + "internalURL=" + internalURL
        + ", externalURL=" + externalURL
        + ", isDestructive=" + isDestructive
        + ", title=" + title
        + ", type=" + type
        + "}";
  }

  /**
   * Returns an existing immutable instance as is; otherwise copies the source, which throws
   * NullPointerException if its title or type is null.
   */
  public static ImmutableBookingConfirmationAction copyOf(BookingConfirmationAction instance) {
    if (instance instanceof ImmutableBookingConfirmationAction) {
      return (ImmutableBookingConfirmationAction) instance;
    }
    return ImmutableBookingConfirmationAction.builder().from(instance).build();
  }

  public static Builder builder() {
    return new Builder();
  }

  private static <T> T requireNonNull(T object, String name) {
    if (object == null) throw new NullPointerException(name);
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  public static final class Builder {
    /**
     * Bits for isDestructive, title and type; initBits starts at 0x7 with all three set.
     */
    private static final long INIT_BIT_IS_DESTRUCTIVE = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_TYPE = 0x4L;
    // One bit per required attribute that has not been set yet
    private long initBits = 0x7L;

    private String internalURL;
    private String externalURL;
    private boolean isDestructive;
    private String title;
    private String type;

    private Builder() {
    }

    /**
     * The optional URLs are copied only when non-null, so builder values set earlier survive. The
     * three required attributes are copied unconditionally, which also clears all three bits.
     */
    public final Builder from(BookingConfirmationAction instance) {
      requireNonNull(instance, "instance");
      String internalURLValue = instance.internalURL();
      if (internalURLValue != null) {
        internalURL(internalURLValue);
      }
      String externalURLValue = instance.externalURL();
      if (externalURLValue != null) {
        externalURL(externalURLValue);
      }
      isDestructive(instance.isDestructive());
      title(instance.title());
      type(instance.type());
      return this;
    }

    public final Builder internalURL(String internalURL) {
      this.internalURL = internalURL;
      return this;
    }

    public final Builder externalURL(String externalURL) {
      this.externalURL = externalURL;
      return this;
    }

    /**
     * The flag must be set explicitly even though the field defaults to false; a builder that
     * never calls this cannot build.
     */
    public final Builder isDestructive(boolean isDestructive) {
      this.isDestructive = isDestructive;
      initBits &= ~INIT_BIT_IS_DESTRUCTIVE;
      return this;
    }

    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    public final Builder type(String type) {
      this.type = requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    public ImmutableBookingConfirmationAction build() {
      // For example, setting only title gives 0x7 & ~0x2 = 0x5, so build throws listing
      // [isDestructive, type].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBookingConfirmationAction(internalURL, externalURL, isDestructive, title, type);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Checks the bits in a fixed order, so the message always lists missing attributes as
      // isDestructive, title, type.
      if ((initBits & INIT_BIT_IS_DESTRUCTIVE) != 0) attributes.add("isDestructive");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      return "Cannot build BookingConfirmationAction, some of required attributes are not set " + attributes;
    }
  }
}
