// Stand-in for Google Pay (com.google.android.gms.wallet, not served). Billing is not rebuilt
// here: it only carries the parameters the app hands to the payment sheet.
package com.google.android.gms.wallet;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The gateway parameters Google Pay tokenizes a card with.
 */
public final class PaymentMethodTokenizationParameters {

    private final Map<String, String> parameters;

    public PaymentMethodTokenizationParameters(Map<String, String> parameters) {
        this.parameters = Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
    }

    /**
     * Returns a Map here; the real getParameters returns a Bundle.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }
}
