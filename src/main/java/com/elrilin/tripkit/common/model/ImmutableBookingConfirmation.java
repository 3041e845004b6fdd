/*
 * Holds a booking confirmation's list of actions, provider and vehicle images, purchase and status
 * as an immutable value. Status is required: the Builder tracks it with one bit in initBits, build
 * throws IllegalStateException until it is set, and both the setter and withStatus reject null.
 * The action list is never null, because the builder starts with an empty list and every path that
 * replaces it copies it into an unmodifiable list. equals and hashCode rely on these two
 * invariants and call the list and status directly, while the three optional attributes go through
 * null-safe helpers.
 */
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@JsonAdapter(GsonAdaptersBookingConfirmation.class)
public final class ImmutableBookingConfirmation extends BookingConfirmation {
  /**
   * Never null; empty when there are no actions.
   */
  private final List<BookingConfirmationAction> actions;
  private final BookingConfirmationImage provider;
  private final BookingConfirmationPurchase purchase;
  /**
   * Required and never null in a built instance.
   */
  private final BookingConfirmationStatus status;
  private final BookingConfirmationImage vehicle;

  private ImmutableBookingConfirmation(List<BookingConfirmationAction> actions, BookingConfirmationImage provider, BookingConfirmationPurchase purchase, BookingConfirmationStatus status, BookingConfirmationImage vehicle) {
    this.actions = actions;
    this.provider = provider;
    this.purchase = purchase;
    this.status = status;
    this.vehicle = vehicle;
  }

  @Override
  public List<BookingConfirmationAction> actions() {
    return actions;
  }

  @Override
  public BookingConfirmationImage provider() {
    return provider;
  }

  @Override
  public BookingConfirmationPurchase purchase() {
    return purchase;
  }

  @Override
  public BookingConfirmationStatus status() {
    return status;
  }

  @Override
  public BookingConfirmationImage vehicle() {
    return vehicle;
  }

  public final ImmutableBookingConfirmation withActions(BookingConfirmationAction... elements) {
    // A null array or a null element throws NullPointerException. A new instance is returned even
    // when the contents are unchanged.
    List newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableBookingConfirmation(newValue, this.provider, this.purchase, this.status, this.vehicle);
  }

  public final ImmutableBookingConfirmation withActions(Iterable<? extends BookingConfirmationAction> elements) {
    // Only an identical iterable returns this. Otherwise the elements are copied, and a null
    // iterable or element throws NullPointerException.
    if (this.actions == elements) return this;
    List newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableBookingConfirmation(newValue, this.provider, this.purchase, this.status, this.vehicle);
  }

  public final ImmutableBookingConfirmation withProvider(BookingConfirmationImage value) {
    if (this.provider == value) return this;
    return new ImmutableBookingConfirmation(this.actions, value, this.purchase, this.status, this.vehicle);
  }

  public final ImmutableBookingConfirmation withPurchase(BookingConfirmationPurchase value) {
    if (this.purchase == value) return this;
    return new ImmutableBookingConfirmation(this.actions, this.provider, value, this.status, this.vehicle);
  }

  public final ImmutableBookingConfirmation withStatus(BookingConfirmationStatus value) {
    // The identity check comes first, so passing the current status returns this; since the
    // current status is never null, a null argument always reaches requireNonNull and throws.
    if (this.status == value) return this;
    BookingConfirmationStatus newValue = requireNonNull(value, "status");
    return new ImmutableBookingConfirmation(this.actions, this.provider, this.purchase, newValue, this.vehicle);
  }

  public final ImmutableBookingConfirmation withVehicle(BookingConfirmationImage value) {
    if (this.vehicle == value) return this;
    return new ImmutableBookingConfirmation(this.actions, this.provider, this.purchase, this.status, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBookingConfirmation
        && equalTo((ImmutableBookingConfirmation) another);
  }

  private boolean equalTo(ImmutableBookingConfirmation another) {
    // actions and status are dereferenced directly because a built instance never holds null for
    // them.
    return actions.equals(another.actions)
        && equals(provider, another.provider)
        && equals(purchase, another.purchase)
        && status.equals(another.status)
        && equals(vehicle, another.vehicle);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + actions.hashCode();
    h += (h << 5) + hashCode(provider);
    h += (h << 5) + hashCode(purchase);
    // status is hashed directly for the same non-null reason; the other attributes hash to 0 when
    // null.
    h += (h << 5) + status.hashCode();
    h += (h << 5) + hashCode(vehicle);
    return h;
  }

  @Override
  public String toString() {
    return "BookingConfirmation{"
        + "actions=" + actions
        + ", provider=" + provider
        + ", purchase=" + purchase
        + ", status=" + status
        + ", vehicle=" + vehicle
        + "}";
  }

  /**
   * Returns an existing immutable instance as is. Any other BookingConfirmation is copied, and the
   * copy fails with NullPointerException if the source reports a null status.
   */
  public static ImmutableBookingConfirmation copyOf(BookingConfirmation instance) {
    if (instance instanceof ImmutableBookingConfirmation) {
      return (ImmutableBookingConfirmation) instance;
    }
    return ImmutableBookingConfirmation.builder().from(instance).build();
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
     * Bit for the only required attribute; initBits starts with it set.
     */
    private static final long INIT_BIT_STATUS = 0x1L;
    // One bit per required attribute that has not been set yet
    private long initBits = 0x1L;

    /**
     * Starting empty rather than null lets build always produce a non-null list without a required
     * bit.
     */
    private List<BookingConfirmationAction> actions = new ArrayList<BookingConfirmationAction>();
    private BookingConfirmationImage provider;
    private BookingConfirmationPurchase purchase;
    private BookingConfirmationStatus status;
    private BookingConfirmationImage vehicle;

    private Builder() {
    }

    /**
     * Actions are appended to those already added. Status is copied unconditionally, so a null
     * status on the source throws NullPointerException. Null optional attributes are skipped,
     * leaving existing builder values in place.
     */
    public final Builder from(BookingConfirmation instance) {
      requireNonNull(instance, "instance");
      addAllActions(instance.actions());
      BookingConfirmationImage providerValue = instance.provider();
      if (providerValue != null) {
        provider(providerValue);
      }
      BookingConfirmationPurchase purchaseValue = instance.purchase();
      if (purchaseValue != null) {
        purchase(purchaseValue);
      }
      status(instance.status());
      BookingConfirmationImage vehicleValue = instance.vehicle();
      if (vehicleValue != null) {
        vehicle(vehicleValue);
      }
      return this;
    }

    public final Builder addActions(BookingConfirmationAction element) {
      this.actions.add(requireNonNull(element, "actions element"));
      return this;
    }

    public final Builder addActions(BookingConfirmationAction... elements) {
      for (BookingConfirmationAction element : elements) {
        this.actions.add(requireNonNull(element, "actions element"));
      }
      return this;
    }

    public final Builder actions(Iterable<? extends BookingConfirmationAction> elements) {
      // Clears before adding, so if an element is null the builder is left holding only the
      // elements added before it.
      this.actions.clear();
      return addAllActions(elements);
    }

    public final Builder addAllActions(Iterable<? extends BookingConfirmationAction> elements) {
      // A null iterable throws NullPointerException from the loop; each element is checked for
      // null as it is added.
      for (BookingConfirmationAction element : elements) {
        this.actions.add(requireNonNull(element, "actions element"));
      }
      return this;
    }

    public final Builder provider(BookingConfirmationImage provider) {
      this.provider = provider;
      return this;
    }

    public final Builder purchase(BookingConfirmationPurchase purchase) {
      this.purchase = purchase;
      return this;
    }

    public final Builder status(BookingConfirmationStatus status) {
      // Clearing the bit after a successful non-null assignment means a rejected null leaves
      // status still counted as unset.
      this.status = requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    public final Builder vehicle(BookingConfirmationImage vehicle) {
      this.vehicle = vehicle;
      return this;
    }

    public ImmutableBookingConfirmation build() {
      // For example, builder().build() without a status call has initBits 1 and throws with the
      // message ending in [status].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Cloned so that later add calls on this builder cannot change the built instance's list.
      return new ImmutableBookingConfirmation(createUnmodifiableList(true, actions), provider, purchase, status, vehicle);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // Lists every required attribute whose bit is still set.
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      return "Cannot build BookingConfirmation, some of required attributes are not set " + attributes;
    }
  }
}
