package com.elrilin.tripkit.ui.search;

import java.util.ArrayList;
import java.util.List;

/**
 * A builder for {@link FetchLocationsParameters FetchLocationsParameters}.
 * Initialize attributes and then invoke the {@link #build()} method to create an
 * immutable instance.
 * <p><em>{@code FetchLocationsParametersBuilder} is not thread-safe and generally should not be stored in a field or passed between threads.</em>
 *
 */
final class FetchLocationsParametersBuilder implements FetchLocationsParameters.Builder {
  private static final long INIT_BIT_NORTHEAST_LAT = 0x1L;
  private static final long INIT_BIT_NORTHEAST_LON = 0x2L;
  private static final long INIT_BIT_SOUTHWEST_LAT = 0x4L;
  private static final long INIT_BIT_SOUTHWEST_LON = 0x8L;
  private static final long INIT_BIT_NEARBY_LAT = 0x10L;
  private static final long INIT_BIT_NEARBY_LON = 0x20L;
  private static final long INIT_BIT_TERM = 0x40L;
  /**
   * 0x7f has the seven INIT_BIT flags set (0x1 through 0x40). Each setter clears its own bit, so
   * build() sees zero only once every attribute has been set at least once.
   */
  private long initBits = 0x7fL;

  private double northeastLat;
  private double northeastLon;
  private double southwestLat;
  private double southwestLon;
  private double nearbyLat;
  private double nearbyLon;
  private String term;

  FetchLocationsParametersBuilder() {
  }

  /**
   * Fill a builder with attribute values from the provided {@code FetchLocationsParameters} instance.
   * @param instance The instance from which to copy values
   * @return this builder for use in a chained invocation
   */
  public final FetchLocationsParametersBuilder from(FetchLocationsParameters instance) {
    // Copies every attribute through the setters, so all seven bits end up cleared and build() can
    // be called straight away.
    requireNonNull(instance, "instance");
    northeastLat(instance.northeastLat());
    northeastLon(instance.northeastLon());
    southwestLat(instance.southwestLat());
    southwestLon(instance.southwestLon());
    nearbyLat(instance.nearbyLat());
    nearbyLon(instance.nearbyLon());
    term(instance.term());
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#northeastLat() northeastLat} attribute.
   * @param northeastLat The value for northeastLat 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder northeastLat(double northeastLat) {
    this.northeastLat = northeastLat;
    // Clearing rather than toggling makes a repeat call harmless: the last value wins and the bit
    // stays cleared.
    initBits &= ~INIT_BIT_NORTHEAST_LAT;
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#northeastLon() northeastLon} attribute.
   * @param northeastLon The value for northeastLon 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder northeastLon(double northeastLon) {
    this.northeastLon = northeastLon;
    initBits &= ~INIT_BIT_NORTHEAST_LON;
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#southwestLat() southwestLat} attribute.
   * @param southwestLat The value for southwestLat 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder southwestLat(double southwestLat) {
    this.southwestLat = southwestLat;
    initBits &= ~INIT_BIT_SOUTHWEST_LAT;
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#southwestLon() southwestLon} attribute.
   * @param southwestLon The value for southwestLon 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder southwestLon(double southwestLon) {
    this.southwestLon = southwestLon;
    initBits &= ~INIT_BIT_SOUTHWEST_LON;
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#nearbyLat() nearbyLat} attribute.
   * @param nearbyLat The value for nearbyLat 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder nearbyLat(double nearbyLat) {
    this.nearbyLat = nearbyLat;
    initBits &= ~INIT_BIT_NEARBY_LAT;
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#nearbyLon() nearbyLon} attribute.
   * @param nearbyLon The value for nearbyLon 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder nearbyLon(double nearbyLon) {
    this.nearbyLon = nearbyLon;
    initBits &= ~INIT_BIT_NEARBY_LON;
    return this;
  }

  /**
   * Initializes the value for the {@link FetchLocationsParameters#term() term} attribute.
   * @param term The value for term 
   * @return {@code this} builder for use in a chained invocation
   */
  @Override
  public final FetchLocationsParametersBuilder term(String term) {
    // term is the only reference attribute, so it alone is null-checked; a null here throws before
    // the bit is cleared, leaving term still reported as missing.
    this.term = requireNonNull(term, "term");
    initBits &= ~INIT_BIT_TERM;
    return this;
  }

  /**
   * Builds a new {@link FetchLocationsParameters FetchLocationsParameters}.
   * @return An immutable instance of FetchLocationsParameters
   * @throws java.lang.IllegalStateException if any required attributes are missing
   */
  @Override
  public FetchLocationsParameters build() {
    // Any bit still set means an attribute was never given; e.g. setting all but nearbyLon leaves
    // initBits at 0x20.
    if (initBits != 0) {
      throw new IllegalStateException(formatRequiredAttributesMessage());
    }
    // The new instance copies the builder's fields, so changing the builder afterwards does not
    // alter an instance already built.
    return new ImmutableFetchLocationsParameters(this);
  }

  /**
   * Lists missing names in bit order, e.g. initBits 0x41 yields "[northeastLat, term]".
   */
  private String formatRequiredAttributesMessage() {
    List<String> attributes = new ArrayList<>();
    if ((initBits & INIT_BIT_NORTHEAST_LAT) != 0) attributes.add("northeastLat");
    if ((initBits & INIT_BIT_NORTHEAST_LON) != 0) attributes.add("northeastLon");
    if ((initBits & INIT_BIT_SOUTHWEST_LAT) != 0) attributes.add("southwestLat");
    if ((initBits & INIT_BIT_SOUTHWEST_LON) != 0) attributes.add("southwestLon");
    if ((initBits & INIT_BIT_NEARBY_LAT) != 0) attributes.add("nearbyLat");
    if ((initBits & INIT_BIT_NEARBY_LON) != 0) attributes.add("nearbyLon");
    if ((initBits & INIT_BIT_TERM) != 0) attributes.add("term");
    return "Cannot build FetchLocationsParameters, some of required attributes are not set " + attributes;
  }

  /**
   * Immutable implementation of {@link FetchLocationsParameters}.
   */
  private static final class ImmutableFetchLocationsParameters extends FetchLocationsParameters {
    private final double northeastLat;
    private final double northeastLon;
    private final double southwestLat;
    private final double southwestLon;
    private final double nearbyLat;
    private final double nearbyLon;
    private final String term;

    private ImmutableFetchLocationsParameters(FetchLocationsParametersBuilder builder) {
      this.northeastLat = builder.northeastLat;
      this.northeastLon = builder.northeastLon;
      this.southwestLat = builder.southwestLat;
      this.southwestLon = builder.southwestLon;
      this.nearbyLat = builder.nearbyLat;
      this.nearbyLon = builder.nearbyLon;
      this.term = builder.term;
    }

    /**
     * @return The value of the {@code northeastLat} attribute
     */
    @Override
    public double northeastLat() {
      return northeastLat;
    }

    /**
     * @return The value of the {@code northeastLon} attribute
     */
    @Override
    public double northeastLon() {
      return northeastLon;
    }

    /**
     * @return The value of the {@code southwestLat} attribute
     */
    @Override
    public double southwestLat() {
      return southwestLat;
    }

    /**
     * @return The value of the {@code southwestLon} attribute
     */
    @Override
    public double southwestLon() {
      return southwestLon;
    }

    /**
     * @return The value of the {@code nearbyLat} attribute
     */
    @Override
    public double nearbyLat() {
      return nearbyLat;
    }

    /**
     * @return The value of the {@code nearbyLon} attribute
     */
    @Override
    public double nearbyLon() {
      return nearbyLon;
    }

    /**
     * @return The value of the {@code term} attribute
     */
    @Override
    public String term() {
      return term;
    }

    /**
     * This instance is equal to all instances of {@code ImmutableFetchLocationsParameters} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof ImmutableFetchLocationsParameters
          && equalTo((ImmutableFetchLocationsParameters) another);
    }

    private boolean equalTo(ImmutableFetchLocationsParameters another) {
      // Comparing bit patterns instead of using == makes NaN equal to NaN and keeps 0.0 apart from
      // -0.0, matching Double.equals and so hashCode.
      return Double.doubleToLongBits(northeastLat) == Double.doubleToLongBits(another.northeastLat)
          && Double.doubleToLongBits(northeastLon) == Double.doubleToLongBits(another.northeastLon)
          && Double.doubleToLongBits(southwestLat) == Double.doubleToLongBits(another.southwestLat)
          && Double.doubleToLongBits(southwestLon) == Double.doubleToLongBits(another.southwestLon)
          && Double.doubleToLongBits(nearbyLat) == Double.doubleToLongBits(another.nearbyLat)
          && Double.doubleToLongBits(nearbyLon) == Double.doubleToLongBits(another.nearbyLon)
          && term.equals(another.term);
    }

    /**
     * Computes a hash code from attributes: {@code northeastLat}, {@code northeastLon}, {@code southwestLat}, {@code southwestLon}, {@code nearbyLat}, {@code nearbyLon}, {@code term}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
      // DJB-style mix: start at 5381 and fold in each field as h*33 + fieldHash. Field order
      // matters, so swapping two values normally changes the hash.
      int h = 5381;
      // Double.hashCode derives from doubleToLongBits, agreeing with equalTo for NaN and signed
      // zeros.
      h += (h << 5) + Double.valueOf(northeastLat).hashCode();
      h += (h << 5) + Double.valueOf(northeastLon).hashCode();
      h += (h << 5) + Double.valueOf(southwestLat).hashCode();
      h += (h << 5) + Double.valueOf(southwestLon).hashCode();
      h += (h << 5) + Double.valueOf(nearbyLat).hashCode();
      h += (h << 5) + Double.valueOf(nearbyLon).hashCode();
      h += (h << 5) + term.hashCode();
      return h;
    }

    /**
     * Prints the immutable value {@code FetchLocationsParameters} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
      return "FetchLocationsParameters{"
          + "northeastLat=" + northeastLat
          + ", northeastLon=" + northeastLon
          + ", southwestLat=" + southwestLat
          + ", southwestLon=" + southwestLon
          + ", nearbyLat=" + nearbyLat
          + ", nearbyLon=" + nearbyLon
          + ", term=" + term
          + "}";
    }
  }

  /**
   * Returns its argument so it can be used inline in an assignment, as term(String) does.
   */
  private static <T> T requireNonNull(T obj, String message) {
      if (obj == null) {
          throw new NullPointerException(message);
      }

      return obj;
  }
}
