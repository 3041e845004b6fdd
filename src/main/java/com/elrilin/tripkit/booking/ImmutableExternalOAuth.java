package com.elrilin.tripkit.booking;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableExternalOAuth
    extends ExternalOAuth {
  private final String authServiceId;
  private final String token;
  private final String refreshToken;
  private final long expiresIn;
  private final String id;

  /**
   * This constructor is only reached from build(), after the required-bit check has passed.
   */
  private ImmutableExternalOAuth(ImmutableExternalOAuth.Builder builder) {
    this.authServiceId = builder.authServiceId;
    this.token = builder.token;
    this.refreshToken = builder.refreshToken;
    this.expiresIn = builder.expiresIn;
    // The other fields are assigned first, so any accessor that super.id() calls already returns
    // the builder's values. If no id was given, the superclass default is used, and a null default
    // throws a NullPointerException.
    this.id = builder.id != null
        ? builder.id
        : requireNonNull(super.id(), "id");
  }

  /**
   * This constructor is used by the with* methods. It copies values without validation, because
   * each caller passes fields that have already been checked.
   */
  private ImmutableExternalOAuth(
      String authServiceId,
      String token,
      String refreshToken,
      long expiresIn,
      String id) {
    this.authServiceId = authServiceId;
    this.token = token;
    this.refreshToken = refreshToken;
    this.expiresIn = expiresIn;
    this.id = id;
  }

  @Override
  public String authServiceId() {
    return authServiceId;
  }

  @Override
  public String token() {
    return token;
  }

  /**
   * @return The value of the {@code refreshToken} attribute
   */
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Override
  public long expiresIn() {
    return expiresIn;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalOAuth#authServiceId() authServiceId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for authServiceId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalOAuth withAuthServiceId(String value) {
    // A null value fails equals and then throws a NullPointerException in requireNonNull, so
    // authServiceId stays non-null.
    if (this.authServiceId.equals(value)) return this;
    String newValue = requireNonNull(value, "authServiceId");
    return new ImmutableExternalOAuth(newValue, this.token, this.refreshToken, this.expiresIn, this.id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalOAuth#token() token} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalOAuth withToken(String value) {
    if (this.token.equals(value)) return this;
    String newValue = requireNonNull(value, "token");
    return new ImmutableExternalOAuth(this.authServiceId, newValue, this.refreshToken, this.expiresIn, this.id);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link ExternalOAuth#refreshToken() refreshToken} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for refreshToken (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableExternalOAuth withRefreshToken(String value) {
    if (equals(this.refreshToken, value)) return this;
    return new ImmutableExternalOAuth(this.authServiceId, this.token, value, this.expiresIn, this.id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalOAuth#expiresIn() expiresIn} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expiresIn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalOAuth withExpiresIn(long value) {
    if (this.expiresIn == value) return this;
    return new ImmutableExternalOAuth(this.authServiceId, this.token, this.refreshToken, value, this.id);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExternalOAuth#id() id} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExternalOAuth withId(String value) {
    // id is never null here, because it is either set non-null or taken from a non-null default.
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableExternalOAuth(this.authServiceId, this.token, this.refreshToken, this.expiresIn, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableExternalOAuth
        && equalTo((ImmutableExternalOAuth) another);
  }

  private boolean equalTo(ImmutableExternalOAuth another) {
    // authServiceId, token and id are non-null by construction, so they are compared directly.
    // Only refreshToken needs the null-safe helper.
    return authServiceId.equals(another.authServiceId)
        && token.equals(another.token)
        && equals(refreshToken, another.refreshToken)
        && expiresIn == another.expiresIn
        && id.equals(another.id);
  }

  /**
   * Computes a hash code from attributes: {@code authServiceId}, {@code token}, {@code refreshToken}, {@code expiresIn}, {@code id}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, in declaration order with wrapping overflow. A
    // null refreshToken adds 0.
    int h = 5381;
    h += (h << 5) + authServiceId.hashCode();
    h += (h << 5) + token.hashCode();
    h += (h << 5) + hashCode(refreshToken);
    h += (h << 5) + Long.hashCode(expiresIn);
    h += (h << 5) + id.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ExternalOAuth} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ExternalOAuth{"
        + "authServiceId=" + authServiceId
        + ", token=" + token
        + ", refreshToken=" + refreshToken
        + ", expiresIn=" + expiresIn
        + ", id=" + id
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ExternalOAuth} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExternalOAuth instance
   */
  public static ImmutableExternalOAuth copyOf(ExternalOAuth instance) {
    if (instance instanceof ImmutableExternalOAuth) {
      return (ImmutableExternalOAuth) instance;
    }
    // The source must return non-null authServiceId, token and id, or from() throws a
    // NullPointerException.
    return ImmutableExternalOAuth.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableExternalOAuth ImmutableExternalOAuth}.
   * <pre>
   * ImmutableExternalOAuth.builder()
   *    .authServiceId(String) // required {@link ExternalOAuth#authServiceId() authServiceId}
   *    .token(String) // required {@link ExternalOAuth#token() token}
   *    .refreshToken(String | null) // nullable {@link ExternalOAuth#refreshToken() refreshToken}
   *    .expiresIn(long) // required {@link ExternalOAuth#expiresIn() expiresIn}
   *    .id(String) // optional {@link ExternalOAuth#id() id}
   *    .build();
   * </pre>
   * @return A new ImmutableExternalOAuth builder
   */
  public static ImmutableExternalOAuth.Builder builder() {
    return new ImmutableExternalOAuth.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableExternalOAuth ImmutableExternalOAuth}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Only authServiceId, token and expiresIn are tracked. refreshToken is nullable, and id has a
     * default, so neither blocks build().
     */
    private static final long INIT_BIT_AUTH_SERVICE_ID = 0x1L;
    private static final long INIT_BIT_TOKEN = 0x2L;
    private static final long INIT_BIT_EXPIRES_IN = 0x4L;
    private long initBits = 0x7L;

    private String authServiceId;
    private String token;
    private String refreshToken;
    private long expiresIn;
    private String id;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExternalOAuth} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableExternalOAuth.Builder from(ExternalOAuth instance) {
      requireNonNull(instance, "instance");
      authServiceId(instance.authServiceId());
      token(instance.token());
      String refreshTokenValue = instance.refreshToken();
      if (refreshTokenValue != null) {
        refreshToken(refreshTokenValue);
      }
      expiresIn(instance.expiresIn());
      // This copies the source's id explicitly, so the superclass default is not consulted for
      // copies.
      id(instance.id());
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalOAuth#authServiceId() authServiceId} attribute.
     * @param authServiceId The value for the {@code authServiceId} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableExternalOAuth.Builder authServiceId(String authServiceId) {
      this.authServiceId = requireNonNull(authServiceId, "authServiceId");
      initBits &= ~INIT_BIT_AUTH_SERVICE_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalOAuth#token() token} attribute.
     * @param token The value for the {@code token} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableExternalOAuth.Builder token(String token) {
      this.token = requireNonNull(token, "token");
      initBits &= ~INIT_BIT_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalOAuth#refreshToken() refreshToken} attribute.
     * @param refreshToken The value for the {@code refreshToken} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableExternalOAuth.Builder refreshToken(String refreshToken) {
      this.refreshToken = refreshToken;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalOAuth#expiresIn() expiresIn} attribute.
     * @param expiresIn The value for the {@code expiresIn} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableExternalOAuth.Builder expiresIn(long expiresIn) {
      this.expiresIn = expiresIn;
      initBits &= ~INIT_BIT_EXPIRES_IN;
      return this;
    }

    /**
     * Initializes the value for the {@link ExternalOAuth#id() id} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link ExternalOAuth#id() id}.
     * @param id The value for the {@code id} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableExternalOAuth.Builder id(String id) {
      // Setting id is optional, but once given it must be non-null. Leaving it unset keeps the
      // builder field null, which triggers the default in the constructor.
      this.id = requireNonNull(id, "id");
      return this;
    }

    /**
     * Builds a new {@link ImmutableExternalOAuth ImmutableExternalOAuth}.
     * @return An immutable instance of ExternalOAuth
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableExternalOAuth build() {
      // For example, if only token was set, initBits is 0x5, and the message lists authServiceId
      // and expiresIn.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableExternalOAuth(this);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_AUTH_SERVICE_ID) != 0) attributes.add("authServiceId");
      if ((initBits & INIT_BIT_TOKEN) != 0) attributes.add("token");
      if ((initBits & INIT_BIT_EXPIRES_IN) != 0) attributes.add("expiresIn");
      return "Cannot build ExternalOAuth, some of required attributes are not set " + attributes;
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
