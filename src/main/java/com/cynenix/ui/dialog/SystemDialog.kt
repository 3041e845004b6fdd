/*
 * Builds a dialog fragment whose title, body, badge, text color and accessibility phrase travel in
 * the arguments bundle, while buttons live in a field. After newInstance fills the bundle,
 * onViewCreated runs customizeView, which fills or hides each view, adds the buttons and announces
 * the dialog. Buttons passed to setButtons before that pass are rendered by it.
 */
package com.cynenix.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.cynenix.ui.R
import com.cynenix.ui.TopLevelFunctions

/**
 * Opens a dialog with a badge icon, followed by the title, the body text and the buttons.
 */
open class SystemDialog: DialogFragment() {
    companion object {
        const val PARAM_TEXT_COLOR = "text_color"
        const val PARAM_BADGE_RESOURCE = "badge_resource"
        private const val NO_RESOURCE_PROVIDED = -1
        private const val PARAM_TITLE_TEXT = "title_text"
        private const val PARAM_BODY_TEXT = "body_override"
        private const val PARAM_ACCESSIBILITY_TEXT = "accessibility_text"

        /**
         * Title, body and accessibility resource are stored only when non-null; color and badge
         * always are.
         */
        fun newInstance(
            @DrawableRes badgeResource: Int = 0,
            titleText: String? = null,
            @StringRes dialogOpenA11yResource: Int? = null,
            bodyText: String?= null,
            textColor: String
        ): SystemDialog {
            val fragment = SystemDialog()
            val args = Bundle()
            args.putString(PARAM_TEXT_COLOR, textColor)
            args.putInt(PARAM_BADGE_RESOURCE, badgeResource)
            titleText?.let { args.putString(PARAM_TITLE_TEXT, it) }
            bodyText?.let { args.putString(PARAM_BODY_TEXT, it) }
            dialogOpenA11yResource?.let { args.putInt(PARAM_ACCESSIBILITY_TEXT, it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Held only in memory, outside the arguments bundle, so it is not restored with the fragment.
     */
    private var dialogButtons:List<DialogButton>? = null
    private var bodyText: String? = null

    /**
     * Title bar removed and window background made transparent, so only the inflated layout draws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_view_system_dialog, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        customizeView()
    }

    private fun customizeView() {
        // Body text is copied first because setBodyTextOrHide and the announcement read this
        // field; a blank value leaves it null.
        arguments?.getString(PARAM_BODY_TEXT)?.takeIf { it.isNotBlank() }?.let { bodyText = it }
        setBadgeOrHide()
        setTitleTextOrHide()
        setBodyTextOrHide()
        setButtons()
        // getInt never returns null, so this runs whenever arguments exist, with -1 when no phrase
        // was stored; the title is read after setTitleTextOrHide filled it.
        arguments?.getInt(PARAM_ACCESSIBILITY_TEXT, -1)?.let {
            (requireView().findViewById(R.id.text_title) as SystemDialogTextView).text.toString().let { titleString ->
                announceDialogForAccessibility(it, titleString)
            }
        }

    }

    /**
     * Stores the list and renders it now only while the dialog is visible; otherwise the list
     * waits for the customizeView pass in onViewCreated.
     */
    fun setButtons(dialogButtons: List<DialogButton>) {
        this.dialogButtons = dialogButtons
        if(isVisible){
            setButtons()
        }
    }

    /**
     * Forcing a render needs an existing view, as requireView throws IllegalStateException
     * otherwise.
     */
    fun setButtons(dialogButtons: List<DialogButton>, evenIfNotVisible:Boolean) {
        this.dialogButtons = dialogButtons
        if(evenIfNotVisible || isVisible){
            setButtons()
        }
    }

    fun setTitleTextStyle(textStyle:Int) {
        val titleText = requireView().findViewById<SystemDialogTextView>(R.id.text_title)
        if (titleText != null) {
            titleText.setTypeface(Typeface.DEFAULT, textStyle)
        }
    }

    /**
     * Buttons are appended to vg_buttons without removing existing children; an entry with a null
     * or blank label creates no button, so its listener is never attached.
     */
    private fun setButtons() {
        dialogButtons?.forEach {
            var dialogButton:ListButton? = null
            if(!it.labelText.isNullOrBlank()){
                dialogButton = ListButton(context,
                    it.labelText,
                    it.buttonStyle,
                    it.buttonTextColor
                )
            }
            val dialogButtonsContainer = requireView().findViewById(R.id.vg_buttons) as LinearLayout
            dialogButton?.let { button -> dialogButtonsContainer.addView(button) }
            dialogButton?.setOnClickListener { view -> it.onClickListener.onClick(view) }
        }
    }

    private fun setBadgeOrHide() {
        // newInstance always stores this key, defaulting to 0, so the badge is hidden only when a
        // caller passes -1.
        arguments?.getInt(PARAM_BADGE_RESOURCE, NO_RESOURCE_PROVIDED)?.let {
            if (it == NO_RESOURCE_PROVIDED) {
                (requireView().findViewById(R.id.vg_badge) as RelativeLayout).visibility = View.GONE
            } else {
                (requireView().findViewById(R.id.iv_badge_image) as ImageView).setImageResource(it)
            }
        }
    }

    private fun setTitleTextOrHide() {
        arguments?.let {
            val text = it.getString(PARAM_TITLE_TEXT)
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            if(text.isNullOrEmpty()){
                (requireView().findViewById(R.id.text_title) as SystemDialogTextView).visibility = View.GONE
            } else {
                (requireView().findViewById(R.id.text_title) as SystemDialogTextView).text = text
                (requireView().findViewById(R.id.text_title) as SystemDialogTextView).setTextColor(
                    Color.parseColor(it.getString(PARAM_TEXT_COLOR, "#000000"))
                )
            }
            setTitleTextStyle(Typeface.BOLD)
        }
    }

    /**
     * Color is set even when the body is then hidden.
     */
    private fun setBodyTextOrHide() {
        arguments?.let {
            (requireView().findViewById(R.id.text_body) as SystemDialogTextView).setTextColor(Color.parseColor(it.getString(PARAM_TEXT_COLOR, "#000000")))
            if(bodyText.isNullOrBlank()){
                (requireView().findViewById(R.id.text_body) as SystemDialogTextView).visibility = View.GONE
            } else { (requireView().findViewById(R.id.text_body) as SystemDialogTextView).text = bodyText }
        }
    }

    /**
     * Joins the non-blank title and the body with "." and prefixes the resolved phrase and a space
     * when openedPhrase is not -1; for example title "Saved", body "Done" and phrase "Opened" give
     * "Opened Saved.Done".
     */
    private fun announceDialogForAccessibility(openedPhrase: Int, titleString: String) {
        ((emptyList<String>() + (if(titleString.isNotBlank()){
            listOf(titleString)
        } else{
            emptyList()
        }) + (bodyText?.let { listOf(it) } ?: emptyList()) ).joinToString(".")).let {
            (if(openedPhrase != -1) getString(openedPhrase) + " " else "") + it
        }.let {
            TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(
                it, activity?.window?.decorView, context)
        }
    }
}
