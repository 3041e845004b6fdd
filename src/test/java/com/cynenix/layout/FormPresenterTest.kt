/*
 * Drives FormPresenter with a one-screen contact form of three text rows (name required, email
 * required with a pattern, phone optional with the phone validation). A fake view records what the
 * presenter reports, and the submit listener collects what it submits. Values reach the presenter
 * through onRowChange or onRowFocusLoss. onActionButtonClicked on the screen id then either
 * submits the collected map or reports an invalid attempt for page 0 and disables the next button.
 */
package com.cynenix.layout

import com.cynenix.configuration.model.Colors
import com.cynenix.configuration.model.Form
import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.RowValidations
import com.cynenix.configuration.model.Screen
import com.cynenix.configuration.model.Section
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.Validation
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.validation.Validator
import com.cynenix.rider.form.DefaultLocalValidatorsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormPresenterTest {

    /**
     * The error labels are compared by equality with what the view receives, so they are held as
     * fields.
     */
    private val emailError = Label("ra_validation_error_email", null)
    private val phoneError = Label("ra_validation_error_phone", null)
    /**
     * Rows refer to these validations by their first field, the id; the second field names the
     * kind, here pattern.
     */
    private val validations = listOf(
        Validation("email_pattern", "pattern", "^[^@ ]+@[^@ ]+\\.[a-z]+$", emailError, null),
        // A pattern that lets anything through: the app's phone validator takes its place.
        Validation("phone_number", "pattern", ".*", phoneError, null)
    )

    private val view = RecordingFormView()
    /**
     * Each map handed to the submit listener, in order; it stays empty while the form is invalid.
     */
    private val submitted = mutableListOf<Map<String, String>>()
    private lateinit var presenter: FormPresenter

    @Before
    fun setUp() {
        // The Validator uses the app's local validators, which the phone case in the second test
        // depends on.
        presenter = FormPresenter(Validator(DefaultLocalValidatorsRepository()))
        presenter.formDataOnSubmitListener = FormDataOnSubmitListener { submitted.add(it) }
        presenter.attachView(view)
        val form = Form(
            "contact", listOf(
                Screen(
                    "contact_screen", null, null, null, listOf(
                        Section(
                            null, listOf(
                                row("name", isRequired = true, validation = null),
                                row("email", isRequired = true, validation = "email_pattern"),
                                row("phone", isRequired = false, validation = "phone_number")
                            )
                        )
                    )
                )
            )
        )
        // The colours only pass through to the view; the validations list supplies what the row
        // validation ids refer to.
        presenter.onFormReady(form, Style(Colors("#0055AA", "#000000", "#888888", "#CC0000")), validations)
    }

    @Test
    fun aRequiredRowLeftEmptyBlocksSubmit() {
        // name is required and never set, so submit must be refused even though email and phone
        // hold valid values.
        presenter.onRowChange("email", "rider@example.com")
        presenter.onRowChange("phone", "5551234567")

        presenter.onActionButtonClicked("contact_screen", emptyMap())

        assertTrue(submitted.isEmpty())
        // 0 is the index of the only screen.
        assertEquals(listOf(0), view.invalidSubmissions)
        assertEquals(false, view.nextButtonEnabled)
    }

    @Test
    fun aValueFailingItsValidationShowsTheErrorAndBlocksSubmitUntilFixed() {
        presenter.onRowChange("name", "Rider")
        // A value given on focus loss is also kept: this email appears in the submitted map later.
        presenter.onRowFocusLoss("email", "rider@example.com")
        // "12345" matches the catch-all pattern, so the failure reported next comes from the app's
        // phone validator.
        presenter.onRowFocusLoss("phone", "12345")

        assertEquals(Triple("phone", phoneError, false), view.fieldValidations.last())
        presenter.onActionButtonClicked("contact_screen", emptyMap())
        assertTrue(submitted.isEmpty())
        assertEquals(listOf(0), view.invalidSubmissions)

        // After the failure, a change to a valid number is reported at once as valid with no error
        // label.
        presenter.onRowChange("phone", "(555) 123-4567")
        assertEquals(Triple("phone", null, true), view.fieldValidations.last())
        presenter.onActionButtonClicked("contact_screen", emptyMap())

        assertEquals(1, submitted.size)
        // The value is submitted as typed, with its formatting kept.
        assertEquals("(555) 123-4567", submitted[0]["phone"])
        assertEquals("rider@example.com", submitted[0]["email"])
    }

    /**
     * Builds an editable edit_text row whose label slug is its id; a validation id becomes a
     * one-item RowValidations, and null leaves the row without validations.
     */
    private fun row(id: String, isRequired: Boolean, validation: String?) = Row(
        id = id, type = "edit_text", inputType = null, label = Label(id, null), clickableLabels = null,
        smsDialogData = null, description = null, subdescription = null, defaultTextSlug = null,
        isRequired = isRequired, isEditable = true, isTransient = null,
        validations = validation?.let { RowValidations(listOf(it), null, null) }, options = null, addEdit = null,
        mask = null, hints = null, hasBeenVisited = null
    )

    /** Keeps what the presenter shows. */
    private class RecordingFormView : FormView {
        // Page indexes passed to invalidSubmissionAttemptedForPage, in call order.
        val invalidSubmissions = mutableListOf<Int>()
        // Each toggleFieldValidation call as (row id, error label or null, valid), so last() is
        // the latest state.
        val fieldValidations = mutableListOf<Triple<String, Label?, Boolean>>()
        // Last value passed to toggleNextButton; it stays null until the presenter calls it.
        var nextButtonEnabled: Boolean? = null

        override fun loadForm(form: Form, style: Style) {}
        override fun applyStyle(style: Style) {}
        override fun showToolbarAction(shouldDisplayInActionBar: Boolean) {}
        override fun toggleFieldValidation(rowId: String, label: Label?, isValid: Boolean) {
            fieldValidations.add(Triple(rowId, label, isValid))
        }
        override fun toggleFieldHints(rowId: String, enabledValidations: List<ValidationError>) {}
        override fun invalidSubmissionAttemptedForPage(index: Int) {
            invalidSubmissions.add(index)
        }
        override fun showScreen(index: Int, formData: Map<String, String>) {}
        override fun toggleNextButton(screenIndex: Int, isValid: Boolean) {
            nextButtonEnabled = isValid
        }
        override fun onFormComplete() {}
        override fun goBackToPrevious() {}
        override fun navigateToViewLink(title: String, url: String) {}
        override fun toggleLoadingView(shouldDisplay: Boolean) {}
        override fun showGlobalError(message: String?) {}
        override fun showGlobalError(resId: Int) {}
        override fun showSuccessBanner(message: String) {}
    }
}
