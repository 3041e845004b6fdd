/*
 * One decision, per context and permission name, on showing the primer first.
 */
package com.cynenix

import android.content.Context

/**
 * Decides whether to explain a permission (the primer) before the system asks for it.
 */
interface PermissionPrimerCheck {
    fun shouldShowPermissionPrimer(context: Context, permission: String): Boolean
}
