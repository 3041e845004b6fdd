/*
 * Reordering or inserting entries shifts every later ordinal, so each view type number after the
 * change moves with it.
 */
package com.cynenix.rider.tickethub.ui.adapter

/**
 * The row kinds of the ticket hub list; their ordinals are the adapter's view types.
 */
enum class TicketHubListViewType {
    PurchaseHistoryViewType,
    PurchaseHistoryTitleViewType,
    PurchaseHistoryDateHeaderViewType,
    PurchaseHistoryFooterViewType,
    TicketStackViewType,
    TicketStackHeaderViewType,
    LaunchAllTicketsViewType,
    RetrieveMyTicketsViewType,
    NoTicketsViewType
}
