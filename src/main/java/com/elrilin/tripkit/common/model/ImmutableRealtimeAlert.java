package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable implementation of {@link RealtimeAlert}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableRealtimeAlert.builder()}.
 */
@SuppressWarnings({"all", "ConstantConditions"})
@JsonAdapter(GsonAdaptersRealtimeAlert.class)
public final class ImmutableRealtimeAlert extends RealtimeAlert {
  // The three stage values track each defaulted attribute inside InitShim: 0 means not computed
  // yet, -1 means its default is being computed right now, and 1 means the value is fixed.
  private static final int STAGE_INITIALIZED = 1;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private final String title;
  private final long remoteHashCode;
  private final String severity;
  private final String text;
  private final String url;
  private final String remoteIcon;
  private final Location location;
  private final String serviceTripID;
  private final String stopCode;
  private final AlertAction alertAction;
  // The shim is non-null only while a constructor runs. The getters route through it in that
  // window so a superclass default that calls another getter sees the staged value rather than an
  // unassigned field.
  private transient volatile ImmutableRealtimeAlert.InitShim initShim;
  private final long lastUpdated;
  private final long fromDate;

  // Attributes set on the builder go into the shim first. Unset ones are then filled from the
  // superclass defaults, which may read each other through the getters.
  private ImmutableRealtimeAlert(ImmutableRealtimeAlert.Builder builder) {
    this.initShim = new ImmutableRealtimeAlert.InitShim();
    this.title = builder.title;
    this.remoteHashCode = builder.remoteHashCode;
    this.severity = builder.severity;
    this.text = builder.text;
    this.url = builder.url;
    this.remoteIcon = builder.remoteIcon;
    this.location = builder.location;
    this.serviceTripID = builder.serviceTripID;
    this.stopCode = builder.stopCode;
    this.alertAction = builder.alertAction;
    // If lastUpdated was never set on the builder, the shim is left unset, so the next step takes
    // the value from RealtimeAlert.lastUpdated() instead of the builder's zero.
    if (builder.lastUpdatedIsSet()) {
      initShim.lastUpdated(builder.lastUpdated);
    }
    if (builder.fromDateIsSet()) {
      initShim.fromDate(builder.fromDate);
    }
    // These two reads must come after the shim has been fed the builder values. Reading them
    // earlier would compute defaults even for attributes that were set explicitly.
    this.lastUpdated = initShim.lastUpdated();
    this.fromDate = initShim.fromDate();
    // Clearing the shim switches lastUpdated() and fromDate() to the final fields. Any later read
    // skips the shim entirely.
    this.initShim = null;
  }

  // This constructor is used by the with* copy methods. It takes lastUpdated and fromDate as given
  // and never consults the superclass defaults.
  private ImmutableRealtimeAlert(
      String title,
      long remoteHashCode,
      String severity,
      String text,
      String url,
      String remoteIcon,
      Location location,
      long lastUpdated,
      long fromDate,
      String serviceTripID,
      String stopCode,
      AlertAction alertAction) {
    // The shim is created and discarded without use here. It only keeps the field state the same
    // as in the builder path while the constructor runs.
    this.initShim = new ImmutableRealtimeAlert.InitShim();
    this.title = title;
    this.remoteHashCode = remoteHashCode;
    this.severity = severity;
    this.text = text;
    this.url = url;
    this.remoteIcon = remoteIcon;
    this.location = location;
    this.lastUpdated = lastUpdated;
    this.fromDate = fromDate;
    this.serviceTripID = serviceTripID;
    this.stopCode = stopCode;
    this.alertAction = alertAction;
    this.initShim = null;
  }

  // The shim computes each defaulted attribute at most once during construction. It fails fast if
  // two defaults depend on each other, instead of recursing until the stack overflows.
  private final class InitShim {
    private int lastUpdatedBuildStage = STAGE_UNINITIALIZED;
    private long lastUpdated;

    long lastUpdated() {
      // Reaching this with the stage still initializing means the default for lastUpdated led back
      // to itself, for example lastUpdated() calling fromDate() which calls lastUpdated().
      if (lastUpdatedBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (lastUpdatedBuildStage == STAGE_UNINITIALIZED) {
        lastUpdatedBuildStage = STAGE_INITIALIZING;
        // The super call runs the abstract type's own default. That default may call other getters
        // on this instance, which are also routed through the shim.
        this.lastUpdated = ImmutableRealtimeAlert.super.lastUpdated();
        lastUpdatedBuildStage = STAGE_INITIALIZED;
      }
      return this.lastUpdated;
    }

    /**
     * An explicit value marks the attribute initialized, so the superclass default is never
     * evaluated for it.
     */
    void lastUpdated(long lastUpdated) {
      this.lastUpdated = lastUpdated;
      lastUpdatedBuildStage = STAGE_INITIALIZED;
    }

    private int fromDateBuildStage = STAGE_UNINITIALIZED;
    private long fromDate;

    long fromDate() {
      // As for lastUpdated, this detects a default for fromDate that depends on itself, directly
      // or through lastUpdated.
      if (fromDateBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (fromDateBuildStage == STAGE_UNINITIALIZED) {
        fromDateBuildStage = STAGE_INITIALIZING;
        this.fromDate = ImmutableRealtimeAlert.super.fromDate();
        fromDateBuildStage = STAGE_INITIALIZED;
      }
      return this.fromDate;
    }

    void fromDate(long fromDate) {
      this.fromDate = fromDate;
      fromDateBuildStage = STAGE_INITIALIZED;
    }

    /**
     * This lists every attribute whose default is still in progress, which names all members of
     * the cycle. For example, "[lastUpdated, fromDate]" when each default reads the other.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (lastUpdatedBuildStage == STAGE_INITIALIZING) attributes.add("lastUpdated");
      if (fromDateBuildStage == STAGE_INITIALIZING) attributes.add("fromDate");
      return "Cannot build RealtimeAlert, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code remoteHashCode} attribute
   */
  @Override
  public long remoteHashCode() {
    return remoteHashCode;
  }

  /**
   * @return The value of the {@code severity} attribute
   */
  @Override
  public String severity() {
    return severity;
  }

  /**
   * @return The value of the {@code text} attribute
   */
  @Override
  public String text() {
    return text;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @Override
  public String url() {
    return url;
  }

  /**
   * @return The value of the {@code remoteIcon} attribute
   */
  @Override
  public String remoteIcon() {
    return remoteIcon;
  }

  /**
   * @return The value of the {@code location} attribute
   */
  @Override
  public Location location() {
    return location;
  }

  /**
   * @return The value of the {@code lastUpdated} attribute
   */
  @Override
  public long lastUpdated() {
    // The shim is read into a local once because the field is volatile and is nulled at the end of
    // construction. Checking and then reading the field twice could switch paths between the two
    // reads.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.lastUpdated()
        : this.lastUpdated;
  }

  /**
   * @return The value of the {@code fromDate} attribute
   */
  @Override
  public long fromDate() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.fromDate()
        : this.fromDate;
  }

  /**
   * @return The value of the {@code serviceTripID} attribute
   */
  @Deprecated
  @Override
  public String serviceTripID() {
    return serviceTripID;
  }

  /**
   * @return The value of the {@code stopCode} attribute
   */
  @Deprecated
  @Override
  public String stopCode() {
    return stopCode;
  }

  /**
   * @return The value of the {@code alertAction} attribute
   */
  @Override
  public AlertAction alertAction() {
    return alertAction;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withTitle(String value) {
    // Strings use the null-tolerant equals helper, so setting null on a null title also returns
    // this unchanged.
    if (equals(this.title, value)) return this;
    return new ImmutableRealtimeAlert(
        value,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#remoteHashCode() remoteHashCode} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for remoteHashCode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withRemoteHashCode(long value) {
    if (this.remoteHashCode == value) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        value,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#severity() severity} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for severity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withSeverity(String value) {
    if (equals(this.severity, value)) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        value,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#text() text} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for text
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withText(String value) {
    if (equals(this.text, value)) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        value,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#url() url} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withUrl(String value) {
    if (equals(this.url, value)) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        value,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#remoteIcon() remoteIcon} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for remoteIcon
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withRemoteIcon(String value) {
    if (equals(this.remoteIcon, value)) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        value,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#location() location} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for location
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withLocation(Location value) {
    // Location is compared by reference here, while equalTo uses equals. An equal but distinct
    // Location therefore still produces a new copy.
    if (this.location == value) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        value,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#lastUpdated() lastUpdated} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastUpdated
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withLastUpdated(long value) {
    // No shim is involved in this copy. The new instance keeps exactly this value even if the
    // superclass default would differ.
    if (this.lastUpdated == value) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        value,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#fromDate() fromDate} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromDate
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withFromDate(long value) {
    if (this.fromDate == value) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        value,
        this.serviceTripID,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#serviceTripID() serviceTripID} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serviceTripID
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableRealtimeAlert withServiceTripID(String value) {
    if (equals(this.serviceTripID, value)) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        value,
        this.stopCode,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#stopCode() stopCode} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for stopCode
   * @return A modified copy of the {@code this} object
   */
  @Deprecated
  public final ImmutableRealtimeAlert withStopCode(String value) {
    if (equals(this.stopCode, value)) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        value,
        this.alertAction);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RealtimeAlert#alertAction() alertAction} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for alertAction
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRealtimeAlert withAlertAction(AlertAction value) {
    // AlertAction is compared by reference, so only the identical object avoids a copy.
    if (this.alertAction == value) return this;
    return new ImmutableRealtimeAlert(
        this.title,
        this.remoteHashCode,
        this.severity,
        this.text,
        this.url,
        this.remoteIcon,
        this.location,
        this.lastUpdated,
        this.fromDate,
        this.serviceTripID,
        this.stopCode,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRealtimeAlert} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRealtimeAlert
        && equalTo((ImmutableRealtimeAlert) another);
  }

  // Every attribute takes part, including the derived lastUpdated and fromDate. Two alerts built
  // with and without an explicit value that equals the default compare equal.
  private boolean equalTo(ImmutableRealtimeAlert another) {
    return equals(title, another.title)
        && remoteHashCode == another.remoteHashCode
        && equals(severity, another.severity)
        && equals(text, another.text)
        && equals(url, another.url)
        && equals(remoteIcon, another.remoteIcon)
        && equals(location, another.location)
        && lastUpdated == another.lastUpdated
        && fromDate == another.fromDate
        && equals(serviceTripID, another.serviceTripID)
        && equals(stopCode, another.stopCode)
        && equals(alertAction, another.alertAction);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code remoteHashCode}, {@code severity}, {@code text}, {@code url}, {@code remoteIcon}, {@code location}, {@code lastUpdated}, {@code fromDate}, {@code serviceTripID}, {@code stopCode}, {@code alertAction}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash, since h + (h << 5) is h * 33, starting from 5381.
    // Overflow wraps silently, which is fine for a hash. A null field contributes 0.
    int h = 5381;
    h += (h << 5) + hashCode(title);
    h += (h << 5) + Long.hashCode(remoteHashCode);
    h += (h << 5) + hashCode(severity);
    h += (h << 5) + hashCode(text);
    h += (h << 5) + hashCode(url);
    h += (h << 5) + hashCode(remoteIcon);
    h += (h << 5) + hashCode(location);
    h += (h << 5) + Long.hashCode(lastUpdated);
    h += (h << 5) + Long.hashCode(fromDate);
    h += (h << 5) + hashCode(serviceTripID);
    h += (h << 5) + hashCode(stopCode);
    h += (h << 5) + hashCode(alertAction);
    return h;
  }

  /**
   * Prints the immutable value {@code RealtimeAlert} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RealtimeAlert{"
        + "title=" + title
        + ", remoteHashCode=" + remoteHashCode
        + ", severity=" + severity
        + ", text=" + text
        + ", url=" + url
        + ", remoteIcon=" + remoteIcon
        + ", location=" + location
        + ", lastUpdated=" + lastUpdated
        + ", fromDate=" + fromDate
        + ", serviceTripID=" + serviceTripID
        + ", stopCode=" + stopCode
        + ", alertAction=" + alertAction
        + "}";
  }

  /**
   * Construct a new immutable {@code RealtimeAlert} instance.
   * @param instance The instance to copy
   * @return A copied immutable RealtimeAlert instance
   */
  public static ImmutableRealtimeAlert copyOf(RealtimeAlert instance) {
    // Instances of this class are immutable, so they are returned as is without copying.
    if (instance instanceof ImmutableRealtimeAlert) {
      return (ImmutableRealtimeAlert) instance;
    }
    return ImmutableRealtimeAlert.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRealtimeAlert ImmutableRealtimeAlert}.
   * <pre>
   * ImmutableRealtimeAlert.builder()
   *    .title(String | null) // nullable {@link RealtimeAlert#title() title}
   *    .remoteHashCode(long) // required {@link RealtimeAlert#remoteHashCode() remoteHashCode}
   *    .severity(String | null) // nullable {@link RealtimeAlert#severity() severity}
   *    .text(String | null) // nullable {@link RealtimeAlert#text() text}
   *    .url(String | null) // nullable {@link RealtimeAlert#url() url}
   *    .remoteIcon(String | null) // nullable {@link RealtimeAlert#remoteIcon() remoteIcon}
   *    .location(Location | null) // nullable {@link RealtimeAlert#location() location}
   *    .lastUpdated(long) // optional {@link RealtimeAlert#lastUpdated() lastUpdated}
   *    .fromDate(long) // optional {@link RealtimeAlert#fromDate() fromDate}
   *    .serviceTripID(String | null) // nullable {@link RealtimeAlert#serviceTripID() serviceTripID}
   *    .stopCode(String | null) // nullable {@link RealtimeAlert#stopCode() stopCode}
   *    .alertAction(AlertAction | null) // nullable {@link RealtimeAlert#alertAction() alertAction}
   *    .build();
   * </pre>
   * @return A new ImmutableRealtimeAlert builder
   */
  public static ImmutableRealtimeAlert.Builder builder() {
    return new ImmutableRealtimeAlert.Builder();
  }

  // The null check is applied only to the instance passed to Builder.from. None of the attributes
  // are checked.
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  // Two nulls count as equal, and null never equals a non-null value.
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * Builds instances of type {@link ImmutableRealtimeAlert ImmutableRealtimeAlert}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * initBits holds one bit per required attribute that is still unset. The build only succeeds
     * once it reaches 0. optBits holds one bit per optional attribute that has been set
     * explicitly.
     */
    private static final long INIT_BIT_REMOTE_HASH_CODE = 0x1L;
    private static final long OPT_BIT_LAST_UPDATED = 0x1L;
    private static final long OPT_BIT_FROM_DATE = 0x2L;
    /**
     * The starting value has the remoteHashCode bit set, so build() fails until
     * remoteHashCode(...) is called, even when the value is 0.
     */
    private long initBits = 0x1L;
    private long optBits;

    private String title;
    private long remoteHashCode;
    private String severity;
    private String text;
    private String url;
    private String remoteIcon;
    private Location location;
    private long lastUpdated;
    private long fromDate;
    private String serviceTripID;
    private String stopCode;
    private AlertAction alertAction;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RealtimeAlert} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder from(RealtimeAlert instance) {
      // Nullable attributes that are null on the source are skipped, so values already in this
      // builder stay in place. remoteHashCode, lastUpdated and fromDate are always copied, which
      // marks them as set.
      ImmutableRealtimeAlert.requireNonNull(instance, "instance");
      String titleValue = instance.title();
      if (titleValue != null) {
        title(titleValue);
      }
      remoteHashCode(instance.remoteHashCode());
      String severityValue = instance.severity();
      if (severityValue != null) {
        severity(severityValue);
      }
      String textValue = instance.text();
      if (textValue != null) {
        text(textValue);
      }
      String urlValue = instance.url();
      if (urlValue != null) {
        url(urlValue);
      }
      String remoteIconValue = instance.remoteIcon();
      if (remoteIconValue != null) {
        remoteIcon(remoteIconValue);
      }
      Location locationValue = instance.location();
      if (locationValue != null) {
        location(locationValue);
      }
      // Copying the getter results sets the optional bits. The new instance then takes these
      // values rather than recomputing the superclass defaults.
      lastUpdated(instance.lastUpdated());
      fromDate(instance.fromDate());
      String serviceTripIDValue = instance.serviceTripID();
      if (serviceTripIDValue != null) {
        serviceTripID(serviceTripIDValue);
      }
      String stopCodeValue = instance.stopCode();
      if (stopCodeValue != null) {
        stopCode(stopCodeValue);
      }
      AlertAction alertActionValue = instance.alertAction();
      if (alertActionValue != null) {
        alertAction(alertActionValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#title() title} attribute.
     * @param title The value for title (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#remoteHashCode() remoteHashCode} attribute.
     * @param remoteHashCode The value for remoteHashCode 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder remoteHashCode(long remoteHashCode) {
      this.remoteHashCode = remoteHashCode;
      // Clearing the bit records that the required attribute was supplied. Calling this again is
      // harmless.
      initBits &= ~INIT_BIT_REMOTE_HASH_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#severity() severity} attribute.
     * @param severity The value for severity (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder severity(String severity) {
      this.severity = severity;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#text() text} attribute.
     * @param text The value for text (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder text(String text) {
      this.text = text;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#url() url} attribute.
     * @param url The value for url (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#remoteIcon() remoteIcon} attribute.
     * @param remoteIcon The value for remoteIcon (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder remoteIcon(String remoteIcon) {
      this.remoteIcon = remoteIcon;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#location() location} attribute.
     * @param location The value for location (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder location(Location location) {
      this.location = location;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#lastUpdated() lastUpdated} attribute.
     * @param lastUpdated The value for lastUpdated 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder lastUpdated(long lastUpdated) {
      this.lastUpdated = lastUpdated;
      // Setting the bit stops the constructor from falling back to the superclass default for
      // lastUpdated, even when the value given is 0.
      optBits |= OPT_BIT_LAST_UPDATED;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#fromDate() fromDate} attribute.
     * @param fromDate The value for fromDate 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder fromDate(long fromDate) {
      this.fromDate = fromDate;
      optBits |= OPT_BIT_FROM_DATE;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#serviceTripID() serviceTripID} attribute.
     * @param serviceTripID The value for serviceTripID (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    public final ImmutableRealtimeAlert.Builder serviceTripID(String serviceTripID) {
      this.serviceTripID = serviceTripID;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#stopCode() stopCode} attribute.
     * @param stopCode The value for stopCode (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    @Deprecated
    public final ImmutableRealtimeAlert.Builder stopCode(String stopCode) {
      this.stopCode = stopCode;
      return this;
    }

    /**
     * Initializes the value for the {@link RealtimeAlert#alertAction() alertAction} attribute.
     * @param alertAction The value for alertAction (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableRealtimeAlert.Builder alertAction(AlertAction alertAction) {
      this.alertAction = alertAction;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRealtimeAlert ImmutableRealtimeAlert}.
     * @return An immutable instance of RealtimeAlert
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRealtimeAlert build() {
      // Any bit still set names a required attribute that was never assigned.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRealtimeAlert(this);
    }

    private boolean lastUpdatedIsSet() {
      return (optBits & OPT_BIT_LAST_UPDATED) != 0;
    }

    private boolean fromDateIsSet() {
      return (optBits & OPT_BIT_FROM_DATE) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Only remoteHashCode is required, so the list holds at most that one name.
      if ((initBits & INIT_BIT_REMOTE_HASH_CODE) != 0) attributes.add("remoteHashCode");
      return "Cannot build RealtimeAlert, some of required attributes are not set " + attributes;
    }
  }
}
