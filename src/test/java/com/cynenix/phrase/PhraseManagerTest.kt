/*
 * Loads phrases from the bundled json/copy.json through a phrase service that always fails, under
 * the Spanish device locale set by the Robolectric qualifiers. Lookups follow that locale, fall
 * back to English for missing keys and fill in named parameters.
 */
package com.cynenix.phrase

import android.app.Application
import com.cynenix.network.graphql.DataResponse
import com.cynenix.phrase.network.PhraseContentResponse
import com.cynenix.phrase.network.PhraseRequest
import com.cynenix.phrase.network.PhraseService
import com.cynenix.phrase.repository.FileSystemPhraseRepository
import com.google.gson.Gson
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "es")
class PhraseManagerTest {

    /**
     * Every remote fetch fails, so the phrases read below must come from the bundled file.
     */
    private val offline = object : PhraseService {
        override fun getLocales(request: PhraseRequest): Single<DataResponse<PhraseContentResponse>> =
            Single.error(IllegalStateException("offline"))
    }

    @Test
    fun phrasesFollowTheDeviceLocaleWithEnglishBehindAndFillInTheirParameters() {
        val context = RuntimeEnvironment.getApplication()
        val repository = FileSystemPhraseRepository(offline, Gson(), context, "json/copy.json")
        val phrases = DefaultPhraseManager(context, repository)

        assertEquals("Correo electrónico", phrases["ra_form_email_label"])
        // This key has no Spanish text, so the English one is returned.
        assertEquals("Last name", phrases["ra_form_last_name_label"])
        assertEquals("Email", phrases.getForDefaultLanguage("ra_form_email_label"))
        // getWithParams fills name into the device-language text, while the ForDefaultLanguage
        // variant fills the English one.
        assertEquals("Boleto: Day Pass", phrases.getWithParams("ra_ticket_accessibility_description", mapOf("name" to "Day Pass")))
        assertEquals("Ticket: Day Pass", phrases.getWithParamsForDefaultLanguage("ra_ticket_accessibility_description", mapOf("name" to "Day Pass")))
    }
}
