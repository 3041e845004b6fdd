/*
 * A Toolbar subclass that inflates its own layout with a title, subtitle, back button and action
 * button, and copies each property write onto the matching child view, found by id. Kotlin
 * property initializers fill the backing fields without calling the custom setters, so defaults
 * such as the black colors reach the views only once the property is assigned. The first non-empty
 * title and subtitle are kept as announcement texts. These texts set the views' content
 * descriptions and are passed to TopLevelFunctions for accessibility announcements; onDraw
 * announces the title again whenever that text changes.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType

class CustomToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1) :
        Toolbar(context, attrs, defStyleAttr) {

    /**
     * A null color is stored but leaves the title view's current color unchanged; the same holds
     * for the subtitle and back button colors below.
     */
    var mvTitleTextColor: Int? = Color.BLACK
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.tv_navigation_title).setTextColor(value)
            }
        }

    var subtitleTextColor: Int? = Color.BLACK
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.tv_navigation_subtitle).setTextColor(value)
            }
        }

    var backButtonColor: Int? = Color.BLACK
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.tv_navigation_back_button).setTextColor(value)
            }
        }

    /**
     * This is not applied by the XML actionButtonTextSize attribute, which init writes straight
     * onto the button, so the property can read 0.0f while the button shows the XML size.
     */
    var actionButtonTextSize = 0.0f
        set(value) {
            field = value
            findViewById<Button>(R.id.tv_navigation_action_button).setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /**
     * These are read only when actionButtonEnabled or simulateActionButtonEnabledWithAlpha is set,
     * so changing them later does not recolor the button until one of those runs again.
     */
    var actionButtonEnabledColor = Color.BLACK
    var actionButtonDisabledColor = Color.BLACK
    var actionButtonEnabledText = ""
    var actionButtonDisabledText = ""

    var actionButtonText: String = ""
        set(value) {
            field = value
            findViewById<Button>(R.id.tv_navigation_action_button).text = value
        }

    var actionButtonEnabled = false
        set(value) {
            field = value
            findViewById<Button>(R.id.tv_navigation_action_button).isEnabled = value
            // The color comes from the current enabled or disabled color at the moment of the
            // write.
            findViewById<Button>(R.id.tv_navigation_action_button).setTextColor(if (value) actionButtonEnabledColor else actionButtonDisabledColor)
        }

    var showActionButton = false
        set(value) {
            field = value
            findViewById<Button>(R.id.tv_navigation_action_button).visibility = if (value) View.VISIBLE else View.GONE
        }

    var showBackButton = true
        set(value) {
            field = value
            // The safe call matters because init assigns this property before the layout is
            // inflated; inflateFromLayout then applies the stored value.
            findViewById<TextView>(R.id.tv_navigation_back_button)?.apply {
                visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    // The getter is renamed so it does not clash with Toolbar.getSubtitle()
    @get:JvmName("getSubtitle_2")
    var subtitle: String? = null
        set(value) {
            field = value
            // A null or empty subtitle only hides the view; its old text stays and
            // announcedSubTitle is left alone.
            if (value.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_navigation_subtitle).visibility = View.GONE

            } else {
                findViewById<TextView>(R.id.tv_navigation_subtitle).text = value
                findViewById<TextView>(R.id.tv_navigation_subtitle).visibility = View.VISIBLE

                // Only the first non-empty subtitle becomes the announced text. For example,
                // subtitles "A" then "B" leave announcedSubTitle and the view's content
                // description at "A".
                if (announcedSubTitle == null) {
                    announcedSubTitle = field
                }
            }

        }

    var titleTypeface: Typeface? = null
        set(typeface) {
            field = typeface
            findViewById<TextView>(R.id.tv_navigation_title).typeface = typeface
        }

    var actionButtonTypeface: Typeface? = null
        set(typeface) {
            field = typeface
            findViewById<Button>(R.id.tv_navigation_action_button).typeface = typeface
        }

    var announcedSubTitle: String? = null
        set(announcedText) {
            field = announcedText
            // A null value is stored but leaves the view's existing content description in place.
            announcedText?.also {
                findViewById<TextView>(R.id.tv_navigation_subtitle).contentDescription = it
            }
        }

    var announcedTitle: CharSequence? = null
        set(announcedText) {
            field = announcedText
            announcedText?.also {
                findViewById<TextView>(R.id.tv_navigation_title)?.apply {
                    contentDescription = it
                }
            }
        }

    var backButtonContentDescription: String? = null
        set(value) {
            field = value
            value?.also {
                findViewById<TextView>(R.id.tv_navigation_back_button).contentDescription = it
            }
        }

    var actionButtonContentDescription: String? = null
        set(value) {
            field = value
            value?.also {
                findViewById<Button>(R.id.tv_navigation_action_button).contentDescription = it
            }
        }

    /**
     * The click lambda in inflateFromLayout reads this field on each click, so it can be set or
     * replaced at any time after construction.
     */
    var onActionSelectedListener: OnClickListener? = null
    var onSubtitleClickedListener: OnClickListener? = null
        set(value) {
            field = value
            // Each write replaces the listener on the subtitle view; null removes it.
            findViewById<TextView>(R.id.tv_navigation_subtitle).setOnClickListener(value)
        }

    var onBackSelectedListener: OnBackSelectedListener? = null

    init {
        var textSize = 0.0f
        var titleText = ""
        if (attrs != null) {
            val typedAttributesArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, defStyleAttr, 0)
            try {
                // This runs before inflation, so the setter finds no back button yet; the field
                // value is what inflateFromLayout uses.
                showBackButton = typedAttributesArray.getBoolean(R.styleable.CustomToolbar_back_enabled, true)
                textSize = typedAttributesArray.getDimensionPixelSize(R.styleable.CustomToolbar_actionButtonTextSize, 0).toFloat()
                titleText = typedAttributesArray.getString(R.styleable.CustomToolbar_ct_title) ?: ""
            } finally {
                typedAttributesArray.recycle()
            }

        }

        inflateFromLayout()
        // The title is always set, even to "". An empty first title leaves announcedTitle as "",
        // so the next non-empty title still replaces it.
        title = titleText
        if (textSize > 0) {
            findViewById<Button>(R.id.tv_navigation_action_button).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    var fontProvider: FontProvider? = null
        set(fontProvider) {
            field = fontProvider
            // Setting a provider always swaps the back button text for the back icon glyph; a null
            // provider still sets that text but clears the typeface.
            findViewById<TextView>(R.id.tv_navigation_back_button).text = IconType.BACK_MD.defaultValue
            findViewById<TextView>(R.id.tv_navigation_back_button).typeface = fontProvider?.glyphTypeface
        }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        if (title != null) {
            val tvTitle = findViewById<TextView>(R.id.tv_navigation_title)
            // The safe call tolerates a missing title view, as when setTitle is called before the
            // layout is inflated.
            tvTitle?.apply {
                this.text = title
            }
            // Only the first non-empty title becomes the announced text; later titles leave a
            // non-empty announcedTitle in place.
            if (announcedTitle.isNullOrEmpty()) {
                // Trace: titles "", "Home", "Settings" give an announcedTitle of "", then "Home",
                // and it stays "Home".
                announcedTitle = title
            }
        }
    }

    /**
     * This holds the text last announced from onDraw; it starts null, so the first draw with a
     * non-null announced title announces it.
     */
    private var drawAnnouncedTitle: String? = null

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A draw pass announces the title only when the announced text has changed since the
        // last announcement made here.
        val current = announcedTitle?.toString()
        // Repeated draws with unchanged text compare equal, so the title is announced once per
        // distinct value and not on every frame.
        if (current != drawAnnouncedTitle) {
            drawAnnouncedTitle = current
            announceTitle()
        }
    }

    /**
     * Only the color and content description change; isEnabled is left as it is, so the button
     * still takes clicks.
     */
    fun simulateActionButtonEnabledWithAlpha(isEnabled: Boolean) {
        findViewById<Button>(R.id.tv_navigation_action_button).setTextColor(if (isEnabled) actionButtonEnabledColor else actionButtonDisabledColor)
        findViewById<Button>(R.id.tv_navigation_action_button).contentDescription = if (isEnabled) actionButtonEnabledText else actionButtonDisabledText
    }

    private fun inflateFromLayout() {
        // Inflating with this as the root attaches the layout's children, after which every
        // findViewById in the setters can resolve them.
        View.inflate(context, R.layout.custom_view_styled_toolbar, this)

        findViewById<TextView>(R.id.tv_navigation_back_button).setOnClickListener {
            if (onBackSelectedListener != null) {
                onBackSelectedListener!!.onBackSelected()
            }
        }
        findViewById<TextView>(R.id.tv_navigation_back_button).visibility = if (showBackButton) View.VISIBLE else View.GONE

        findViewById<Button>(R.id.tv_navigation_action_button).setOnClickListener {
            onActionSelectedListener?.onClick(it)
        }
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // The title view gets the same background so it matches the toolbar.
        findViewById<TextView>(R.id.tv_navigation_title).setBackgroundColor(color)
    }

    fun announceSubtitle() {
        announcedSubTitle?.let {
            // Null or empty text produces no announcement.
            if (!TextUtils.isEmpty(it)) {
                TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(it, this, context)
            }
        }
    }

    fun announceTitle() {
        announcedTitle?.let {
            if (!TextUtils.isEmpty(it)) {
                TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(it.toString(), this, context)
            }
        }
    }

    interface OnBackSelectedListener {
        fun onBackSelected()
    }

}
