/*
 * Serves payment methods from a local DAO, and refreshes and changes them through GraphQL calls on
 * PaymentService. The user's chosen default id is kept in private SharedPreferences. Each network
 * method passes the response through successOrThrow and the error handler before writing the
 * result to the DAO, so local state follows the server. Choosing the default reads the stored
 * methods and the stored id, then falls through a fixed order of rules gated by feature flags from
 * PaymentConfigurationProvider. Google Pay is stored under a fixed composite key rather than a
 * method id.
 */
package com.cynenix.payment.repository

import android.content.Context
import android.content.SharedPreferences

import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.GraphQLServiceException
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.AmountAvailableType
import com.cynenix.payment.model.BraintreeTypes
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.payment.network.PaymentService
import com.cynenix.payment.network.requests.AddPaymentMethodRequest
import com.cynenix.payment.network.requests.GetPaymentMethodsRequest
import com.cynenix.payment.network.requests.GetPaymentTokenRequest
import com.cynenix.payment.network.requests.RemovePaymentMethodRequest
import com.cynenix.payment.network.requests.UpdatePaymentMethodRequest
import com.cynenix.payment.persistence.PaymentsDao

import java.io.IOException

import javax.inject.Inject

import timber.log.Timber

/**
 * default payment repository implementation. Uses SharedPreferences to save the userDefaultPaymentMethodId
 */
class DefaultPaymentRepository @Inject
constructor(context: Context,
            private val paymentService: PaymentService,
            private val paymentsDao: PaymentsDao,
            private val paymentConfigurationProvider: PaymentConfigurationProvider,
            private val graphQLErrorHandler: GraphQLErrorHandler) : PaymentRepository {

    override fun getPaymentMethodValues(): Map<PaymentMethod, Array<Any>> {
        return paymentMethodValues
    }

    private var paymentMethodValues: Map<PaymentMethod, Array<Any>> = emptyMap()
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE)
    // One editor is created once and reused by every write here, and each write ends in commit(),
    // which writes synchronously.
    private val editor: SharedPreferences.Editor = sharedPrefs.edit()


    override fun getPaymentMethods(): List<PaymentMethod> {
        return paymentsDao.getPaymentMethods()
    }

    @Throws(IOException::class)
    override fun syncPaymentMethods(): List<PaymentMethod> {
        paymentService.getPaymentMethods(GetPaymentMethodsRequest()).successOrThrow().let {
            graphQLErrorHandler.handleError(it)
            // The DAO's return value is handed straight back as the synced list.
            return paymentsDao.replacePaymentMethods(it.data.account.paymentMethods)
        }
    }

    @Throws(IOException::class)
    override fun savePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod {
        Timber.d("Saving payment method $paymentMethod")
        // A null or blank id means the method is new, so it is created; any other id sends an
        // update.
        return if (paymentMethod.id.isNullOrBlank()) createNewPayment(paymentMethod) else updatePaymentMethod(paymentMethod)
    }

    private fun updatePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod {
        paymentService.updatePaymentMethod(UpdatePaymentMethodRequest(paymentMethod)).successOrThrow().let {
            graphQLErrorHandler.handleError(it)

            it.data.account.updatePaymentMethod.paymentMethod.let {
                // The local copy keeps the caller's fields but takes id and token from the server,
                // while the server's object, not the merged copy, is what gets returned.
                paymentsDao.updatePaymentMethod(paymentMethod.copy(id = it.id, token = it.token))
                return it
            }
        }
    }

    private fun createNewPayment(paymentMethod: PaymentMethod): PaymentMethod {
        // requireNotNull throws IllegalArgumentException before any request when the new method
        // has no token.
        paymentService.addPaymentMethod(AddPaymentMethodRequest(requireNotNull(paymentMethod.token), paymentMethod.processor, paymentMethod.nickname)).successOrThrow().let {
            graphQLErrorHandler.handleError(it)

            it.data.account.addPaymentMethod.paymentMethod.let {
                // Besides id and token, the balance, balance type and barcode are taken from the
                // server's answer.
                paymentsDao.savePaymentMethod(paymentMethod.copy(
                        id = it.id,
                        token = it.token,
                        amountAvailable = it.amountAvailable,
                        amountAvailableType = it.amountAvailableType,
                        barcode = it.barcode))
                return it
            }
        }
    }

    @Throws(IOException::class)
    override fun getPaymentToken(): String {
        paymentService.getPaymentToken(GetPaymentTokenRequest()).successOrThrow().let {

            graphQLErrorHandler.handleError(it)

            return it.data.account.paymentToken
        }
    }

    @Throws(IOException::class)
    override fun removePaymentMethod(paymentMethodId: String): Boolean {
        // Only GraphQL service and error exceptions turn into false, and an IOException still
        // propagates as declared. The local row is deleted only after the server call and error
        // handling get through.
        try {
            paymentService.removePaymentMethod(RemovePaymentMethodRequest(paymentMethodId)).successOrThrow().let {
                graphQLErrorHandler.handleError(it)
                paymentsDao.deletePaymentMethod(paymentMethodId)
                return true
            }
        } catch (e: GraphQLServiceException) {
            return false
        } catch (e: GraphQLErrorException) {
            return false
        }

    }

    override fun clear() {
        paymentsDao.deleteAllPaymentMethods()
        // Clearing also forgets the stored default, so a later lookup cannot match a stale id.
        removeUserDefaultPaymentMethodId()
    }

    override fun setUserDefaultPaymentMethodId(paymentMethodId: String?) {
        // In SharedPreferences, putString with a null value removes the key.
        editor.putString(DEFAULT_PAYMENT_ID_KEY, paymentMethodId)
                .commit()
    }

    override fun getUserDefaultPaymentMethod(): PaymentMethod? {
        val paymentMethods = getPaymentMethods()
        // Tries the rules in order and returns the first hit. First comes a SMART_BENEFIT with
        // positive balance when supported. Next is the stored id, if it names a usable
        // non-SMART_BENEFIT method or the Google Pay key. Then comes the first usable
        // non-SMART_BENEFIT method. Last, the stored id is dropped and the first usable method of
        // any kind is taken. Example: stored id b with methods [a usable, b PayPal while PayPal is
        // off] skips b in the second rule and returns a in the third.
        return getSmartBenefitsWithAvailableBalance(paymentMethods)
                ?: getPaymentMethodIfNotSmartBenefit(paymentMethods, getUserDefaultPaymentMethodId())
                ?: getFirstNonSmartBenefitPaymentMethod(paymentMethods)
                ?: removeDefaultAndGetFirstOrNullPaymentMethod(paymentMethods)
    }

    private fun getSmartBenefitsWithAvailableBalance(paymentMethods: List<PaymentMethod>) : PaymentMethod? {
        return paymentMethods.firstOrNull {
            // A null balance counts as 0 and fails, and no method matches at all while smart
            // benefits are disabled.
            paymentConfigurationProvider.config().supportsSmartBenefits
                    && it.processor == PaymentProcessor.SMART_BENEFIT
                    && (it.amountAvailable ?: 0) > 0
        }
    }

    private fun getPaymentMethodIfNotSmartBenefit(paymentMethods: List<PaymentMethod>, paymentMethodId: String) : PaymentMethod? {
        // The Google Pay key returns a fresh Google Pay method even when none is in the stored
        // list, but only while Google Pay is enabled.
        if(paymentMethodId == DEFAULT_PAYMENT_ID_KEY+"_"+GOOGLE_PAYMENT_ID
                && paymentConfigurationProvider.config().supportsGooglePay) {
            return PaymentMethod.getGooglePayPaymentMethod()
        }

        return paymentMethods.firstOrNull {
            it.processor != PaymentProcessor.SMART_BENEFIT
                    && getStorableId(it) == paymentMethodId
                    && canUsePaymentMethodAsDefault(it)
        }
    }

    private fun getFirstNonSmartBenefitPaymentMethod(paymentMethods: List<PaymentMethod>) : PaymentMethod? {
        return paymentMethods.firstOrNull { it.processor != PaymentProcessor.SMART_BENEFIT && canUsePaymentMethodAsDefault(it) }
    }

    private fun removeDefaultAndGetFirstOrNullPaymentMethod(paymentMethods: List<PaymentMethod>) : PaymentMethod? {
        // Reaching this step means the stored id matched nothing usable, so it is removed before
        // the last fallback.
        removeUserDefaultPaymentMethodId()
        // Unlike the earlier rules, this one may return a SMART_BENEFIT method, even with zero
        // balance, when smart benefits are enabled. It returns null when nothing is usable.
        return paymentMethods.firstOrNull { canUsePaymentMethodAsDefault(it) }
    }

    private fun canUsePaymentMethodAsDefault(paymentMethod: PaymentMethod): Boolean {
        // Each branch ties a processor or Braintree type to a config flag, and any method no
        // branch rejects is usable.
        if (paymentMethod.processor == PaymentProcessor.SMART_BENEFIT) {
            return paymentConfigurationProvider.config().supportsSmartBenefits
        } else if (paymentMethod.processor == PaymentProcessor.BRAINTREE && PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.PAYPAL) {
            return paymentConfigurationProvider.config().supportsPayPal
        } else if (paymentMethod.processor == PaymentProcessor.BRAINTREE && PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.GOOGLE_PAY) {
            return paymentConfigurationProvider.config().supportsGooglePay
        } else {
            // Only a CASH processor whose balance type is also CASH is checked here. It needs cash
            // support and a positive balance, so an amountAvailable of null or 0 rejects it.
            if (paymentMethod.processor == PaymentProcessor.CASH && paymentMethod.amountAvailableType == AmountAvailableType.CASH) {
                if (!paymentConfigurationProvider.config().supportsCash) {
                    return false
                }
                if ((paymentMethod.amountAvailable ?: 0) <= 0) {
                    return false
                }
            }
        }
        return true
    }

    private fun getUserDefaultPaymentMethodId(): String {
        // The elvis keeps the result non-null for the comparison in
        // getPaymentMethodIfNotSmartBenefit.
        return sharedPrefs.getString(DEFAULT_PAYMENT_ID_KEY, "") ?: ""
    }


    override fun removeUserDefaultPaymentMethodId() {
        editor.remove(DEFAULT_PAYMENT_ID_KEY)
                .commit()
    }

    // Gives the value stored as the default id. Every Braintree Google Pay method maps to the one
    // key defaultPaymentId_GooglePaymentId, which getPaymentMethodIfNotSmartBenefit recognises,
    // and other methods use their id, which may be null.
    override fun getStorableId(paymentMethod: PaymentMethod): String? {
        return when {
            paymentMethod.processor == PaymentProcessor.BRAINTREE && PaymentMethod.getBraintreeType(paymentMethod) == BraintreeTypes.GOOGLE_PAY -> {
                DEFAULT_PAYMENT_ID_KEY + "_" + GOOGLE_PAYMENT_ID
            }
            else -> paymentMethod.id
        }
    }

    // DEFAULT_PAYMENT_ID_KEY is both the preference key and the prefix of the Google Pay key.
    companion object {
        const val SHARED_PREF_KEY: String = "cynenix.payment.sharedPrefs"
        const val DEFAULT_PAYMENT_ID_KEY: String = "defaultPaymentId"
        const val GOOGLE_PAYMENT_ID: String = "GooglePaymentId"
    }
}
