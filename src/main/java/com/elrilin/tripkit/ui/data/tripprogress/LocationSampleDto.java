/*
 * Declares a location sample's five read-only values; Builder subclasses the immutable builder,
 * whose constructor rejects instances that are not this subclass.
 */
package com.elrilin.tripkit.ui.data.tripprogress;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(GsonAdaptersLocationSampleDto.class)
public interface LocationSampleDto {
  long timestamp();
  double latitude();
  double longitude();
  int bearing();
  int speed();

  class Builder extends ImmutableLocationSampleDto.Builder {}
}
