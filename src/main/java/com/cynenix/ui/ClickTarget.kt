/*
 * Pairs a phrase found in a message with a target string.
 */
package com.cynenix.ui

data class ClickTarget (
    val copy: String,
    val target: String
)
