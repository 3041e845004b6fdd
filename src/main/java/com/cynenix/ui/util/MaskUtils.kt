/*
 * Strips input to digits and fills each '#' of the mask in order. A null or empty mask returns the
 * input untouched.
 */
package com.cynenix.ui.util

object MaskUtils {
    fun applyMask(mask: String?, input: String, ignoreMaskIfInputExceeds: Boolean = false): CharSequence {
        var task = input

        if (mask != null && !mask.isEmpty()) {
            task = task.replace("[^0-9]".toRegex(), "")

            val cl = mask.count { it == '#' }

            if (ignoreMaskIfInputExceeds && task.length > cl) {
                return task
            }

            // Digits beyond the '#' count are dropped. For example, mask "(###) ###" with input
            // "12" gives "(12#) ###", which the loop below trims to "(12".
            task = task.fold(mask) { current, next ->
                current.replaceFirst("#".toRegex(), next.toString())
            }

            while (task.isNotEmpty() && !Character.isDigit(task[task.length - 1]))
                task = task.substring(0, task.length - 1)
        }
        return task
    }
}
