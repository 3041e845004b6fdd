// Stand-in for Google Pay (com.google.android.gms.wallet, not served). Billing is not rebuilt
// here: nothing is ever paid. Every payment sheet is cancelled, unless a test itself calls
// approveNext() first, which approves exactly one following payment.
package com.google.android.gms.wallet;

import com.braintreepayments.api.TokenizationException;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the user the amount to pay and answers a nonce tokenized with the given parameters.
 */
public final class GooglePaySheet {

    private static final AtomicInteger APPROVALS = new AtomicInteger();

    /** For tests only: approves the next payment sheet, once. */
    public static void approveNext() {
        APPROVALS.incrementAndGet();
    }

    /**
     * Returns a nonce for {@code totalPriceHundredths} in {@code currencyCode}, or throws
     * TokenizationException when the user cancelled.
     */
    public String requestPayment(PaymentMethodTokenizationParameters parameters, int totalPriceHundredths,
            String currencyCode, String countryCode) throws TokenizationException {
        if (APPROVALS.getAndUpdate(n -> n > 0 ? n - 1 : 0) == 0) {
            throw new TokenizationException("Google Pay cancelled");
        }
        return "tokengp_" + UUID.randomUUID().toString().replace("-", "");
    }
}
