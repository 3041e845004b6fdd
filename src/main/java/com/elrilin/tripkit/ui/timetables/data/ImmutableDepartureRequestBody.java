package com.elrilin.tripkit.ui.timetables.data;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonAdapter(GsonAdaptersDepartureRequestBody.class)
@SuppressWarnings({"ALL", "SimplifiableIfStatement"})
public final class ImmutableDepartureRequestBody implements DepartureRequestBody {
  private final List<String> embarkationStops;
  private final List<String> disembarkationStops;
  private final String regionName;
  private final long timeInSecs;

  private ImmutableDepartureRequestBody(
      List<String> embarkationStops,
      List<String> disembarkationStops,
      String regionName,
      long timeInSecs) {
    this.embarkationStops = embarkationStops;
    this.disembarkationStops = disembarkationStops;
    this.regionName = regionName;
    this.timeInSecs = timeInSecs;
  }

  /**
   * @return The value of the {@code embarkationStops} attribute
   */
  @Override
  public List<String> embarkationStops() {
    return embarkationStops;
  }

  /**
   * @return The value of the {@code disembarkationStops} attribute
   */
  @Override
  public List<String> disembarkationStops() {
    return disembarkationStops;
  }

  /**
   * @return The value of the {@code regionName} attribute
   */
  @Override
  public String regionName() {
    return regionName;
  }

  /**
   * @return The value of the {@code timeInSecs} attribute
   */
  @Override
  public long timeInSecs() {
    return timeInSecs;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DepartureRequestBody#embarkationStops() embarkationStops}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDepartureRequestBody withEmbarkationStops(String... elements) {
    // The varargs overload has no null guard, so a null array fails inside Arrays.asList, and a
    // null element fails the null check in createSafeList.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableDepartureRequestBody(newValue, this.disembarkationStops, this.regionName, this.timeInSecs);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DepartureRequestBody#embarkationStops() embarkationStops}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of embarkationStops elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDepartureRequestBody withEmbarkationStops(Iterable<String> elements) {
    // Identity check only: an equal but distinct list still produces a new copy, while passing
    // this object's own list returns this unchanged.
    if (this.embarkationStops == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableDepartureRequestBody(newValue, this.disembarkationStops, this.regionName, this.timeInSecs);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DepartureRequestBody#disembarkationStops() disembarkationStops}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDepartureRequestBody withDisembarkationStops(String... elements) {
    // A null array clears disembarkationStops rather than failing, unlike withEmbarkationStops, so
    // the null branch on the next line is never reached.
    if (elements == null) return new ImmutableDepartureRequestBody(this.embarkationStops, null, this.regionName, this.timeInSecs);
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableDepartureRequestBody(this.embarkationStops, newValue, this.regionName, this.timeInSecs);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link DepartureRequestBody#disembarkationStops() disembarkationStops}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of disembarkationStops elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableDepartureRequestBody withDisembarkationStops(Iterable<String> elements) {
    if (this.disembarkationStops == elements) return this;
    // Null stays null here; the field is the one attribute allowed to be absent, and equals,
    // hashCode and the builder all treat it as optional.
    List<String> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableDepartureRequestBody(this.embarkationStops, newValue, this.regionName, this.timeInSecs);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DepartureRequestBody#regionName() regionName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for regionName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDepartureRequestBody withRegionName(String value) {
    // The equality test runs before the null check, so a null value reaches requireNonNull and
    // throws instead of being mistaken for a match; regionName itself is never null because both
    // the builder and this method reject null.
    if (this.regionName.equals(value)) return this;
    String newValue = requireNonNull(value, "regionName");
    return new ImmutableDepartureRequestBody(this.embarkationStops, this.disembarkationStops, newValue, this.timeInSecs);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DepartureRequestBody#timeInSecs() timeInSecs} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeInSecs
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDepartureRequestBody withTimeInSecs(long value) {
    // Returning this for an unchanged primitive avoids allocating an identical copy.
    if (this.timeInSecs == value) return this;
    return new ImmutableDepartureRequestBody(this.embarkationStops, this.disembarkationStops, this.regionName, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDepartureRequestBody} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDepartureRequestBody
        && equalTo((ImmutableDepartureRequestBody) another);
  }

  // embarkationStops and regionName are compared directly because they are never null;
  // disembarkationStops goes through the null-tolerant helper.
  private boolean equalTo(ImmutableDepartureRequestBody another) {
    return embarkationStops.equals(another.embarkationStops)
        && equals(disembarkationStops, another.disembarkationStops)
        && regionName.equals(another.regionName)
        && timeInSecs == another.timeInSecs;
  }

  /**
   * Computes a hash code from attributes: {@code embarkationStops}, {@code disembarkationStops}, {@code regionName}, {@code timeInSecs}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 33 and adds the next attribute; a null
    // disembarkationStops contributes 0.
    int h = 5381;
    h += (h << 5) + embarkationStops.hashCode();
    h += (h << 5) + hashCode(disembarkationStops);
    h += (h << 5) + regionName.hashCode();
    // Folds the high 32 bits into the low ones, the same way Long.hashCode does, so times that
    // differ only in their upper bits still hash differently.
    h += (h << 5) + (int) (timeInSecs ^ (timeInSecs >>> 32));
    return h;
  }

  /**
   * Prints the immutable value {@code DepartureRequestBody} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DepartureRequestBody"
        + "{" + "embarkationStops=" + embarkationStops
        + ", disembarkationStops=" + disembarkationStops
        + ", regionName=" + regionName
        + ", timeInSecs=" + timeInSecs
        + "}";
  }

  /**
   * Creates an immutable copy of a {@code DepartureRequestBody} value.
   */
  public static ImmutableDepartureRequestBody copyOf(DepartureRequestBody instance) {
    // An existing immutable instance is returned as is, with no copy, since it cannot change.
    if (instance instanceof ImmutableDepartureRequestBody) {
      return (ImmutableDepartureRequestBody) instance;
    }
    return ImmutableDepartureRequestBody.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDepartureRequestBody ImmutableDepartureRequestBody}.
   * @return A new ImmutableDepartureRequestBody builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDepartureRequestBody ImmutableDepartureRequestBody}.
   * Initialize attributes and then invoke the {@link #build()} method to create an immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit of initBits; a setter clears its bit and build refuses
     * to run while any bit remains.
     */
    private static final long INIT_BIT_REGION_NAME = 0x1L;
    private static final long INIT_BIT_TIME_IN_SECS = 0x2L;
    /**
     * Starts with both required bits set (0x1 | 0x2 = 0x3), so neither regionName nor timeInSecs
     * counts as set until its setter runs.
     */
    private long initBits = 0x3L;

    /**
     * embarkationStops starts empty so it always builds to a list, while disembarkationStops
     * starts null and stays null unless some element or list is supplied.
     */
    private List<String> embarkationStops = new ArrayList<String>();
    private List<String> disembarkationStops;
    private String regionName;
    private long timeInSecs;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DepartureRequestBody} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(DepartureRequestBody instance) {
      requireNonNull(instance, "instance");
      addAllEmbarkationStops(instance.embarkationStops());
      // A null source list is skipped, so the builder keeps a null disembarkationStops rather than
      // an empty one.
      List<String> disembarkationStops = instance.disembarkationStops();
      if (disembarkationStops != null) {
        addAllDisembarkationStops(disembarkationStops);
      }
      regionName(instance.regionName());
      timeInSecs(instance.timeInSecs());
      return this;
    }

    /**
     * Adds one element to {@link DepartureRequestBody#embarkationStops() embarkationStops} list.
     * @param element A embarkationStops element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEmbarkationStops(String element) {
      this.embarkationStops.add(requireNonNull(element, "embarkationStops element"));
      return this;
    }

    /**
     * Adds elements to {@link DepartureRequestBody#embarkationStops() embarkationStops} list.
     * @param elements An array of embarkationStops elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEmbarkationStops(String... elements) {
      for (String element : elements) {
        this.embarkationStops.add(requireNonNull(element, "embarkationStops element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link DepartureRequestBody#embarkationStops() embarkationStops} list.
     * @param elements An iterable of embarkationStops elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder embarkationStops(Iterable<String> elements) {
      // Clears and refills the same list; a null iterable fails in the loop after the old elements
      // are already gone.
      this.embarkationStops.clear();
      return addAllEmbarkationStops(elements);
    }

    /**
     * Adds elements to {@link DepartureRequestBody#embarkationStops() embarkationStops} list.
     * @param elements An iterable of embarkationStops elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllEmbarkationStops(Iterable<String> elements) {
      for (String element : elements) {
        this.embarkationStops.add(requireNonNull(element, "embarkationStops element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link DepartureRequestBody#disembarkationStops() disembarkationStops} list.
     * @param element A disembarkationStops element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDisembarkationStops(String element) {
      // Created lazily so that a builder with no disembarkation calls yields a null attribute, not
      // an empty list.
      if (this.disembarkationStops == null) {
        this.disembarkationStops = new ArrayList<String>();
      }
      this.disembarkationStops.add(requireNonNull(element, "disembarkationStops element"));
      return this;
    }

    /**
     * Adds elements to {@link DepartureRequestBody#disembarkationStops() disembarkationStops} list.
     * @param elements An array of disembarkationStops elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDisembarkationStops(String... elements) {
      if (this.disembarkationStops == null) {
        this.disembarkationStops = new ArrayList<String>();
      }
      for (String element : elements) {
        this.disembarkationStops.add(requireNonNull(element, "disembarkationStops element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link DepartureRequestBody#disembarkationStops() disembarkationStops} list.
     * @param elements An iterable of disembarkationStops elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder disembarkationStops(Iterable<String> elements) {
      // Passing null resets the attribute to absent, which differs from passing an empty iterable,
      // which gives an empty list.
      if (elements == null) {
          this.disembarkationStops = null;
          return this;
      }
      this.disembarkationStops = new ArrayList<String>();
      return addAllDisembarkationStops(elements);
    }

    /**
     * Adds elements to {@link DepartureRequestBody#disembarkationStops() disembarkationStops} list.
     * @param elements An iterable of disembarkationStops elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDisembarkationStops(Iterable<String> elements) {
      // Unlike the setter above, adding a null iterable is rejected rather than treated as
      // clearing.
      requireNonNull(elements, "disembarkationStops element");
      if (this.disembarkationStops == null) {
        this.disembarkationStops = new ArrayList<String>();
      }
      for (String element : elements) {
        this.disembarkationStops.add(requireNonNull(element, "disembarkationStops element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link DepartureRequestBody#regionName() regionName} attribute.
     * @param regionName The value for regionName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder regionName(String regionName) {
      this.regionName = requireNonNull(regionName, "regionName");
      initBits &= ~INIT_BIT_REGION_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link DepartureRequestBody#timeInSecs() timeInSecs} attribute.
     * @param timeInSecs The value for timeInSecs 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder timeInSecs(long timeInSecs) {
      this.timeInSecs = timeInSecs;
      // Only clears the bit; a time of zero still counts as set, since presence is tracked by the
      // bit and not by the value.
      initBits &= ~INIT_BIT_TIME_IN_SECS;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDepartureRequestBody ImmutableDepartureRequestBody}.
     * @return An immutable instance of DepartureRequestBody
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableDepartureRequestBody build() {
      // Any remaining bit means a required setter was never called; the message names each missing
      // attribute, for example [regionName, timeInSecs] when neither was set.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Copying with clone=true keeps the built instance unaffected if this builder is reused and
      // modified afterwards.
      return new ImmutableDepartureRequestBody(createUnmodifiableList(true, embarkationStops), disembarkationStops == null ? null : createUnmodifiableList(true, disembarkationStops), regionName, timeInSecs);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_REGION_NAME) != 0) attributes.add("regionName");
      if ((initBits & INIT_BIT_TIME_IN_SECS) != 0) attributes.add("timeInSecs");
      return "Cannot build DepartureRequestBody, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

  private static int hashCode(Object object) {
        return object != null ? object.hashCode() : 0;
    }

  private static boolean equals(Object left, Object right) {
        return left == right || (left != null && left.equals(right));
    }

  // With checkNulls true and skipNulls false, as every caller here passes, any null element
  // throws; an empty Collection short-circuits to the shared empty list.
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            if (size == 0) {
                return Collections.emptyList();
            }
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

  // Sizes 0 and 1 map to compact immutable lists. For larger lists, clone=false wraps the given
  // list without copying, so the caller must not keep or modify it, which holds for the fresh
  // lists from createSafeList.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0:
        return Collections.emptyList();
    case 1:
        return Collections.singletonList(list.get(0));
    default:
        if (clone) {
          return Collections.unmodifiableList(new ArrayList<T>(list));
        } else {
          // Trimming drops unused capacity, since the wrapped list will never grow.
          if (list instanceof ArrayList<?>) {
            ((ArrayList<?>) list).trimToSize();
          }
          return Collections.unmodifiableList(list);
        }
    }
  }
}
