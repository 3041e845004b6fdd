package com.elrilin.tripkit.routing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson reads and writes this type through the named adapter; the annotation is repeated on the
 * abstract type.
 */
@JsonAdapter(GsonAdaptersLocalCost.class)
public final class ImmutableLocalCost extends LocalCost {
  private final Float minCost;
  private final Float maxCost;
  /**
   * Primitive and therefore never null; unlike minCost and maxCost it cannot be absent.
   */
  private final float cost;
  private final LocalCostAccuracy accuracy;
  private final String currency;

  private ImmutableLocalCost(
      Float minCost,
      Float maxCost,
      float cost,
      LocalCostAccuracy accuracy,
      String currency) {
    this.minCost = minCost;
    this.maxCost = maxCost;
    this.cost = cost;
    this.accuracy = accuracy;
    this.currency = currency;
  }

  /**
   * @return The value of the {@code minCost} attribute
   */
  @Override
  public Float minCost() {
    return minCost;
  }

  /**
   * @return The value of the {@code maxCost} attribute
   */
  @Override
  public Float maxCost() {
    return maxCost;
  }

  /**
   * @return The value of the {@code cost} attribute
   */
  @Override
  public float cost() {
    return cost;
  }

  /**
   * @return The value of the {@code accuracy} attribute
   */
  @Override
  public LocalCostAccuracy accuracy() {
    return accuracy;
  }

  /**
   * @return The value of the {@code currency} attribute
   */
  @Override
  public String currency() {
    return currency;
  }

  /**
   * Copy the current immutable object with a value for {@link LocalCost#minCost() minCost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for minCost
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableLocalCost withMinCost(Float value) {
    // Null-aware comparison, so passing null when minCost is already null returns this without
    // copying.
    return equals(minCost, value)
        ? this
        : new ImmutableLocalCost(value, maxCost, cost, accuracy, currency);
  }

  /**
   * Copy the current immutable object with a value for {@link LocalCost#maxCost() maxCost} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxCost
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableLocalCost withMaxCost(Float value) {
    return equals(maxCost, value)
        ? this
        : new ImmutableLocalCost(minCost, value, cost, accuracy, currency);
  }

  /**
   * Copy the current immutable object with a value for {@link LocalCost#cost() cost} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cost
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableLocalCost withCost(float value) {
    // Compares bit patterns, so NaN equals NaN here while 0.0f and -0.0f count as different
    // values.
    if (Float.floatToIntBits(this.cost) == Float.floatToIntBits(value)) return this;
    return new ImmutableLocalCost(minCost, maxCost, value, accuracy, currency);
  }

  /**
   * Copy the current immutable object with a value for {@link LocalCost#accuracy() accuracy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for accuracy
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableLocalCost withAccuracy(LocalCostAccuracy value) {
    // Reference check first, so passing the current constant returns this; any other null value
    // then fails with NullPointerException.
    if (this.accuracy == value) return this;
    LocalCostAccuracy newValue = requireNonNull(value, "accuracy");
    return new ImmutableLocalCost(minCost, maxCost, cost, newValue, currency);
  }

  /**
   * Copy the current immutable object with a value for {@link LocalCost#currency() currency} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currency
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableLocalCost withCurrency(String value) {
    // currency is never null on a built instance, so calling equals on it cannot throw; a null
    // argument falls through to requireNonNull.
    if (this.currency.equals(value)) return this;
    String newValue = requireNonNull(value, "currency");
    return new ImmutableLocalCost(minCost, maxCost, cost, accuracy, newValue);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLocalCost
        && equalTo((ImmutableLocalCost) another);
  }

  private boolean equalTo(ImmutableLocalCost another) {
    // cost uses the same bit comparison as withCost, which keeps equals consistent with hashCode
    // below.
    return equals(minCost, another.minCost)
        && equals(maxCost, another.maxCost)
        && Float.floatToIntBits(cost) == Float.floatToIntBits(another.cost)
        && accuracy.equals(another.accuracy)
        && currency.equals(another.currency);
  }

  /**
   * Computes a hash code from attributes: {@code minCost}, {@code maxCost}, {@code cost}, {@code accuracy}, {@code currency}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h * 33 + field hash, starting from 5381; integer overflow simply wraps
    // and is harmless here.
    int h = 5381;
    h += (h << 5) + hashCode(minCost);
    h += (h << 5) + hashCode(maxCost);
    h += (h << 5) + Float.floatToIntBits(cost);
    h += (h << 5) + accuracy.hashCode();
    h += (h << 5) + currency.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code LocalCost} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LocalCost{"
        + "minCost=" + minCost
        + ", maxCost=" + maxCost
        + ", cost=" + cost
        + ", accuracy=" + accuracy
        + ", currency=" + currency
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a type tag, so a null minCost or maxCost round-trips as null; the read
    // order in CREATOR must match this write order exactly.
    dest.writeValue(minCost());
    dest.writeValue(maxCost());
    dest.writeFloat(cost);
    // accuracy goes through writeValue, so its runtime type must be one Parcel can write as a
    // value.
    dest.writeValue(accuracy());
    dest.writeString(currency);
  }

  public static final Parcelable.ClassLoaderCreator<ImmutableLocalCost> CREATOR = new Parcelable.ClassLoaderCreator<ImmutableLocalCost>() {

    @Override
    public ImmutableLocalCost createFromParcel(Parcel in) {
      // Falls back to this class's loader when the platform supplies none.
      return createFromParcel(in, getClass().getClassLoader());
    }

    @Override
    public ImmutableLocalCost createFromParcel(Parcel in, ClassLoader loader) {
      // Rebuilding through the builder reapplies the null checks, so a parcel holding a null
      // accuracy or currency fails here instead of producing an invalid instance.
      Builder builder = ImmutableLocalCost.builder();
      builder.minCost((Float) in.readValue(loader));
      builder.maxCost((Float) in.readValue(loader));
      builder.cost(in.readFloat());
      builder.accuracy((LocalCostAccuracy) in.readValue(loader));
      builder.currency(in.readString());
      return builder.build();
    }

    @Override
    public ImmutableLocalCost[] newArray(int size) {
      return new ImmutableLocalCost[size];
    }
  };

  /**
   * Creates an immutable copy of a {@link LocalCost} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LocalCost instance
   */
  public static ImmutableLocalCost copyOf(LocalCost instance) {
    // Instances of this class are returned as they are, since they cannot change.
    if (instance instanceof ImmutableLocalCost) {
      return (ImmutableLocalCost) instance;
    }
    return ImmutableLocalCost.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLocalCost ImmutableLocalCost}.
   * <pre>
   * ImmutableLocalCost.builder()
   *    .minCost(Float | null) // nullable {@link LocalCost#minCost() minCost}
   *    .maxCost(Float) // optional {@link LocalCost#maxCost() maxCost}
   *    .cost(float) // required {@link LocalCost#cost() cost}
   *    .accuracy(com.elrilin.tripkit.routing.LocalCostAccuracy) // required {@link LocalCost#accuracy() accuracy}
   *    .currency(String) // required {@link LocalCost#currency() currency}
   *    .build();
   * </pre>
   * @return A new ImmutableLocalCost builder
   */
  public static ImmutableLocalCost.Builder builder() {
    return new ImmutableLocalCost.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLocalCost ImmutableLocalCost}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute; the setters clear their bit and build refuses while any bit
     * remains set.
     */
    private static final long INIT_BIT_COST = 0x1L;
    private static final long INIT_BIT_ACCURACY = 0x2L;
    private static final long INIT_BIT_CURRENCY = 0x4L;
    /**
     * 0x7 has all three required bits set, meaning nothing has been supplied yet.
     */
    private long initBits = 0x7L;

    private Float minCost;
    private Float maxCost;
    private float cost;
    private LocalCostAccuracy accuracy;
    private String currency;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LocalCost} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LocalCost instance) {
      requireNonNull(instance, "instance");
      Float minCostValue = instance.minCost();
      // A null minCost or maxCost on the source leaves whatever this builder already holds instead
      // of clearing it.
      if (minCostValue != null) {
        minCost(minCostValue);
      }
      Float maxCostValue = instance.maxCost();
      if (maxCostValue != null) {
        maxCost(maxCostValue);
      }
      cost(instance.cost());
      accuracy(instance.accuracy());
      currency(instance.currency());
      return this;
    }

    /**
     * Initializes the value for the {@link LocalCost#minCost() minCost} attribute.
     * @param minCost The value for minCost (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder minCost(Float minCost) {
      this.minCost = minCost;
      return this;
    }

    /**
     * Initializes the value for the {@link LocalCost#maxCost() maxCost} attribute.
     * @param maxCost The value for maxCost 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder maxCost(Float maxCost) {
      this.maxCost = maxCost;
      return this;
    }

    /**
     * Initializes the value for the {@link LocalCost#cost() cost} attribute.
     * @param cost The value for cost 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cost(float cost) {
      this.cost = cost;
      initBits &= ~INIT_BIT_COST;
      return this;
    }

    /**
     * Initializes the value for the {@link LocalCost#accuracy() accuracy} attribute.
     * @param accuracy The value for accuracy 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder accuracy(LocalCostAccuracy accuracy) {
      this.accuracy = requireNonNull(accuracy, "accuracy");
      initBits &= ~INIT_BIT_ACCURACY;
      return this;
    }

    /**
     * Initializes the value for the {@link LocalCost#currency() currency} attribute.
     * @param currency The value for currency 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder currency(String currency) {
      this.currency = requireNonNull(currency, "currency");
      initBits &= ~INIT_BIT_CURRENCY;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLocalCost ImmutableLocalCost}.
     * @return An immutable instance of LocalCost
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableLocalCost build() {
      // Any remaining bit names a required attribute that was never set, for example 0x4 means
      // only currency is missing.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLocalCost(minCost, maxCost, cost, accuracy, currency);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_COST) != 0) attributes.add("cost");
      if ((initBits & INIT_BIT_ACCURACY) != 0) attributes.add("accuracy");
      if ((initBits & INIT_BIT_CURRENCY) != 0) attributes.add("currency");
      return "Cannot build LocalCost, some of required attributes are not set " + attributes;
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
