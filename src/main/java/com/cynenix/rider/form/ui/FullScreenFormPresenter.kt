/*
 * Loads a form definition from the app configuration by id, fills its rows with default values
 * from a caller-supplied map, and passes the result to the base presenter through onFormReady.
 * setForm applies the configured style, finds the form and calls updateFormWithDefaultValues with
 * an empty map; subclasses can call the protected method again with real values. Rows, label
 * params and badge rules are changed in place, so the form keeps the last defaults applied.
 * Subclasses supply the submit listener, server validation delegate and add/edit selection
 * listener by overriding the three factory methods, which the init block reads once.
 */
package com.cynenix.rider.form.ui

import com.cynenix.configuration.model.Form
import com.cynenix.configuration.model.LabelFormat
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Section
import com.cynenix.layout.FormDataOnAddEditSelectionListener
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.FormPresenter
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.ServerValidationDelegate
import com.cynenix.layout.validation.Validator
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.isExpiringWithinMonths
import com.cynenix.phrase.common.toIsoInstant
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.ui.util.MaskUtils
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

open class FullScreenFormPresenter(
    validator: Validator,
    val configurationManager: ConfigurationManager,
    val phraseManager: PhraseManager,
    private val rowOverridesRepository: RowOverridesRepository,
) :
    FormPresenter(
        validator,
    ) {
    /**
     * Stays null until setForm finds a matching id; while null, updateFormWithDefaultValues does
     * nothing and onFormReady is never called.
     */
    private var form: Form? = null

    /**
     * The three factory methods are called here, during construction, so their results are fixed
     * for the presenter's lifetime.
     */
    init {
        serverValidationDelegate = serverValidationDelegate()
        formDataOnSubmitListener = formDataOnSubmitListener()
        formDataOnAddEditSelectionListener = formDataOnAddEditSelectionListener()
    }

    fun setForm(formId: String) {
        val config = configurationManager.get()
        view?.applyStyle(config.riderApp.style)
        // Ids are compared ignoring case and the first match wins; missing layouts or forms also
        // leave the form null.
        form = config.riderApp.layouts?.forms?.firstOrNull {
            it.id.equals(formId, ignoreCase = true)
        }

        updateFormWithDefaultValues(mapOf())
    }

    /**
     * Keys in defaultValues are row ids for the row value and "<rowId>_expiration" for add/edit
     * expiry dates; rows from every screen and section are handled in one flat pass.
     */
    protected fun updateFormWithDefaultValues(defaultValues: Map<String, String>) {
        form?.also { form ->
            val sections = arrayListOf<Section>()
            form.screens?.forEach {
                sections.addAll(it.sections)
            }

            val rows = arrayListOf<Row>()
            sections.forEach {
                rows.addAll(it.rows)
            }


            rows.forEach { row ->

                val rowOverride = rowOverridesRepository.getRowOverride(row)
                // The override's mask wins only when overrideMask() is true; otherwise the row's
                // own mask is used even if an override exists.
                val mask = if (rowOverride?.overrideMask() == true) {
                    rowOverride.mask()
                } else {
                    row.mask
                }
                // The mask is applied only when a value is present; a row missing from the map
                // gets "", so defaults from an earlier call are cleared.
                if (mask != null && defaultValues[row.id] != null) {
                    row.defaultValue =
                        MaskUtils.applyMask(mask, defaultValues[row.id]!!).toString()
                } else {
                    row.defaultValue = defaultValues[row.id] ?: ""
                }


                // Both add and edit label formats receive the same parameter values.
                row.addEdit?.run {
                    setParamsDefaultValues(this.addMode.labelFormat, row.id!!, defaultValues)
                    setParamsDefaultValues(this.editMode.labelFormat, row.id!!, defaultValues)

                    // Resetting to null first keeps a "fail" from an earlier call from sticking
                    // when the date is no longer close.
                    this.badge?.also { badge ->
                        badge.rule.defaultValue = null

                        when (badge.rule.ruleType) {
                            "expiration_warning" -> {
                                try {
                                    // With no "<rowId>_expiration" entry, the badge rule stays
                                    // null.
                                    val expirationString = defaultValues[row.id!! + "_expiration"]
                                    expirationString?.let {
                                        // The expiration is either an ISO-8601 instant or epoch millis
                                        val expiration: Instant = try {
                                            it.toIsoInstant()
                                        } catch (ex: DateTimeParseException) {
                                            // A value that is neither ISO nor numeric throws
                                            // NumberFormatException here, which the outer catch
                                            // logs.
                                            Instant.ofEpochMilli(it.toLong())
                                        }
                                        val zonedExpiration = expiration.atZone(ZoneId.systemDefault())
                                        // Falls back to 0 months when the payment feature config
                                        // is missing.
                                        val warnMonthsToExpire =
                                            configurationManager.get().riderApp.features?.config?.payment?.warnMonthsToExpire ?: 0
                                        // Only the year and month of the expiry, in the device's
                                        // time zone, are checked.
                                        if (isExpiringWithinMonths(zonedExpiration.year, zonedExpiration.monthValue, warnMonthsToExpire)) {
                                            badge.rule.defaultValue = "fail"

                                            badge.rule.fail?.run {
                                                setParamsDefaultValues(labelFormat, row.id!!, defaultValues)
                                                // Resolves the fail colour from the style colours
                                                // using the rule's colorLookup key.
                                                this.colorValue =
                                                    configurationManager.get().riderApp.style.colors.getColorFromKey(this.colorLookup)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failure only skips this badge; the other rows are still
                                    // processed, and the rule may already hold "fail" if the error
                                    // came after it was set.
                                    Timber.tag("REPORT_TAG").e("Failed to apply expiration rule on add_edit row: %s", row.id)
                                }
                            }
                            else -> Timber.d("Unknown badge rule %s on add_edit row %s", badge.rule, row.id)
                        }
                    }

                }
            }
        }

        // Validations default to an empty list when the configuration has none.
        form?.let { form ->
            val config = configurationManager.get()
            val style = config.riderApp.style
            onFormReady(
                form,
                style,
                config.riderApp.layouts?.validations ?: emptyList(),
            )
        }
    }

    /**
     * For each label param, "reducedFare.expires" takes "<rowId>_expiration" and "reducedFare.id"
     * takes the row value; any other lookup is cleared. For example, with rowId "card" these read
     * defaultValues["card_expiration"] and defaultValues["card"].
     */
    private fun setParamsDefaultValues(labelFormat: LabelFormat?, rowId: String, defaultValues: Map<String, String>) {
        labelFormat?.params?.forEach { param ->
            when (param.paramValueLookup) {
                "reducedFare.expires" -> {
                    param.defaultValue = defaultValues[rowId + "_expiration"]
                }
                "reducedFare.id" -> {
                    param.defaultValue = defaultValues[rowId]
                }
                else -> {
                    param.defaultValue = null
                }
            }
        }
    }

    /**
     * Defaults to none; a subclass override is called from init before the subclass's own
     * properties are initialized.
     */
    open fun formDataOnSubmitListener(): FormDataOnSubmitListener? = null

    open fun serverValidationDelegate(): ServerValidationDelegate? = null

    open fun formDataOnAddEditSelectionListener(): FormDataOnAddEditSelectionListener? = null

    fun onDeepLinkRequested(
        title: String,
        deepLink: String,
    ) {
        // Does nothing when no view is attached.
        view?.navigateToViewLink(title, deepLink)
    }
}
