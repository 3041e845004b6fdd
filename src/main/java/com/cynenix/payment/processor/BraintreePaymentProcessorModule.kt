/*
 * Turns card details, a PayPal approval or a Google Pay sheet into a PaymentMethod carrying a
 * Braintree nonce. Each operation is a Single.fromCallable, so nothing runs until subscription,
 * and every subscription repeats the work, including a fresh clientToken fetch from
 * PaymentRepository. That fetch is a synchronous call that can throw IOException, so it runs on
 * whatever thread subscribes. Any exception thrown inside ends the Single with an error. Processor
 * names and Google Pay settings come from PaymentConfigurationProvider.config().
 */
package com.cynenix.payment.processor

import com.braintreepayments.api.CardTokenizer
import com.braintreepayments.api.PayPalVaultRequester
import com.cynenix.payment.CreditCardFormData
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.repository.PaymentRepository
import com.google.android.gms.wallet.GooglePaySheet
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import io.reactivex.Single

/**
 * [PaymentProcessorModule] over Braintree: each request is authorized by a client token that the
 * server hands out ([PaymentRepository.getPaymentToken]); without one it fails with a
 * [PaymentModuleSetupException].
 */
class BraintreePaymentProcessorModule(
    private val paymentRepository: PaymentRepository,
    private val paymentConfigurationProvider: PaymentConfigurationProvider
) : PaymentProcessorModule {

    override fun tokenizeCreditCard(creditCardFormData: CreditCardFormData): Single<PaymentMethod> =
        Single.fromCallable {
            val cardType = creditCardFormData.cardType
            val config = paymentConfigurationProvider.config()
            // Checked before the token fetch, so an unknown or unaccepted type fails with
            // IllegalArgumentException and makes no network call; config is read once, so the
            // accepted types and the processor come from the same configuration.
            require(cardType != null && cardType in config.acceptedCardTypes) {
                "Card type $cardType is not accepted"
            }
            // Expects month/year: " 08 / 27" gives 8 and 27. A part that is not a number throws
            // NumberFormatException, and fewer than two parts throw on destructuring; either ends
            // the Single with an error.
            val (month, year) = creditCardFormData.expires.split("/").map { it.trim().toInt() }
            // Two-digit years are read as 2000s: 27 becomes 2027, while 2027 stays as it is.
            val fullYear = if (year < 100) 2000 + year else year
            // Spaces from the formatted field are dropped: "4111 1111 1111 1111" becomes 16
            // digits, of which accountNumber keeps "1111".
            val number = creditCardFormData.cardNumber.replace(" ", "")
            val nonce = CardTokenizer(clientToken()).tokenize(
                number, month, fullYear, creditCardFormData.cvv, creditCardFormData.postalCode
            )
            // A blank nickname is stored as null; the processor comes from configuration, not from
            // the card type.
            PaymentMethod(
                nickname = creditCardFormData.nickName.ifBlank { null },
                processor = config.creditCardProcessor,
                token = nonce,
                accountNumber = number.takeLast(4),
                expirationMonth = month,
                expirationYear = fullYear,
                cardType = cardType
            )
        }

    override fun tokenizePayPal(nickname: String?): Single<PaymentMethod> =
        Single.fromCallable {
            // The result is destructured into the nonce and the PayPal account name.
            val (nonce, accountName) = PayPalVaultRequester(clientToken()).requestBillingAgreement()
            PaymentMethod(
                nickname = nickname,
                processor = paymentConfigurationProvider.config().payPalProcessor,
                token = nonce,
                accountName = accountName
            )
        }

    override fun tokenizeGooglePay(totalPrice: Int): Single<PaymentMethod> =
        Single.fromCallable {
            val googlePay = paymentConfigurationProvider.config().googlePayConfiguration
            // Tells the sheet to tokenize through Braintree with the client token; the two flags
            // go in as "true" or "false" strings, since the map holds only strings.
            val parameters = TokenizationParameters(
                PaymentMethodTokenizationParameters(
                    mapOf(
                        "gateway" to "braintree",
                        "braintree:clientKey" to clientToken(),
                        "allowDebitCard" to googlePay.allowDebitCard.toString(),
                        "allowPrepaidCard" to googlePay.allowPrepaidCard.toString()
                    )
                ),
                emptyList()
            )
            // totalPrice is passed on unchanged in hundredths, together with the configured
            // currency and country.
            val nonce = GooglePaySheet().requestPayment(
                parameters.parameters, totalPrice, googlePay.currencyCode, googlePay.countryCode
            )
            // Starts from the Google Pay method and replaces only processor and token, so its
            // other fields stay as getGooglePayPaymentMethod gives them.
            PaymentMethod.getGooglePayPaymentMethod().copy(processor = googlePay.processor, token = nonce)
        }

    private fun clientToken(): String {
        // Any failure, IOException included, becomes a PaymentModuleSetupException that keeps the
        // cause.
        val token = try {
            paymentRepository.getPaymentToken()
        } catch (e: Exception) {
            throw PaymentModuleSetupException("Could not get a payment client token", e)
        }
        // A blank answer is treated like a failed fetch.
        if (token.isBlank()) {
            throw PaymentModuleSetupException("The server gave no payment client token", IllegalStateException())
        }
        return token
    }
}
