package com.cynenix.ui.dialog

import androidx.appcompat.app.AppCompatActivity

/**
 * This is a show/hide utility function to manage the fullscreen loading spinners that
 * you see in the app commonly.
 * A reference to your loading fragment will be kept in the fragment manager under the tag
 * [loadingFragmentTag] if none provided then one will be generated.
 * @param shouldDisplay true if loading spinner visible, false otherwise
 * @param isCancelable True if loading spinner should be cancelable on back
 * @param loadingFragmentTag the tag to identify the spinner fragment/dialog by so only one can be displayed at a time
 * @receiver the fragment activity to bind the lifecycle of the spinner dialog too
 */
@Synchronized
fun AppCompatActivity.displayLoadingView(
    shouldDisplay: Boolean,
    isCancelable: Boolean = true,
    loadingFragmentTag: String? = null
) {
    // With no tag given, the tag combines both class names, so each activity class tracks one
    // spinner under its own tag.
    val tag = loadingFragmentTag ?: LoadingDialogFragment::class.java.simpleName + " " + this.javaClass.simpleName
    var loadingFrag = supportFragmentManager.findFragmentByTag(tag)
    if (shouldDisplay) {
        // A fragment found under the tag that is not a LoadingDialogFragment is replaced by a new
        // one shown under the same tag.
        if (loadingFrag == null || loadingFrag !is LoadingDialogFragment) {
            loadingFrag = LoadingDialogFragment()
        }
        loadingFrag.isCancelable = isCancelable
        // Skipping show when already added keeps repeated calls from stacking a second spinner.
        if (!(loadingFrag.isAdded or loadingFrag.isVisible))
            loadingFrag.show(supportFragmentManager, tag)
    } else {
        (loadingFrag as? LoadingDialogFragment)?.dismissAllowingStateLoss()
    }
}
