package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/**
 * Every attribute is nullable, and no builder setter validates its input.
 */
@JsonAdapter(GsonAdaptersAuthProvider.class)
public final class ImmutableAuthProvider
    implements AuthProvider {
  private final String modeIdentifier;
  private final String provider;
  private final String action;
  private final String url;
  private final String actionTitle;
  private final String status;
  private final CompanyInfo companyInfo;

  private ImmutableAuthProvider(
        String modeIdentifier,
        String provider,
        String action,
        String url,
        String actionTitle,
        String status,
        CompanyInfo companyInfo) {
    this.modeIdentifier = modeIdentifier;
    this.provider = provider;
    this.action = action;
    this.url = url;
    this.actionTitle = actionTitle;
    this.status = status;
    this.companyInfo = companyInfo;
  }

  /**
   * @return The value of the {@code modeIdentifier} attribute
   */
  @Override
  public String modeIdentifier() {
    return modeIdentifier;
  }

  /**
   * @return The value of the {@code provider} attribute
   */
  @Override
  public String provider() {
    return provider;
  }

  /**
   * @return The value of the {@code action} attribute
   */
  @Override
  public String action() {
    return action;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @Override
  public String url() {
    return url;
  }

  /**
   * @return The value of the {@code actionTitle} attribute
   */
  @Override
  public String actionTitle() {
    return actionTitle;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @Override
  public String status() {
    return status;
  }

  /**
   * @return The value of the {@code companyInfo} attribute
   */
  @Override
  public CompanyInfo companyInfo() {
    return companyInfo;
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#modeIdentifier() modeIdentifier} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for modeIdentifier (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withModeIdentifier(String value) {
    // The null-safe comparison means setting null on an already-null attribute returns this.
    if (equals(this.modeIdentifier, value)) return this;
    return new ImmutableAuthProvider(
        value,
        this.provider,
        this.action,
        this.url,
        this.actionTitle,
        this.status,
        this.companyInfo);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#provider() provider} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for provider (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withProvider(String value) {
    if (equals(this.provider, value)) return this;
    return new ImmutableAuthProvider(
        this.modeIdentifier,
        value,
        this.action,
        this.url,
        this.actionTitle,
        this.status,
        this.companyInfo);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#action() action} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for action (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withAction(String value) {
    if (equals(this.action, value)) return this;
    return new ImmutableAuthProvider(
        this.modeIdentifier,
        this.provider,
        value,
        this.url,
        this.actionTitle,
        this.status,
        this.companyInfo);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#url() url} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withUrl(String value) {
    if (equals(this.url, value)) return this;
    return new ImmutableAuthProvider(
        this.modeIdentifier,
        this.provider,
        this.action,
        value,
        this.actionTitle,
        this.status,
        this.companyInfo);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#actionTitle() actionTitle} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for actionTitle (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withActionTitle(String value) {
    if (equals(this.actionTitle, value)) return this;
    return new ImmutableAuthProvider(
        this.modeIdentifier,
        this.provider,
        this.action,
        this.url,
        value,
        this.status,
        this.companyInfo);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#status() status} attribute.
   * An equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withStatus(String value) {
    if (equals(this.status, value)) return this;
    return new ImmutableAuthProvider(
        this.modeIdentifier,
        this.provider,
        this.action,
        this.url,
        this.actionTitle,
        value,
        this.companyInfo);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link AuthProvider#companyInfo() companyInfo} attribute.
   * A shallow reference equality check is used on inner value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for companyInfo (can be {@code null})
   * @return A modified copy of {@code this} object
   */
  public final ImmutableAuthProvider withCompanyInfo(CompanyInfo value) {
    // This check compares references only, not equals(). A CompanyInfo that is equal but a
    // distinct object still produces a new instance, even though equals() on the two results would
    // report true.
    if (this.companyInfo == value) return this;
    return new ImmutableAuthProvider(
        this.modeIdentifier,
        this.provider,
        this.action,
        this.url,
        this.actionTitle,
        this.status,
        value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAuthProvider
        && equalTo((ImmutableAuthProvider) another);
  }

  private boolean equalTo(ImmutableAuthProvider another) {
    // Every attribute goes through the null-safe helper because any of them may be null.
    // companyInfo is compared with its own equals().
    return equals(modeIdentifier, another.modeIdentifier)
        && equals(provider, another.provider)
        && equals(action, another.action)
        && equals(url, another.url)
        && equals(actionTitle, another.actionTitle)
        && equals(status, another.status)
        && equals(companyInfo, another.companyInfo);
  }

  /**
   * Computes a hash code from attributes: {@code modeIdentifier}, {@code provider}, {@code action}, {@code url}, {@code actionTitle}, {@code status}, {@code companyInfo}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field hash, with wrapping int overflow, so the result
    // depends on field order. A null field adds 0.
    int h = 5381;
    h += (h << 5) + hashCode(modeIdentifier);
    h += (h << 5) + hashCode(provider);
    h += (h << 5) + hashCode(action);
    h += (h << 5) + hashCode(url);
    h += (h << 5) + hashCode(actionTitle);
    h += (h << 5) + hashCode(status);
    h += (h << 5) + hashCode(companyInfo);
    return h;
  }

  /**
   * Prints the immutable value {@code AuthProvider} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AuthProvider{"
        + "modeIdentifier=" + modeIdentifier
        + ", provider=" + provider
        + ", action=" + action
        + ", url=" + url
        + ", actionTitle=" + actionTitle
        + ", status=" + status
        + ", companyInfo=" + companyInfo
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link AuthProvider} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AuthProvider instance
   */
  public static ImmutableAuthProvider copyOf(AuthProvider instance) {
    // Because of the copy-on-change guarantee, an instance of this class can be shared rather than
    // copied.
    if (instance instanceof ImmutableAuthProvider) {
      return (ImmutableAuthProvider) instance;
    }
    // This path never fails on missing values, because the builder has no required attributes.
    // Only a null instance throws, from requireNonNull in from().
    return ImmutableAuthProvider.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAuthProvider ImmutableAuthProvider}.
   * <pre>
   * ImmutableAuthProvider.builder()
   *    .modeIdentifier(String | null) // nullable {@link AuthProvider#modeIdentifier() modeIdentifier}
   *    .provider(String | null) // nullable {@link AuthProvider#provider() provider}
   *    .action(String | null) // nullable {@link AuthProvider#action() action}
   *    .url(String | null) // nullable {@link AuthProvider#url() url}
   *    .actionTitle(String | null) // nullable {@link AuthProvider#actionTitle() actionTitle}
   *    .status(String | null) // nullable {@link AuthProvider#status() status}
   *    .companyInfo(com.elrilin.tripkit.booking.CompanyInfo | null) // nullable {@link AuthProvider#companyInfo() companyInfo}
   *    .build();
   * </pre>
   * @return A new ImmutableAuthProvider builder
   */
  public static ImmutableAuthProvider.Builder builder() {
    return new ImmutableAuthProvider.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAuthProvider ImmutableAuthProvider}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private String modeIdentifier;
    private String provider;
    private String action;
    private String url;
    private String actionTitle;
    private String status;
    private CompanyInfo companyInfo;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AuthProvider} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(AuthProvider instance) {
      // A null argument throws a NullPointerException with the message "instance" before any
      // accessor is called.
      requireNonNull(instance, "instance");
      String modeIdentifierValue = instance.modeIdentifier();
      // Null values are skipped, so from() never clears a value already set on the builder. To
      // clear an attribute, call its setter with null.
      if (modeIdentifierValue != null) {
        modeIdentifier(modeIdentifierValue);
      }
      String providerValue = instance.provider();
      if (providerValue != null) {
        provider(providerValue);
      }
      String actionValue = instance.action();
      if (actionValue != null) {
        action(actionValue);
      }
      String urlValue = instance.url();
      if (urlValue != null) {
        url(urlValue);
      }
      String actionTitleValue = instance.actionTitle();
      if (actionTitleValue != null) {
        actionTitle(actionTitleValue);
      }
      String statusValue = instance.status();
      if (statusValue != null) {
        status(statusValue);
      }
      CompanyInfo companyInfoValue = instance.companyInfo();
      if (companyInfoValue != null) {
        companyInfo(companyInfoValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#modeIdentifier() modeIdentifier} attribute.
     * @param modeIdentifier The value for the {@code modeIdentifier} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder modeIdentifier(String modeIdentifier) {
      this.modeIdentifier = modeIdentifier;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#provider() provider} attribute.
     * @param provider The value for the {@code provider} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder provider(String provider) {
      this.provider = provider;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#action() action} attribute.
     * @param action The value for the {@code action} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder action(String action) {
      this.action = action;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#url() url} attribute.
     * @param url The value for the {@code url} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#actionTitle() actionTitle} attribute.
     * @param actionTitle The value for the {@code actionTitle} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder actionTitle(String actionTitle) {
      this.actionTitle = actionTitle;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#status() status} attribute.
     * @param status The value for the {@code status} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder status(String status) {
      this.status = status;
      return this;
    }

    /**
     * Initializes the value for the {@link AuthProvider#companyInfo() companyInfo} attribute.
     * @param companyInfo The value for the {@code companyInfo} attribute (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder companyInfo(CompanyInfo companyInfo) {
      this.companyInfo = companyInfo;
      return this;
    }

    /**
     * Builds a new {@link ImmutableAuthProvider ImmutableAuthProvider}.
     * @return An immutable instance of AuthProvider
     */
    public ImmutableAuthProvider build() {
      // There is no validation: any attribute left unset is null in the result.
      return new ImmutableAuthProvider(
          modeIdentifier,
          provider,
          action,
          url,
          actionTitle,
          status,
          companyInfo);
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
