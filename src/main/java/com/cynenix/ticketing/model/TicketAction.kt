/*
 * Records one action taken on a ticket, with its time, device location and an action name from the
 * companion constants.
 */
package com.cynenix.ticketing.model

import org.threeten.bp.Instant

data class TicketAction(
        @Transient val id: Int?,
        @Transient val synced: Boolean,
        val ticketId: String,
        val dateTime: Instant,
        val device: DeviceLocation,
        val action: String
) {
    /**
     * Equality ignores id and synced, so a stored action and a fresh copy of it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TicketAction) return false
        return this.ticketId == other.ticketId &&
                this.dateTime == other.dateTime &&
                this.device == other.device &&
                this.action == other.action
    }

    /**
     * Hashes the same four fields that equals compares, so equal actions always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = 1
        result = (result + ticketId.hashCode()) * 31
        result = (result + dateTime.hashCode()) * 31
        result = (result + device.hashCode()) * 31
        result = (result + action.hashCode()) * 31
        return result
    }

    companion object {
        val DOWNLOAD = "DOWNLOAD"
        val VALIDATE = "VALIDATE"
        val EXPIRE = "EXPIRE"
        val VIEW = "VIEW"
        val RETURN = "RETURN"
        val PURGE = "PURGE"
        val CLEAR = "CLEAR"
        val REMOVE_FROM_DEVICE = "REMOVE_FROM_DEVICE"
    }
}
