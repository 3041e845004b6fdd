package com.cynenix.rider.form

import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Row
import com.cynenix.ui.HorizontalTextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhoneRowOverrideTest {

    private val repository = DefaultRowOverridesRepository()

    @Test
    fun thePhoneRowIsOverriddenToTakeAMaskedPhoneNumber() {
        assertNull(repository.getRowOverride(row("email")))
        val override = repository.getRowOverride(row("phone"))!!
        assertEquals("phone", override.inputType())

        val field = HorizontalTextInputLayout(RuntimeEnvironment.getApplication())
        field.setMask(if (override.overrideMask()) override.mask() else null)
        field.inputField().setText("555123456")
        assertEquals("(555) 123-456", field.getData())
        field.inputField().append("7")
        assertEquals("(555) 123-4567", field.getData())
        assertEquals("5551234567", HorizontalTextInputLayout.stripOutUnsupportedPhoneDigits(field.getData()!!))
    }

    private fun row(id: String) = Row(
        id = id, type = "edit_text", inputType = "text", label = Label(id, null), clickableLabels = null,
        smsDialogData = null, description = null, subdescription = null, defaultTextSlug = null,
        isEditable = true, isTransient = null, validations = null, options = null, addEdit = null,
        mask = null, hints = null, hasBeenVisited = null
    )
}
