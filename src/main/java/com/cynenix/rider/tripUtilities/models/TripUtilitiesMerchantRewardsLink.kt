package com.cynenix.rider.tripUtilities.models

import com.cynenix.configuration.model.Label

/**
 * Class used to bind the Merchant Rewards item
 */
class TripUtilitiesMerchantRewardsLink(
    id: String,
    label: Label,
    val merchantRewardsBaseUrl: String?,
    val merchantRewardsPublicUrl: String?
) : TripUtilitiesDataItem(id, label)
