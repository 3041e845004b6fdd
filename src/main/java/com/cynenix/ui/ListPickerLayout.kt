/*
 * A collapsible picker view: the top pane shows a hint title and an expander glyph, and tapping it
 * hides the soft keyboard and toggles the bottom pane, which holds one inflated row per option.
 * Choosing a row collapses the pane, marks that row with the selected glyph, puts the option's
 * title in the top title and notifies onItemSelectedListener. getData and setData read and write
 * the selection by option value, and the validation callbacks show or hide the error bubble and
 * message. Hint and expander values read from styled attributes in init are applied when
 * initializeViews inflates the layout, and setOptions adds its rows to that layout's bottom pane.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

class ListPickerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
): AccordionBaseView(context, attrs, defStyleAttr), ValidationAware, DataAware {

    /**
     * Set in init only when the styled attribute holds a string; read by initializeViews and
     * setHintText.
     */
    lateinit private var hintText: String
    private var hintColor: Int = DEFAULT_TEXT_COLOR

    lateinit private var expanderText: String
    private var expanderTextColor: Int = DEFAULT_TEXT_COLOR

    /**
     * Null until setOptions runs; until then setData finds no match and changes nothing.
     */
    private var options: List<Option>? = null
    /**
     * getData returns this option's value, or an empty string before any selection.
     */
    private var selectedOption: Option? = null

    private var selectedIcon : String? = null
    var optionGlyphs : Typeface? = null
    var selectedGlyphColor : String? = null
    
    var optionColor = DEFAULT_TEXT_COLOR
    var onItemSelectedListener: (Option) -> Unit = { }

    init {

        // Read hintText, hintTextColor and optionColor
        if (attrs != null) {
            // The same TypedArray variable is reused for the second styleable lookup, and each
            // array is recycled in its finally block after its values are copied out.
            var arr = context.theme.obtainStyledAttributes(attrs, R.styleable.ListPickerLayout, 0, 0)
            try {
                arr.getString(R.styleable.ListPickerLayout_listHint_text)?.let { hintText = it }
                // Each color falls back to black when its attribute is absent.
                hintColor = arr.getColor(R.styleable.ListPickerLayout_listHint_textColor, DEFAULT_TEXT_COLOR)
                optionColor = arr.getColor(R.styleable.ListPickerLayout_option_textColor, DEFAULT_TEXT_COLOR)
            } finally {
                arr.recycle()
            }

            // Read expanderText and expanderTextColor
            arr = context.theme.obtainStyledAttributes(attrs, R.styleable.Accordion, 0, 0)
            try {
                arr.getString(R.styleable.Accordion_expander_text)?.let { expanderText = it }
                expanderTextColor = arr.getColor(R.styleable.Accordion_expander_textColor, DEFAULT_TEXT_COLOR)
            } finally {
                arr.recycle()
            }
        }
    }

    override fun getData(): String {
          return selectedOption?.value ?: ""
        }

    override fun setData(data: String) {
            // Linear search by value: the first option whose value equals data is selected and the
            // loop stops, so a later option with the same value is never chosen. No match leaves
            // the current selection as it is. Unlike a tap, this neither collapses the pane nor
            // calls onItemSelectedListener.
            for (option in options ?: listOf()) {
                if (data == option.value) {
                    selectOption(option)
                    break
                }
            }
        }

     override fun initializeViews(){

        View.inflate(context, R.layout.custom_view_list_picker_layout,this)

        // Title and Hint
        findViewById<TextView>(R.id.tv_title).setTextColor(hintColor)
        findViewById<TextView>(R.id.tv_title).text = hintText

        // Hide error bubble and message
        findViewById<View>(R.id.v_error_bubble).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_error_message).visibility = View.INVISIBLE

        // Expander/Collapser
        findViewById<TextView>(R.id.tv_expander).text = expanderText
        findViewById<TextView>(R.id.tv_expander).setTextColor(expanderTextColor)

        // Top Pane Listeners
        findViewById<RelativeLayout>(R.id.vg_top).setOnClickListener {
            // Hide soft keyboard
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses this view's window token, so a keyboard opened by another field in the same
            // window is dismissed before the pane toggles.
            imm.hideSoftInputFromWindow(windowToken, 0)

            toggle()
        }
    }

    override fun getTopPaneResourceId() = R.id.vg_top
    override fun getBottomPaneResourceId() = R.id.vg_bottom

    override fun expand() {
        super.expand()
        // Flipping the expander vertically turns its glyph upside down while expanded; collapse
        // sets it back to 1.
        findViewById<TextView>(R.id.tv_expander).scaleY = -1f
    }

    override fun collapse() {
        super.collapse()
        findViewById<TextView>(R.id.tv_expander).scaleY = 1f
    }

    fun setSelectedIcon(selectedIcon: String) {
        this.selectedIcon = selectedIcon
    }

    private fun setSelectedOn(option : Option) { 
        // Runs before selectOption updates selectedOption, so this still reaches the previously
        // selected row and hides its glyph before the new row shows one.
        clearCurrentSelectedOptionIndicator() 
        option.backingView?.findViewById<TextView>(R.id.tv_selected_glyph)?.apply {
            visibility = View.VISIBLE
            text = selectedIcon
            // Color.parseColor takes a color string such as "#RRGGBB".
            setTextColor(Color.parseColor(selectedGlyphColor))
        }
    } 

    private fun clearCurrentSelectedOptionIndicator(){
        selectedOption?.backingView?.let {
            it.findViewById<View>(R.id.tv_selected_glyph).visibility = View.GONE
        }
    }

    fun setOptions(options: List<Option>) {
        this.options = options

        val inflater = LayoutInflater.from(context)

        options.forEach { option ->
            run {

                // With attachToRoot true the row is added to vg_bottom and vg_bottom itself is
                // returned, not the row, so the next statement fetches the new row as the last
                // child.
                inflater.inflate(
                        R.layout.custom_view_list_picker_item_layout,
                        findViewById(R.id.vg_bottom),
                        true
                )
                // For example, if vg_bottom holds two children before inflation, childCount is 3
                // afterwards and index 2 is the new row. Rows are appended, so a second setOptions
                // call keeps the earlier rows.
                val optionView = findViewById<LinearLayout>(R.id.vg_bottom)
                        .getChildAt(findViewById<LinearLayout>(R.id.vg_bottom).childCount - 1) as ViewGroup

                // Save a reference to this view for later access
                option.backingView = optionView

                // The order is collapse, then select, then notify, so the listener runs with the
                // pane closed and selectedOption already updated.
                optionView.setOnClickListener {
                    collapse()
                    selectOption(option)
                    onItemSelectedListener.invoke(option)
                }

                optionView.findViewById<TextView>(R.id.tv_title).text = option.title
                optionView.findViewById<TextView>(R.id.tv_title).setTextColor(optionColor)
                // The typeface reaches only rows inflated while optionGlyphs is set.
                optionGlyphs?.let {
                    (optionView.findViewById<View>(R.id.tv_selected_glyph) as TextView).typeface = it
                }
            }
        }
    }

    private fun selectOption(option: Option){
        setSelectedOn(option)
        // The top title shows the hint until a selection, then the chosen option's title in
        // optionColor instead of hintColor.
        findViewById<TextView>(R.id.tv_title).text = option.title
        findViewById<TextView>(R.id.tv_title).setTextColor(optionColor)
        this.selectedOption = option
    }

    // Implement Validation Interface
    override fun notifyValidationFailed(errorMessage: String, errorMessageContentDescription: String?) {
        // notifyValidationPassed uses INVISIBLE rather than GONE, so the bubble and message keep
        // their space and showing an error does not shift other views.
        findViewById<View>(R.id.v_error_bubble).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_error_message).text = errorMessage
        findViewById<TextView>(R.id.tv_error_message).contentDescription = errorMessageContentDescription
    }

    override fun notifyValidationPassed() {
        findViewById<View>(R.id.v_error_bubble).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_error_message).visibility = View.INVISIBLE
    }

    // Methods related to styling
    fun setHintText(hintText:String){
        // Replaces whatever the title shows, including a selected option's title.
        this.hintText = hintText
        findViewById<TextView>(R.id.tv_title).text = this.hintText
    }

    fun setHintColor(hintColor:Int){
        this.hintColor = hintColor
        findViewById<TextView>(R.id.tv_title).setTextColor(this.hintColor)
    }

    fun setExpanderText(expanderText: String){
        this.expanderText = expanderText
        findViewById<TextView>(R.id.tv_expander).text = this.expanderText
    }

    fun setExpanderTextColor(expanderTextColor:Int){
        this.expanderTextColor = expanderTextColor
        findViewById<TextView>(R.id.tv_expander).setTextColor(this.expanderTextColor)
    }

    fun setExpanderTypeFace(expanderTypeFace:Typeface){
        findViewById<TextView>(R.id.tv_expander).typeface = expanderTypeFace
    }

    fun setHintTypeFace(hintTypeFace:Typeface){
        findViewById<TextView>(R.id.tv_title).typeface = hintTypeFace
    }

    fun setErrorTextColor(errorColor:Int){
        findViewById<TextView>(R.id.tv_error_message).setTextColor(errorColor)
    }

    companion object {

        private const val DEFAULT_TEXT_COLOR = Color.BLACK
    }

    /**
     * An option is linked to its row through backingView, which setOptions assigns; while it is
     * null, selecting the option draws no glyph.
     */
    class Option constructor(
            val title: String,
            val value: String,
            val selected: Boolean
    ) {
        var backingView: View? = null
    }

}
