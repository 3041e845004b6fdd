package com.cynenix.layout

import android.text.TextUtils
import com.cynenix.configuration.model.Form
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Section
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.Validation
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.validation.ServerValidationDelegate
import com.cynenix.layout.validation.ValidationItem
import com.cynenix.layout.validation.ValidationType
import com.cynenix.layout.validation.Validator
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import timber.log.Timber
import javax.inject.Inject

open class FormPresenter @Inject constructor(private val validator: Validator) : CynenixBasePresenter<FormView>(), DisposableHandler by DisposingDisposableHandler() {

    private val rows = HashMap<String, Row>()
    private var form: Form? = null
    private var screenIndex = 0

    protected val formData: MutableMap<String, String?> = HashMap()
    var hasChangedValue: Boolean = false

    var serverValidationDelegate: ServerValidationDelegate? = null

    var formDataOnSubmitListener: FormDataOnSubmitListener? = null
    var formDataOnAddEditSelectionListener: FormDataOnAddEditSelectionListener? = null

    /**
     * The form and its validations are ready. Initialize the presenter.
     *
     * @param form The form object
     * @param style Styling for form
     * @param validations The objects that will be used to validate our input
     */
    fun onFormReady(form: Form, style: Style, validations: List<Validation>) {
        // Rows and the form must be stored before the validator and view use them, and formData
        // must be filled before validateScreen reads it.
        updateLayoutData(form)
        validator.setValidations(validations)
        view?.loadForm(form, style)

        // Only the first screen's action is applied; later screens do not change the toolbar
        // action here.
        setActionButtonInToolbar(0)

        //initialize data map
        initializeFormData()
        validateScreen()
    }

    /**
     * Callback for button linked to the screen.
     */
    fun onActionButtonClicked(screenId: String, screenData: Map<String, String>) {
        // Screen values are merged before validating so validateScreen sees the latest input even
        // if no row change was reported.
        formData.putAll(screenData)

        if (!validateScreen()) {
            view?.invalidSubmissionAttemptedForPage(screenIndex)
            return
        }

        val validations = getServerValidationsForCurrentScreen()
        val hasServerValidation = !validations.isEmpty()

        if (!hasServerValidation) {
            navigateToNextScreenOrEnd(screenId, screenData)
        } else {
            view?.toggleLoadingView(true)
            // The callback may run after the user has left the screen; it navigates from the
            // screenId captured at click time, and nothing happens when the delegate is null,
            // leaving the loading view shown.
            serverValidationDelegate?.validateContent(validations) { serverValidations ->
                var isValid = true

                for (validation in serverValidations) {
                    val serverValidation = validation.key
                    val isServerValid = validation.value

                    view?.toggleFieldValidation(serverValidation.row.id, serverValidation.validation.error, isServerValid)
                    // Every result is applied to its field before deciding, so all server errors
                    // are displayed together rather than stopping at the first.
                    isValid = isValid and isServerValid
                }

                view?.toggleLoadingView(false)

                if (isValid) {
                    navigateToNextScreenOrEnd(screenId, screenData)
                }
                // The callback's return value is unused here; null satisfies its declared return
                // type.
                null
            }
        }
    }

    private fun getServerValidationsForCurrentScreen(): List<ValidationItem> {
        val screen = form!!.screens[screenIndex]
        val validationsList: MutableList<ValidationItem> = ArrayList()

        for (section in screen.sections) {
            for (row in section.rows) {
                if (row.validations == null || row.validations!!.field == null) {
                    continue
                }

                for (id in row.validations!!.field!!) {
                    val validation = validator.getValidationById(id)
                    if (validation != null && ValidationType.Server.type.equals(validation.type, ignoreCase = true)) {
                        // Rows with no entry are sent to the server as an empty string, never as
                        // null.
                        var rowData = formData[row.id]

                        if (rowData == null) {
                            rowData = ""
                        }

                        val item = ValidationItem(row, rowData, validation)
                        validationsList.add(item)
                    }
                }
            }
        }

        return validationsList
    }

    private fun navigateToNextScreenOrEnd(screenId: String, screenData: Map<String, String>) {
        // Submission depends on the screen id matching the last screen's id, not on screenIndex.
        if (isLastScreen(screenId)) {
            Timber.d("Screen data %s", screenData)
            onSubmit()
        } else {
            // The index is incremented before showScreen, so the view receives the next screen's
            // position.
            view?.showScreen(++screenIndex, formData)
        }
    }

    /**
     * Callback for row view.
     *
     * @param rowId The id of row that was changed
     * @param rowValue The new value of the row
     */
    fun onRowChange(rowId: String, rowValue: String?) {
        val rowValueCopy = formData[rowId]
        updateFormData(rowId, rowValue)

        // We'll disable the next button if we have an invalid screen from a previous screen's interaction
        validateScreen()

        //If we haven't changed the value of the row, don't do anything.
        if (TextUtils.isEmpty(rowValue) && rowValueCopy == null) {
            return
        }

        /*
            If validation for specific row is invalid on first key pressed, show error.
            If this is the first time the view has been given a value, we don't perform validations, we wait for focus to stop.
        */
        val row = rows[rowId]

        // This value is computed but no decision below depends on it.
        val rowHasHints = row != null && row.validations?.hints?.isEmpty() == false

        view?.toggleFieldHints(rowId, validator.getValidationErrors(row?.validations?.hints, rowValue))

        // Field errors are shown only after the row has lost focus once with a value; before that
        // only hints update while typing.
        if (row?.hasBeenVisited == null || row.hasBeenVisited == false) {
            return
        }

        if (row.validations == null) {
            Timber.d("Validations don't exist")
        } else {
            val errorLabels = validator.getValidationErrors(row.validations!!.field, rowValue)

            if (errorLabels.isEmpty() || allAreValid(errorLabels)) {
                Timber.d("Row if valid!")
                // Passing null as the label clears the row's error when it is valid.
                view?.toggleFieldValidation(rowId, null, true)
            } else {
                Timber.d("Row is invalid: %s", errorLabels[0].label)
                view?.toggleFieldValidation(rowId, errorLabels[0].label, false)
            }
        }
    }

    private fun allAreValid(errorLabels: List<ValidationError>?): Boolean {
        if (errorLabels != null) {
            for (errorLabel in errorLabels) {
                // Returns false as soon as any entry has its error enabled, matching how
                // validateScreen treats that flag; a null or empty list yields true.
                if (errorLabel.enabled) {
                    return false
                }
            }
        }

        return true
    }

    private fun validateScreen(): Boolean {
        val screen = form!!.screens[screenIndex]

        var hasChanged = false
        var allValid = true
        for (section in screen.sections) {
            for (row in section.rows) {
                val hints: MutableList<ValidationError> = ArrayList()

                val rowValue = formData[row.id]
                if (rowValue != row.defaultValue) {
                    hasChanged = true
                }

                if (row.validations != null) {
                    //validate for data entered in that row
                    if (row.validations!!.field != null) {
                        hints.addAll(validator.getValidationErrors(row.validations!!.field, rowValue))
                    }

                    if (row.validations!!.hints != null) {
                        hints.addAll(validator.getValidationErrors(row.validations!!.hints, rowValue))
                    }
                }

                for (errorLabel in hints) {
                    // A ValidationError with its error enabled counts as a failure here, the same
                    // reading allAreValid uses; one such entry on any row disables the screen.
                    if (errorLabel.enabled) {
                        allValid = false
                        break
                    }
                }

                allValid = allValid and (!row.isRequired || !TextUtils.isEmpty(rowValue))
            }
        }

        hasChangedValue = hasChanged
        // The Next button is enabled only when every row passes and at least one row on this
        // screen differs from its default, so an untouched screen of defaults can never advance.
        allValid = allValid and hasChangedValue

        view?.toggleNextButton(screenIndex, allValid)

        return allValid
    }

    /**
     * Callback for row view.  Turn on validation indicators for row.
     *
     * @param rowId The id of row that was focused on
     * @param rowValue The value of the row
     */
    fun onRowFocusLoss(rowId: String, rowValue: String) {
        updateFormData(rowId, rowValue)
        validateScreen()

        // An empty value on focus loss does not mark the row visited, so errors stay hidden until
        // the user enters something.
        if (TextUtils.isEmpty(rowValue)) {
            return
        }

        val row = rows[rowId]
        row?.hasBeenVisited = true

        if (row?.validations == null) {
            Timber.d("Validations don't exist")
        } else {
            val errorLabels = validator.getValidationErrors(row.validations!!.field, rowValue)
            val hints = validator.getValidationErrors(row.validations!!.hints, rowValue)

            if (errorLabels.isEmpty() || allAreValid(errorLabels)) {
                if (hints.isEmpty() || allAreValid(hints)) {
                    Timber.d("Row if valid!")
                    view?.toggleFieldValidation(rowId, null, true)
                } else {
                    // When field checks pass but hints fail, the row shows its single hintError
                    // text rather than an individual hint's label.
                    view?.toggleFieldValidation(rowId, row.validations!!.hintError, false)
                }
            } else {
                Timber.d("Row is invalid: %s", errorLabels[0].label)
                view?.toggleFieldValidation(rowId, errorLabels[0].label, false)
            }
        }
    }

    private fun updateFormData(rowId: String, rowValue: String?) {
        formData[rowId] = rowValue
        // The validator receives the whole map on every change, so validations that compare rows
        // see current values.
        validator.updateFormData(formData)
    }

    /**
     * Back has been pressed.  Determine what should happen next.
     */
    fun onBackPressed() {
        if (screenIndex == 0) {
            view?.goBackToPrevious()
        } else {
            // Decremented before the call, so the view gets the previous screen's position; at
            // index 0 the view leaves the form instead.
            view?.showScreen(--screenIndex, formData)
        }
    }

    /**
     * Form data is ready to be returned.
     */
    private fun onSubmit() {
        formDataOnSubmitListener?.onSubmit(formData)
    }

    /**
     * Check to see if we're on the last screen.
     */
    private fun isLastScreen(screenId: String): Boolean {
        // A form without screens is treated as finished so submission proceeds instead of failing
        // on an index lookup.
        if (form!!.screens.isEmpty()) {
            Timber.e("Form with id %s has no screens.", form!!.id)
            return true
        }

        return form!!
                .screens[form!!.screens.size - 1].id == screenId
    }

    /**
     * Our layout objects have been created (or recreated), which means the object references have changed. We need to keep the row object references up-to-date, so we recreate
     * our list of rows.
     *
     * @param form The form to update the rows from
     */
    private fun updateLayoutData(form: Form) {
        // Rows are re-keyed by id on every call; later duplicate ids overwrite earlier ones, and
        // rows of a previous form are kept unless their ids are reused.
        this.form = form

        val list1: MutableList<Section> = ArrayList()
        for (screen in form.screens) {
            list1.addAll(screen.sections)
        }

        val list2: MutableList<Row> = ArrayList()
        for (section in list1) {
            list2.addAll(section.rows)
        }

        for (row in list2) {
            rows[row.id] = row
        }
    }

    /**
     * Add the ids of all the rows to the map, along with their default value or a blank String.
     */
    private fun initializeFormData() {
        if (form == null || form!!.screens == null) {
            return
        }

        val list1: MutableList<Section> = ArrayList()
        for (screen in form!!.screens) {
            list1.addAll(screen.sections)
        }

        val list2: MutableList<Row> = ArrayList()
        for (section in list1) {
            list2.addAll(section.rows)
        }

        // Every row on every screen gets an entry, so formData never lacks a row id after
        // initialization; a missing default becomes an empty string.
        for (row in list2) {
            //user could have already filled form out.
            var rowValue = ""

            val rowModel = rows[row.id]
            if (rowModel != null) {
                if (rowModel.defaultValue != null) {
                    rowValue = rowModel.defaultValue
                }
            }

            formData[row.id] = rowValue
        }
    }

    private fun setActionButtonInToolbar(position: Int) {
        val action = form?.screens?.get(position)?.action

        if (action == null) {
            view?.showToolbarAction(false)
            return
        }

        // The toolbar action shows only when the action is explicitly enabled and its type is
        // "top"; a null isEnabled hides it.
        if (action.isEnabled == true && action.type == "top") {
            view?.showToolbarAction(true)
        } else {
            view?.showToolbarAction(false)
        }
    }

    fun onAddEditRowClicked(customAction: String?) {
        formDataOnAddEditSelectionListener?.onAddEditRowSelected(customAction)
    }
}
