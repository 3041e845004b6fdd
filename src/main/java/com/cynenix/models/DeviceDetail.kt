/*
 * Holds a label paired with its detail text as an immutable value.
 */
package com.cynenix.models

data class DeviceDetail(
    val label: String,
    val detail: String
)
