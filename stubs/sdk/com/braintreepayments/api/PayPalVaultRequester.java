// Stand-in for the PayPal flow of the Braintree SDK (com.braintreepayments.api). Billing is not
// rebuilt here: no PayPal account is ever linked. Every request is cancelled, unless a test itself
// calls approveNext(email) first, which approves exactly one following request for that account.
package com.braintreepayments.api;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Asks the user to link a PayPal account; answers a nonce and the account's email.
 */
public final class PayPalVaultRequester {

    private static final ConcurrentLinkedQueue<String> APPROVALS = new ConcurrentLinkedQueue<>();

    private final String clientToken;

    public PayPalVaultRequester(String clientToken) {
        if (clientToken == null || clientToken.trim().isEmpty()) {
            throw new IllegalArgumentException("A client token is required");
        }
        this.clientToken = clientToken;
    }

    /** For tests only: the next request links the PayPal account of {@code email}, once. */
    public static void approveNext(String email) {
        APPROVALS.add(email);
    }

    /**
     * Returns {nonce, email}, or throws TokenizationException when the user cancelled. The nonce
     * carries the account's email after a ';', as the processor tells it to the server.
     */
    public String[] requestBillingAgreement() throws TokenizationException {
        // This stub never reads the client token and opens no browser, unlike the Braintree SDK,
        // which runs PayPal approval in a browser under that authorization.
        String email = APPROVALS.poll();
        if (email == null) {
            throw new TokenizationException("PayPal cancelled");
        }
        return new String[] {"tokenpp_" + UUID.randomUUID().toString().replace("-", "") + ";" + email, email};
    }
}
