/*
 * Builds a full-screen message from an inflated layout and offers setters for each part's text,
 * colour and typeface. Values come either from XML attributes read once at construction or from
 * later setter calls, and both paths go through the same setters. The button taps are wired once
 * and call whichever listener is current at tap time. The secondary action's container is shown or
 * hidden from the combined state of its glyph and text each time either changes.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A whole-screen message: a picture, a title, a description, a primary button and an optional
 * secondary button made of a glyph and a text. The secondary button shows only once it has a text
 * or a glyph.
 */
class FullScreenGlyphMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivImage: ImageView
    private val tvTitle: TextView
    private val tvDescription: TextView
    private val btnPrimary: Button
    /**
     * The tappable container of the secondary glyph and text, whose visibility alone decides
     * whether the secondary action shows.
     */
    private val vgSecondary: View
    private val tvSecondaryGlyph: TextView
    private val tvSecondaryText: TextView

    /** Runs when the primary button is tapped. */
    @set:JvmName("assignPrimaryActionButtonClickListener")
    var primaryActionButtonClickListener: (() -> Unit)? = null

    /** Runs when the secondary button is tapped. */
    @set:JvmName("assignSecondaryActionButtonClickListener")
    var secondaryActionButtonClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.custom_view_full_screen_glyph_message, this)
        ivImage = findViewById(R.id.iv_glyph_message_image)
        tvTitle = findViewById(R.id.tv_title)
        tvDescription = findViewById(R.id.tv_description)
        btnPrimary = findViewById(R.id.btn_primary_action)
        vgSecondary = findViewById(R.id.vg_secondary_action)
        tvSecondaryGlyph = findViewById(R.id.tv_secondary_action_glyph)
        tvSecondaryText = findViewById(R.id.tv_secondary_action_text)

        // The lambda reads the property at tap time, so with a null listener the tap does nothing
        // and a later assignment takes effect without rewiring.
        btnPrimary.setOnClickListener { primaryActionButtonClickListener?.invoke() }
        vgSecondary.setOnClickListener { secondaryActionButtonClickListener?.invoke() }

        // Attributes absent from the XML give null strings, which the setters show as empty text;
        // a null secondary text with no glyph leaves the secondary action hidden.
        context.obtainStyledAttributes(attrs, R.styleable.FullScreenGlyphMessageView).apply {
            setTitleString(getString(R.styleable.FullScreenGlyphMessageView_glyphMessageTitle))
            setDescriptionString(getString(R.styleable.FullScreenGlyphMessageView_glyphMessageDescription))
            setPrimaryActionButtonText(getString(R.styleable.FullScreenGlyphMessageView_glyphMessagePrimaryActionButtonText))
            setSecondaryActionButtonText(getString(R.styleable.FullScreenGlyphMessageView_glyphMessageSecondaryActionButtonText))
            // A resource id of 0 means no image attribute was given, and the image view is then
            // left as the layout made it.
            val image = getResourceId(R.styleable.FullScreenGlyphMessageView_glyphMessageImage, 0)
            if (image != 0) {
                setImageResource(image)
            }
            // recycle returns the TypedArray to the framework, so it has to come after the last
            // read.
            recycle()
        }
    }

    /**
     * Java callers use these functions, since the property setters are renamed through JvmName so
     * that they do not clash with them on the JVM.
     */
    fun setPrimaryActionButtonClickListener(listener: () -> Unit) {
        primaryActionButtonClickListener = listener
    }

    fun setSecondaryActionButtonClickListener(listener: () -> Unit) {
        secondaryActionButtonClickListener = listener
    }

    fun setImageResource(resId: Int) {
        ivImage.setImageResource(resId)
        // Any image also makes the image view visible; no setter here hides it again.
        ivImage.visibility = View.VISIBLE
    }

    fun setTitleString(title: String?) {
        tvTitle.text = title
    }

    fun setDescriptionString(description: String?) {
        tvDescription.text = description
    }

    fun setPrimaryActionButtonText(text: String?) {
        btnPrimary.text = text
    }

    fun setSecondaryActionButtonText(text: String?) {
        tvSecondaryText.text = text
        updateSecondaryVisibility()
    }

    fun setLayoutBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setTitleTextColor(color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setDescriptionTextColor(color: Int) {
        tvDescription.setTextColor(color)
    }

    /** A [Typeface] style such as [Typeface.BOLD]. */
    fun setPrimaryActionButtonTypefaceStyle(style: Int) {
        // Passing the current typeface keeps the family and changes only the style; e.g. BOLD on a
        // regular font gives its bold face.
        btnPrimary.setTypeface(btnPrimary.typeface, style)
    }

    fun setPrimaryActionButtonTextColor(color: Int) {
        btnPrimary.setTextColor(color)
    }

    /** A [Typeface] style such as [Typeface.BOLD]. */
    fun setSecondaryActionButtonTypefaceStyle(style: Int) {
        tvSecondaryText.setTypeface(tvSecondaryText.typeface, style)
    }

    fun setSecondaryActionButtonTextColor(color: Int) {
        tvSecondaryText.setTextColor(color)
    }

    fun setSecondaryActionButtonGlyphString(glyph: String) {
        tvSecondaryGlyph.text = glyph
        updateSecondaryVisibility()
    }

    fun setSecondaryActionButtonGlyphTypeface(typeface: Typeface) {
        // The glyph typeface does not affect visibility, which depends only on the glyph and text
        // strings.
        tvSecondaryGlyph.typeface = typeface
    }

    fun setSecondaryActionButtonGlyphColor(color: Int) {
        tvSecondaryGlyph.setTextColor(color)
    }

    private fun updateSecondaryVisibility() {
        // The action is hidden only when both the text and the glyph are null or empty, so a glyph
        // alone is enough to show it.
        vgSecondary.visibility =
            if (tvSecondaryText.text.isNullOrEmpty() && tvSecondaryGlyph.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
