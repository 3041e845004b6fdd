package com.elrilin.tripkit;

import android.content.Context;

import com.elrilin.tripkit.configuration.Key;
import com.elrilin.tripkit.routing.ExtraQueryMapProvider;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Immutable implementation of {@link Configs}.
 */
public final class ImmutableConfigs extends Configs {
  /**
   * context and key are required and never null. The six references after them are optional and
   * may be null. The two booleans are resolved at build time.
   */
  private final Context context;
  private final Callable<Key> key;
  private final Consumer<Throwable> errorHandler;
  private final Callable<Co2Preferences> co2PreferencesFactory;
  private final Callable<TripPreferences> tripPreferencesFactory;
  private final ExtraQueryMapProvider extraQueryMapProvider;
  private final Callable<String> userTokenProvider;
  private final Callable<Callable<String>> baseUrlAdapterFactory;
  private final boolean debuggable;
  private final boolean isUuidOptedOut;

  /**
   * Only build() uses this constructor. A boolean that was explicitly set is stored in the shim
   * first, and any boolean left unset is computed through the shim from the Configs default.
   */
  private ImmutableConfigs(ImmutableConfigs.Builder builder) {
    this.context = builder.context;
    this.key = builder.key;
    this.errorHandler = builder.errorHandler;
    this.co2PreferencesFactory = builder.co2PreferencesFactory;
    this.tripPreferencesFactory = builder.tripPreferencesFactory;
    this.extraQueryMapProvider = builder.extraQueryMapProvider;
    this.userTokenProvider = builder.userTokenProvider;
    this.baseUrlAdapterFactory = builder.baseUrlAdapterFactory;
    // The explicit value has to be stored before reading it back. Otherwise the shim would call
    // the superclass default instead of using the builder's value.
    if (builder.debuggableIsSet()) {
      initShim.debuggable(builder.debuggable);
    }
    if (builder.isUuidOptedOutIsSet()) {
      initShim.isUuidOptedOut(builder.isUuidOptedOut);
    }
    // Reading through the shim lets each default use the other attribute's accessor. While
    // initShim is still non-null, those calls resolve lazily through the shim.
    this.debuggable = initShim.debuggable();
    this.isUuidOptedOut = initShim.isUuidOptedOut();
    // Clearing the shim makes debuggable() and isUuidOptedOut() return the final fields from now
    // on. It also releases the shim for collection.
    this.initShim = null;
  }

  /**
   * The with* methods use this constructor. It copies already resolved values, so no defaults are
   * computed again.
   */
  private ImmutableConfigs(
      Context context,
      Callable<Key> key,
      Consumer<Throwable> errorHandler,
      Callable<Co2Preferences> co2PreferencesFactory,
      Callable<TripPreferences> tripPreferencesFactory,
      ExtraQueryMapProvider extraQueryMapProvider,
      Callable<String> userTokenProvider,
      Callable<Callable<String>> baseUrlAdapterFactory,
      boolean debuggable,
      boolean isUuidOptedOut) {
    this.context = context;
    this.key = key;
    this.errorHandler = errorHandler;
    this.co2PreferencesFactory = co2PreferencesFactory;
    this.tripPreferencesFactory = tripPreferencesFactory;
    this.extraQueryMapProvider = extraQueryMapProvider;
    this.userTokenProvider = userTokenProvider;
    this.baseUrlAdapterFactory = baseUrlAdapterFactory;
    this.debuggable = debuggable;
    this.isUuidOptedOut = isUuidOptedOut;
    // Assigning null here is required, because the field initializer always creates a shim. If it
    // were left in place, the accessors would route through a shim that was never told these
    // values.
    this.initShim = null;
  }

  /**
   * The Android context.
   */
  @Override
  public Context context() {
    return context;
  }

  /**
   * Provides the {@link Key key}.
   */
  @Override
  public Callable<Key> key() {
    return key;
  }

  /**
   * Handles errors.
   */
  @Override
  public Consumer<Throwable> errorHandler() {
    return errorHandler;
  }

  /**
   * Provides custom {@link Co2Preferences}.
   */
  @Override
  public Callable<Co2Preferences> co2PreferencesFactory() {
    return co2PreferencesFactory;
  }

  /**
   * Provides custom {@link TripPreferences}.
   */
  @Override
  public Callable<TripPreferences> tripPreferencesFactory() {
    return tripPreferencesFactory;
  }

  /**
   * Provides extra query parameters.
   */
  @Override
  public ExtraQueryMapProvider extraQueryMapProvider() {
    return extraQueryMapProvider;
  }

  /**
   * Provides the current user token.
   */
  @Override
  public Callable<String> userTokenProvider() {
    return userTokenProvider;
  }

  /**
   * Provides a callable for the base URL.
   */
  @Override
  public Callable<Callable<String>> baseUrlAdapterFactory() {
    return baseUrlAdapterFactory;
  }

  /**
   * Declared transient and volatile, this field is non-null only during construction from a
   * builder. Its field initializer runs before either constructor body.
   */
  private transient volatile ImmutableConfigs.InitShim initShim = new ImmutableConfigs.InitShim();

  /**
   * The shim tracks one stage per attribute, so defaults in Configs can depend on each other while
   * a cyclic dependency is still detected.
   */
  private final class InitShim {
    private int debuggableBuildStage = STAGE_UNINITIALIZED;
    private boolean debuggable;

    boolean debuggable() {
      // Reaching this point while the stage is INITIALIZING means the default was re-entered,
      // directly or through the other attribute, so the call fails instead of recursing forever.
      if (debuggableBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (debuggableBuildStage == STAGE_UNINITIALIZED) {
        debuggableBuildStage = STAGE_INITIALIZING;
        // ImmutableConfigs.super calls the Configs default and not this class's override, which
        // would route back into the shim.
        this.debuggable = ImmutableConfigs.super.debuggable();
        debuggableBuildStage = STAGE_INITIALIZED;
      }
      return this.debuggable;
    }

    /**
     * An explicit value marks the attribute INITIALIZED right away, so the superclass default is
     * never consulted for it.
     */
    void debuggable(boolean debuggable) {
      this.debuggable = debuggable;
      debuggableBuildStage = STAGE_INITIALIZED;
    }

    private int isUuidOptedOutBuildStage = STAGE_UNINITIALIZED;
    private boolean isUuidOptedOut;

    boolean isUuidOptedOut() {
      // This cycle guard matches the one in debuggable(). If debuggable's default reads
      // isUuidOptedOut and isUuidOptedOut's default reads debuggable, this throws.
      if (isUuidOptedOutBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (isUuidOptedOutBuildStage == STAGE_UNINITIALIZED) {
        isUuidOptedOutBuildStage = STAGE_INITIALIZING;
        this.isUuidOptedOut = ImmutableConfigs.super.isUuidOptedOut();
        isUuidOptedOutBuildStage = STAGE_INITIALIZED;
      }
      return this.isUuidOptedOut;
    }

    void isUuidOptedOut(boolean isUuidOptedOut) {
      this.isUuidOptedOut = isUuidOptedOut;
      isUuidOptedOutBuildStage = STAGE_INITIALIZED;
    }

    /**
     * Only the attributes whose stage is currently INITIALIZING are listed, because those are the
     * ones taking part in the cycle.
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<String>();
      if (debuggableBuildStage == STAGE_INITIALIZING) attributes.add("debuggable");
      if (isUuidOptedOutBuildStage == STAGE_INITIALIZING) attributes.add("isUuidOptedOut");
      return "Cannot build Configs, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * Whether the app runs in debug mode.
   */
  @Override
  public boolean debuggable() {
    // The field is copied into a local so that null is checked and then used on the same read of
    // the volatile field.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.debuggable()
        : this.debuggable;
  }

  /**
   * Whether the user has opted out of using the UUID.
   */
  @Override
  public boolean isUuidOptedOut() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.isUuidOptedOut()
        : this.isUuidOptedOut;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#context() context} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for context
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withContext(Context value) {
    // Context and key are compared by reference here, not with equals. Passing null fails the
    // check unless the field is also null, which cannot happen, and then throws.
    if (this.context == value) return this;
    Context newValue = requireNonNull(value, "context");
    return new ImmutableConfigs(
        newValue,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#key() key} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for key
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withKey(Callable<Key> value) {
    if (this.key == value) return this;
    Callable<Key> newValue = requireNonNull(value, "key");
    return new ImmutableConfigs(
        this.context,
        newValue,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#errorHandler() errorHandler} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for errorHandler (absent to leave unset)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withErrorHandler(Consumer<Throwable> value) {
    // Optional attributes accept null in their with* methods, which clears the value.
    if (this.errorHandler == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        value,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#co2PreferencesFactory() co2PreferencesFactory} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for co2PreferencesFactory (absent to leave unset)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withCo2PreferencesFactory(Callable<Co2Preferences> value) {
    if (this.co2PreferencesFactory == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        value,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#tripPreferencesFactory() tripPreferencesFactory} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tripPreferencesFactory (absent to leave unset)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withTripPreferencesFactory(Callable<TripPreferences> value) {
    if (this.tripPreferencesFactory == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        value,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#extraQueryMapProvider() extraQueryMapProvider} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for extraQueryMapProvider (absent to leave unset)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withExtraQueryMapProvider(ExtraQueryMapProvider value) {
    if (this.extraQueryMapProvider == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        value,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#userTokenProvider() userTokenProvider} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for userTokenProvider (absent to leave unset)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withUserTokenProvider(Callable<String> value) {
    if (this.userTokenProvider == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        value,
        this.baseUrlAdapterFactory,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#baseUrlAdapterFactory() baseUrlAdapterFactory} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for baseUrlAdapterFactory (absent to leave unset)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withBaseUrlAdapterFactory(Callable<Callable<String>> value) {
    if (this.baseUrlAdapterFactory == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        value,
        this.debuggable,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#debuggable() debuggable} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for debuggable
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withDebuggable(boolean value) {
    // A changed boolean is passed directly to the copying constructor, so no default initializer
    // runs again for the copy.
    if (this.debuggable == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        value,
        this.isUuidOptedOut);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Configs#isUuidOptedOut() isUuidOptedOut} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isUuidOptedOut
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConfigs withIsUuidOptedOut(boolean value) {
    if (this.isUuidOptedOut == value) return this;
    return new ImmutableConfigs(
        this.context,
        this.key,
        this.errorHandler,
        this.co2PreferencesFactory,
        this.tripPreferencesFactory,
        this.extraQueryMapProvider,
        this.userTokenProvider,
        this.baseUrlAdapterFactory,
        this.debuggable,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableConfigs} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableConfigs
        && equalTo((ImmutableConfigs) another);
  }

  private boolean equalTo(ImmutableConfigs another) {
    // The two required fields are compared directly because they are never null. The optional ones
    // use the null-tolerant equals helper below.
    return context.equals(another.context)
        && key.equals(another.key)
        && equals(errorHandler, another.errorHandler)
        && equals(co2PreferencesFactory, another.co2PreferencesFactory)
        && equals(tripPreferencesFactory, another.tripPreferencesFactory)
        && equals(extraQueryMapProvider, another.extraQueryMapProvider)
        && equals(userTokenProvider, another.userTokenProvider)
        && equals(baseUrlAdapterFactory, another.baseUrlAdapterFactory)
        && debuggable == another.debuggable
        && isUuidOptedOut == another.isUuidOptedOut;
  }

  /**
   * Computes a hash code from attributes: {@code context}, {@code key}, {@code errorHandler}, {@code co2PreferencesFactory}, {@code tripPreferencesFactory}, {@code extraQueryMapProvider}, {@code userTokenProvider}, {@code baseUrlAdapterFactory}, {@code debuggable}, {@code isUuidOptedOut}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + context.hashCode();
    h += (h << 5) + key.hashCode();
    h += (h << 5) + hashCode(errorHandler);
    h += (h << 5) + hashCode(co2PreferencesFactory);
    h += (h << 5) + hashCode(tripPreferencesFactory);
    h += (h << 5) + hashCode(extraQueryMapProvider);
    h += (h << 5) + hashCode(userTokenProvider);
    h += (h << 5) + hashCode(baseUrlAdapterFactory);
    // 1231 and 1237 are the same constants that Boolean.hashCode uses for true and false.
    h += (h << 5) + (debuggable ? 1231 : 1237);
    h += (h << 5) + (isUuidOptedOut ? 1231 : 1237);
    return h;
  }

  /**
   * Prints the immutable value {@code Configs} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Configs{"
        + "context=" + context
        + ", key=" + key
        + ", errorHandler=" + errorHandler
        + ", co2PreferencesFactory=" + co2PreferencesFactory
        + ", tripPreferencesFactory=" + tripPreferencesFactory
        + ", extraQueryMapProvider=" + extraQueryMapProvider
        + ", userTokenProvider=" + userTokenProvider
        + ", baseUrlAdapterFactory=" + baseUrlAdapterFactory
        + ", debuggable=" + debuggable
        + ", isUuidOptedOut=" + isUuidOptedOut
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Configs} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Configs instance
   */
  public static ImmutableConfigs copyOf(Configs instance) {
    if (instance instanceof ImmutableConfigs) {
      return (ImmutableConfigs) instance;
    }
    return ImmutableConfigs.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableConfigs ImmutableConfigs}.
   * <pre>
   * ImmutableConfigs.builder()
   *    .context(android.content.Context) // required {@link Configs#context() context}
   *    .key(java.util.concurrent.Callable&lt;Key&gt;) // required {@link Configs#key() key}
   *    .errorHandler(io.reactivex.functions.Consumer&lt;java.lang.Throwable&gt;) // optional {@link Configs#errorHandler() errorHandler}
   *    .co2PreferencesFactory(java.util.concurrent.Callable&lt;Co2Preferences&gt;) // optional {@link Configs#co2PreferencesFactory() co2PreferencesFactory}
   *    .tripPreferencesFactory(java.util.concurrent.Callable&lt;TripPreferences&gt;) // optional {@link Configs#tripPreferencesFactory() tripPreferencesFactory}
   *    .extraQueryMapProvider(ExtraQueryMapProvider) // optional {@link Configs#extraQueryMapProvider() extraQueryMapProvider}
   *    .userTokenProvider(java.util.concurrent.Callable&lt;java.lang.String&gt;) // optional {@link Configs#userTokenProvider() userTokenProvider}
   *    .baseUrlAdapterFactory(java.util.concurrent.Callable&lt;java.util.concurrent.Callable&lt;java.lang.String&gt;&gt;) // optional {@link Configs#baseUrlAdapterFactory() baseUrlAdapterFactory}
   *    .debuggable(boolean) // optional {@link Configs#debuggable() debuggable}
   *    .isUuidOptedOut(boolean) // optional {@link Configs#isUuidOptedOut() isUuidOptedOut}
   *    .build();
   * </pre>
   * @return A new ImmutableConfigs builder
   */
  public static ImmutableConfigs.Builder builder() {
    return new ImmutableConfigs.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableConfigs ImmutableConfigs}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * - instead {@code Builder} should be used quickly to create no longer required factories for every instance.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_CONTEXT = 0x1L;
    private static final long INIT_BIT_KEY = 0x2L;
    /**
     * These bits live in optBits, not initBits, so reusing 0x1 and 0x2 does not collide with the
     * required bits.
     */
    private static final long OPT_BIT_DEBUGGABLE = 0x1L;
    private static final long OPT_BIT_IS_UUID_OPTED_OUT = 0x2L;
    /**
     * Only context and key are required, giving the mask 0x3. optBits tracks separately whether
     * each boolean was set explicitly.
     */
    private long initBits = 0x3L;
    private long optBits;

    private Context context;
    private Callable<Key> key;
    private Consumer<Throwable> errorHandler;
    private Callable<Co2Preferences> co2PreferencesFactory;
    private Callable<TripPreferences> tripPreferencesFactory;
    private ExtraQueryMapProvider extraQueryMapProvider;
    private Callable<String> userTokenProvider;
    private Callable<Callable<String>> baseUrlAdapterFactory;
    private boolean debuggable;
    private boolean isUuidOptedOut;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Configs} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Configs instance) {
      requireNonNull(instance, "instance");
      context(instance.context());
      key(instance.key());
      // A null optional value from the source is skipped, so it does not overwrite a value already
      // set on this builder.
      Consumer<Throwable> errorHandlerValue = instance.errorHandler();
      if (errorHandlerValue != null) {
        errorHandler(errorHandlerValue);
      }
      Callable<Co2Preferences> co2PreferencesFactoryValue = instance.co2PreferencesFactory();
      if (co2PreferencesFactoryValue != null) {
        co2PreferencesFactory(co2PreferencesFactoryValue);
      }
      Callable<TripPreferences> tripPreferencesFactoryValue = instance.tripPreferencesFactory();
      if (tripPreferencesFactoryValue != null) {
        tripPreferencesFactory(tripPreferencesFactoryValue);
      }
      ExtraQueryMapProvider extraQueryMapProviderValue = instance.extraQueryMapProvider();
      if (extraQueryMapProviderValue != null) {
        extraQueryMapProvider(extraQueryMapProviderValue);
      }
      Callable<String> userTokenProviderValue = instance.userTokenProvider();
      if (userTokenProviderValue != null) {
        userTokenProvider(userTokenProviderValue);
      }
      Callable<Callable<String>> baseUrlAdapterFactoryValue = instance.baseUrlAdapterFactory();
      if (baseUrlAdapterFactoryValue != null) {
        baseUrlAdapterFactory(baseUrlAdapterFactoryValue);
      }
      // The source's resolved booleans are always copied as explicit values, so its defaults are
      // not computed a second time.
      debuggable(instance.debuggable());
      isUuidOptedOut(instance.isUuidOptedOut());
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#context() context} attribute.
     * @param context The value for context 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder context(Context context) {
      this.context = requireNonNull(context, "context");
      initBits &= ~INIT_BIT_CONTEXT;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#key() key} attribute.
     * @param key The value for key 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder key(Callable<Key> key) {
      this.key = requireNonNull(key, "key");
      initBits &= ~INIT_BIT_KEY;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#errorHandler() errorHandler} attribute.
     * @param errorHandler The value for errorHandler
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder errorHandler(Consumer<Throwable> errorHandler) {
      // Optional setters accept null and do not touch initBits, so leaving them unset never blocks
      // build().
      this.errorHandler = errorHandler;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#co2PreferencesFactory() co2PreferencesFactory} attribute.
     * @param co2PreferencesFactory The value for co2PreferencesFactory
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder co2PreferencesFactory(Callable<Co2Preferences> co2PreferencesFactory) {
      this.co2PreferencesFactory = co2PreferencesFactory;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#tripPreferencesFactory() tripPreferencesFactory} attribute.
     * @param tripPreferencesFactory The value for tripPreferencesFactory
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder tripPreferencesFactory(Callable<TripPreferences> tripPreferencesFactory) {
      this.tripPreferencesFactory = tripPreferencesFactory;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#extraQueryMapProvider() extraQueryMapProvider} attribute.
     * @param extraQueryMapProvider The value for extraQueryMapProvider
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder extraQueryMapProvider(ExtraQueryMapProvider extraQueryMapProvider) {
      this.extraQueryMapProvider = extraQueryMapProvider;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#userTokenProvider() userTokenProvider} attribute.
     * @param userTokenProvider The value for userTokenProvider
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder userTokenProvider(Callable<String> userTokenProvider) {
      this.userTokenProvider = userTokenProvider;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#baseUrlAdapterFactory() baseUrlAdapterFactory} attribute.
     * @param baseUrlAdapterFactory The value for baseUrlAdapterFactory
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder baseUrlAdapterFactory(Callable<Callable<String>> baseUrlAdapterFactory) {
      this.baseUrlAdapterFactory = baseUrlAdapterFactory;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#debuggable() debuggable} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link Configs#debuggable() debuggable}.
     * @param debuggable The value for debuggable 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder debuggable(boolean debuggable) {
      this.debuggable = debuggable;
      // Setting the bit marks the value as explicit, even for false. This is what tells the
      // constructor to skip the Configs default.
      optBits |= OPT_BIT_DEBUGGABLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Configs#isUuidOptedOut() isUuidOptedOut} attribute.
     * If not set, this attribute will have a default value as returned by the initializer of {@link Configs#isUuidOptedOut() isUuidOptedOut}.
     * @param isUuidOptedOut The value for isUuidOptedOut 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isUuidOptedOut(boolean isUuidOptedOut) {
      this.isUuidOptedOut = isUuidOptedOut;
      optBits |= OPT_BIT_IS_UUID_OPTED_OUT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableConfigs ImmutableConfigs}.
     * @return An immutable instance of Configs
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableConfigs build() {
      // Only context and key can cause this failure. Unset booleans get their defaults in the
      // constructor instead.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableConfigs(this);
    }

    private boolean debuggableIsSet() {
      return (optBits & OPT_BIT_DEBUGGABLE) != 0;
    }

    private boolean isUuidOptedOutIsSet() {
      return (optBits & OPT_BIT_IS_UUID_OPTED_OUT) != 0;
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_CONTEXT) != 0) attributes.add("context");
      if ((initBits & INIT_BIT_KEY) != 0) attributes.add("key");
      return "Cannot build Configs, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String property) {
    if (object == null) {
      throw new NullPointerException(property);
    }
    return object;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    // a == b covers the case where both are null. Otherwise a's own equals decides the result.
    return a == b || (a != null && a.equals(b));
  }

  /**
   * INITIALIZING is a sentinel, distinct from both settled stages, that marks a default currently
   * being computed.
   */
  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;
}
