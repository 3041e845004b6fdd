package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value for a booking purchase. currency, id, productName and productType are never
 * null, while timezone, brand and source may be null. validFor, validFrom and valid may fall back
 * to defaults computed by the superclass.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersBookingConfirmationPurchase.class)
public final class ImmutableBookingConfirmationPurchase extends BookingConfirmationPurchase {
  private final String currency;
  private final String id;
  private final float price;
  private final String productName;
  private final String productType;
  private final String timezone;
  private final PurchaseBrand brand;
  private final BookingSource source;
  private final long validFor;
  private final long validFrom;
  private final boolean valid;

  private ImmutableBookingConfirmationPurchase(
      String currency,
      String id,
      float price,
      String productName,
      String productType,
      String timezone,
      PurchaseBrand brand,
      BookingSource source,
      long validFor,
      long validFrom,
      boolean valid) {
    this.currency = currency;
    this.id = id;
    this.price = price;
    this.productName = productName;
    this.productType = productType;
    this.timezone = timezone;
    this.brand = brand;
    this.source = source;
    this.validFor = validFor;
    this.validFrom = validFrom;
    this.valid = valid;
    // Instances made by the with* methods take every value directly, so the shim is dropped at
    // once and the accessors read the final fields.
    this.initShim = null;
  }

  // The builder path. Optional values the builder set are pushed into the shim first, and any left
  // unset are asked of the superclass defaults through the shim. Because of this, a default
  // computed by one accessor can depend on the others.
  private ImmutableBookingConfirmationPurchase(ImmutableBookingConfirmationPurchase.Builder builder) {
    this.currency = builder.currency;
    this.id = builder.id;
    this.price = builder.price;
    this.productName = builder.productName;
    this.productType = builder.productType;
    this.timezone = builder.timezone;
    this.brand = builder.brand;
    this.source = builder.source;
    // This must run before the reads on lines 320 to 322. If it ran after them, a value from the
    // builder would be ignored in favour of the superclass default.
    if (builder.validForIsSet()) {
      initShim.validFor(builder.validFor);
    }
    if (builder.validFromIsSet()) {
      initShim.validFrom(builder.validFrom);
    }
    if (builder.validIsSet()) {
      initShim.valid(builder.valid);
    }
    this.validFor = initShim.validFor();
    this.validFrom = initShim.validFrom();
    this.valid = initShim.valid();
    // Clearing the shim after construction makes the accessors switch to the final fields. The
    // shim is volatile, so a thread that sees null also sees the assigned fields.
    this.initShim = null;
  }

  /**
   * @return The value of the {@code currency} attribute
   */
  @Override
  public String currency() {
    return currency;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code price} attribute
   */
  @Override
  public float price() {
    return price;
  }

  /**
   * @return The value of the {@code productName} attribute
   */
  @Override
  public String productName() {
    return productName;
  }

  /**
   * @return The value of the {@code productType} attribute
   */
  @Override
  public String productType() {
    return productType;
  }

  /**
   * @return The value of the {@code timezone} attribute
   */
  @Override
  public String timezone() {
    return timezone;
  }

  /**
   * @return The value of the {@code brand} attribute
   */
  @Override
  public PurchaseBrand brand() {
    return brand;
  }

  /**
   * @return The value of the {@code source} attribute
   */
  @Override
  public BookingSource source() {
    return source;
  }

  /**
   * @return The value of the {@code validFor} attribute
   */
  @Override
  public long validFor() {
    // While the constructor is still running, initShim is non-null, so a superclass default that
    // calls this accessor gets the value through the shim and not the still-unset final field.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.validFor()
        : this.validFor;
  }

  /**
   * @return The value of the {@code validFrom} attribute
   */
  @Override
  public long validFrom() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.validFrom()
        : this.validFrom;
  }

  /**
   * @return The value of the {@code valid} attribute
   */
  @Override
  public boolean valid() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.valid()
        : this.valid;
  }

  // The shim exists only during construction. It is transient, so it is never serialized, and it
  // is set to null at the end of both constructors.
  private transient volatile InitShim initShim = new InitShim();

  // This class tracks the state of each derived attribute. If a superclass default reads itself
  // again, directly or through another default, the attribute is seen in the initializing stage
  // and IllegalStateException is thrown instead of recursing without end.
  private final class InitShim {
    private int validForBuildStage = STAGE_UNINITIALIZED;
    private long validFor;

    long validFor() {
      // A re-entrant read while validFor is being computed means the defaults form a cycle.
      if (validForBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (validForBuildStage == STAGE_UNINITIALIZED) {
        validForBuildStage = STAGE_INITIALIZING;
        // Calls the superclass default implementation, because this class's own override would
        // route back into the shim.
        this.validFor = ImmutableBookingConfirmationPurchase.super.validFor();
        validForBuildStage = STAGE_INITIALIZED;
      }
      return this.validFor;
    }

    /**
     * A value from the builder marks the attribute as initialized, so its superclass default is
     * never called.
     */
    void validFor(long validFor) {
      this.validFor = validFor;
      validForBuildStage = STAGE_INITIALIZED;
    }

    private int validFromBuildStage = STAGE_UNINITIALIZED;
    private long validFrom;

    long validFrom() {
      if (validFromBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (validFromBuildStage == STAGE_UNINITIALIZED) {
        validFromBuildStage = STAGE_INITIALIZING;
        this.validFrom = ImmutableBookingConfirmationPurchase.super.validFrom();
        validFromBuildStage = STAGE_INITIALIZED;
      }
      return this.validFrom;
    }

    void validFrom(long validFrom) {
      this.validFrom = validFrom;
      validFromBuildStage = STAGE_INITIALIZED;
    }

    private int validBuildStage = STAGE_UNINITIALIZED;
    private boolean valid;

    boolean valid() {
      if (validBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (validBuildStage == STAGE_UNINITIALIZED) {
        validBuildStage = STAGE_INITIALIZING;
        this.valid = ImmutableBookingConfirmationPurchase.super.valid();
        validBuildStage = STAGE_INITIALIZED;
      }
      return this.valid;
    }

    void valid(boolean valid) {
      this.valid = valid;
      validBuildStage = STAGE_INITIALIZED;
    }

    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (validForBuildStage == STAGE_INITIALIZING) attributes.add("validFor");
      if (validFromBuildStage == STAGE_INITIALIZING) attributes.add("validFrom");
      if (validBuildStage == STAGE_INITIALIZING) attributes.add("valid");
      return "Cannot build BookingConfirmationPurchase, attribute initializers form cycle" + attributes;
    }
  }

  // Stage values are 0 for not computed, -1 for computing (used to detect cycles) and 1 for done.
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#currency() currency} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currency
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withCurrency(String value) {
    // currency is never null. A null argument is not equal, and requireNonNull then throws.
    if (this.currency.equals(value)) return this;
    String newValue = requireNonNull(value, "currency");
    return new ImmutableBookingConfirmationPurchase(
        newValue,
        this.id,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        newValue,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#price() price} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for price
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withPrice(float value) {
    // The floats are compared by their bit patterns, so NaN matches NaN while 0.0f and -0.0f
    // differ. This matches equalTo and hashCode.
    if (Float.floatToIntBits(this.price) == Float.floatToIntBits(value)) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        value,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#productName() productName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for productName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withProductName(String value) {
    if (this.productName.equals(value)) return this;
    String newValue = requireNonNull(value, "productName");
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        newValue,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#productType() productType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for productType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withProductType(String value) {
    if (this.productType.equals(value)) return this;
    String newValue = requireNonNull(value, "productType");
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        newValue,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#timezone() timezone} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timezone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withTimezone(String value) {
    // timezone may be null, so the null-tolerant helper is used.
    if (equals(this.timezone, value)) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        this.productType,
        value,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#brand() brand} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for brand
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withBrand(PurchaseBrand value) {
    // Reference comparison means a distinct but equal brand still produces a new copy. That copy
    // still compares equal to this one.
    if (this.brand == value) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        value,
        this.source,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#source() source} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for source
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withSource(BookingSource value) {
    if (this.source == value) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        value,
        this.validFor,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#validFor() validFor} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for validFor
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withValidFor(long value) {
    // This reads the field directly. The with* methods run only after construction has finished,
    // so the field already holds the resolved value.
    if (this.validFor == value) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        value,
        this.validFrom,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#validFrom() validFrom} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for validFrom
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withValidFrom(long value) {
    if (this.validFrom == value) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        value,
        this.valid);
  }

  /**
   * Copy the current immutable object with an updated value for the {@link BookingConfirmationPurchase#valid() valid} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for valid
   * @return A modified copy of {@code this} object
   */
  public final ImmutableBookingConfirmationPurchase withValid(boolean value) {
    if (this.valid == value) return this;
    return new ImmutableBookingConfirmationPurchase(
        this.currency,
        this.id,
        this.price,
        this.productName,
        this.productType,
        this.timezone,
        this.brand,
        this.source,
        this.validFor,
        this.validFrom,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableBookingConfirmationPurchase} that have equal attribute values.
   * @param another The object to be compared.
   * @return {@code true} if {@code this} is equal to the {@code another} object.
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingConfirmationPurchase
        && equalTo((ImmutableBookingConfirmationPurchase) another);
  }

  // Required strings are compared directly, and the nullable timezone, brand and source go through
  // the helper. The price is compared by bits, matching hashCode.
  private boolean equalTo(ImmutableBookingConfirmationPurchase another) {
    return currency.equals(another.currency)
        && id.equals(another.id)
        && Float.floatToIntBits(price) == Float.floatToIntBits(another.price)
        && productName.equals(another.productName)
        && productType.equals(another.productType)
        && equals(timezone, another.timezone)
        && equals(brand, another.brand)
        && equals(source, another.source)
        && validFor == another.validFor
        && validFrom == another.validFrom
        && valid == another.valid;
  }

  /**
   * Computes a hash code from attributes: {@code currency}, {@code id}, {@code price}, {@code productName}, {@code productType}, {@code timezone}, {@code brand}, {@code source}, {@code validFor}, {@code validFrom}, {@code valid}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The hash follows the same scheme as h*33 + attribute hash for each attribute, in declaration
    // order. The price contributes its float bits and validFor/validFrom contribute Long.hashCode.
    int h = 5381;
    h += (h << 5) + currency.hashCode();
    h += (h << 5) + id.hashCode();
    h += (h << 5) + Float.floatToIntBits(price);
    h += (h << 5) + productName.hashCode();
    h += (h << 5) + productType.hashCode();
    h += (h << 5) + hashCode(timezone);
    h += (h << 5) + hashCode(brand);
    h += (h << 5) + hashCode(source);
    h += (h << 5) + Long.hashCode(validFor);
    h += (h << 5) + Long.hashCode(validFrom);
    h += (h << 5) + Boolean.hashCode(valid);
    return h;
  }

  /**
   * Prints the immutable value {@code BookingConfirmationPurchase} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "BookingConfirmationPurchase{"
        + "currency=" + currency
        + ", id=" + id
        + ", price=" + price
        + ", productName=" + productName
        + ", productType=" + productType
        + ", timezone=" + timezone
        + ", brand=" + brand
        + ", source=" + source
        + ", validFor=" + validFor
        + ", validFrom=" + validFrom
        + ", valid=" + valid
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link BookingConfirmationPurchase} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BookingConfirmationPurchase instance
   */
  public static ImmutableBookingConfirmationPurchase copyOf(BookingConfirmationPurchase instance) {
    // An immutable instance is returned as is. Any other instance is copied through the builder,
    // which rejects missing required values.
    if (instance instanceof ImmutableBookingConfirmationPurchase) {
      return (ImmutableBookingConfirmationPurchase) instance;
    }
    return ImmutableBookingConfirmationPurchase.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBookingConfirmationPurchase ImmutableBookingConfirmationPurchase}.
   * @return A new ImmutableBookingConfirmationPurchase builder
   */
  public static ImmutableBookingConfirmationPurchase.Builder builder() {
    return new ImmutableBookingConfirmationPurchase.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBookingConfirmationPurchase ImmutableBookingConfirmationPurchase}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Required attributes use bits 0x1 to 0x10 for currency, id, price, productName and
     * productType, and initBits starts at 0x1f with all five missing. price is a primitive but
     * still has to be set explicitly.
     */
    private static final long INIT_BIT_CURRENCY = 0x1L;
    private static final long INIT_BIT_ID = 0x2L;
    private static final long INIT_BIT_PRICE = 0x4L;
    private static final long INIT_BIT_PRODUCT_NAME = 0x8L;
    private static final long INIT_BIT_PRODUCT_TYPE = 0x10L;
    private long initBits = 0x1fL;

    /**
     * optBits records which defaulted attributes were set explicitly. An unset bit means the
     * constructor uses the superclass default instead of the zero or false value held in the
     * builder field.
     */
    private static final long OPT_BIT_VALID_FOR = 0x1L;
    private static final long OPT_BIT_VALID_FROM = 0x2L;
    private static final long OPT_BIT_VALID = 0x4L;
    private long optBits;

    private String currency;
    private String id;
    private float price;
    private String productName;
    private String productType;
    private String timezone;
    private PurchaseBrand brand;
    private BookingSource source;
    private long validFor;
    private long validFrom;
    private boolean valid;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BookingConfirmationPurchase} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(BookingConfirmationPurchase instance) {
      requireNonNull(instance, "instance");
      currency(instance.currency());
      id(instance.id());
      price(instance.price());
      productName(instance.productName());
      productType(instance.productType());
      // Nullable attributes that are null on the source are skipped, so they do not clear a value
      // already set on this builder.
      String timezoneValue = instance.timezone();
      if (timezoneValue != null) {
        timezone(timezoneValue);
      }
      PurchaseBrand brandValue = instance.brand();
      if (brandValue != null) {
        brand(brandValue);
      }
      BookingSource sourceValue = instance.source();
      if (sourceValue != null) {
        source(sourceValue);
      }
      // These are always copied, so a builder filled by from never falls back to the superclass
      // defaults.
      validFor(instance.validFor());
      validFrom(instance.validFrom());
      valid(instance.valid());
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#currency() currency} attribute.
     * @param currency The value for currency 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder currency(String currency) {
      this.currency = requireNonNull(currency, "currency");
      initBits &= ~INIT_BIT_CURRENCY;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#price() price} attribute.
     * @param price The value for price 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder price(float price) {
      this.price = price;
      initBits &= ~INIT_BIT_PRICE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#productName() productName} attribute.
     * @param productName The value for productName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder productName(String productName) {
      this.productName = requireNonNull(productName, "productName");
      initBits &= ~INIT_BIT_PRODUCT_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#productType() productType} attribute.
     * @param productType The value for productType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder productType(String productType) {
      this.productType = requireNonNull(productType, "productType");
      initBits &= ~INIT_BIT_PRODUCT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#timezone() timezone} attribute.
     * @param timezone The value for timezone (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder timezone(String timezone) {
      this.timezone = timezone;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#brand() brand} attribute.
     * @param brand The value for brand (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder brand(PurchaseBrand brand) {
      this.brand = brand;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#source() source} attribute.
     * @param source The value for source (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder source(BookingSource source) {
      this.source = source;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#validFor() validFor} attribute.
     * @param validFor The value for validFor 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder validFor(long validFor) {
      this.validFor = validFor;
      optBits |= OPT_BIT_VALID_FOR;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#validFrom() validFrom} attribute.
     * @param validFrom The value for validFrom 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder validFrom(long validFrom) {
      this.validFrom = validFrom;
      optBits |= OPT_BIT_VALID_FROM;
      return this;
    }

    /**
     * Initializes the value for the {@link BookingConfirmationPurchase#valid() valid} attribute.
     * @param valid The value for valid 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder valid(boolean valid) {
      this.valid = valid;
      optBits |= OPT_BIT_VALID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBookingConfirmationPurchase ImmutableBookingConfirmationPurchase}.
     * @return An immutable instance of BookingConfirmationPurchase
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBookingConfirmationPurchase build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Passes the builder itself so the constructor can tell which optional values were set
      // explicitly.
      return new ImmutableBookingConfirmationPurchase(this);
    }

    private boolean validForIsSet() {
      return (optBits & OPT_BIT_VALID_FOR) != 0;
    }

    private boolean validFromIsSet() {
      return (optBits & OPT_BIT_VALID_FROM) != 0;
    }

    private boolean validIsSet() {
      return (optBits & OPT_BIT_VALID) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_CURRENCY) != 0) attributes.add("currency");
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_PRICE) != 0) attributes.add("price");
      if ((initBits & INIT_BIT_PRODUCT_NAME) != 0) attributes.add("productName");
      if ((initBits & INIT_BIT_PRODUCT_TYPE) != 0) attributes.add("productType");
      return "Cannot build BookingConfirmationPurchase, some of required attributes are not set " + attributes;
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
