package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are immutable: every with* method and the builder produce a new object, and the four
 * fields never change after construction.
 */
@JsonAdapter(GsonAdaptersAccessTokenResponse.class)
public final class ImmutableAccessTokenResponse
    implements AccessTokenResponse {
  private final String accessToken;
  private final String tokenType;
  private final long expiresIn;
  private final String refreshToken;

  private ImmutableAccessTokenResponse(String accessToken, String tokenType, long expiresIn, String refreshToken) {
    this.accessToken = accessToken;
    this.tokenType = tokenType;
    this.expiresIn = expiresIn;
    this.refreshToken = refreshToken;
  }

  /**
   * @return The value of the {@code accessToken} attribute
   */
  @Override
  public String accessToken() {
    return accessToken;
  }

  /**
   * @return The value of the {@code tokenType} attribute
   */
  @Override
  public String tokenType() {
    return tokenType;
  }

  /**
   * @return The value of the {@code expiresIn} attribute
   */
  @Override
  public long expiresIn() {
    return expiresIn;
  }

  /**
   * @return The value of the {@code refreshToken} attribute
   */
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTokenResponse#accessToken() accessToken} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accessToken
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTokenResponse withAccessToken(String value) {
    // The equality test comes before the null check. A null value fails equals, so it still
    // reaches requireNonNull and throws a NullPointerException naming the attribute.
    if (this.accessToken.equals(value)) return this;
    String newValue = requireNonNull(value, "accessToken");
    return new ImmutableAccessTokenResponse(newValue, this.tokenType, this.expiresIn, this.refreshToken);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTokenResponse#tokenType() tokenType} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tokenType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTokenResponse withTokenType(String value) {
    if (this.tokenType.equals(value)) return this;
    String newValue = requireNonNull(value, "tokenType");
    return new ImmutableAccessTokenResponse(this.accessToken, newValue, this.expiresIn, this.refreshToken);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link AccessTokenResponse#expiresIn() expiresIn} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expiresIn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableAccessTokenResponse withExpiresIn(long value) {
    // For a primitive, == is the whole equality test. An unchanged value returns this without
    // allocating.
    if (this.expiresIn == value) return this;
    return new ImmutableAccessTokenResponse(this.accessToken, this.tokenType, value, this.refreshToken);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AccessTokenResponse#refreshToken() refreshToken} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for refreshToken (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAccessTokenResponse withRefreshToken(String value) {
    // This uses the null-safe helper because refreshToken may be null on either side. Two nulls
    // count as equal and return this.
    if (equals(this.refreshToken, value)) return this;
    return new ImmutableAccessTokenResponse(this.accessToken, this.tokenType, this.expiresIn, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAccessTokenResponse
        && equalTo((ImmutableAccessTokenResponse) another);
  }

  private boolean equalTo(ImmutableAccessTokenResponse another) {
    // accessToken and tokenType are dereferenced directly because the builder and withers never
    // let them be null. refreshToken needs the null-safe compare.
    return accessToken.equals(another.accessToken)
        && tokenType.equals(another.tokenType)
        && expiresIn == another.expiresIn
        && equals(refreshToken, another.refreshToken);
  }

  /**
   * Computes a hash code from attributes: {@code accessToken}, {@code tokenType}, {@code expiresIn}, {@code refreshToken}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, since h + (h << 5) is h * 33, and int overflow
    // simply wraps. For example, after the first step h is 5381 * 33 + x, which is 177573 + x.
    // Reordering the lines changes every hash value.
    int h = 5381;
    h += (h << 5) + accessToken.hashCode();
    h += (h << 5) + tokenType.hashCode();
    h += (h << 5) + Long.hashCode(expiresIn);
    // A null refreshToken contributes 0 to the hash, matching the null-safe equals above.
    h += (h << 5) + hashCode(refreshToken);
    return h;
  }

  /**
   * Prints the immutable value {@code AccessTokenResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AccessTokenResponse{"
        + "accessToken=" + accessToken
        + ", tokenType=" + tokenType
        + ", expiresIn=" + expiresIn
        + ", refreshToken=" + refreshToken
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AccessTokenResponse} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AccessTokenResponse instance
   */
  public static ImmutableAccessTokenResponse copyOf(AccessTokenResponse instance) {
    // An instance of this class is returned as is rather than copied, which is possible because it
    // can never change.
    if (instance instanceof ImmutableAccessTokenResponse) {
      return (ImmutableAccessTokenResponse) instance;
    }
    // Any other implementation is rebuilt through its accessors. A null accessToken or tokenType
    // from it throws a NullPointerException, and a null instance fails in from().
    return ImmutableAccessTokenResponse.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAccessTokenResponse ImmutableAccessTokenResponse}.
   * <pre>
   * ImmutableAccessTokenResponse.builder()
   *    .accessToken(String) // required {@link AccessTokenResponse#accessToken() accessToken}
   *    .tokenType(String) // required {@link AccessTokenResponse#tokenType() tokenType}
   *    .expiresIn(long) // required {@link AccessTokenResponse#expiresIn() expiresIn}
   *    .refreshToken(String | null) // nullable {@link AccessTokenResponse#refreshToken() refreshToken}
   *    .build();
   * </pre>
   * @return A new ImmutableAccessTokenResponse builder
   */
  public static ImmutableAccessTokenResponse.Builder builder() {
    return new ImmutableAccessTokenResponse.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAccessTokenResponse ImmutableAccessTokenResponse}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all three set (0x7), and each
     * setter clears its own bit.
     */
    private static final long INIT_BIT_ACCESS_TOKEN = 0x1L;
    private static final long INIT_BIT_TOKEN_TYPE = 0x2L;
    private static final long INIT_BIT_EXPIRES_IN = 0x4L;
    /**
     * For example, if only accessToken is set, initBits is 0x6, and build() reports tokenType and
     * expiresIn as missing.
     */
    private long initBits = 0x7L;

    private String accessToken;
    private String tokenType;
    private long expiresIn;
    private String refreshToken;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AccessTokenResponse} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AccessTokenResponse instance) {
      requireNonNull(instance, "instance");
      accessToken(instance.accessToken());
      tokenType(instance.tokenType());
      expiresIn(instance.expiresIn());
      String refreshTokenValue = instance.refreshToken();
      // A null refreshToken is not copied, so a value already in the builder survives from().
      if (refreshTokenValue != null) {
        refreshToken(refreshTokenValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTokenResponse#accessToken() accessToken} attribute.
     * @param accessToken The value for the {@code accessToken} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder accessToken(String accessToken) {
      this.accessToken = requireNonNull(accessToken, "accessToken");
      initBits &= ~INIT_BIT_ACCESS_TOKEN;
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTokenResponse#tokenType() tokenType} attribute.
     * @param tokenType The value for the {@code tokenType} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder tokenType(String tokenType) {
      this.tokenType = requireNonNull(tokenType, "tokenType");
      initBits &= ~INIT_BIT_TOKEN_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTokenResponse#expiresIn() expiresIn} attribute.
     * @param expiresIn The value for the {@code expiresIn} attribute
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder expiresIn(long expiresIn) {
      this.expiresIn = expiresIn;
      initBits &= ~INIT_BIT_EXPIRES_IN;
      return this;
    }

    /**
     * Initializes the value for the {@link AccessTokenResponse#refreshToken() refreshToken} attribute.
     * @param refreshToken The value for the {@code refreshToken} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder refreshToken(String refreshToken) {
      // No init bit is touched here, because refreshToken is optional and may be null.
      this.refreshToken = refreshToken;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAccessTokenResponse ImmutableAccessTokenResponse}.
     * @return An immutable instance of AccessTokenResponse
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableAccessTokenResponse build() {
      // A non-zero value means at least one required attribute was never set. build() then throws
      // IllegalStateException instead of creating an instance with null fields.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableAccessTokenResponse(accessToken, tokenType, expiresIn, refreshToken);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ACCESS_TOKEN) != 0) attributes.add("accessToken");
      if ((initBits & INIT_BIT_TOKEN_TYPE) != 0) attributes.add("tokenType");
      if ((initBits & INIT_BIT_EXPIRES_IN) != 0) attributes.add("expiresIn");
      return "Cannot build AccessTokenResponse, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * The helper is true when both are the same reference or both null, and otherwise defers to
   * a.equals(b).
   */
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
