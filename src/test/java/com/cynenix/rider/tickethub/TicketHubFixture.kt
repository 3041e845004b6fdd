/*
 * Builds the ticket hub's collaborators the way the app does, for use in Robolectric tests. They
 * sit on a writable ticketing SQLite database, the bundled config.json, and the bundled copy.json
 * phrases. Properties are set up in declaration order: the context, with ThreeTen initialised,
 * comes first, then the database and catalog DAO. The configuration and phrases follow, and last
 * the lookup and turndown manager that read them.
 */
package com.cynenix.rider.tickethub

import android.app.Application
import com.cynenix.configuration.model.Configuration
import com.cynenix.phrase.DefaultPhraseManager
import com.cynenix.phrase.network.PhraseContentResponse
import com.cynenix.phrase.network.PhraseRequest
import com.cynenix.phrase.network.PhraseService
import com.cynenix.phrase.repository.FileSystemPhraseRepository
import com.cynenix.network.graphql.DataResponse
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.ConfigurationCurrencyFormatter
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.turndown.DefaultTurndownManager
import com.cynenix.ticketing.menu.DefaultDisplayItemModule
import com.cynenix.ticketing.persistence.sqlite.SqliteCatalogDao
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper
import com.cynenix.ui.font.DefaultFontProvider
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import io.reactivex.Completable
import io.reactivex.Single
import java.io.InputStreamReader
import org.robolectric.RuntimeEnvironment

/**
 * The ticket hub's collaborators as the app builds them, over the bundled configuration and
 * phrases and an on-device ticketing database.
 */
internal class TicketHubFixture {
    /**
     * ThreeTen's time-zone data is loaded here, before any test or collaborator uses threetenbp
     * dates.
     */
    val context: Application = RuntimeEnvironment.getApplication().also { AndroidThreeTen.init(it) }
    val gson = Gson()
    val db = TicketingSqliteHelper(context).writableDatabase
    val catalogDao = SqliteCatalogDao(db, gson)

    /**
     * Parsed once from the app's assets. Every get() returns this same instance.
     */
    private val configuration: Configuration =
        InputStreamReader(context.assets.open("json/config.json")).use { gson.fromJson(it, Configuration::class.java) }

    /**
     * invalidate completes at once without reloading, and drawableResource resolves no file.
     */
    val configurationManager = object : ConfigurationManager {
        override fun invalidate(): Completable = Completable.complete()
        override fun get(): Configuration = configuration
        override fun drawableResource(fileName: String): Int? = null
    }

    /**
     * Every locale request fails, so phrases must come from the bundled copy.json.
     */
    private val offline = object : PhraseService {
        override fun getLocales(request: PhraseRequest): Single<DataResponse<PhraseContentResponse>> =
            Single.error(IllegalStateException("offline"))
    }

    val phraseManager = DefaultPhraseManager(context, FileSystemPhraseRepository(offline, gson, context, "json/copy.json"))

    /**
     * The lookup combines configuration, phrases, fonts, currency formatting and catalog display
     * items; TicketHubListDataBuilder takes it.
     */
    val ticketDataLookup = TicketDataLookup(
        configurationManager,
        phraseManager,
        DefaultFontProvider(context),
        ConfigurationCurrencyFormatter(configurationManager),
        DefaultDisplayItemModule(catalogDao, phraseManager)
    )

    /**
     * Turndown state comes from the same bundled configuration.
     */
    val turndownManager = DefaultTurndownManager(configurationManager)
}
