/*
 * Holds a dialog button's optional label, style, text color and click listener.
 */
package com.cynenix.ui.dialog

import android.view.View

class DialogButton(
    val labelText: String? = null,
    val buttonStyle: ListButton.ButtonStyle,
    val buttonTextColor: String,
    val onClickListener: View.OnClickListener
)
