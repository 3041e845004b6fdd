/*
 * Wraps one nullable Content value, so a response may arrive with no content.
 */
package com.cynenix.configuration.model

data class ContentResponse(
	val content: Content?
)
