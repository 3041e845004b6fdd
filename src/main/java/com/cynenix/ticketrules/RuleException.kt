package com.cynenix.ticketrules

/**
 * An activation rule refused; [invalidMessageSlugs] are the phrase keys of the refusing rules, in
 * the order the product names them (empty when the rules carry none).
 */
class RuleException(val invalidMessageSlugs: List<String>) :
    Exception("Activation refused: ${invalidMessageSlugs.joinToString()}")
