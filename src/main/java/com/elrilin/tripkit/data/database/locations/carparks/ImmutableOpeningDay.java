package com.elrilin.tripkit.data.database.locations.carparks;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link OpeningDay}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableOpeningDay.builder()}.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersOpeningDay.class)
public final class ImmutableOpeningDay implements OpeningDay {
  private final String name;
  // Never null after build(), at worst an empty unmodifiable list, so equals and hashCode use it
  // directly.
  private final List<OpeningTime> times;

  private ImmutableOpeningDay(String name, List<OpeningTime> times) {
    this.name = name;
    this.times = times;
  }

  /**
   * @return the associated {@link String} type info
   */
  @Override
  public String name() {
    return name;
  }

  /**
   * @return the list of associated {@link OpeningTime} values
   */
  @Override
  public List<OpeningTime> times() {
    return times;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OpeningDay#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOpeningDay withName(String value) {
    if (this.name.equals(value)) return this;
    String newValue = requireNonNull(value, "name");
    return new ImmutableOpeningDay(newValue, this.times);
  }

  /**
   * Copy the current immutable object by replacing the {@link OpeningDay#times() times} attribute with the specified elements.
   * @param elements The non-null elements for times
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOpeningDay withTimes(OpeningTime... elements) {
    // A null array throws NullPointerException in Arrays.asList, and a null element also throws;
    // times never becomes null.
    List<OpeningTime> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableOpeningDay(this.name, newValue);
  }

  /**
   * Copy the current immutable object by replacing the {@link OpeningDay#times() times} attribute with a value.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of times elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOpeningDay withTimes(Iterable<? extends OpeningTime> elements) {
    // Only the identical list instance short-circuits; a null iterable throws while it is copied.
    if (this.times == elements) return this;
    List<OpeningTime> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableOpeningDay(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOpeningDay} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOpeningDay
        && equalTo((ImmutableOpeningDay) another);
  }

  private boolean equalTo(ImmutableOpeningDay another) {
    return name.equals(another.name)
        && times.equals(another.times);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code times}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + times.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code OpeningDay} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "OpeningDay{"
        + "name=" + name
        + ", times=" + times
        + "}";
  }

  /**
   * Returns a new {@code ImmutableOpeningDay.Builder} in order to construct new instances of {@code ImmutableOpeningDay}.
   * @return A new builder instance
   */
  public static ImmutableOpeningDay.Builder builder() {
    return new ImmutableOpeningDay.Builder();
  }

  /**
   * Creates an immutable copy of a {@link OpeningDay} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OpeningDay instance
   */
  public static ImmutableOpeningDay copyOf(OpeningDay instance) {
    if (instance instanceof ImmutableOpeningDay) {
      return (ImmutableOpeningDay) instance;
    }
    return ImmutableOpeningDay.builder()
        .from(instance)
        .build();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableOpeningDay ImmutableOpeningDay}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    /**
     * Starts with the name bit set; build() fails until name() is called.
     */
    private long initBits = 0x1L;

    private String name;
    /**
     * Starts as an empty list, so an OpeningDay built without times has an empty list, not null.
     */
    private List<OpeningTime> times = new ArrayList<OpeningTime>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code OpeningDay} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableOpeningDay.Builder from(OpeningDay instance) {
      ImmutableOpeningDay.requireNonNull(instance, "instance");
      name(instance.name());
      // Appends to times already added to this builder instead of replacing them.
      addAllTimes(instance.times());
      return this;
    }

    /**
     * Initializes the value for the {@link OpeningDay#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableOpeningDay.Builder name(String name) {
      this.name = ImmutableOpeningDay.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return this;
    }

    /**
     * Adds one element to {@link OpeningDay#times() times} list.
     * @param element A times element
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableOpeningDay.Builder addTimes(OpeningTime element) {
      this.times.add(ImmutableOpeningDay.requireNonNull(element, "times element"));
      return this;
    }

    /**
     * Adds elements to {@link OpeningDay#times() times} list.
     * @param elements An array of times elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableOpeningDay.Builder addTimes(OpeningTime... elements) {
      for (OpeningTime element : elements) {
        this.times.add(ImmutableOpeningDay.requireNonNull(element, "times element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link OpeningDay#times() times} list.
     * @param elements An iterable of times elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableOpeningDay.Builder times(Iterable<? extends OpeningTime> elements) {
      // Clears first so the given elements replace the current ones; a null iterable throws after
      // the list is already emptied.
      this.times.clear();
      return addAllTimes(elements);
    }

    /**
     * Adds elements to {@link OpeningDay#times() times} list.
     * @param elements An iterable of times elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableOpeningDay.Builder addAllTimes(Iterable<? extends OpeningTime> elements) {
      for (OpeningTime element : elements) {
        this.times.add(ImmutableOpeningDay.requireNonNull(element, "times element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableOpeningDay ImmutableOpeningDay}.
     * @return An immutable instance of OpeningDay
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOpeningDay build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Clones the builder list so the instance stays unchanged if the builder is reused.
      return new ImmutableOpeningDay(name, createUnmodifiableList(true, times));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      return "Cannot build OpeningDay, some of required attributes are not set " + attributes;
    }
  }

  // Same copy helper as in ImmutableCarPark: an empty collection gives the shared empty list, and
  // nulls are rejected when checkNulls is set.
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

  // Sizes 0 and 1 become compact JDK lists; otherwise the list is wrapped read-only, copied first
  // when the caller keeps using the source.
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
