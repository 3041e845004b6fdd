package com.elrilin.tripkit.ui.data.tripprogress;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable implementation of {@link UpdateProgressBody}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new UpdateProgressBody.Builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableUpdateProgressBody.copyOf(instance)}
 */
@JsonAdapter(GsonAdaptersUpdateProgressBody.class)
public final class ImmutableUpdateProgressBody extends UpdateProgressBody {
  /**
   * Holds only an empty, singleton or unmodifiable list built without nulls, so callers may share
   * it but cannot change it.
   */
  private final List<LocationSampleDto> samples;

  private ImmutableUpdateProgressBody(List<LocationSampleDto> samples) {
    this.samples = samples;
  }

  /**
   * @return The value of the {@code samples} attribute
   */
  @Override
  public List<LocationSampleDto> samples() {
    return samples;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UpdateProgressBody#samples() samples}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUpdateProgressBody withSamples(LocationSampleDto... elements) {
    // The array view is always copied by createSafeList, so later writes to the caller's array do
    // not reach this object.
    List<LocationSampleDto> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableUpdateProgressBody(newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UpdateProgressBody#samples() samples}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of samples elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUpdateProgressBody withSamples(Iterable<? extends LocationSampleDto> elements) {
    // Checks reference identity only: passing back this.samples returns this, while an equal but
    // separate list is copied again.
    if (this.samples == elements) return this;
    List<LocationSampleDto> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableUpdateProgressBody(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUpdateProgressBody} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUpdateProgressBody
        && equalTo((ImmutableUpdateProgressBody) another);
  }

  private boolean equalTo(ImmutableUpdateProgressBody another) {
    // Delegates to List.equals, so equality depends on element order and on each element's equals.
    return samples.equals(another.samples);
  }

  /**
   * Computes a hash code from attributes: {@code samples}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + samples.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UpdateProgressBody} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "UpdateProgressBody{"
        + "samples=" + samples
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UpdateProgressBody} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UpdateProgressBody instance
   */
  public static UpdateProgressBody copyOf(UpdateProgressBody instance) {
    // Only ImmutableUpdateProgressBody is returned unchanged; any other implementation has its
    // samples added to a new builder.
    if (instance instanceof ImmutableUpdateProgressBody) {
      return (ImmutableUpdateProgressBody) instance;
    }
    return new UpdateProgressBody.Builder()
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
   * An empty collection returns the shared empty list early; an element rejected by the null check
   * throws NullPointerException with nothing returned.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    // The size is read only to detect an empty collection; other iterables are always walked.
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Wraps the list as unmodifiable, copying it first when {@code clone} is set.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    // Sizes 0 and 1 skip the copy and use the compact JDK forms, which are themselves
    // unmodifiable.
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      // When clone is false the given list is wrapped directly, so the caller must not keep and
      // change it afterwards.
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Builds instances of type {@link ImmutableUpdateProgressBody ImmutableUpdateProgressBody}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static class Builder {
    /**
     * Mutable while building; build copies it, so reusing the builder after build does not change
     * earlier results.
     */
    private List<LocationSampleDto> samples = new ArrayList<LocationSampleDto>();

    /**
     * Direct construction is refused so that callers go through UpdateProgressBody.Builder, which
     * each method casts this to.
     */
    public Builder() {
      if (!(this instanceof UpdateProgressBody.Builder)) {
        throw new UnsupportedOperationException("Use: new UpdateProgressBody.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code UpdateProgressBody} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final UpdateProgressBody.Builder from(UpdateProgressBody instance) {
      requireNonNull(instance, "instance");
      // Adds to any samples already in the builder rather than replacing them.
      addAllSamples(instance.samples());
      return (UpdateProgressBody.Builder) this;
    }

    /**
     * Adds one element to {@link UpdateProgressBody#samples() samples} list.
     * @param element A samples element
     * @return {@code this} builder for use in a chained invocation
     */
    public final UpdateProgressBody.Builder addSamples(LocationSampleDto element) {
      samples.add(requireNonNull(element, "samples element"));
      return (UpdateProgressBody.Builder) this;
    }

    /**
     * Adds elements to {@link UpdateProgressBody#samples() samples} list.
     * @param elements An array of samples elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final UpdateProgressBody.Builder addSamples(LocationSampleDto... elements) {
      for (LocationSampleDto element : elements) {
        samples.add(requireNonNull(element, "samples element"));
      }
      return (UpdateProgressBody.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link UpdateProgressBody#samples() samples} list.
     * @param elements An iterable of samples elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final UpdateProgressBody.Builder samples(Iterable<? extends LocationSampleDto> elements) {
      // Cleared before adding, so if a null element is met partway through, the builder keeps only
      // the elements added before it.
      samples.clear();
      return addAllSamples(elements);
    }

    /**
     * Adds elements to {@link UpdateProgressBody#samples() samples} list.
     * @param elements An iterable of samples elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final UpdateProgressBody.Builder addAllSamples(Iterable<? extends LocationSampleDto> elements) {
      // Null elements throw NullPointerException, but the elements added before the null one stay
      // in the builder.
      for (LocationSampleDto element : elements) {
        samples.add(requireNonNull(element, "samples element"));
      }
      return (UpdateProgressBody.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableUpdateProgressBody ImmutableUpdateProgressBody}.
     * @return An immutable instance of UpdateProgressBody
     */
    public UpdateProgressBody build() {
      // Cloning here keeps the built value independent of later changes through this builder.
      return new ImmutableUpdateProgressBody(createUnmodifiableList(true, samples));
    }
  }
}
