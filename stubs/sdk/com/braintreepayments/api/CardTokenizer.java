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
     * Returns a nonce for the card, or throws TokenizationException when it is declined. The nonce
     * carries what the processor tells the server of the card, ';'-separated: its network, last
     * four digits, expiry month and year.
     */
    public String tokenize(String number, int expirationMonth, int expirationYear, String cvv, String postalCode)
            throws TokenizationException {
        if (APPROVALS.getAndUpdate(n -> n > 0 ? n - 1 : 0) == 0) {
            throw new TokenizationException("Card declined");
        }
        // The cvv and postalCode arguments are ignored and the stored client token is never read
        // in this stub, while the Braintree SDK sends these card details to its gateway under that
        // client token's authorization.
        return "tokencc_" + UUID.randomUUID().toString().replace("-", "") + ";" + network(number) + ";"
            + number.substring(Math.max(0, number.length() - 4)) + ";" + expirationMonth + ";" + expirationYear;
    }

    /** The card's network by its number's leading digits, under the agency API's names. */
    private static String network(String number) {
        if (number.matches("3[47]\\d{13}")) {
            return "AMERICAN_EXPRESS";
        } else if (number.matches("6(011|5\\d{2}|4[4-9]\\d)\\d{12}")) {
            return "DISCOVER";
        } else if (number.matches("(5[1-5]\\d{2}|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d{12}")) {
            return "MASTERCARD";
        } else if (number.matches("4\\d{12}(\\d{3})?")) {
            return "VISA";
        }
        return "OTHER";
    }
}
