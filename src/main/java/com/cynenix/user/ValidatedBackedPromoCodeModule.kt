package com.cynenix.user

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.user.model.ValidatedProduct
import com.cynenix.user.services.UserAccountService
import com.cynenix.user.services.requests.ValidatePromoCodeRequest

import io.reactivex.Single

import javax.inject.Inject

/**
 * Validates the promo code using graph ql
 */
class ValidatedBackedPromoCodeModule @Inject constructor(
    private val userAccountService: UserAccountService,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : PromoCodeModule {

    /**
     * Validates a promo code. The returned [Single] emits a [ValidatedProduct] if the promo code is valid,
     * otherwise it signals an error.
     *
     * @param code The code that should be validated
     * @return a [Single] emitting the [ValidatedProduct] for the promo code.
     */
    override fun validate(code: String): Single<ValidatedProduct> {
        // The request runs synchronously inside create; no scheduler is set, so it runs on the
        // subscribing thread.
        return Single.create { emitter ->
            val graphQLResponse = userAccountService.validatePromoCode(ValidatePromoCodeRequest(code))
                    .successOrThrow()

            // GraphQL errors come inside a successful HTTP response, so they are checked before
            // the data is read.
            graphQLErrorHandler.handleError(graphQLResponse)

            // Emits the validated product taken from the account's validatePromoCode field.
            emitter.onSuccess(graphQLResponse
                    .data
                    .account
                    .validatePromoCode)
        }
    }
}
