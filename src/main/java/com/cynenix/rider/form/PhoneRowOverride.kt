/*
 * Overrides one form row, matched by its id, with a fixed phone input type and mask.
 */
package com.cynenix.rider.form

import com.cynenix.layout.RowOverride

/**
 * The account's phone row takes phone digits and shows them as a North American number, whatever
 * input type and mask the configuration gives it.
 */
class PhoneRowOverride : RowOverride {

    override fun id(): String = ID

    override fun inputType(): String = "phone"

    override fun overrideMask(): Boolean = true

    override fun mask(): String = PHONE_MASK

    companion object {
        /** The row id of the account's primary phone. */
        const val ID = "phone"
        /**
         * Ten # places, which matches the ten digits PhoneNumberValidator accepts without a
         * country code.
         */
        const val PHONE_MASK = "(###) ###-####"
    }
}
