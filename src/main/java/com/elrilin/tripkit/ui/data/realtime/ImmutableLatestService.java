package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable record of one service query; operator, serviceTripID and startStopCode are non-null,
 * startTime is required, and endStopCode is the only field that may be null.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersLatestService.class)
public final class ImmutableLatestService implements LatestService {
  private final String operator;
  private final String serviceTripID;
  private final String startStopCode;
  private final long startTime;
  private final String endStopCode;

  private ImmutableLatestService(
      String operator,
      String serviceTripID,
      String startStopCode,
      long startTime,
      String endStopCode) {
    this.operator = operator;
    this.serviceTripID = serviceTripID;
    this.startStopCode = startStopCode;
    this.startTime = startTime;
    this.endStopCode = endStopCode;
  }

  /**
   * @return the operator
   */
  @Override
  public String operator() {
    return operator;
  }

  /**
   * @return the service trip ID
   */
  @Override
  public String serviceTripID() {
    return serviceTripID;
  }

  /**
   * @return the start stop code
   */
  @Override
  public String startStopCode() {
    return startStopCode;
  }

  /**
   * @return the start time
   */
  @Override
  public long startTime() {
    return startTime;
  }

  /**
   * @return the end stop code, may be {@code null}
   */
  @Override
  public String endStopCode() {
    return endStopCode;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatestService#operator() operator} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operator
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatestService withOperator(String value) {
    // Dereferences the current value first; a null argument fails the equals check and then throws
    // in requireNonNull.
    if (this.operator.equals(value)) return this;
    String newValue = requireNonNull(value, "operator");
    return new ImmutableLatestService(
        newValue,
        this.serviceTripID,
        this.startStopCode,
        this.startTime,
        this.endStopCode);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatestService#serviceTripID() serviceTripID} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for serviceTripID
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatestService withServiceTripID(String value) {
    if (this.serviceTripID.equals(value)) return this;
    String newValue = requireNonNull(value, "serviceTripID");
    return new ImmutableLatestService(
        this.operator,
        newValue,
        this.startStopCode,
        this.startTime,
        this.endStopCode);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatestService#startStopCode() startStopCode} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startStopCode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatestService withStartStopCode(String value) {
    if (this.startStopCode.equals(value)) return this;
    String newValue = requireNonNull(value, "startStopCode");
    return new ImmutableLatestService(
        this.operator,
        this.serviceTripID,
        newValue,
        this.startTime,
        this.endStopCode);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatestService#startTime() startTime} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for startTime
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatestService withStartTime(long value) {
    if (this.startTime == value) return this;
    // Primitive compare needs no null check.
    return new ImmutableLatestService(this.operator, this.serviceTripID, this.startStopCode, value, this.endStopCode);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatestService#endStopCode() endStopCode} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endStopCode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatestService withEndStopCode(String value) {
    // Null-tolerant equals, since endStopCode may be null on either side.
    if (equals(this.endStopCode, value)) return this;
    return new ImmutableLatestService(
        this.operator,
        this.serviceTripID,
        this.startStopCode,
        this.startTime,
        value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatestService} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatestService
        && equalTo((ImmutableLatestService) another);
  }

  // endStopCode goes through the null-safe helper; the other fields are dereferenced directly
  // because they are never null.
  private boolean equalTo(ImmutableLatestService another) {
    return operator.equals(another.operator)
        && serviceTripID.equals(another.serviceTripID)
        && startStopCode.equals(another.startStopCode)
        && startTime == another.startTime
        && equals(endStopCode, another.endStopCode);
  }

  /**
   * Computes a hash code from attributes: {@code operator}, {@code serviceTripID}, {@code startStopCode}, {@code startTime}, {@code endStopCode}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + operator.hashCode();
    h += (h << 5) + serviceTripID.hashCode();
    h += (h << 5) + startStopCode.hashCode();
    // Folds the 64-bit time into 32 bits by XORing the high and low halves, matching
    // Long.hashCode.
    h += (h << 5) + (int) (startTime ^ (startTime >>> 32));
    // A null endStopCode contributes 0.
    h += (h << 5) + hashCode(endStopCode);
    return h;
  }

  /**
   * Prints the immutable value {@code LatestService} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "LatestService{"
        + "operator=" + operator
        + ", serviceTripID=" + serviceTripID
        + ", startStopCode=" + startStopCode
        + ", startTime=" + startTime
        + ", endStopCode=" + endStopCode
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link LatestService} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatestService instance
   */
  public static ImmutableLatestService copyOf(LatestService instance) {
    if (instance instanceof ImmutableLatestService) {
      return (ImmutableLatestService) instance;
    }
    return ImmutableLatestService.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLatestService ImmutableLatestService}.
   * <pre>
   * ImmutableLatestService.builder()
   *    .operator(String) // required {@link LatestService#operator() operator}
   *    .serviceTripID(String) // required {@link LatestService#serviceTripID() serviceTripID}
   *    .startStopCode(String) // required {@link LatestService#startStopCode() startStopCode}
   *    .startTime(long) // required {@link LatestService#startTime() startTime}
   *    .endStopCode(String) // optional {@link LatestService#endStopCode() endStopCode}
   *    .build();
   * </pre>
   * @return A new ImmutableLatestService builder
   */
  public static ImmutableLatestService.Builder builder() {
    return new ImmutableLatestService.Builder();
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  // Static overload named like Object.hashCode, resolved by its single argument.
  private static int hashCode(Object o) {
    return o == null ? 0 : o.hashCode();
  }

  // True when both values are null or when a equals b.
  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Builds instances of type {@link ImmutableLatestService ImmutableLatestService}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required field; endStopCode has none because it is optional. 0xf sets all four
     * bits at the start.
     */
    private static final long INIT_BIT_OPERATOR = 0x1L;
    private static final long INIT_BIT_SERVICE_TRIP_I_D = 0x2L;
    private static final long INIT_BIT_START_STOP_CODE = 0x4L;
    private static final long INIT_BIT_START_TIME = 0x8L;
    private long initBits = 0xfL;

    private String operator;
    private String serviceTripID;
    private String startStopCode;
    /**
     * Being primitive, this defaults to 0, so its own init bit is what proves it was set.
     */
    private long startTime;
    private String endStopCode;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatestService} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(LatestService instance) {
      requireNonNull(instance, "instance");
      operator(instance.operator());
      serviceTripID(instance.serviceTripID());
      startStopCode(instance.startStopCode());
      startTime(instance.startTime());
      // A null endStopCode from the source leaves any value already set on this builder in place.
      String endStopCodeValue = instance.endStopCode();
      if (endStopCodeValue != null) {
        endStopCode(endStopCodeValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link LatestService#operator() operator} attribute.
     * @param operator The value for operator 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder operator(String operator) {
      this.operator = requireNonNull(operator, "operator");
      initBits &= ~INIT_BIT_OPERATOR;
      return this;
    }

    /**
     * Initializes the value for the {@link LatestService#serviceTripID() serviceTripID} attribute.
     * @param serviceTripID The value for serviceTripID 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder serviceTripID(String serviceTripID) {
      this.serviceTripID = requireNonNull(serviceTripID, "serviceTripID");
      initBits &= ~INIT_BIT_SERVICE_TRIP_I_D;
      return this;
    }

    /**
     * Initializes the value for the {@link LatestService#startStopCode() startStopCode} attribute.
     * @param startStopCode The value for startStopCode 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startStopCode(String startStopCode) {
      this.startStopCode = requireNonNull(startStopCode, "startStopCode");
      initBits &= ~INIT_BIT_START_STOP_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link LatestService#startTime() startTime} attribute.
     * @param startTime The value for startTime 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder startTime(long startTime) {
      this.startTime = startTime;
      initBits &= ~INIT_BIT_START_TIME;
      return this;
    }

    /**
     * Initializes the value for the {@link LatestService#endStopCode() endStopCode} attribute.
     * @param endStopCode The value for endStopCode (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder endStopCode(String endStopCode) {
      // Accepts null and may be called again to clear a value.
      this.endStopCode = endStopCode;
      return this;
    }

    /**
     * Builds a new {@link ImmutableLatestService ImmutableLatestService}.
     * @return An immutable instance of LatestService
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLatestService build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatestService(
          operator,
          serviceTripID,
          startStopCode,
          startTime,
          endStopCode);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Checked in declaration order, so the message names missing fields as, for example,
      // [serviceTripID, startTime].
      if ((initBits & INIT_BIT_OPERATOR) != 0) attributes.add("operator");
      if ((initBits & INIT_BIT_SERVICE_TRIP_I_D) != 0) attributes.add("serviceTripID");
      if ((initBits & INIT_BIT_START_STOP_CODE) != 0) attributes.add("startStopCode");
      if ((initBits & INIT_BIT_START_TIME) != 0) attributes.add("startTime");
      return "Cannot build LatestService, some of required attributes are not set " + attributes;
    }
  }
}
