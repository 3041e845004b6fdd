/*
 * A vertical LinearLayout form field that shows a label, opens a PickerDialog when tapped, keeps
 * the chosen option and exposes that option's id as its data. Either constructor first sets label,
 * colours and button texts, from XML attributes or from arguments, and then calls init. init
 * inflates the layout, colours the text views and makes the whole view a click target. A tap
 * reaches showPickerDialog, which needs setPickerOptions to have been called and the context to be
 * a FragmentActivity. getData, setData and the validation callbacks connect the field to code that
 * works through ValidationAware and DataAware.
 */
package com.cynenix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cynenix.configuration.model.Colors
import com.cynenix.ui.model.UiColors
import com.cynenix.ui.util.UiTopLevelFunctions
import kotlinx.android.synthetic.main.custom_view_native_picker.view.*

open class NativePicker : LinearLayout, ValidationAware, DataAware {

    // Read by both showPickerDialog and setData, so setPickerOptions must run before the view is
    // tapped or given data.
    private lateinit var pickerOptions: List<PickerDialog.PickerOption>
    // Null until an option is picked in the dialog or matched by setData; getData returns its id.
    private var selectedOption: PickerDialog.PickerOption? = null

    // Called only after a choice in the dialog, once selectedOption and the title text are
    // updated; setData never calls it.
    var onOptionSelected: ((PickerDialog.PickerOption) -> Unit)? = null

    // Kept only when the XML constructor gets null attrs; otherwise both constructors replace it
    // before init passes it to uiColors.
    protected var colors: Colors = Colors(
        primary = "#00b7bf",
        black = "#25262E",
        midGray = "#8F9BA8",
        error = "#DE1F27"
    )

    private lateinit var label: String
    lateinit var positiveButtonText: String
    lateinit var negativeButtonText: String

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.NativePicker,
                0, 0
            )
            try {
                // Each text attribute is assigned only when it is present in XML.
                a.getString(R.styleable.NativePicker_label)
                    ?.let { label = it }
                a.getString(R.styleable.NativePicker_positive_button_text)
                    ?.let { positiveButtonText = it }
                a.getString(R.styleable.NativePicker_negative_button_text)
                    ?.let { negativeButtonText = it }
                colors = Colors(
                    primary = a.getString(R.styleable.NativePicker_color_primary)
                        ?: "",
                    black = a.getString(R.styleable.NativePicker_color_black) ?: "",
                    midGray = a.getString(R.styleable.NativePicker_color_midGray) ?: "",
                    error = a.getString(R.styleable.NativePicker_color_error) ?: ""
                )

            } finally {
                // Done in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle()
            }
        }
        // Must come after the attribute reads, because init reads label and colors.
        init()
    }

    constructor(
        context: Context,
        label: String,
        positiveButtonText: String,
        negativeButtonText: String,
        colors: Colors
    ) : super(context) {
        this.label = label
        this.colors = colors
        this.positiveButtonText = positiveButtonText
        this.negativeButtonText = negativeButtonText
        // Called last for the same reason: init needs the fields assigned above.
        init()
    }

    private fun init() {
        // Inflating attaches the layout's children to this view, so tv_title, text_label and the
        // other synthetic views can be reached after this line.
        inflate(context, R.layout.custom_view_native_picker, this)
        orientation = VERTICAL

        val uiColors: UiColors =
            UiTopLevelFunctions.uiColors(colors)
        tv_title.setTextColor(uiColors.blackColor)
        text_label.setTextColor(uiColors.midGrayColor)
        error_label.setTextColor(uiColors.errorColor)

        text_label.text = label

        setOnClickListener {
            showPickerDialog()
        }
    }

    // Shows the title and moves the label group to its right and end, with the label text pushed
    // to the end. Because the layout params are cast to RelativeLayout.LayoutParams,
    // view_group_labels must sit inside a RelativeLayout.
    internal fun moveLabel() {
        tv_title.visibility = View.VISIBLE
        text_label.gravity = Gravity.END
        val params = view_group_labels.layoutParams as RelativeLayout.LayoutParams
        params.run {
            addRule(RelativeLayout.RIGHT_OF, R.id.tv_title)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.END_OF, R.id.tv_title)
        }
    }

    // On a pick, the listener stores the option, shows its label as the title, moves the label and
    // then calls onOptionSelected. The dialog is shown with an empty tag, and any earlier choice
    // is passed to it after show.
    protected open fun showPickerDialog() {
        val dialog = PickerDialog.newInstance(pickerOptions, colors)
        dialog.setOnOptionSelectedListener {
            selectedOption = it
            tv_title.text = it.label
            moveLabel()
            onOptionSelected?.invoke(it)
        }
        dialog.show(supportFragmentManager, "")
        selectedOption?.let { dialog.setSelectedOption(it) }
    }

    protected val supportFragmentManager: FragmentManager
        get() {
            // Copied to a local so that the is-check smart-casts it; the View property itself
            // can't be smart-cast.
            val context = context
            // Only a context that is itself a FragmentActivity passes; any other class throws,
            // with both class names in the message.
            return if (context is FragmentActivity) {
                context.supportFragmentManager
            } else throw RuntimeException(
                String.format(
                    "Expected Context to be an instance of %s but was %s",
                    FragmentActivity::class.java.name,
                    context.javaClass.name
                )
            )
        }

    // Replaces the list but leaves selectedOption unchanged.
    fun setPickerOptions(pickerOptions: List<PickerDialog.PickerOption>) {
        this.pickerOptions = pickerOptions
    }

    override fun notifyValidationFailed(errorMessage: String, errorMessageContentDescription: String?) {
        error_bubble.visibility = View.VISIBLE
        error_label.visibility = View.VISIBLE
        error_label.text = errorMessage
    }

    // The bubble goes INVISIBLE and keeps its space, while the label goes GONE and frees its
    // space.
    override fun notifyValidationPassed() {
        error_bubble.visibility = View.INVISIBLE
        error_label.visibility = View.GONE
    }

    override fun getData(): String? {
        return selectedOption?.id
    }

    // Matches by id. For options "a" and "b", setData("b") selects "b" and shows its label. A null
    // or unknown value clears the selection and the title, yet moveLabel still runs.
    override fun setData(value: String?) {
        selectedOption = pickerOptions.firstOrNull { it.id == value }
        tv_title?.text = selectedOption?.label
        moveLabel()
    }
}
