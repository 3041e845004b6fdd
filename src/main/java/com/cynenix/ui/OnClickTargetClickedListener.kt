/*
 * Callback interface that receives the ClickTarget a tap landed on.
 */
package com.cynenix.ui

/**
 * Told which [ClickTarget] of a message the user tapped.
 */
interface OnClickTargetClickedListener {
    fun onClick(clickTarget: ClickTarget)
}
