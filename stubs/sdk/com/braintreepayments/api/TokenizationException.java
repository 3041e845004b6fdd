// Stand-in for the Braintree SDK (com.braintreepayments.api): the error of a declined or cancelled
// tokenization. Billing is not rebuilt here.
package com.braintreepayments.api;

/**
 * A tokenization that was declined or cancelled.
 */
public class TokenizationException extends Exception {
    public TokenizationException(String message) {
        super(message);
    }
}
