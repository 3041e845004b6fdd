package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.routing.RealTimeVehicle;
import com.elrilin.tripkit.routing.Shape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Gson reads and writes this type through GsonAdaptersTransitService rather than by reflection.
 */
@JsonAdapter(GsonAdaptersTransitService.class)
public final class ImmutableTransitService implements TransitService {
  private final List<Shape> shapes;
  private final String realTimeStatus;
  private final RealTimeVehicle realtimeVehicle;
  private final List<RealTimeVehicle> realtimeAlternativeVehicle;

  /**
   * Performs no checks. Every caller passes non-null values and lists already made unmodifiable.
   */
  private ImmutableTransitService(
      List<Shape> shapes,
      String realTimeStatus,
      RealTimeVehicle realtimeVehicle,
      List<RealTimeVehicle> realtimeAlternativeVehicle) {
    this.shapes = shapes;
    this.realTimeStatus = realTimeStatus;
    this.realtimeVehicle = realtimeVehicle;
    this.realtimeAlternativeVehicle = realtimeAlternativeVehicle;
  }

  /**
   * @return The value of the {@code shapes} attribute
   */
  @Override
  public List<Shape> shapes() {
    return shapes;
  }

  /**
   * @return The value of the {@code realTimeStatus} attribute
   */
  @Override
  public String realTimeStatus() {
    return realTimeStatus;
  }

  /**
   * @return The value of the {@code realtimeVehicle} attribute
   */
  @Override
  public RealTimeVehicle realtimeVehicle() {
    return realtimeVehicle;
  }

  /**
   * @return The value of the {@code realtimeAlternativeVehicle} attribute
   */
  @Override
  public List<RealTimeVehicle> realtimeAlternativeVehicle() {
    return realtimeAlternativeVehicle;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #shapes()}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransitService withShapes(Shape... elements) {
    // The array is copied into a fresh list, so later writes to the array do not show through. A
    // null element throws NullPointerException. There is no identity shortcut, since the stored
    // field is a List and never the passed array.
    List<Shape> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableTransitService(newValue, this.realTimeStatus, this.realtimeVehicle, this.realtimeAlternativeVehicle);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #shapes()}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of shapes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransitService withShapes(Iterable<? extends Shape> elements) {
    // Only an identical reference returns this. An equal but distinct list is still copied, while
    // passing back the list from shapes() costs nothing.
    if (this.shapes == elements) return this;
    List<Shape> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableTransitService(newValue, this.realTimeStatus, this.realtimeVehicle, this.realtimeAlternativeVehicle);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TransitService#realTimeStatus() realTimeStatus} attribute.
   * A value strict equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for realTimeStatus
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTransitService withRealTimeStatus(String value) {
    // The stored value is never null, so calling equals on it cannot fail. A null argument fails
    // the check and then throws NullPointerException below.
    if (this.realTimeStatus.equals(value)) return this;
    String newValue = requireNonNull(value, "realTimeStatus");
    return new ImmutableTransitService(this.shapes, newValue, this.realtimeVehicle, this.realtimeAlternativeVehicle);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TransitService#realtimeVehicle() realtimeVehicle} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for realtimeVehicle
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTransitService withRealtimeVehicle(RealTimeVehicle value) {
    // Reference check only, so an equal but distinct vehicle still yields a new instance. A null
    // argument gets past this check and throws below.
    if (this.realtimeVehicle == value) return this;
    RealTimeVehicle newValue = requireNonNull(value, "realtimeVehicle");
    return new ImmutableTransitService(this.shapes, this.realTimeStatus, newValue, this.realtimeAlternativeVehicle);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #realtimeAlternativeVehicle()}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransitService withRealtimeAlternativeVehicle(RealTimeVehicle... elements) {
    // Same copying and null rules as withShapes(Shape...).
    List<RealTimeVehicle> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableTransitService(this.shapes, this.realTimeStatus, this.realtimeVehicle, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link #realtimeAlternativeVehicle()}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of realtimeAlternativeVehicle elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTransitService withRealtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
    // Same identity shortcut as withShapes(Iterable).
    if (this.realtimeAlternativeVehicle == elements) return this;
    List<RealTimeVehicle> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableTransitService(this.shapes, this.realTimeStatus, this.realtimeVehicle, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTransitService} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTransitService
        && equalTo((ImmutableTransitService) another);
  }

  /**
   * Compares fields without null guards, relying on the non-null invariant. List equality is
   * ordered and element by element.
   */
  private boolean equalTo(ImmutableTransitService another) {
    return shapes.equals(another.shapes)
        && realTimeStatus.equals(another.realTimeStatus)
        && realtimeVehicle.equals(another.realtimeVehicle)
        && realtimeAlternativeVehicle.equals(another.realtimeAlternativeVehicle);
  }

  /**
   * Computes a hash code from attributes: {@code shapes}, {@code realTimeStatus}, {@code realtimeVehicle}, {@code realtimeAlternativeVehicle}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = 33 * h + field hash, since h + (h << 5) equals 33 * h. With empty
    // shapes (hash 1), the first step gives 5381 * 33 + 1 = 177574. Overflow wraps silently, which
    // does not matter for a hash.
    int h = 5381;
    h += (h << 5) + shapes.hashCode();
    h += (h << 5) + realTimeStatus.hashCode();
    h += (h << 5) + realtimeVehicle.hashCode();
    h += (h << 5) + realtimeAlternativeVehicle.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TransitService} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "TransitService{"
        + "shapes=" + shapes
        + ", realTimeStatus=" + realTimeStatus
        + ", realtimeVehicle=" + realtimeVehicle
        + ", realtimeAlternativeVehicle=" + realtimeAlternativeVehicle
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link TransitService} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TransitService instance
   */
  public static ImmutableTransitService copyOf(TransitService instance) {
    // Returns the same object, not a copy, because an instance's fields never change after
    // construction.
    if (instance instanceof ImmutableTransitService) {
      return (ImmutableTransitService) instance;
    }
    // The builder copies each list and re-checks nulls. A null status, vehicle or list element
    // from another implementation throws NullPointerException.
    return ImmutableTransitService.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTransitService ImmutableTransitService}.
   * @return A new ImmutableTransitService builder
   */
  public static ImmutableTransitService.Builder builder() {
    return new ImmutableTransitService.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTransitService ImmutableTransitService}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * One bit per required attribute. initBits starts with both bits set (0x3) and each setter
     * clears its own bit, so build() needs it back at 0.
     */
    private static final long INIT_BIT_REAL_TIME_STATUS = 0x1L;
    private static final long INIT_BIT_REALTIME_VEHICLE = 0x2L;
    private long initBits = 0x3L;

    /**
     * Lists start empty, so shapes and alternative vehicles are optional for build().
     */
    private List<Shape> shapes = new ArrayList<Shape>();
    private String realTimeStatus;
    private RealTimeVehicle realtimeVehicle;
    private List<RealTimeVehicle> realtimeAlternativeVehicle = new ArrayList<RealTimeVehicle>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TransitService} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(TransitService instance) {
      // Lists are appended to, so calling from twice, or after addShapes, repeats elements.
      requireNonNull(instance, "instance");
      addAllShapes(instance.shapes());
      realTimeStatus(instance.realTimeStatus());
      realtimeVehicle(instance.realtimeVehicle());
      addAllRealtimeAlternativeVehicle(instance.realtimeAlternativeVehicle());
      return this;
    }

    /**
     * Adds one element to {@link TransitService#shapes() shapes} list.
     * @param element A shapes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addShapes(Shape element) {
      this.shapes.add(requireNonNull(element, "shapes element"));
      return this;
    }

    /**
     * Adds elements to {@link TransitService#shapes() shapes} list.
     * @param elements An array of shapes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addShapes(Shape... elements) {
      for (Shape element : elements) {
        this.shapes.add(requireNonNull(element, "shapes element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TransitService#shapes() shapes} list.
     * @param elements An iterable of shapes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder shapes(Iterable<? extends Shape> elements) {
      // The old elements are cleared first. If a later element is null, the builder keeps only the
      // elements added before it.
      this.shapes.clear();
      return addAllShapes(elements);
    }

    /**
     * Adds elements to {@link TransitService#shapes() shapes} list.
     * @param elements An iterable of shapes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllShapes(Iterable<? extends Shape> elements) {
      for (Shape element : elements) {
        this.shapes.add(requireNonNull(element, "shapes element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TransitService#realTimeStatus() realTimeStatus} attribute.
     * @param realTimeStatus The value for realTimeStatus 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder realTimeStatus(String realTimeStatus) {
      this.realTimeStatus = requireNonNull(realTimeStatus, "realTimeStatus");
      // Setting the value again just overwrites it, and the bit stays cleared.
      initBits &= ~INIT_BIT_REAL_TIME_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link TransitService#realtimeVehicle() realtimeVehicle} attribute.
     * @param realtimeVehicle The value for realtimeVehicle 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder realtimeVehicle(RealTimeVehicle realtimeVehicle) {
      this.realtimeVehicle = requireNonNull(realtimeVehicle, "realtimeVehicle");
      initBits &= ~INIT_BIT_REALTIME_VEHICLE;
      return this;
    }

    /**
     * Adds one element to {@link TransitService#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
     * @param element A realtimeAlternativeVehicle element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRealtimeAlternativeVehicle(RealTimeVehicle element) {
      this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
      return this;
    }

    /**
     * Adds elements to {@link TransitService#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
     * @param elements An array of realtimeAlternativeVehicle elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRealtimeAlternativeVehicle(RealTimeVehicle... elements) {
      for (RealTimeVehicle element : elements) {
        this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TransitService#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
     * @param elements An iterable of realtimeAlternativeVehicle elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder realtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
      this.realtimeAlternativeVehicle.clear();
      return addAllRealtimeAlternativeVehicle(elements);
    }

    /**
     * Adds elements to {@link TransitService#realtimeAlternativeVehicle() realtimeAlternativeVehicle} list.
     * @param elements An iterable of realtimeAlternativeVehicle elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRealtimeAlternativeVehicle(Iterable<? extends RealTimeVehicle> elements) {
      for (RealTimeVehicle element : elements) {
        this.realtimeAlternativeVehicle.add(requireNonNull(element, "realtimeAlternativeVehicle element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableTransitService ImmutableTransitService}.
     * @return An immutable instance of TransitService
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableTransitService build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Lists are copied because the builder keeps its own mutable lists and can still be changed
      // or reused after build().
      return new ImmutableTransitService(createUnmodifiableList(true, shapes), realTimeStatus, realtimeVehicle, createUnmodifiableList(true, realtimeAlternativeVehicle));
    }

    /**
     * Names each required attribute still unset. With only realTimeStatus given, initBits is 0x2
     * and the message ends with [realtimeVehicle].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_REAL_TIME_STATUS) != 0) attributes.add("realTimeStatus");
      if ((initBits & INIT_BIT_REALTIME_VEHICLE) != 0) attributes.add("realtimeVehicle");
      return "Cannot build TransitService, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  /**
   * Copies an iterable into a new list, and an empty Collection returns the shared empty list at
   * once. skipNulls is tested first, so with both flags set nulls are dropped rather than
   * rejected. Callers here pass checkNulls only, so a null throws.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Zero and one element get compact immutable lists. With clone false the given list is wrapped,
   * not copied, so nothing else may keep a reference to it. trimToSize frees its spare capacity
   * first.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
