package com.cynenix.ui.ticketStack

import android.view.View

// Keeps track of all the views which make up the row
data class TicketRow(
        val leftViews: List<View>,
        val rightViews: List<View>
)
