/*
 * Receives from the presenter the pages of tickets, the security animation with its decoded sprite
 * sheet, the security code and the low-power warning decision. It closes itself when
 * finishActivity is called.
 */
package com.cynenix.rider.ticketing.flash

import android.graphics.Bitmap
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.security.ticket.model.TicketAnimation
import com.cynenix.ticketing.model.SecurityCode
import com.cynenix.ticketing.model.TicketDataModel

/**
 * The flash pass: the tickets to show, their security animation and the day's security code.
 */
interface FlashPassView : CynenixBaseView {

    /** One page per entry; each entry is the tickets shown together on that page. */
    fun updateData(tickets: List<List<TicketDataModel>>)

    /**
     * Receives null when the code could not be read.
     */
    fun updateSecurityCode(securityCode: SecurityCode?)

    fun displayTicketAnimation(ticketAnimation: TicketAnimation, spriteSheet: Bitmap)

    /** Warns that the device's animations are off, which would freeze the security animation. */
    fun displayAnimationsOffAlert(shouldDisplay: Boolean)

    /**
     * Called when none of the requested tickets is left on the device.
     */
    fun finishActivity()
}
