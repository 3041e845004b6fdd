package com.elrilin.tripkit.routing;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(GsonAdaptersVehicleComponent.class)
public final class ImmutableVehicleComponent extends VehicleComponent {
  /**
   * Lives only during construction so that boolean defaults can be drawn from the superclass
   * initializers; it is set to null once the fields are final.
   */
  private transient volatile InitShim initShim = new InitShim();
  private final String occupancy;
  private final String model;
  private final boolean wifi;
  private final boolean airConditioned;
  private final boolean wheelchairAccessible;

  private ImmutableVehicleComponent(ImmutableVehicleComponent.Builder builder) {
    this.occupancy = builder.occupancy;
    this.model = builder.model;
    // Only attributes set on the builder override the shim; unset ones are computed from the
    // superclass default when read below.
    if (builder.wifiIsSet()) {
      initShim.wifi(builder.wifi);
    }
    if (builder.airConditionedIsSet()) {
      initShim.airConditioned(builder.airConditioned);
    }
    if (builder.wheelchairAccessibleIsSet()) {
      initShim.wheelchairAccessible(builder.wheelchairAccessible);
    }
    // These reads may call the superclass initializers, which may in turn call the overridden
    // accessors; those see the shim until it is cleared just below.
    this.wifi = initShim.wifi();
    this.airConditioned = initShim.airConditioned();
    this.wheelchairAccessible = initShim.wheelchairAccessible();
    // From here on the accessors return the final fields directly.
    this.initShim = null;
  }

  private ImmutableVehicleComponent(
      String occupancy,
      boolean wifi,
      boolean airConditioned,
      boolean wheelchairAccessible,
      String model) {
    this.occupancy = occupancy;
    this.wifi = wifi;
    this.airConditioned = airConditioned;
    this.wheelchairAccessible = wheelchairAccessible;
    this.model = model;
    // Values come from an already built instance, so no defaults need computing and the shim is
    // dropped at once.
    this.initShim = null;
  }

  /**
   * Per attribute stage: UNINITIALIZED until first read, INITIALIZING while its default is being
   * computed, INITIALIZED afterwards.
   */
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZED = 1;

  private final class InitShim {
    private int wifiBuildStage = STAGE_UNINITIALIZED;
    private boolean wifi;

    boolean wifi() {
      // Reaching this while still INITIALIZING means the default for wifi depends, directly or
      // indirectly, on itself; this fails instead of recursing forever.
      if (wifiBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (wifiBuildStage == STAGE_UNINITIALIZED) {
        wifiBuildStage = STAGE_INITIALIZING;
        // Calls the superclass method directly to get the declared default, bypassing this class's
        // accessor.
        this.wifi = ImmutableVehicleComponent.super.wifi();
        wifiBuildStage = STAGE_INITIALIZED;
      }
      return this.wifi;
    }

    /**
     * A value set explicitly marks the attribute done, so the default initializer is never called
     * for it.
     */
    void wifi(boolean wifi) {
      this.wifi = wifi;
      wifiBuildStage = STAGE_INITIALIZED;
    }

    private int airConditionedBuildStage = STAGE_UNINITIALIZED;
    private boolean airConditioned;

    boolean airConditioned() {
      if (airConditionedBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (airConditionedBuildStage == STAGE_UNINITIALIZED) {
        airConditionedBuildStage = STAGE_INITIALIZING;
        this.airConditioned = ImmutableVehicleComponent.super.airConditioned();
        airConditionedBuildStage = STAGE_INITIALIZED;
      }
      return this.airConditioned;
    }

    void airConditioned(boolean airConditioned) {
      this.airConditioned = airConditioned;
      airConditionedBuildStage = STAGE_INITIALIZED;
    }

    private int wheelchairAccessibleBuildStage = STAGE_UNINITIALIZED;
    private boolean wheelchairAccessible;

    boolean wheelchairAccessible() {
      if (wheelchairAccessibleBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (wheelchairAccessibleBuildStage == STAGE_UNINITIALIZED) {
        wheelchairAccessibleBuildStage = STAGE_INITIALIZING;
        this.wheelchairAccessible = ImmutableVehicleComponent.super.wheelchairAccessible();
        wheelchairAccessibleBuildStage = STAGE_INITIALIZED;
      }
      return this.wheelchairAccessible;
    }

    void wheelchairAccessible(boolean wheelchairAccessible) {
      this.wheelchairAccessible = wheelchairAccessible;
      wheelchairAccessibleBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Lists every attribute caught mid-initialization, i.e. the members of the cycle.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (wifiBuildStage == STAGE_INITIALIZING) attributes.add("wifi");
      if (airConditionedBuildStage == STAGE_INITIALIZING) attributes.add("airConditioned");
      if (wheelchairAccessibleBuildStage == STAGE_INITIALIZING) attributes.add("wheelchairAccessible");
      return "Cannot build VehicleComponent, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code occupancy} attribute
   */
  @Override
  public String occupancy() {
    return occupancy;
  }

  /**
   * @return The value of the {@code wifi} attribute
   */
  @Override
  public boolean wifi() {
    // Read once into a local because the volatile field is nulled at the end of construction.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.wifi()
        : this.wifi;
  }

  /**
   * @return The value of the {@code airConditioned} attribute
   */
  @Override
  public boolean airConditioned() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.airConditioned()
        : this.airConditioned;
  }

  /**
   * @return The value of the {@code wheelchairAccessible} attribute
   */
  @Override
  public boolean wheelchairAccessible() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.wheelchairAccessible()
        : this.wheelchairAccessible;
  }

  /**
   * @return The value of the {@code model} attribute
   */
  @Override
  public String model() {
    return model;
  }

  /**
   * Copy the current immutable object with a value for {@link VehicleComponent#occupancy() occupancy} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for occupancy
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableVehicleComponent withOccupancy(String value) {
    return equals(this.occupancy, value)
        ? this
        : new ImmutableVehicleComponent(
            value,
            this.wifi,
            this.airConditioned,
            this.wheelchairAccessible,
            this.model);
  }

  /**
   * Copy the current immutable object with a value for {@link VehicleComponent#wifi() wifi} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for wifi
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableVehicleComponent withWifi(boolean value) {
    return this.wifi == value
        ? this
        : new ImmutableVehicleComponent(
            this.occupancy,
            value,
            this.airConditioned,
            this.wheelchairAccessible,
            this.model);
  }

  /**
   * Copy the current immutable object with a value for {@link VehicleComponent#airConditioned() airConditioned} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for airConditioned
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableVehicleComponent withAirConditioned(boolean value) {
    return this.airConditioned == value
        ? this
        : new ImmutableVehicleComponent(
            this.occupancy,
            this.wifi,
            value,
            this.wheelchairAccessible,
            this.model);
  }

  /**
   * Copy the current immutable object with a value for {@link VehicleComponent#wheelchairAccessible() wheelchairAccessible} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for wheelchairAccessible
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableVehicleComponent withWheelchairAccessible(boolean value) {
    return this.wheelchairAccessible == value
        ? this
        : new ImmutableVehicleComponent(
            this.occupancy,
            this.wifi,
            this.airConditioned,
            value,
            this.model);
  }

  /**
   * Copy the current immutable object with a value for {@link VehicleComponent#model() model} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for model
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableVehicleComponent withModel(String value) {
    return equals(this.model, value)
        ? this
        : new ImmutableVehicleComponent(
            this.occupancy,
            this.wifi,
            this.airConditioned,
            this.wheelchairAccessible,
            value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVehicleComponent
        && equalTo((ImmutableVehicleComponent) another);
  }

  private boolean equalTo(ImmutableVehicleComponent another) {
    return equals(occupancy, another.occupancy)
        && wifi == another.wifi
        && airConditioned == another.airConditioned
        && wheelchairAccessible == another.wheelchairAccessible
        && equals(model, another.model);
  }

  /**
   * Computes a hash code from attributes: {@code occupancy}, {@code wifi}, {@code airConditioned}, {@code wheelchairAccessible}, {@code model}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + hashCode(occupancy);
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    h += (h << 5) + Boolean.hashCode(wifi);
    h += (h << 5) + Boolean.hashCode(airConditioned);
    h += (h << 5) + Boolean.hashCode(wheelchairAccessible);
    h += (h << 5) + hashCode(model);
    return h;
  }

  /**
   * Prints the immutable value {@code VehicleComponent} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "VehicleComponent{"
        + "occupancy=" + occupancy
        + ", wifi=" + wifi
        + ", airConditioned=" + airConditioned
        + ", wheelchairAccessible=" + wheelchairAccessible
        + ", model=" + model
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link VehicleComponent} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable VehicleComponent instance
   */
  public static ImmutableVehicleComponent copyOf(VehicleComponent instance) {
    if (instance instanceof ImmutableVehicleComponent) {
      return (ImmutableVehicleComponent) instance;
    }
    return ImmutableVehicleComponent.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableVehicleComponent ImmutableVehicleComponent}.
   * <pre>
   * ImmutableVehicleComponent.builder()
   *    .occupancy(String | null) // nullable {@link VehicleComponent#occupancy() occupancy}
   *    .wifi(boolean) // optional {@link VehicleComponent#wifi() wifi}
   *    .airConditioned(boolean) // optional {@link VehicleComponent#airConditioned() airConditioned}
   *    .wheelchairAccessible(boolean) // optional {@link VehicleComponent#wheelchairAccessible() wheelchairAccessible}
   *    .model(String | null) // nullable {@link VehicleComponent#model() model}
   *    .build();
   * </pre>
   * @return A new ImmutableVehicleComponent builder
   */
  public static ImmutableVehicleComponent.Builder builder() {
    return new ImmutableVehicleComponent.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableVehicleComponent ImmutableVehicleComponent}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long OPT_BIT_WIFI = 0x1L;
    private static final long OPT_BIT_AIR_CONDITIONED = 0x2L;
    private static final long OPT_BIT_WHEELCHAIR_ACCESSIBLE = 0x4L;
    /**
     * Records which optional booleans were explicitly set, since false cannot be told apart from
     * unset on a primitive.
     */
    private long optBits;

    private String occupancy;
    private boolean wifi;
    private boolean airConditioned;
    private boolean wheelchairAccessible;
    private String model;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code VehicleComponent} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(VehicleComponent instance) {
      requireNonNull(instance, "instance");
      String occupancyValue = instance.occupancy();
      if (occupancyValue != null) {
        occupancy(occupancyValue);
      }
      // The source's booleans are always copied and marked as set, so the copy never re-runs the
      // default initializers.
      wifi(instance.wifi());
      airConditioned(instance.airConditioned());
      wheelchairAccessible(instance.wheelchairAccessible());
      String modelValue = instance.model();
      if (modelValue != null) {
        model(modelValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link VehicleComponent#occupancy() occupancy} attribute.
     * @param occupancy The value for occupancy (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder occupancy(String occupancy) {
      this.occupancy = occupancy;
      return this;
    }

    /**
     * Initializes the value for the {@link VehicleComponent#wifi() wifi} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link VehicleComponent#wifi() wifi}.</em>
     * @param wifi The value for wifi 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder wifi(boolean wifi) {
      this.wifi = wifi;
      optBits |= OPT_BIT_WIFI;
      return this;
    }

    /**
     * Initializes the value for the {@link VehicleComponent#airConditioned() airConditioned} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link VehicleComponent#airConditioned() airConditioned}.</em>
     * @param airConditioned The value for airConditioned 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder airConditioned(boolean airConditioned) {
      this.airConditioned = airConditioned;
      optBits |= OPT_BIT_AIR_CONDITIONED;
      return this;
    }

    /**
     * Initializes the value for the {@link VehicleComponent#wheelchairAccessible() wheelchairAccessible} attribute.
     * <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link VehicleComponent#wheelchairAccessible() wheelchairAccessible}.</em>
     * @param wheelchairAccessible The value for wheelchairAccessible 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder wheelchairAccessible(boolean wheelchairAccessible) {
      this.wheelchairAccessible = wheelchairAccessible;
      optBits |= OPT_BIT_WHEELCHAIR_ACCESSIBLE;
      return this;
    }

    /**
     * Initializes the value for the {@link VehicleComponent#model() model} attribute.
     * @param model The value for model (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder model(String model) {
      this.model = model;
      return this;
    }

    /**
     * Builds a new {@link ImmutableVehicleComponent ImmutableVehicleComponent}.
     * @return An immutable instance of VehicleComponent
     */
    public ImmutableVehicleComponent build() {
      return new ImmutableVehicleComponent(this);
    }

    private boolean wifiIsSet() {
      return (optBits & OPT_BIT_WIFI) != 0;
    }

    private boolean airConditionedIsSet() {
      return (optBits & OPT_BIT_AIR_CONDITIONED) != 0;
    }

    private boolean wheelchairAccessibleIsSet() {
      return (optBits & OPT_BIT_WHEELCHAIR_ACCESSIBLE) != 0;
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
