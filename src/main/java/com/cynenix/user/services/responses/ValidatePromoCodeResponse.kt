/*
 * Maps the promo code reply onto the validated product.
 */
package com.cynenix.user.services.responses

import com.cynenix.user.model.ValidatedProduct

class ValidatePromoCodeResponse(val validatePromoCode: ValidatedProduct)
