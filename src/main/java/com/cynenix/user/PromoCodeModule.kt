package com.cynenix.user

import com.cynenix.user.model.ValidatedProduct

import io.reactivex.Single

/**
 * Checks promo codes for the signed-in account.
 */
interface PromoCodeModule {

    /** Emits the product [code] redeems, or an error when the code is refused. */
    fun validate(code: String): Single<ValidatedProduct>
}
