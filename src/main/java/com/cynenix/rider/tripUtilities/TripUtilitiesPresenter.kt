/*
 * Builds the trip tools item list from the rider app configuration and turns taps on those items
 * into view actions. On each resume the presenter styles the view and pushes a fresh list. The
 * list comes from generateTripUtilsDetailList, which flattens the configured rows and converts
 * each row, by its type string, into zero or more items. handleTripUtilitiesItemSelection then
 * dispatches on the item's concrete type to open an app, a URI, an SMS dialog or an activity.
 * Every view call is null-safe, so nothing happens while no view is attached.
 */
package com.cynenix.rider.tripUtilities

import android.net.Uri
import com.cynenix.configuration.model.ClickableLabel
import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.SmsDialogData
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.feature.FeatureFlagType
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.tripUtilities.models.TripUtilitiesApplicationLink
import com.cynenix.rider.tripUtilities.models.TripUtilitiesDataItem
import com.cynenix.rider.tripUtilities.models.TripUtilitiesLinkDetail
import com.cynenix.rider.tripUtilities.models.TripUtilitiesMerchantRewardsLink
import com.cynenix.rider.tripUtilities.models.TripUtilitiesSmsDialogDetail
import timber.log.Timber
import javax.inject.Inject

class TripUtilitiesPresenter
@Inject
constructor(
    val configurationManager: ConfigurationManager,
    val linkParser: LinkParser,
    val featureManager: FeatureManager,
    val phraseManager: PhraseManager,
) : CynenixBasePresenter<TripUtilitiesView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        // The style and the items are read again from configurationManager.get() on every resume
        // rather than kept between resumes.
        view?.applyStyle(configurationManager.get().riderApp.style)
        view?.setTripUtilitiesDataItems(generateTripUtilsDetailList())
    }

    fun trackView() {
        MobilityAppEvents.SCREEN_TRIP_TOOLS.track()
    }

    fun generateTripUtilsDetailList(): List<TripUtilitiesDataItem> {
        val tripUtilsLayout = configurationManager.get().riderApp.tripToolsLayout
        // Falls back to the trip utilities layout when trip tools has no sections
        val sections = if (tripUtilsLayout?.sections.isNullOrEmpty().not()) {
            tripUtilsLayout?.sections
        } else {
            configurationManager.get().riderApp.tripUtilitiesLayout?.sections
        }

        // A row can yield zero, one or several items, so the per-row lists are flattened. When
        // neither layout has sections, the result is an empty list.
        return sections
            ?.flatMap { it.rows }
            ?.map { convertTripUtilitiesDataItemByType(it) }
            ?.flatten()
                ?: emptyList()
    }

    fun handleTripUtilitiesItemSelection(item: TripUtilitiesDataItem) {
        // An item that matches none of these types does nothing.
        when (item) {
            is TripUtilitiesLinkDetail -> handleLinkDetail(item)
            is TripUtilitiesSmsDialogDetail -> item.run {
                // Slugs that resolve to no phrase become empty strings. An absent negative button
                // text also becomes an empty string.
                view?.launchSmsDialog(
                    title.slug.toPhrase(phraseManager).orEmpty(),
                    body.slug.toPhrase(phraseManager).orEmpty(),
                    positiveButtonText.slug.toPhrase(phraseManager).orEmpty(),
                    negativeButtonText?.slug?.toPhrase(phraseManager).orEmpty(),
                    smsNumber,
                )
            }
            is TripUtilitiesMerchantRewardsLink -> launchMerchantRewardsLink(item)
            is TripUtilitiesApplicationLink -> lauchNextTimeArrivalsLink(item)
        }
    }

    fun handleLinkDetail(item: TripUtilitiesLinkDetail) {
        if (item.androidPackageName != null && item.target?.startsWith("http") != true) {
            view?.launchAppPackage(item.androidPackageName)
        } else {
            // The target is first rewritten by linkParser.getLinkParserUrl before it is parsed
            // into a Uri.
            view?.launchUriLink(Uri.parse(linkParser.getLinkParserUrl(item.target.toString())))
        }
    }

    fun launchMerchantRewardsLink(item: TripUtilitiesMerchantRewardsLink) {
        Timber.d("Launch out with $item")
    }

    fun lauchNextTimeArrivalsLink(item: TripUtilitiesApplicationLink) {
        view?.launchActivity(item)
    }

    // Row types other than the three companion constants are dropped by returning an empty list.
    private fun convertTripUtilitiesDataItemByType(rows: Row): List<TripUtilitiesDataItem> = when (rows.type) {
        ROW_TYPE_LINK -> {
            rows.toTripUtilitiesLinkDetailList()
        }
        ROW_TYPE_APPLICATION -> {
            rows.handleTripUtilitiesApplicationDataItem()
        }
        ROW_TYPE_SMS_DIALOG -> {
            // listOfNotNull keeps an SMS row out of the list when it has no dialog data.
            listOfNotNull(rows.toTripUtilitiesSmsDialog())
        }
        else -> {
            emptyList()
        }
    }

    private fun Row.handleTripUtilitiesApplicationDataItem(): List<TripUtilitiesDataItem> =
        if (featureManager.isActive(FeatureFlagType.NEXT_TIME_ARRIVAL)) {
            listOf(this.toTripUtilitiesApplicationLink())
        } else {
            emptyList()
        }

    // Each clickable label becomes its own item, and all of them carry the row's id. When a target
    // passes supportsRegularExp, the parser variables are refreshed, and blockingAwait waits for
    // that refresh, rethrowing its error, before the item is built. The refresh runs once for each
    // such label.
    private fun Row.toTripUtilitiesLinkDetailList(): List<TripUtilitiesLinkDetail> = clickableLabels?.map { clickableLabel ->
        if (linkParser.supportsRegularExp(clickableLabel.target)) {
            linkParser.updateLinkParserVariables().blockingAwait()
            clickableLabel.toTripUtilitiesLinkDetail(id)
        } else {
            clickableLabel.toTripUtilitiesLinkDetail(id)
        }
    } ?: emptyList()

    private fun ClickableLabel.toTripUtilitiesLinkDetail(id: String) = TripUtilitiesLinkDetail(
        id = id,
        label = label,
        androidPackageName = androidPackageName,
        target = target,
    )

    // A row without its dialog data gives null, and no item.
    private fun Row.toTripUtilitiesSmsDialog() =
        smsDialogData?.toTripUtilitiesSmsDialogDetail(id, label)

    private fun SmsDialogData.toTripUtilitiesSmsDialogDetail(id: String, label: Label) = TripUtilitiesSmsDialogDetail(
        id = id,
        label = label,
        title = title,
        body = body,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        smsNumber = smsNumber,
    )

    // Only the first clickable label's target is used. A row with no labels gets a null target.
    private fun Row.toTripUtilitiesApplicationLink() = TripUtilitiesApplicationLink(
        id = id,
        label = label,
        target = clickableLabels?.firstOrNull()?.target,
    )

    private fun Row.toTripUtilitiesMerchantRewardsLink() = TripUtilitiesMerchantRewardsLink(
        id = id,
        label = label,
        merchantRewardsBaseUrl = clickableLabels?.firstOrNull()?.target,
        merchantRewardsPublicUrl = clickableLabels?.get(1)?.target,
    )

    companion object {
        // These values are matched against Row.type in convertTripUtilitiesDataItemByType.
        private const val ROW_TYPE_APPLICATION = "application"
        private const val ROW_TYPE_SMS_DIALOG = "sms_dialog"
        private const val ROW_TYPE_LINK = "link"
    }
}
