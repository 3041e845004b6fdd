// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The secret fields of a record, name to value: what is encrypted on write and given back on read. */
public final class RecordData {
    private final Map<String, String> data;

    public RecordData(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public Map<String, String> data() {
        return data;
    }
}
