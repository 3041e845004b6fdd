package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Value type for one day's restriction; name and times are never null once built, and times is
 * always an unmodifiable list.
 */
@JsonAdapter(GsonAdaptersRestrictionDayDto.class)
public final class ImmutableRestrictionDayDto implements RestrictionDayDto {
  private final String name;
  private final List<RestrictionTimeDto> times;

  private ImmutableRestrictionDayDto(
      String name,
      List<RestrictionTimeDto> times) {
    this.name = name;
    this.times = times;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public List<RestrictionTimeDto> times() {
    return times;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDayDto#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDayDto withName(String value) {
    // A null argument throws NullPointerException here through equals returning false and then
    // requireNonNull, so null is rejected either way.
    if (this.name.equals(value)) return this;
    String newValue = Objects.requireNonNull(value, "name");
    return new ImmutableRestrictionDayDto(newValue, this.times);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RestrictionDayDto#times() times}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRestrictionDayDto withTimes(RestrictionTimeDto... elements) {
    // The varargs array is copied into a fresh list, so changing the caller's array later cannot
    // alter this instance; a null element throws.
    List<RestrictionTimeDto> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRestrictionDayDto(this.name, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RestrictionDayDto#times() times}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of times elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRestrictionDayDto withTimes(Iterable<? extends RestrictionTimeDto> elements) {
    // Only a reference check, so passing an equal but distinct iterable still builds a new copy.
    if (this.times == elements) return this;
    // The safe list is freshly built and owned here, so createUnmodifiableList may trim and wrap
    // it without cloning.
    List<RestrictionTimeDto> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRestrictionDayDto(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictionDayDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictionDayDto
        && equalTo((ImmutableRestrictionDayDto) another);
  }

  private boolean equalTo(ImmutableRestrictionDayDto another) {
    return name.equals(another.name)
        && times.equals(another.times);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code times}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Hash in the djb2 style: starts at 5381 and adds h*33 plus each field's hash, with int
    // overflow wrapping silently.
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + times.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RestrictionDayDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RestrictionDayDto{"
        + "name=" + name
        + ", times=" + times
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RestrictionDayDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictionDayDto instance
   */
  public static ImmutableRestrictionDayDto copyOf(RestrictionDayDto instance) {
    // Already immutable instances are shared rather than copied, since they cannot change.
    if (instance instanceof ImmutableRestrictionDayDto) {
      return (ImmutableRestrictionDayDto) instance;
    }
    return ImmutableRestrictionDayDto.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRestrictionDayDto ImmutableRestrictionDayDto}.
   * <pre>
   * ImmutableRestrictionDayDto.builder()
   *    .name(String) // required {@link RestrictionDayDto#name() name}
   *    .addTimes|addAllTimes(com.elrilin.tripkit.data.database.locations.onstreetparking.RestrictionTimeDto) // {@link RestrictionDayDto#times() times} elements
   *    .build();
   * </pre>
   * @return A new ImmutableRestrictionDayDto builder
   */
  public static ImmutableRestrictionDayDto.Builder builder() {
    return new ImmutableRestrictionDayDto.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRestrictionDayDto ImmutableRestrictionDayDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    /**
     * One bit per required attribute; build fails while any bit is still set.
     */
    private long initBits = 0x1L;

    private String name;
    /**
     * The builder's own mutable list; it is copied on build, so reusing the builder after build
     * cannot affect built instances.
     */
    private List<RestrictionTimeDto> times = new ArrayList<RestrictionTimeDto>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RestrictionDayDto} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RestrictionDayDto instance) {
      Objects.requireNonNull(instance, "instance");
      name(instance.name());
      addAllTimes(instance.times());
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDayDto#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Adds one element to {@link RestrictionDayDto#times() times} list.
     * @param element A times element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTimes(RestrictionTimeDto element) {
      this.times.add(Objects.requireNonNull(element, "times element"));
      return this;
    }

    /**
     * Adds elements to {@link RestrictionDayDto#times() times} list.
     * @param elements An array of times elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTimes(RestrictionTimeDto... elements) {
      for (RestrictionTimeDto element : elements) {
        this.times.add(Objects.requireNonNull(element, "times element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link RestrictionDayDto#times() times} list.
     * @param elements An iterable of times elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder times(Iterable<? extends RestrictionTimeDto> elements) {
      // Clearing first makes this replace rather than append, unlike addAllTimes.
      this.times.clear();
      return addAllTimes(elements);
    }

    /**
     * Adds elements to {@link RestrictionDayDto#times() times} list.
     * @param elements An iterable of times elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllTimes(Iterable<? extends RestrictionTimeDto> elements) {
      // A null element throws midway, leaving the elements added before it in the builder.
      for (RestrictionTimeDto element : elements) {
        this.times.add(Objects.requireNonNull(element, "times element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableRestrictionDayDto ImmutableRestrictionDayDto}.
     * @return An immutable instance of RestrictionDayDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRestrictionDayDto build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The clone flag is true because the builder keeps and may further mutate its list.
      return new ImmutableRestrictionDayDto(name, createUnmodifiableList(true, times));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build RestrictionDayDto, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Copies into a new ArrayList, checking or skipping nulls by the flags; an empty Collection
   * short-circuits to the shared empty list.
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
      if (checkNulls) Objects.requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Empty and single lists use compact immutable forms; larger lists are wrapped, cloned first
   * when the caller still holds the source.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Trimming is safe only because the caller handed over a list no one else references.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
