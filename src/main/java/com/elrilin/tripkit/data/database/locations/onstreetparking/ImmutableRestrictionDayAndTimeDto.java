package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Value class with an unmodifiable days list and a non-null timeZone; an empty days list is
 * allowed.
 */
@SuppressWarnings({"all"})
@JsonAdapter(GsonAdaptersRestrictionDayAndTimeDto.class)
public final class ImmutableRestrictionDayAndTimeDto implements RestrictionDayAndTimeDto {
  private final List<RestrictionDayDto> days;
  private final String timeZone;

  // The days list is stored as passed in, so callers must supply a list that is already
  // unmodifiable.
  private ImmutableRestrictionDayAndTimeDto(
      List<RestrictionDayDto> days,
      String timeZone) {
    this.days = days;
    this.timeZone = timeZone;
  }

  @Override
  public List<RestrictionDayDto> days() {
    return days;
  }

  /**
   * Time zone of the local time
   * @return timeZone of this object
   */
  @Override
  public String timeZone() {
    return timeZone;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RestrictionDayAndTimeDto#days() days}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRestrictionDayAndTimeDto withDays(RestrictionDayDto... elements) {
    // A null element throws NullPointerException("element"); the list built from the varargs array
    // is fresh, so it is wrapped without a second copy.
    List<RestrictionDayDto> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRestrictionDayAndTimeDto(newValue, this.timeZone);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RestrictionDayAndTimeDto#days() days}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of days elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRestrictionDayAndTimeDto withDays(Iterable<? extends RestrictionDayDto> elements) {
    // Identity is compared, so passing this instance's own days list returns this; any other
    // iterable is copied, even when its contents are equal.
    if (this.days == elements) return this;
    List<RestrictionDayDto> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRestrictionDayAndTimeDto(newValue, this.timeZone);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RestrictionDayAndTimeDto#timeZone() timeZone} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for timeZone
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRestrictionDayAndTimeDto withTimeZone(String value) {
    // Equals runs before requireNonNull, so a null argument fails inside equals.
    if (this.timeZone.equals(value)) return this;
    String newValue = requireNonNull(value, "timeZone");
    return new ImmutableRestrictionDayAndTimeDto(this.days, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRestrictionDayAndTimeDto} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRestrictionDayAndTimeDto
        && equalTo((ImmutableRestrictionDayAndTimeDto) another);
  }

  private boolean equalTo(ImmutableRestrictionDayAndTimeDto another) {
    // The order of days matters, because List.equals compares element by element.
    return days.equals(another.days)
        && timeZone.equals(another.timeZone);
  }

  /**
   * Computes a hash code from attributes: {@code days}, {@code timeZone}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    // Days comes first in the h * 33 chain, so exchanging two field hashes would change the
    // result.
    h += (h << 5) + days.hashCode();
    h += (h << 5) + timeZone.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RestrictionDayAndTimeDto} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RestrictionDayAndTimeDto{"
        + "days=" + days
        + ", timeZone=" + timeZone
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RestrictionDayAndTimeDto} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RestrictionDayAndTimeDto instance
   */
  public static ImmutableRestrictionDayAndTimeDto copyOf(RestrictionDayAndTimeDto instance) {
    if (instance instanceof ImmutableRestrictionDayAndTimeDto) {
      return (ImmutableRestrictionDayAndTimeDto) instance;
    }
    return ImmutableRestrictionDayAndTimeDto.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRestrictionDayAndTimeDto ImmutableRestrictionDayAndTimeDto}.
   * <pre>
   * ImmutableRestrictionDayAndTimeDto.builder()
   *    .addDays|addAllDays(com.elrilin.tripkit.data.database.locations.onstreetparking.RestrictionDayDto) // {@link RestrictionDayAndTimeDto#days() days} elements
   *    .timeZone(String) // required {@link RestrictionDayAndTimeDto#timeZone() timeZone}
   *    .build();
   * </pre>
   * @return A new ImmutableRestrictionDayAndTimeDto builder
   */
  public static ImmutableRestrictionDayAndTimeDto.Builder builder() {
    return new ImmutableRestrictionDayAndTimeDto.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRestrictionDayAndTimeDto ImmutableRestrictionDayAndTimeDto}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_TIME_ZONE = 0x1L;
    private long initBits = 0x1L;

    /**
     * Days needs no init bit: an empty list is a valid value.
     */
    private List<RestrictionDayDto> days = new ArrayList<RestrictionDayDto>();
    private String timeZone;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RestrictionDayAndTimeDto} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RestrictionDayAndTimeDto instance) {
      requireNonNull(instance, "instance");
      // Days are appended after any already added; timeZone is replaced.
      addAllDays(instance.days());
      timeZone(instance.timeZone());
      return this;
    }

    /**
     * Adds one element to {@link RestrictionDayAndTimeDto#days() days} list.
     * @param element A days element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDays(RestrictionDayDto element) {
      this.days.add(requireNonNull(element, "days element"));
      return this;
    }

    /**
     * Adds elements to {@link RestrictionDayAndTimeDto#days() days} list.
     * @param elements An array of days elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDays(RestrictionDayDto... elements) {
      for (RestrictionDayDto element : elements) {
        this.days.add(requireNonNull(element, "days element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link RestrictionDayAndTimeDto#days() days} list.
     * @param elements An iterable of days elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder days(Iterable<? extends RestrictionDayDto> elements) {
      // The builder's list is cleared before the add, so a failure on a null element leaves days
      // holding only the elements added before it.
      this.days.clear();
      return addAllDays(elements);
    }

    /**
     * Adds elements to {@link RestrictionDayAndTimeDto#days() days} list.
     * @param elements An iterable of days elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDays(Iterable<? extends RestrictionDayDto> elements) {
      for (RestrictionDayDto element : elements) {
        this.days.add(requireNonNull(element, "days element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link RestrictionDayAndTimeDto#timeZone() timeZone} attribute.
     * @param timeZone The value for timeZone 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder timeZone(String timeZone) {
      this.timeZone = requireNonNull(timeZone, "timeZone");
      initBits &= ~INIT_BIT_TIME_ZONE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRestrictionDayAndTimeDto ImmutableRestrictionDayAndTimeDto}.
     * @return An immutable instance of RestrictionDayAndTimeDto
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRestrictionDayAndTimeDto build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Clone is true because the builder's list stays mutable and reachable; copying it keeps
      // later builder changes out of the built value.
      return new ImmutableRestrictionDayAndTimeDto(createUnmodifiableList(true, days), timeZone);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TIME_ZONE) != 0) attributes.add("timeZone");
      return "Cannot build RestrictionDayAndTimeDto, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  // An empty Collection returns a shared empty list at once, without iterating.
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      // With skipNulls set, nulls are dropped before checkNulls can reject them.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Lists of size 0 or 1 become compact immutable lists; larger lists are
   * wrapped unmodifiable, copied first when {@code clone} is set.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // Only element 0 is read, so a one-element list ends up as a singleton that no longer refers
    // to the source.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // Without clone, the caller's list is wrapped directly; trimming it only frees spare
        // capacity.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
