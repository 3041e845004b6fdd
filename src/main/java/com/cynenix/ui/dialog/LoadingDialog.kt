/*
 * Builds a plain Dialog whose only content is an indeterminate ProgressBar centred in a
 * FrameLayout. The window is stretched to full size with a transparent background, so only the
 * spinner shows over the screen.
 */
package com.cynenix.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A full-screen spinner over a dimmed screen, shown and hidden by [displayLoadingView].
 */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = FrameLayout(requireContext()).apply {
            addView(
                ProgressBar(context).apply { isIndeterminate = true },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
        return Dialog(requireContext()).apply {
            setContentView(content)
            // The transparent background removes the dialog's own panel, leaving just the spinner
            // visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Matching the parent on both axes makes the FrameLayout fill the screen, so its
            // centre gravity puts the spinner in the middle.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
