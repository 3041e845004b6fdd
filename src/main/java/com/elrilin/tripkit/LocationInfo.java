/*
 * Info about one coordinate: lat and lng plus car park, stop and details, read through a generated
 * Gson adapter.
 */
package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;
import com.elrilin.tripkit.common.model.ScheduledStop;

@JsonAdapter(GsonAdaptersLocationInfo.class)
public interface LocationInfo {
  double lat();

  double lng();

  CarPark carPark();

  ScheduledStop stop();

  LocationInfoDetails details();
}
