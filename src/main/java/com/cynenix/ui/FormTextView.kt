/*
 * Builds a collapsible form row from an inflated layout, with a title and an expander in a
 * clickable top pane and a description and subdescription below it. Text and colours read from XML
 * attributes in the constructor are held in fields and copied into the child views by
 * initializeViews. After that, the public setters write straight to the child views and leave
 * those fields untouched. Tapping the top pane hides the soft keyboard and calls the inherited
 * toggle, and the expand and collapse overrides flip the expander text to match. Setting a detail
 * row to empty hides it, and once both detail rows are hidden the expander is hidden and the tap
 * is disabled.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat

class FormTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AccordionBaseView(context, attrs, defStyleAttr) {

    /**
     * Fallback for every colour attribute left unset in XML, so an unstyled row gets black text.
     */
    private val DEFAULT_TEXT_COLOR = Color.BLACK
    private var titleText: String? = null
    private var titleTextColor: Int = 0
    private var descriptionText: String? = null
    private var descriptionTextColor: Int = 0
    private var subdescriptionText: String? = null
    private var subdescriptionTextColor: Int = 0
    private var expanderText: String? = null
    private var expanderTextColor: Int = 0

    init {

        if (attrs != null) {
            // Each attribute group is read from its own styleable with no default style. Each
            // TypedArray is recycled in finally, even if a read throws. When attrs is null, every
            // text stays null and every colour stays 0, which is fully transparent.
            var typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Accordion, 0, 0)

            try {
                this.expanderText = typedArray.getString(R.styleable.Accordion_expander_text)
                this.expanderTextColor = typedArray.getColor(
                        R.styleable.Accordion_expander_textColor, DEFAULT_TEXT_COLOR)
            } finally {
                typedArray.recycle()
            }

            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Title, 0, 0)

            try {
                this.titleText = typedArray.getString(R.styleable.Title_title_text)
                this.titleTextColor = typedArray.getColor(
                        R.styleable.Title_title_textColor, DEFAULT_TEXT_COLOR)
            } finally {
                typedArray.recycle()
            }

            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Description, 0, 0)

            try {
                this.descriptionText = typedArray.getString(R.styleable.Description_description_text)
                this.descriptionTextColor = typedArray.getColor(
                        R.styleable.Description_description_textColor, DEFAULT_TEXT_COLOR)
            } finally {
                typedArray.recycle()
            }

            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.Subdescription, 0, 0)

            try {
                this.subdescriptionText = typedArray.getString(R.styleable.Subdescription_subdescription_text)
                this.subdescriptionTextColor = typedArray.getColor(
                        R.styleable.Subdescription_subdescription_textColor, DEFAULT_TEXT_COLOR)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun initializeViews() {
        // Inflating into this view is what makes the child ids resolvable, so every findViewById
        // in this class depends on this having run, including those in the public setters.
        RelativeLayout.inflate(context, R.layout.custom_view_text_view_layout, this)

        // Lets the title shrink through the preset sizes 16 down to 12 sp to fit its bounds; only
        // the title is given autosizing here.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(findViewById(R.id.tv_title),
                intArrayOf(12, 13, 14, 15, 16), TypedValue.COMPLEX_UNIT_SP);

        findViewById<TextView>(R.id.tv_title).text = titleText
        findViewById<TextView>(R.id.tv_title).setTextColor(titleTextColor)

        findViewById<TextView>(R.id.tv_description).text = descriptionText
        findViewById<TextView>(R.id.tv_description).setTextColor(descriptionTextColor)

        findViewById<TextView>(R.id.tv_subdescription).text = subdescriptionText
        findViewById<TextView>(R.id.tv_subdescription).setTextColor(subdescriptionTextColor)

        findViewById<TextView>(R.id.tv_expander).text = expanderText
        findViewById<TextView>(R.id.tv_expander).setTextColor(expanderTextColor)

        // Hides any soft keyboard showing for this view's window before toggling; flag 0 asks for
        // no extra hide conditions.
        findViewById<RelativeLayout>(R.id.vg_top).setOnClickListener {
            val inputManager = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager

            val windowToken = windowToken
            inputManager.hideSoftInputFromWindow(windowToken, 0)
            toggle()
        }
    }

    override fun getTopPaneResourceId(): Int {
        return R.id.vg_top
    }

    override fun getBottomPaneResourceId(): Int {
        return R.id.vg_bottom
    }

    override fun expand() {
        super.expand()
        // A vertical scale of -1 draws the expander text upside down while expanded, and collapse
        // resets it to 1.
        findViewById<TextView>(R.id.tv_expander).scaleY = -1f
    }

    override fun collapse() {
        super.collapse()
        findViewById<TextView>(R.id.tv_expander).scaleY = 1f
    }

    /**
     * Writes only to the view, so titleText keeps its XML value, and the layout must already be
     * inflated.
     */
    fun setTitleText(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setTitleColor(titleColor: Int) {
        findViewById<TextView>(R.id.tv_title).setTextColor(titleColor)
    }

    /**
     * only display expander if there is a description or subdescription to expand to
     */
    private fun updateExpanderVisibility() {
        // Once both detail rows are gone the row stops taking clicks, so it can no longer toggle;
        // a detail row becoming visible again makes it clickable again.
        if (findViewById<TextView>(R.id.tv_description).visibility == View.GONE &&
                findViewById<TextView>(R.id.tv_subdescription).visibility == View.GONE) {
            findViewById<TextView>(R.id.tv_expander).visibility = View.GONE
            findViewById<View>(R.id.vg_top).isClickable = false
        } else {
            findViewById<TextView>(R.id.tv_expander).visibility = View.VISIBLE
            findViewById<View>(R.id.vg_top).isClickable = true
        }
    }

    /**
     * An empty string hides the row and leaves its previous text in place; a later non-empty value
     * sets the text and makes the row visible again.
     */
    fun setDescriptionText(description: String) {
        if (TextUtils.isEmpty(description)) {
            findViewById<TextView>(R.id.tv_description).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_description).text = description
            findViewById<TextView>(R.id.tv_description).visibility = View.VISIBLE
        }

        updateExpanderVisibility()
    }


    /**
     * The colour and typeface setters apply to the child view at once and never change its
     * visibility.
     */
    fun setDescriptionTextColor(color: Int) {
        findViewById<TextView>(R.id.tv_description).setTextColor(color)
    }

    /**
     * Follows the same rule as setDescriptionText, and both end with updateExpanderVisibility so
     * the expander tracks the pair. For example, an empty subdescription while the description is
     * visible keeps the expander shown.
     */
    fun setSubdescriptionText(subdescription: String) {
        if (TextUtils.isEmpty(subdescription)) {
            findViewById<TextView>(R.id.tv_subdescription).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_subdescription).text = subdescription
            findViewById<TextView>(R.id.tv_subdescription).visibility = View.VISIBLE
        }

        updateExpanderVisibility()
    }


    fun setSubdescriptionTextColor(color: Int) {
        findViewById<TextView>(R.id.tv_subdescription).setTextColor(color)
    }

    fun setExpanderText(expanderText: String) {
        findViewById<TextView>(R.id.tv_expander).text = expanderText
    }

    fun setExpanderTextColor(expanderTextColor: Int) {
        findViewById<TextView>(R.id.tv_expander).setTextColor(expanderTextColor)
    }

    fun setExpanderTypeFace(expanderTypeFace: Typeface) {
        findViewById<TextView>(R.id.tv_expander).typeface = expanderTypeFace
    }

    fun setTitleTypeface(typeFace: Typeface) {
        findViewById<TextView>(R.id.tv_title).typeface = typeFace
    }

    fun setDescriptionTypefaceTypeface(typeface: Typeface) {
        findViewById<TextView>(R.id.tv_description).typeface = typeface
    }

    fun setSubdescriptionTypefaceTypeface(typeface: Typeface) {
        findViewById<TextView>(R.id.tv_subdescription).typeface = typeface
    }
}
