/*
 * Parses configuration JSON into Configuration with Gson and runs validateModel on it. The
 * complete document passes. A removed field fails in one of two ways, depending on where it sits.
 * A field missing from a nested model, here the colors' primary, comes out as
 * ValidatedModelChildInIllegalStateException with an IllegalStateException as its cause. A field
 * missing from the configuration itself is thrown as a bare IllegalStateException. Both messages
 * end in the dotted name of the field.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Configuration
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigurationValidationTest {

    private val gson = Gson()

    /**
     * Parses a fresh tree on every call, so a test can remove a field without affecting the
     * others.
     */
    private fun json(): JsonObject = JsonParser.parseString(
        """
        {"scope": "demo", "agency": "Demo Transit", "name": "Demo Rider", "logo": "logo.png",
         "riderApp": {
          "style": {"colors": {"primary": "#00B7BF", "black": "#25262E", "midGray": "#8F9BA8",
            "error": "#DE1F27", "warningBright": "#F5A623", "warningDark": "#B36B00",
            "confirmation": "#2CC26B", "white": "#FFFFFF", "white2": "#F7F8FA",
            "lightGray1": "#DDE1E6", "lightGray2": "#EEF0F3"}},
          "features": {
           "config": {"navBar": {"order": ["tickets", "account"]}, "ticketing": {},
            "security": {"phoneHomeMaxDuration": 86400, "minAppVersionAndroid": "1.0.0"},
            "payment": {"paypal": {"processor": "braintree"}, "creditCard": {"processor": "braintree"},
             "googlePay": {"processor": "braintree", "currencyCode": "USD", "countryCode": "US",
              "allowDebitCard": true, "allowPrepaidCard": false},
             "warnMonthsToExpire": 1, "maxPaymentMethods": 5, "minPurchaseAmount": 100,
             "maxPurchaseAmount": 50000, "currencyCode": "USD"}},
           "flags": [{"featureName": "next_time_arrival", "isActive": true, "isSecure": false}]},
          "layouts": {
           "validations": [{"id": "required", "type": "pattern", "param": ".+", "error": {"slug": "form_required"}}],
           "forms": [{"id": "login", "screens": [{"id": "login", "sections": [{"rows": [
            {"id": "email", "type": "text", "label": {"slug": "form_email"}, "validations": {"field": ["required"]}}]}]}]}]},
          "ticketLayoutConfigs": [{"id": "standard", "activeLayout": {
           "grid": [{"type": "text", "lookup": "product.name", "color": "system.color.black"}],
           "accessibilityDescription": "ticket_title", "accessibilityDescriptionParams": {"name": "product.name"}}}]}}
        """
    ).asJsonObject

    /**
     * Gson fills Kotlin properties by reflection without their null checks, so a removed key
     * leaves its field null until validateModel looks at it.
     */
    private fun configuration(json: JsonObject) = gson.fromJson(json, Configuration::class.java)

    @Test
    fun aCompleteConfigurationPasses() {
        configuration(json()).validateModel()
    }

    @Test
    fun aMissingFieldOfANestedModelComesOutAsTheChildFailure() {
        val json = json()
        // Removing primary three levels down, under riderApp, style and colors, makes the colors
        // model the one that fails.
        json.getAsJsonObject("riderApp").getAsJsonObject("style").getAsJsonObject("colors").remove("primary")

        val failure = assertThrows(ValidatedModelChildInIllegalStateException::class.java) {
            configuration(json).validateModel()
        }
        assertTrue(failure.cause is IllegalStateException)
        // The path skips riderApp and style: it names only the root, the colors model and the
        // field.
        assertEquals("configuration.colors.primary value was null or empty.", failure.message)
    }

    @Test
    fun aMissingFieldOfTheConfigurationItselfIsItsOwnFailure() {
        val json = json()
        json.remove("scope")

        val failure = assertThrows(IllegalStateException::class.java) { configuration(json).validateModel() }
        // For a field of the root model, the prefix is configuration.configuration, followed by
        // the field name.
        assertEquals("configuration.configuration.scope value was null or empty.", failure.message)
    }
}
