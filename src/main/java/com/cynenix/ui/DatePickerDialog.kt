/*
 * Wraps the platform date picker in a DialogFragment built through newInstance, which puts the
 * button texts, the primary colour string and the starting epoch into the arguments bundle.
 * onCreateDialog reads them back and opens the picker on that day. On confirmation it sets the
 * picked date on the same Calendar, so hour and minute stay those of the start epoch. The listener
 * is a plain field and is not kept in the arguments, so it must be set again if the fragment is
 * recreated.
 */
package com.cynenix.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.cynenix.configuration.model.Colors
import java.util.Calendar

/**
 * A date picker dialog that starts at a given time and hands the chosen day (as epoch
 * milliseconds, at the starting time of day) to the listener set with
 * [setOnDateSelectedListener].
 */
class DatePickerDialog : DialogFragment() {

    private var onDateSelected: ((Long) -> Unit)? = null

    fun setOnDateSelectedListener(listener: (Long) -> Unit) {
        onDateSelected = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Calendar.getInstance uses the device's default time zone, so the day shown is the local
        // day of the epoch.
        val calendar = Calendar.getInstance().apply { timeInMillis = args.getLong(ARG_EPOCH) }
        val dialog = android.app.DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // The month is zero-based, as in Calendar, so it passes straight into set; e.g.
                // picking 3 March gives month 2.
                onDateSelected?.invoke(calendar.timeInMillis)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The dialog itself is passed as the click listener, so the platform's own positive
        // handling runs and fires the date-set callback above.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, args.getString(ARG_POSITIVE), dialog)
        // Cancelling through the negative button never calls the date listener.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, args.getString(ARG_NEGATIVE)) { d, _ -> d.cancel() }
        // A null or malformed colour string makes parseColor throw a RuntimeException; the buttons
        // then keep their default colour.
        val buttonColor = try {
            Color.parseColor(args.getString(ARG_BUTTON_COLOR))
        } catch (e: RuntimeException) {
            null
        }
        buttonColor?.let { color ->
            dialog.setOnShowListener {
                // The buttons exist only once the dialog is shown, hence the show listener and the
                // null-safe calls.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
            }
        }
        return dialog
    }

    companion object {
        private const val ARG_POSITIVE = "date_picker_positive"
        private const val ARG_NEGATIVE = "date_picker_negative"
        private const val ARG_BUTTON_COLOR = "date_picker_button_color"
        private const val ARG_EPOCH = "date_picker_epoch"

        /**
         * A dialog showing the day of [epoch], with buttons in the primary colour of [colors].
         */
        @JvmStatic
        fun newInstance(
            positiveButtonText: String,
            negativeButtonText: String,
            colors: Colors,
            epoch: Long
        ): DatePickerDialog = DatePickerDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_POSITIVE, positiveButtonText)
                putString(ARG_NEGATIVE, negativeButtonText)
                // Only the primary colour of Colors is kept; it is parsed again when the dialog is
                // created.
                putString(ARG_BUTTON_COLOR, colors.primary)
                putLong(ARG_EPOCH, epoch)
            }
        }
    }
}
