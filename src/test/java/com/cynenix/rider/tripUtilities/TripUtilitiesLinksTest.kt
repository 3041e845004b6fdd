package com.cynenix.rider.tripUtilities

import android.app.Application
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.cynenix.ScopeProvider
import com.cynenix.configuration.model.Configuration
import com.cynenix.configuration.model.Style
import com.cynenix.phrase.DefaultPhraseManager
import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.phrase.network.PhraseContentResponse
import com.cynenix.phrase.network.PhraseRequest
import com.cynenix.phrase.network.PhraseService
import com.cynenix.phrase.repository.FileSystemPhraseRepository
import com.cynenix.rider.DefaultAppIdManager
import com.cynenix.rider.R
import com.cynenix.rider.configuration.InMemoryConfigurationManager
import com.cynenix.rider.configuration.feature.InMemoryCachedFeatureManager
import com.cynenix.rider.configuration.network.ConfigurationService
import com.cynenix.rider.configuration.repository.ConfigurationRepository
import com.cynenix.rider.configuration.repository.FileSystemConfigurationRepository
import com.cynenix.rider.di.TripUtilitiesDaggerModule
import com.cynenix.rider.rx.DefaultSchedulerProvider
import com.cynenix.rider.tripUtilities.models.TripUtilitiesApplicationLink
import com.cynenix.rider.tripUtilities.models.TripUtilitiesDataItem
import com.cynenix.security.EncryptionModule
import com.cynenix.user.model.User
import com.cynenix.user.model.UserResult
import com.cynenix.user.module.UserModule
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.InputStreamReader

/** The trip-tools links of the bundled configuration, tapped in their list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripUtilitiesLinksTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The rider signed in; the other members are not reached from the links. */
    private val signedIn = object : UserModule {
        override fun getUser(): Single<UserResult> = Single.just(UserResult.LoggedIn(User(userId = "rider-42")))
        override fun isLoggedIn(): Single<Boolean> = Single.just(true)
        override fun clear(): Completable = Completable.complete()
        override fun logout(isForcedLogout: Boolean): Completable = Completable.complete()
        override fun syncUser(): Single<User> = Single.never()
        override fun updateUser(user: User): Single<User> = Single.never()
        override fun createUser(user: User): Single<User> = Single.never()
        override fun loginWithPassword(user: User, scope: String): Single<User> = Single.never()
    }

    private class RecordingView : TripUtilitiesView {
        var items = emptyList<TripUtilitiesDataItem>()
        val launched = mutableListOf<String>()
        override fun setTripUtilitiesDataItems(tripUtilitiesDataItems: List<TripUtilitiesDataItem>) {
            items = tripUtilitiesDataItems
        }
        override fun applyStyle(style: Style) {}
        override fun launchUriLink(uri: Uri) {
            launched.add(uri.toString())
        }
        override fun launchAppPackage(androidPackageName: String) {
            launched.add("package:$androidPackageName")
        }
        override fun launchSmsDialog(titleText: String, bodyOverrideText: String, positiveButtonText: String,
                                     negativeButtonText: String, smsPhoneNumber: String) {
            launched.add("sms:$smsPhoneNumber $titleText|$positiveButtonText|$negativeButtonText")
        }
        override fun launchActivity(item: TripUtilitiesApplicationLink) {
            launched.add("activity:${item.target}")
        }
    }

    private fun presenter(configurationRepository: ConfigurationRepository? = null): TripUtilitiesPresenter {
        val offlineConfiguration = object : ConfigurationService {
            override fun getConfiguration(request: GraphQLRequest<Any>): Single<DataResponse<JsonObject?>> =
                Single.error(IllegalStateException("offline"))
        }
        val noStoredCopy = object : EncryptionModule {
            override fun encrypt(value: String) = throw IllegalStateException("nothing is stored")
            override fun decrypt(value: String) = throw IllegalStateException("nothing is stored")
        }
        val configuration = InMemoryConfigurationManager(configurationRepository
            ?: FileSystemConfigurationRepository(context, "json/config.json", offlineConfiguration, noStoredCopy, Gson()))
        val offlinePhrases = object : PhraseService {
            override fun getLocales(request: PhraseRequest): Single<DataResponse<PhraseContentResponse>> =
                Single.error(IllegalStateException("offline"))
        }
        val phrases = DefaultPhraseManager(context, FileSystemPhraseRepository(offlinePhrases, Gson(), context, "json/copy.json"))
        val linkParser = TripUtilitiesDaggerModule().provideLinkParser(DefaultAppIdManager(context),
            object : ScopeProvider { override fun scope() = configuration.get().scope }, signedIn, context, DefaultSchedulerProvider())
        return TripUtilitiesPresenter(configuration, linkParser, InMemoryCachedFeatureManager(configuration), phrases)
    }

    /** Taps the row of [slug] as the list shows it. */
    private fun tap(presenter: TripUtilitiesPresenter, view: RecordingView, slug: String) {
        val cell = LayoutInflater.from(context).inflate(R.layout.cell_trip_utilties_link, FrameLayout(context), false)
        TripUtilitiesAdapter.ViewHolder(cell, null, null) { presenter.handleTripUtilitiesItemSelection(it) }
            .bind(view.items.single { it.label.slug == slug })
        cell.findViewById<TextView>(R.id.tv_trip_utilities_link).performClick()
    }

    @Test
    fun aTappedLinkOpensItsAddressWithTheRidersValuesAndAnSmsRowAsksToText() {
        val view = RecordingView()
        val presenter = presenter().apply { attachView(view); onResume() }

        tap(presenter, view, "trip_tools_rate_my_ride")
        tap(presenter, view, "trip_tools_report_safety_concern")
        tap(presenter, view, "trip_tools_agency_website")

        val appId = DefaultAppIdManager(context).appId
        assertEquals(listOf(
            "https://rider.transit.example/rate-my-ride?appId=$appId&scope=transit-agency&userId=rider-42",
            "sms:55555 Text transit police|Send text|Cancel",
            "https://rider.transit.example"
        ), view.launched)
    }

    @Test
    fun anSmsRowWithoutItsDialogIsLeftOutOfTheList() {
        val json = InputStreamReader(context.assets.open("json/config.json")).use { JsonParser.parseReader(it).asJsonObject }
        json.getAsJsonObject("riderApp").getAsJsonObject("tripToolsLayout").getAsJsonArray("sections")[0].asJsonObject
            .getAsJsonArray("rows")[2].asJsonObject.remove("smsDialogData")
        val withoutDialog = object : ConfigurationRepository {
            override fun get() = Single.just(Gson().fromJson(json, Configuration::class.java))
            override fun loadResource(fileName: String, type: String): Int? = null
            override fun update(scope: String, configHash: String?) = Single.just(false)
        }
        val view = RecordingView()

        presenter(withoutDialog).apply { attachView(view); onResume() }

        val slugs = view.items.map { it.label.slug }
        assertTrue(slugs.contains("trip_tools_rate_my_ride") && !slugs.contains("trip_tools_report_safety_concern"))
    }
}
