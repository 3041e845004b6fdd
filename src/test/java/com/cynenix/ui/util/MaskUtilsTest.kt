/*
 * Checks how applyMask fills the mask's # slots with input digits and drops other characters. The
 * mask is cut after its last filled slot. Input longer than the mask is truncated to fit, or left
 * bare when asked, and a null mask returns the input unchanged.
 */
package com.cynenix.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test

class MaskUtilsTest {

    @Test
    fun digitsFillTheSlotsAndTheUnfilledTailIsCut() {
        assertEquals("(12", MaskUtils.applyMask("(###) ###-####", "1a2").toString())
        assertEquals("(123) 456-7890", MaskUtils.applyMask("(###) ###-####", "123-456-7890").toString())
    }

    @Test
    fun inputLongerThanTheMaskIsLeftBareOnlyWhenAsked() {
        assertEquals("12345", MaskUtils.applyMask("##-##", "12345", ignoreMaskIfInputExceeds = true).toString())
        assertEquals("12-34", MaskUtils.applyMask("##-##", "12345").toString())
        assertEquals("a-1", MaskUtils.applyMask(null, "a-1").toString())
    }
}
