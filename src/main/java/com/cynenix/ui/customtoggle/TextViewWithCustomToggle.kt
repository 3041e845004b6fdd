package com.cynenix.ui.customtoggle

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cynenix.ui.R
import com.cynenix.ui.util.isRTL

import timber.log.Timber

/**
 *  Custom two line text view, first line is the title or headline and the second line is subtitle or subtext
 *      It also contains a toggle button that can be controlled by the parent view
 *
 *  Attribute Description
 *  - mainTextColor: This is the color for the title text on the view
 *  - activeColor: This is the color for the positive button on the toggle
 *  - activeIconColor: This is the color for the icon on the positive button
 *  - inactiveColor: This is the color for the negative button on the toggle
 *  - inactiveIconColor: This is the color for the icon on the negative button
 *  - subTextColor: This is the color for the subtitle text on the view
 */
class TextViewWithCustomToggle : ConstraintLayout {

    // Toggle's state, true means it is active, false means it is inactive
    var state : Boolean = false

    /**
     * <code>activeColor</code>: this attribute change the color of the active button on the user toggle
     */
    var activeColor: Int = 0
        set(value) {
            // The setter pushes the value to the drawable at once, so the drawable must already
            // exist; the property initialisers below run before the constructor body assigns
            // these.
            field = value
            positiveIndicatorDrawable.color = value
        }

    /**
     * <code>activeIconColor</code>: this attribute change the color of the icon on active custom toggle
     */
    var activeIconColor: Int = 0
        set(value) {
            field = value
            positiveIndicatorDrawable.iconColor = value
        }

    /**
     * <code>inactiveColor</code>: this attribute change the color of the inactive button on the user toggle.
     */
    var inactiveColor: Int = 0
        set(value) {
            field = value
            negativeIndicatorDrawable.color = value
        }

    /**
     * <code>inactiveIconColor</code>: this attribute change the color of the icon on inactive custom toggle
     */
    var inactiveIconColor: Int = 0
        set(value) {
            field = value
            negativeIndicatorDrawable.iconColor = value
        }

    private var toggleOff: String? = null
    private var toggleOn: String? = null

    /**
     * <code>mainText</code>: this attribute change the main text on the custom view.
     */
    var mainText : String? = null
        set(value) {
            // These setters only store the value; the TextViews are filled from them once in the
            // constructor, so later changes need setTitleText or setSubtitleText.
            field = value
        }

    /**
     * <code>mainTextColor</code>: this attribute change the main text color on the custom view.
     */
    var mainTextColor: Int = 0
        set(value) {
            field = value
        }

    /**
     * <code>subText</code>: this attribute change the subtext on the custom view.
     */
    var subText: String? = null
        set(value) {
            field = value
        }

    /**
     * <code>subTextColor</code>: this attribute change the subtext color on the custom view.
     */
    var subTextColor: Int = 0
        set(value) {
            field = value
        }

    private val rect = RectF()

    /**
     * Both drawables share this one rect, so a single rect.set in onLayout moves both.
     */
    private val positiveIndicatorDrawable = PositiveIndicatorDrawable(rect,context)
    private val negativeIndicatorDrawable = NegativeIndicatorDrawable(rect,context)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The layout is inflated before the views are looked up, since every findViewById below
        // depends on it.
        inflate(context, R.layout.custom_view_two_line_tv_with_custom_toggle, this)
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.TextViewWithCustomToggle, 0, 0)

            // A failure while reading attributes is logged and the remaining fields keep their
            // earlier values, so the view is still built; recycle runs either way.
            try {
                mainText = typedArray.getString(R.styleable.TextViewWithCustomToggle_mainText)
                mainTextColor = typedArray.getColor(R.styleable.TextViewWithCustomToggle_mainTextColor, DEFAULT_TITLE_TEXT_COLOR)
                subText = typedArray.getString(R.styleable.TextViewWithCustomToggle_subText)
                subTextColor = typedArray.getColor(R.styleable.TextViewWithCustomToggle_subTextColor, DEFAULT_SUBTEXT_TEXT_COLOR)
                activeColor = typedArray.getColor(R.styleable.TextViewWithCustomToggle_activeColor, DEFAULT_ACTIVE_COLOR)
                activeIconColor = typedArray.getColor(R.styleable.TextViewWithCustomToggle_activeIconColor, DEFAULT_ACTIVE_ICON_COLOR)
                inactiveColor = typedArray.getColor(R.styleable.TextViewWithCustomToggle_inactiveColor, DEFAULT_INACTIVE_COLOR)
                inactiveIconColor = typedArray.getColor(R.styleable.TextViewWithCustomToggle_inactiveIconColor, DEFAULT_INACTIVE_ICON_COLOR)
            } catch (e : Throwable){
                Timber.e(e, "Error reading attrs for ${TextViewWithCustomToggle::class.java.simpleName}")
            } finally {
                typedArray.recycle()
            }
        }

        // With no attrs, the texts are null and the colours stay 0, which is fully transparent.
        findViewById<TextView>(R.id.tv_main_text).text = mainText
        findViewById<TextView>(R.id.tv_subtext).text = subText
        findViewById<TextView>(R.id.tv_main_text).setTextColor(mainTextColor)

        positiveIndicatorDrawable.color = activeColor
        positiveIndicatorDrawable.iconColor = activeIconColor
        findViewById<ImageView>(R.id.tv_positive_indicator_custom_toggle).setImageDrawable(positiveIndicatorDrawable)
        negativeIndicatorDrawable.color = inactiveColor
        negativeIndicatorDrawable.iconColor = inactiveIconColor
        findViewById<ImageView>(R.id.tv_negative_indicator_custom_toggle).setImageDrawable(negativeIndicatorDrawable)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Every layout pass snaps the sliding button to the current state with no animation,
        // because the inactive distance depends on the measured width of the button group.
        updateToggleToCurrentStateValue(INSTANT_ANIMATION_DURATION)
        val left =
            when {
                // In RTL, the left edge is moved back one indicator width from the positive
                // indicator's x.
                isRTL(resources) -> findViewById<ImageView>(R.id.tv_positive_indicator_custom_toggle).x - findViewById<ImageView>(R.id.tv_positive_indicator_custom_toggle).width
                else -> findViewById<ImageView>(R.id.tv_positive_indicator_custom_toggle).x
            }
        // The right and bottom come from the button group's half width and full height, so each
        // indicator covers half of the group.
        rect.set(left, findViewById<ImageView>(R.id.tv_positive_indicator_custom_toggle).y,
                findViewById<LinearLayout>(R.id.vg_indicator_buttons_custom_toggle).width / 2f,
                findViewById<LinearLayout>(R.id.vg_indicator_buttons_custom_toggle).height.toFloat())
    }

    /**
     *
     * Adding the accessibility text for the click text views on this layout.
     *
     * @param on a <code>String</code> the toggle on accessibility text.
     * @param off a <code>String</code> the toggle off accessibility text.
     */
    fun setAccessibilityToggleText(on: String?, off: String?) {
        this.toggleOn = on
        this.toggleOff = off
    }

    /**
     *
     * Initialize the current state of this toggle view.
     *
     * This method should be used to initialize the state of the toggle (<code>true</code> as active
     * element on positive side of the toggle and <code>false</code> as active element on negative
     * side of the toggle)
     *
     * @param initState a <code>boolean</code> the current state of the toggle view
     */
    fun initializeState(initState: Boolean) {
        // The state is set first, because the content description and the translation are both
        // chosen from it.
        changeToggleSelection(initState)
        changeToggleContentDescription(initState)
        updateToggleToCurrentStateValue(INSTANT_ANIMATION_DURATION)
    }

    /**
     *
     * Updating the main text on the TextView with Custom Toggle
     *
     * @param text a {@code String} the title text
     */
    fun setTitleText(text: String?) {
        findViewById<TextView>(R.id.tv_main_text).text = text
    }

    /**
     *
     * Updates main text color on the TextView with Custom Toggle
     *
     * @param color a {@code int} color for title text
     */
    fun setTitleTextColor(color: Int) {
        findViewById<TextView>(R.id.tv_main_text).setTextColor(color)
    }

    /**
     *
     * Updates the subtext on the TextView with Custom Toggle
     *
     * @param text a {@code String} the subtitle text
     */

    fun setSubtitleText(text: String?) {
        // Setting a subtitle always makes it visible, and it uses the stored subTextColor, not a
        // colour passed in.
        findViewById<TextView>(R.id.tv_subtext).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_subtext).text = text
        findViewById<TextView>(R.id.tv_subtext).setTextColor(subTextColor)
    }

    /*
     * This method should be used internally in order to make sure custom toggle view recognizes the
     * direction needed for translating/moving between positive and negative state in respect to current
     * design system guidelines.
     */
    private val inactiveTranslationDistance: Float
        get() =
            when {
                // Inactive moves the sliding button by half the group width, toward the end in RTL
                // (positive) and toward the start in LTR (negative). With a 200px group in LTR it
                // moves -100px.
                isRTL(resources) -> 1
                else -> -1
            } * (findViewById<LinearLayout>(R.id.vg_indicator_buttons_custom_toggle).width.toFloat() / 2)

    private fun changeToggleSelection(toggleIsSelected: Boolean) {
        state = toggleIsSelected
    }

    /*
     * This method should be used internally to change the content description on slide button
     * and add appropriate audio descriptions
     */
    private fun changeToggleContentDescription(turnToggleOn: Boolean) {
        // A null description is applied as given if setAccessibilityToggleText was never called.
        if (turnToggleOn) {
            findViewById<LinearLayout>(R.id.vg_indicator_buttons_custom_toggle).contentDescription =
                toggleOn
        } else {
            findViewById<LinearLayout>(R.id.vg_indicator_buttons_custom_toggle).contentDescription =
                toggleOff
        }
    }

    /**
     *
     * Method to change the state of the toggle
     */
    fun toggleClickActivated(): Boolean {
        // The state is flipped first, so the description and the animation target both follow the
        // new value, and the new value is returned.
        changeToggleSelection(!state)
        changeToggleContentDescription(state)
        updateToggleToCurrentStateValue(DEFAULT_ANIMATION_DURATION)
        return state
    }

    /**
     *
     * Updates the state of the custom toggle
     *
     * @param optionalDuration a {@code Long?} animation duration
     */
    private fun updateToggleToCurrentStateValue(optionalDuration: Long?) {

        // The translation is absolute, so running it again with the same state lands on the same
        // spot.
        val rectAnimator = ObjectAnimator.ofFloat(
                findViewById<View>(R.id.v_sliding_button_shadow_custom_toggle),
                View.TRANSLATION_X,
                if (state) activeTranslationDistance else inactiveTranslationDistance
        )
        // A null duration leaves the animator's default, and 0 jumps straight to the end value.
        optionalDuration?.run { rectAnimator.duration = this }
        // A slide still running is cancelled by the next one, so the latest state is the one shown.
        rectAnimator.setAutoCancel(true)
        rectAnimator.start()
    }

    // The active state keeps the sliding button at its untranslated position
    private val activeTranslationDistance: Float
        get() = 0f

    companion object {
        private const val DEFAULT_TITLE_TEXT_COLOR = Color.BLACK
        private const val DEFAULT_SUBTEXT_TEXT_COLOR = Color.GRAY
        private const val DEFAULT_ACTIVE_COLOR = Color.GRAY
        private const val DEFAULT_ACTIVE_ICON_COLOR = Color.BLACK
        private const val DEFAULT_INACTIVE_COLOR = Color.GRAY
        private const val DEFAULT_ANIMATION_DURATION = 300L
        private const val DEFAULT_INACTIVE_ICON_COLOR = Color.BLACK
        private const val INSTANT_ANIMATION_DURATION = 0L
    }

}
