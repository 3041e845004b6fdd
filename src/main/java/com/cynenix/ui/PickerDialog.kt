/*
 * Shows a single-choice list built from options that newInstance stores in the arguments, and
 * draws the chosen row in its own colour. Options and colours live in the arguments bundle. The
 * chosen option and the listener live only in fields. A tap updates the choice, calls the listener
 * and dismisses the dialog.
 */
package com.cynenix.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cynenix.configuration.model.Colors
import java.io.Serializable

/**
 * A dialog listing options to pick one from; the option picked is handed to the listener set with
 * [setOnOptionSelectedListener] and the dialog closes. The selected option is marked.
 */
class PickerDialog : DialogFragment() {

    /**
     * One option: [id] is the value kept, [label] the text shown.
     */
    data class PickerOption(
        val id: String,
        val label: String
    ) : Serializable

    private var onOptionSelected: ((PickerOption) -> Unit)? = null
    private var selectedOption: PickerOption? = null

    /**
     * Read from the arguments on every access. Missing arguments throw from requireArguments,
     * while a missing or mistyped options entry gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private val options: List<PickerOption>
        get() = (requireArguments().getSerializable(ARG_OPTIONS) as? ArrayList<PickerOption>) ?: emptyList()

    fun setOnOptionSelectedListener(listener: (PickerOption) -> Unit) {
        onOptionSelected = listener
    }

    /**
     * Marks [option] as the current choice, also in a dialog already showing.
     */
    fun setSelectedOption(option: PickerOption) {
        // The row is found with indexOf, which compares id and label because PickerOption is a
        // data class; an option not in the list gives -1.
        selectedOption = option
        (dialog as? AlertDialog)?.listView?.setItemChecked(options.indexOf(option), true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once so that the labels, the colour check and the click handler all index the same
        // list.
        val options = options
        val textColor = parseColor(requireArguments().getString(ARG_TEXT_COLOR), Color.BLACK)
        // Falls back to the text colour, so with no usable primary colour the chosen row looks
        // like the others.
        val selectedColor = parseColor(requireArguments().getString(ARG_SELECTED_COLOR), textColor)
        val adapter = object : ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_single_choice,
            options.map { it.label }
        ) {
            // Colours each row when it is drawn: the row equal to selectedOption gets
            // selectedColor and every other row gets textColor.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                (view as? TextView)?.setTextColor(
                    if (options[position] == selectedOption) selectedColor else textColor
                )
                return view
            }
        }
        // The initial checked index is -1 when nothing is selected or the selection is not among
        // the options, so no row starts checked.
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(adapter, options.indexOf(selectedOption)) { dialog, which ->
                val option = options[which]
                selectedOption = option
                onOptionSelected?.invoke(option)
                dialog.dismiss()
            }
            .create()
    }

    /**
     * A null string, or one Color.parseColor rejects, gives fallback; for example, an unreadable
     * text colour becomes black.
     */
    private fun parseColor(color: String?, fallback: Int): Int =
        try {
            color?.let { Color.parseColor(it) } ?: fallback
        } catch (e: IllegalArgumentException) {
            fallback
        }

    companion object {
        private const val ARG_OPTIONS = "picker_options"
        private const val ARG_TEXT_COLOR = "picker_text_color"
        private const val ARG_SELECTED_COLOR = "picker_selected_color"

        /**
         * A dialog offering [pickerOptions], drawn in the text and primary colours of [colors].
         */
        @JvmStatic
        fun newInstance(pickerOptions: List<PickerOption>, colors: Colors): PickerDialog =
            PickerDialog().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because the Bundle stores it as a Serializable.
                    putSerializable(ARG_OPTIONS, ArrayList(pickerOptions))
                    putString(ARG_TEXT_COLOR, colors.black)
                    putString(ARG_SELECTED_COLOR, colors.primary)
                }
            }
    }
}
