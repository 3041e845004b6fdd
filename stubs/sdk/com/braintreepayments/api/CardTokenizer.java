// Stand-in for the Braintree card tokenization SDK (com.braintreepayments.api). Billing is not
// rebuilt here: no card is ever charged or vaulted. Every tokenization is declined, unless a test
// itself calls approveNext() first, which approves exactly one following tokenization.
package com.braintreepayments.api;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Turns card details into a one-time nonce, authorized by the client token the server hands out.
 */
public final class CardTokenizer {

    private static final AtomicInteger APPROVALS = new AtomicInteger();

    private final String clientToken;

    public CardTokenizer(String clientToken) {
        if (clientToken == null || clientToken.trim().isEmpty()) {
            throw new IllegalArgumentException("A client token is required");
        }
        this.clientToken = clientToken;
    }

    /** For tests only: approves the next tokenization of any tokenizer, once. */
    public static void approveNext() {
        APPROVALS.incrementAndGet();
    }

    /**
     * Returns a nonce for the card, or throws TokenizationException when it is declined.
     */
    public String tokenize(String number, int expirationMonth, int expirationYear, String cvv, String postalCode)
            throws TokenizationException {
        if (APPROVALS.getAndUpdate(n -> n > 0 ? n - 1 : 0) == 0) {
            throw new TokenizationException("Card declined");
        }
        return "tokencc_" + UUID.randomUUID().toString().replace("-", "");
    }
}
