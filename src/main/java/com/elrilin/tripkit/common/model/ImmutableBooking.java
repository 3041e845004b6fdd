/*
 * Holds a booking's external actions, title, two links and confirmation as an immutable value.
 * Instances come from the nested Builder or from an existing instance through the with-methods,
 * which return a new instance or this when nothing changes. Any attribute may be null, including
 * the action list. When the list is present it is stored as an unmodifiable list with no null
 * elements. copyOf reuses an instance that is already immutable and otherwise copies any Booking
 * through Builder.from. Equality, hashing and toString cover all five attributes, and JSON goes
 * through the Gson adapter named in the annotation.
 */
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonAdapter(GsonAdaptersBooking.class)
public final class ImmutableBooking extends Booking {
  private final List<String> externalActions;
  private final String title;
  private final String url;
  private final String quickBookingsUrl;
  private final BookingConfirmation confirmation;

  /**
   * Stores the arguments as given without copying, so callers must pass an already unmodifiable
   * list; every with-method and build do this before calling.
   */
  private ImmutableBooking(List<String> externalActions, String title, String url, String quickBookingsUrl, BookingConfirmation confirmation) {
    this.externalActions = externalActions;
    this.title = title;
    this.url = url;
    this.quickBookingsUrl = quickBookingsUrl;
    this.confirmation = confirmation;
  }

  @Override
  public List<String> getExternalActions() {
    return externalActions;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getQuickBookingsUrl() {
    return quickBookingsUrl;
  }

  @Override
  public BookingConfirmation getConfirmation() {
    return confirmation;
  }

  public final ImmutableBooking withExternalActions(String... externalActions) {
    // A null array sets the list to null. Otherwise the varargs are copied, a null element throws
    // NullPointerException, and the copy is wrapped without a second clone because nothing else
    // holds it. There is no unchanged-value shortcut here, so a new instance is always returned.
    List newValue = externalActions == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(externalActions), true, false));
    return new ImmutableBooking(newValue, this.title, this.url, this.quickBookingsUrl, this.confirmation);
  }

  public final ImmutableBooking withExternalActions(Iterable<String> elements) {
    // Only an identical iterable returns this; an equal but distinct list still produces a new
    // instance.
    if (this.externalActions == elements) return this;
    List newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableBooking(newValue, this.title, this.url, this.quickBookingsUrl, this.confirmation);
  }

  public final ImmutableBooking withTitle(String value) {
    // Null-safe value equality, so passing a title equal to the current one returns this instead
    // of a copy.
    if (equals(this.title, value)) return this;
    return new ImmutableBooking(this.externalActions, value, this.url, this.quickBookingsUrl, this.confirmation);
  }

  public final ImmutableBooking withUrl(String value) {
    if (equals(this.url, value)) return this;
    return new ImmutableBooking(this.externalActions, this.title, value, this.quickBookingsUrl, this.confirmation);
  }

  public final ImmutableBooking withQuickBookingsUrl(String value) {
    if (equals(this.quickBookingsUrl, value)) return this;
    return new ImmutableBooking(this.externalActions, this.title, this.url, value, this.confirmation);
  }

  public final ImmutableBooking withConfirmation(BookingConfirmation value) {
    // Compares by reference, so an equal but distinct confirmation still yields a new instance.
    if (this.confirmation == value) return this;
    return new ImmutableBooking(this.externalActions, this.title, this.url, this.quickBookingsUrl, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBooking
        && equalTo((ImmutableBooking) another);
  }

  private boolean equalTo(ImmutableBooking another) {
    // Uses the null-safe helper for every attribute, so two instances with null lists are equal,
    // while a null list and an empty list are not.
    return equals(externalActions, another.externalActions)
        && equals(title, another.title)
        && equals(url, another.url)
        && equals(quickBookingsUrl, another.quickBookingsUrl)
        && equals(confirmation, another.confirmation);
  }

  @Override
  public int hashCode() {
    // Each step adds h shifted by 5 plus the attribute hash, which makes h = 33 * h + hash with
    // int overflow wrapping; null attributes contribute 0. For example, with all attributes null
    // the result is 5381 multiplied by 33 five times, wrapped to an int.
    int h = 5381;
    h += (h << 5) + hashCode(externalActions);
    h += (h << 5) + hashCode(title);
    h += (h << 5) + hashCode(url);
    h += (h << 5) + hashCode(quickBookingsUrl);
    h += (h << 5) + hashCode(confirmation);
    return h;
  }

  @Override
  public String toString() {
    return "Booking{"
        + "externalActions=" + externalActions
        + ", title=" + title
        + ", url=" + url
        + ", quickBookingsUrl=" + quickBookingsUrl
        + ", confirmation=" + confirmation
        + "}";
  }

  /**
   * An ImmutableBooking is returned as is without copying. Any other Booking is rebuilt field by
   * field, and a null argument throws NullPointerException from Builder.from.
   */
  public static ImmutableBooking copyOf(Booking instance) {
    if (instance instanceof ImmutableBooking) {
      return (ImmutableBooking) instance;
    }
    return ImmutableBooking.builder().from(instance).build();
  }

  public static Builder builder() {
    return new Builder();
  }

  private static <T> T requireNonNull(T object, String name) {
    if (object == null) throw new NullPointerException(name);
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * With checkNulls a null element throws NullPointerException; with skipNulls it is dropped
   * before that check. An empty Collection returns the shared empty list without iterating, while
   * other iterables are always walked into a fresh list.
   */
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
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 become compact immutable lists. For larger lists, clone copies first so later
   * changes to the source, such as a builder's list, cannot reach the result. Without clone the
   * given list is trimmed and wrapped directly, so the caller must stop using it.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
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

  public static final class Builder {
    /**
     * Null means no list, which is kept apart from an empty list; the first add call creates it.
     */
    private List<String> externalActions = null;
    private String title;
    private String url;
    private String quickBookingsUrl;
    private BookingConfirmation confirmation;

    private Builder() {
    }

    /**
     * Null attributes of the source are skipped, so values already set on this builder remain.
     * Actions are appended to any already added rather than replacing them.
     */
    public final Builder from(Booking instance) {
      requireNonNull(instance, "instance");
      List<String> externalActions = instance.getExternalActions();
      if (externalActions != null) {
        addAllExternalActions(externalActions);
      }
      String titleValue = instance.getTitle();
      if (titleValue != null) {
        title(titleValue);
      }
      String urlValue = instance.getUrl();
      if (urlValue != null) {
        url(urlValue);
      }
      String quickBookingsUrlValue = instance.getQuickBookingsUrl();
      if (quickBookingsUrlValue != null) {
        quickBookingsUrl(quickBookingsUrlValue);
      }
      BookingConfirmation confirmationValue = instance.getConfirmation();
      if (confirmationValue != null) {
        confirmation(confirmationValue);
      }
      return this;
    }

    public final Builder addExternalActions(String element) {
      if (externalActions == null) {
        externalActions = new ArrayList<String>();
      }
      externalActions.add(requireNonNull(element, "externalActions element"));
      return this;
    }

    public final Builder addExternalActions(String... externalActions) {
      if (this.externalActions == null) {
        this.externalActions = new ArrayList<String>();
      }
      for (String element : externalActions) {
        this.externalActions.add(requireNonNull(element, "externalActions element"));
      }
      return this;
    }

    /**
     * Null resets the builder to no list; otherwise the current contents are replaced by a fresh
     * copy, rejecting null elements.
     */
    public final Builder externalActions(Iterable<String> externalActions) {
      if (externalActions == null) {
        this.externalActions = null;
        return this;
      }
      this.externalActions = new ArrayList<String>();
      return addAllExternalActions(externalActions);
    }

    public final Builder addAllExternalActions(Iterable<String> elements) {
      // The iterable itself must not be null, and a null element throws partway through, leaving
      // the earlier elements added.
      requireNonNull(elements, "externalActions element");
      if (this.externalActions == null) {
        this.externalActions = new ArrayList<String>();
      }
      for (String element : elements) {
        this.externalActions.add(requireNonNull(element, "externalActions element"));
      }
      return this;
    }

    public final Builder title(String title) {
      this.title = title;
      return this;
    }

    public final Builder url(String url) {
      this.url = url;
      return this;
    }

    public final Builder quickBookingsUrl(String quickBookingsUrl) {
      this.quickBookingsUrl = quickBookingsUrl;
      return this;
    }

    public final Builder confirmation(BookingConfirmation confirmation) {
      this.confirmation = confirmation;
      return this;
    }

    /**
     * The list is copied here, so the builder can keep adding without changing instances already
     * built. No attribute is required, so build has no failure path.
     */
    public ImmutableBooking build() {
      return new ImmutableBooking(
          externalActions == null ? null : createUnmodifiableList(true, externalActions),
          title,
          url,
          quickBookingsUrl,
          confirmation);
    }
  }
}
