/*
 * Provides a header bar that switches between a title mode and a text-filter mode, and animates
 * the change. The init block inflates the layout, sets fonts, wires the click and text listeners,
 * and hides the filter, cancel button and separator through alpha. Tapping the glass calls
 * toggleTitle(false) to open filter mode with the keyboard. Cancel calls toggleTitle(true), clears
 * the text and then notifies onFilterChangedListener. The shared titleShowing flag decides whether
 * text edits reach the listener, and an animator listener locks both buttons while a transition
 * runs.
 */
package com.cynenix.ticketing.selection.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.R
import com.cynenix.ui.TopLevelFunctions
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.uiColors

class TicketSelectionFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, fontProvider: FontProvider) : FrameLayout(context, attrs, 0) {

    private var vSeparator: View? = null
    var onFilterChangedListener: OnFilterChanged? = null

    var colors: Colors? = null
        set(value) {
            field = value
            // A null value is stored, but the colors applied earlier stay on screen.
            val colors = value ?: return
            val uiColors = colors.uiColors()

            setBackgroundColor(uiColors.whiteColor)

            val glass = findViewById<TextView>(R.id.tv_glass)
            glass.setTextColor(uiColors.primaryColor)

            val cancel = findViewById<TextView>(R.id.tv_cancel)
            cancel.setTextColor(uiColors.midGrayColor)

            val title = findViewById<TextView>(R.id.tv_title)
            title.setTextColor(uiColors.blackColor)

            val filter = findViewById<EditText>(R.id.et_filter)
            filter.setTextColor(uiColors.blackColor)
        }
    /**
     * True while title mode is showing. While it is true, the text watcher drops edits, so
     * clearing the field on cancel reports nothing.
     */
    private var titleShowing: Boolean = false

    var glassText: String?=null
        get()=field
        set(glassText) {
            field = glassText
            findViewById<TextView>( R.id.tv_glass )?.text = glassText
        }

    var glassTextContentDescription: String?=null
        get() = field
        set(glassTextContentDescription) {
            field = glassTextContentDescription
            findViewById<TextView>( R.id.tv_glass )?.contentDescription = glassTextContentDescription
        }

    var cancelText: String?=null
        get() = field
        set(cancelText) {
            field = cancelText
            findViewById<TextView>( R.id.tv_cancel )?.text = cancelText
        }

    var cancelTextContentDescription: String?=null
        get() = field
        set(cancelTextContentDescription) {
            field = cancelTextContentDescription
            findViewById<TextView>( R.id.tv_cancel )?.contentDescription = cancelTextContentDescription
        }

    var titleText: String?=null
        get() = field
        set(titleText) {
            field = titleText
            findViewById<TextView>( R.id.tv_title )?.text = titleText
        }

    var filterContentDescription: String?=null
        get() = field
        set(filterContentDescription) {
            field = filterContentDescription
            findViewById<EditText>( R.id.et_filter )?.contentDescription = filterContentDescription
        }

    var subTitleText: String?=null
        get() = field
        set(subTitleText) {
            field = subTitleText
            // Only null hides the subtitle. An empty string leaves it visible with no text.
            if( subTitleText == null) {
                findViewById<TextView>( R.id.tv_custom_selection_title_subtext ).visibility = View.GONE
                findViewById<TextView>( R.id.tv_custom_selection_title_subtext ).text = ""
            } else {
                findViewById<TextView>( R.id.tv_custom_selection_title_subtext ).visibility = View.VISIBLE
                findViewById<TextView>( R.id.tv_custom_selection_title_subtext ). text = subTitleText
            }
        }

    // Reading returns the current content of the filter field, not the last value set.
    var filterText: String? = null
        get() = findViewById<EditText>(R.id.et_filter).text.toString()
        set(value) {
            // The setText below fires the text watcher, so the listener hears this value unless
            // titleShowing is true.
            field = value

            findViewById<EditText>( R.id.et_filter ).setText( value )
            // Puts the cursor at the end of the new text: "abc" gives selection 3, and null gives
            // 0.
            findViewById<EditText>( R.id.et_filter ).setSelection( field?.length ?: 0)
        }


    /**
     * Disables glass and cancel for the whole run of a transition so that taps can't start
     * overlapping animation sets. Both end and cancel turn them back on.
     */
    private val glassCancelAnimationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            disableGlassAndCancel()
        }

        override fun onAnimationEnd(animator: Animator) {
            enableGlassAndCancel()
        }

        override fun onAnimationCancel(animator: Animator) {
            enableGlassAndCancel()
        }

        override fun onAnimationRepeat(animator: Animator) {}
    }

    init {
        // Must come first, because every findViewById in this class relies on the inflated layout.
        FrameLayout.inflate(context, R.layout.custom_selection_filter_view, this)

        val glyphFont = fontProvider.getGlyphTypeface()
        (findViewById<TextView>(R.id.tv_glass) as TextView).setTypeface(glyphFont)

        (findViewById<TextView>(R.id.tv_cancel) as TextView).setTypeface(glyphFont)

        val font = fontProvider.default()
        (findViewById<TextView>(R.id.tv_title) as TextView).setTypeface(font)

        (findViewById<TextView>(R.id.tv_title) as TextView).setTypeface(font)

        val filter = findViewById<EditText>(R.id.et_filter)
        filter.setTypeface(font)

        vSeparator = findViewById(R.id.v_separator)

        findViewById<EditText>( R.id.et_filter).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            // Forwards each edit as a non-null string, but only when filter mode is active.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!titleShowing) {
                    onFilterChangedListener?.onTextChanged(s?.toString().orEmpty())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        findViewById<TextView>( R.id.tv_glass).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                toggleTitle(false)
            }
        })

        // The filter starts fully transparent, and so do the cancel button and separator further
        // down. The bar therefore first looks like title mode, even though titleShowing starts
        // false.
        findViewById<EditText>( R.id.et_filter).alpha = 0f
        findViewById<EditText>( R.id.et_filter).inputType = InputType.TYPE_CLASS_TEXT

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Runs before the text is cleared, so titleShowing is already true and the clear
                // does not reach onTextChanged. Only onFilterCanceled is reported.
                toggleTitle(true)
                findViewById<EditText>( R.id.et_filter).setText(null)
                onFilterChangedListener?.onFilterCanceled()
            }
        })

        vSeparator?.alpha = 0f
        findViewById<TextView>( R.id.tv_cancel).alpha = 0f

        // Once laid out, move the glass icon onto the cancel button's position.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so that the offset is applied only after the first layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If cancel sits at x = 300 and glass at x = 20, then translationX is 280 and the
                // glass is drawn where cancel is.
                val translationX = findViewById<TextView>( R.id.tv_cancel).x - findViewById<TextView>( R.id.tv_glass).x
                findViewById<TextView>( R.id.tv_glass).translationX = translationX
            }
        })
        findViewById<TextView>( R.id.tv_custom_selection_title_subtext).visibility = View.GONE
    }


    fun setCancelContentDescription(res: Int) {
        cancelTextContentDescription = context.getString(res)
    }

    fun setGlassContentDescription(res: Int) {
        glassTextContentDescription = context.getString(res)
    }

    fun setFilterContentDescription(res: Int) {
        filterContentDescription = context.getString(res)
    }

    /**
     * Sets titleShowing before anything else, then builds one AnimatorSet for the requested
     * direction and starts it. The set shares glassCancelAnimationListener, which locks the
     * buttons.
     */
    private fun toggleTitle(showTitle: Boolean) {
        titleShowing = showTitle

        val inAnimatorSet = AnimatorSet().apply {
            addListener(glassCancelAnimationListener)
        }
        // Filter mode. Cancel must be made VISIBLE before it fades in, because title mode leaves
        // it INVISIBLE.
        if (!showTitle) {
            val alphaSeparator = ObjectAnimator.ofFloat(vSeparator, View.ALPHA, 1f)
            val alphaCancel = ObjectAnimator.ofFloat<View>(findViewById<TextView>(R.id.tv_cancel), View.ALPHA, 1f)
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
            TopLevelFunctions.toggleContentDescription(findViewById<TextView>(R.id.tv_glass), null, false)
            // The field is enabled before focus is requested, since a disabled EditText does not
            // take input.
            findViewById<EditText>(R.id.et_filter).isEnabled = true
            showKeyboard()
            findViewById<EditText>(R.id.et_filter).requestFocus()
            val alphaTitle = ObjectAnimator.ofFloat<View>(findViewById<TextView>(R.id.tv_title), View.ALPHA, 0f)
            val transitionGlass = ObjectAnimator.ofFloat<View>(findViewById<TextView>(R.id.tv_glass), View.TRANSLATION_X, 0f)
            val alphaFilter = ObjectAnimator.ofFloat<View>(findViewById<EditText>(R.id.et_filter), View.ALPHA, 1f)

            // The separator, cancel, title and glass animations run together. The filter field
            // fades in only after all of them finish.
            inAnimatorSet.play(alphaSeparator)
                    .with(alphaCancel)
                    .with(alphaTitle)
                    .with(transitionGlass)
                    .before(alphaFilter)
        } else {
            // Title mode hides the keyboard first, while the window token is still valid for this
            // view.
            hideKeyboard()
            findViewById<TextView>(R.id.tv_cancel).visibility = View.INVISIBLE
            TopLevelFunctions.toggleContentDescription(findViewById<TextView>(R.id.tv_glass), glassTextContentDescription, true)
            // Disabled while hidden, so the transparent field cannot take focus or typing.
            findViewById<EditText>(R.id.et_filter).isEnabled = false
            findViewById<EditText>(R.id.et_filter).clearFocus()

            val alphaSeparator = ObjectAnimator.ofFloat(vSeparator, View.ALPHA, 0f)
            val alphaCancel = ObjectAnimator.ofFloat<View>(findViewById<TextView>(R.id.tv_cancel), View.ALPHA, 0f)
            val alphaFilter = ObjectAnimator.ofFloat<View>(findViewById<EditText>(R.id.et_filter), View.ALPHA, 0f)
            val alphaTitle = ObjectAnimator.ofFloat<View>(findViewById<TextView>(R.id.tv_title), View.ALPHA, 1f)
            // Recomputes the same offset that the layout listener uses. In filter mode the glass
            // translation has already animated to 0, so this slides the glass back onto cancel.
            val transitionGlass = ObjectAnimator.ofFloat<View>(findViewById<TextView>(R.id.tv_glass), View.TRANSLATION_X,
                    findViewById<TextView>(R.id.tv_cancel).x - findViewById<TextView>(R.id.tv_glass).x)

            // Unlike filter mode, all five animations run together, with nothing sequenced.
            inAnimatorSet.playTogether(alphaSeparator, alphaCancel, alphaFilter, alphaTitle, transitionGlass)
        }

        inAnimatorSet.start()
    }

    private fun enableGlassAndCancel() {
        findViewById<TextView>(R.id.tv_glass).isEnabled = true
        findViewById<TextView>(R.id.tv_cancel).isEnabled = true
    }

    private fun disableGlassAndCancel() {
        findViewById<TextView>(R.id.tv_glass).isEnabled = false
        findViewById<TextView>(R.id.tv_cancel).isEnabled = false
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED through toggleSoftInput needs no view or token. It acts on the current input
        // connection, so focus is requested right after this call.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only for this view's window, using its window token.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

}
