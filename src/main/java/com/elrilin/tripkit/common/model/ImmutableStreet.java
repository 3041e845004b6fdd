package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;

/**
 * Immutable implementation of {@link Street}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStreet.builder()}.
 */
@SuppressWarnings({"all", "ConstantConditions"})
@JsonAdapter(GsonAdaptersStreet.class)
public final class ImmutableStreet extends Street {
  // Stage values for each defaulted attribute in InitShim: 0 means not computed, -1 means
  // computing, and 1 means fixed.
  private static final int STAGE_INITIALIZED = 1;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private final String name;
  private final String encodedWaypoints;
  // The shim is non-null only during construction. Getters use it then so that superclass defaults
  // reading other attributes see staged values.
  private transient volatile ImmutableStreet.InitShim initShim;
  private final float meters;
  private final boolean safe;
  private final boolean dismount;

  // Builder values for meters, safe and dismount are staged first. Any left unset are then taken
  // from the Street defaults.
  private ImmutableStreet(ImmutableStreet.Builder builder) {
    this.initShim = new ImmutableStreet.InitShim();
    this.name = builder.name;
    this.encodedWaypoints = builder.encodedWaypoints;
    if (builder.metersIsSet()) {
      initShim.meters(builder.meters);
    }
    if (builder.safeIsSet()) {
      initShim.safe(builder.safe);
    }
    if (builder.dismountIsSet()) {
      initShim.dismount(builder.dismount);
    }
    // The reads happen after staging, so defaults are computed only for attributes the builder did
    // not set.
    this.meters = initShim.meters();
    this.safe = initShim.safe();
    this.dismount = initShim.dismount();
    // After this, the getters return the final fields and never touch the shim.
    this.initShim = null;
  }

  // This constructor is used by the with* methods. The values are stored directly and the
  // superclass defaults are not consulted.
  private ImmutableStreet(
      String name,
      String encodedWaypoints,
      float meters,
      boolean safe,
      boolean dismount) {
    this.initShim = new ImmutableStreet.InitShim();
    this.name = name;
    this.encodedWaypoints = encodedWaypoints;
    this.meters = meters;
    this.safe = safe;
    this.dismount = dismount;
    this.initShim = null;
  }

  // The shim computes each default once and reports a cycle if defaults refer back to themselves,
  // instead of overflowing the stack.
  private final class InitShim {
    private int metersBuildStage = STAGE_UNINITIALIZED;
    private float meters;

    float meters() {
      // An initializing stage here means the default for meters led back to meters through other
      // getters.
      if (metersBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (metersBuildStage == STAGE_UNINITIALIZED) {
        metersBuildStage = STAGE_INITIALIZING;
        // The superclass default may call safe() or dismount(), which go through this same shim.
        this.meters = ImmutableStreet.super.meters();
        metersBuildStage = STAGE_INITIALIZED;
      }
      return this.meters;
    }

    void meters(float meters) {
      this.meters = meters;
      metersBuildStage = STAGE_INITIALIZED;
    }

    private int safeBuildStage = STAGE_UNINITIALIZED;
    private boolean safe;

    boolean safe() {
      if (safeBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (safeBuildStage == STAGE_UNINITIALIZED) {
        safeBuildStage = STAGE_INITIALIZING;
        this.safe = ImmutableStreet.super.safe();
        safeBuildStage = STAGE_INITIALIZED;
      }
      return this.safe;
    }

    void safe(boolean safe) {
      this.safe = safe;
      safeBuildStage = STAGE_INITIALIZED;
    }

    private int dismountBuildStage = STAGE_UNINITIALIZED;
    private boolean dismount;

    boolean dismount() {
      if (dismountBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (dismountBuildStage == STAGE_UNINITIALIZED) {
        dismountBuildStage = STAGE_INITIALIZING;
        this.dismount = ImmutableStreet.super.dismount();
        dismountBuildStage = STAGE_INITIALIZED;
      }
      return this.dismount;
    }

    void dismount(boolean dismount) {
      this.dismount = dismount;
      dismountBuildStage = STAGE_INITIALIZED;
    }

    /**
     * This names every attribute whose default is mid-computation, which identifies the members of
     * the cycle.
     */
    private String formatInitCycleMessage() {
      ArrayList<String> attributes = new ArrayList<>();
      if (metersBuildStage == STAGE_INITIALIZING) attributes.add("meters");
      if (safeBuildStage == STAGE_INITIALIZING) attributes.add("safe");
      if (dismountBuildStage == STAGE_INITIALIZING) attributes.add("dismount");
      return "Cannot build Street, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code encodedWaypoints} attribute
   */
  @Override
  public String encodedWaypoints() {
    return encodedWaypoints;
  }

  /**
   * @return The value of the {@code meters} attribute
   */
  @Override
  public float meters() {
    // The volatile field is read once so the null check and the use see the same reference.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.meters()
        : this.meters;
  }

  /**
   * @return The value of the {@code safe} attribute
   */
  @Override
  public boolean safe() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.safe()
        : this.safe;
  }

  /**
   * @return The value of the {@code dismount} attribute
   */
  @Override
  public boolean dismount() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.dismount()
        : this.dismount;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Street#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStreet withName(String value) {
    if (equals(this.name, value)) return this;
    return new ImmutableStreet(
        value,
        this.encodedWaypoints,
        this.meters,
        this.safe,
        this.dismount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Street#encodedWaypoints() encodedWaypoints} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for encodedWaypoints
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStreet withEncodedWaypoints(String value) {
    if (equals(this.encodedWaypoints, value)) return this;
    return new ImmutableStreet(
        this.name,
        value,
        this.meters,
        this.safe,
        this.dismount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Street#meters() meters} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for meters
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStreet withMeters(float value) {
    // Comparing bit patterns treats NaN as equal to NaN, and treats 0.0f and -0.0f as different.
    // This matches equalTo and hashCode.
    if (Float.floatToIntBits(this.meters) == Float.floatToIntBits(value)) return this;
    return new ImmutableStreet(this.name, this.encodedWaypoints, value, this.safe, this.dismount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Street#safe() safe} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for safe
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStreet withSafe(boolean value) {
    if (this.safe == value) return this;
    return new ImmutableStreet(this.name, this.encodedWaypoints, this.meters, value, this.dismount);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Street#dismount() dismount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for dismount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStreet withDismount(boolean value) {
    if (this.dismount == value) return this;
    return new ImmutableStreet(this.name, this.encodedWaypoints, this.meters, this.safe, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStreet} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStreet
        && equalTo((ImmutableStreet) another);
  }

  private boolean equalTo(ImmutableStreet another) {
    // meters is compared by its float bits, consistent with hashCode. Two NaN values count as
    // equal here, unlike with ==.
    return equals(name, another.name)
        && equals(encodedWaypoints, another.encodedWaypoints)
        && Float.floatToIntBits(meters) == Float.floatToIntBits(another.meters)
        && safe == another.safe
        && dismount == another.dismount;
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code encodedWaypoints}, {@code meters}, {@code safe}, {@code dismount}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + fieldHash, starting at 5381, with silent int overflow. The
    // values 1231 and 1237 for booleans match what Boolean.hashCode returns.
    int h = 5381;
    h += (h << 5) + hashCode(name);
    h += (h << 5) + hashCode(encodedWaypoints);
    h += (h << 5) + Float.floatToIntBits(meters);
    h += (h << 5) + (safe ? 1231 : 1237);
    h += (h << 5) + (dismount ? 1231 : 1237);
    return h;
  }

  /**
   * Prints the immutable value {@code Street} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Street{"
        + "name=" + name
        + ", encodedWaypoints=" + encodedWaypoints
        + ", meters=" + meters
        + ", safe=" + safe
        + ", dismount=" + dismount
        + "}";
  }

  /**
   * Construct a new immutable {@code Street} instance.
   * @param instance The instance to copy
   * @return A copied immutable Street instance
   */
  public static ImmutableStreet copyOf(Street instance) {
    // Existing immutable instances are returned without a copy.
    if (instance instanceof ImmutableStreet) {
      return (ImmutableStreet) instance;
    }
    return ImmutableStreet.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStreet ImmutableStreet}.
   * <pre>
   * ImmutableStreet.builder()
   *    .name(String | null) // nullable {@link Street#name() name}
   *    .encodedWaypoints(String | null) // nullable {@link Street#encodedWaypoints() encodedWaypoints}
   *    .meters(float) // optional {@link Street#meters() meters}
   *    .safe(boolean) // optional {@link Street#safe() safe}
   *    .dismount(boolean) // optional {@link Street#dismount() dismount}
   *    .build();
   * </pre>
   * @return A new ImmutableStreet builder
   */
  public static ImmutableStreet.Builder builder() {
    return new ImmutableStreet.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /**
   * Builds instances of type {@link ImmutableStreet ImmutableStreet}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each bit records that the optional attribute was set explicitly. There are no required
     * attributes, so build() never fails on a missing value.
     */
    private static final long OPT_BIT_METERS = 0x1L;
    private static final long OPT_BIT_SAFE = 0x2L;
    private static final long OPT_BIT_DISMOUNT = 0x4L;
    private long optBits;

    private String name;
    private String encodedWaypoints;
    private float meters;
    private boolean safe;
    private boolean dismount;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Street} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStreet.Builder from(Street instance) {
      // name and encodedWaypoints are copied only when non-null, so existing builder values are
      // not cleared. The three primitives are always copied and marked as set.
      ImmutableStreet.requireNonNull(instance, "instance");
      String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      String encodedWaypointsValue = instance.encodedWaypoints();
      if (encodedWaypointsValue != null) {
        encodedWaypoints(encodedWaypointsValue);
      }
      meters(instance.meters());
      safe(instance.safe());
      dismount(instance.dismount());
      return this;
    }

    /**
     * Initializes the value for the {@link Street#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStreet.Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link Street#encodedWaypoints() encodedWaypoints} attribute.
     * @param encodedWaypoints The value for encodedWaypoints (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStreet.Builder encodedWaypoints(String encodedWaypoints) {
      this.encodedWaypoints = encodedWaypoints;
      return this;
    }

    /**
     * Initializes the value for the {@link Street#meters() meters} attribute.
     * @param meters The value for meters 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStreet.Builder meters(float meters) {
      this.meters = meters;
      // The bit is set even for 0, so the constructor keeps this value instead of using the Street
      // default.
      optBits |= OPT_BIT_METERS;
      return this;
    }

    /**
     * Initializes the value for the {@link Street#safe() safe} attribute.
     * @param safe The value for safe 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStreet.Builder safe(boolean safe) {
      this.safe = safe;
      optBits |= OPT_BIT_SAFE;
      return this;
    }

    /**
     * Initializes the value for the {@link Street#dismount() dismount} attribute.
     * @param dismount The value for dismount 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStreet.Builder dismount(boolean dismount) {
      this.dismount = dismount;
      optBits |= OPT_BIT_DISMOUNT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableStreet ImmutableStreet}.
     * @return An immutable instance of Street
     */
    public ImmutableStreet build() {
      // No required attributes exist, so building never throws for unset values. Defaults come
      // from Street during construction.
      return new ImmutableStreet(this);
    }

    private boolean metersIsSet() {
      return (optBits & OPT_BIT_METERS) != 0;
    }

    private boolean safeIsSet() {
      return (optBits & OPT_BIT_SAFE) != 0;
    }

    private boolean dismountIsSet() {
      return (optBits & OPT_BIT_DISMOUNT) != 0;
    }
  }
}
